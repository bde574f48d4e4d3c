/*
 * Fills the four annotated fields of LinkLineImageActivity from the given root view, looking each
 * one up by id and type. Utils.findRequiredViewAsType throws if an id is missing or its view has
 * another type.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.zdzq.view.LinkLineView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seuy.acdsk.ohwbv.R;

public class LinkLineImageActivity_ViewBinding implements Unbinder {

    @UiThread
    public LinkLineImageActivity_ViewBinding(LinkLineImageActivity target, View source) {
        target.linkLineView = Utils.findRequiredViewAsType(source, R.id.link_line_view, "field 'linkLineView'", LinkLineView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

    }

    /**
     * Does nothing, so the activity's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
