/*
 * Base for screens with banner slots; loadBannerAd has an empty body, so both containers keep
 * whatever they already hold.
 */
package com.zenreria.zdzq.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenreria.zdzq.base.BaseActivity;

/**
 * Stand-in for the banner-ad service, which is not rebuilt here: loadBannerAd loads no ad and
 * leaves both containers empty.
 */
public abstract class AdActivity extends BaseActivity {

    protected void loadBannerAd(FrameLayout bannerView, ViewGroup bannerView2) {
    }
}
