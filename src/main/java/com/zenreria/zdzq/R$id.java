package com.zenreria.zdzq;

import com.seuy.acdsk.ohwbv.R;

/**
 * The view ids that BdspActivity and DtActivity look up, equal to those aapt gives the app's
 * layouts.
 */
public final class R$id {
    public static final int back = R.id.back;
    public static final int backButton = R.id.backButton;
    public static final int bannerView = R.id.bannerView;
    public static final int hint = R.id.hint;
    public static final int image = R.id.image;
    public static final int list2 = R.id.list2;
    public static final int next = R.id.next;
    public static final int previous = R.id.previous;
    public static final int question = R.id.question;
    public static final int recyclerView = R.id.recyclerView;
}
