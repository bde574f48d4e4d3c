/*
 * Matching exercise screen: it takes a title and a list of LinkDataBean from the intent, hands the
 * list to LinkLineView and writes a fixed message whenever the view reports a choice result.
 * ButterKnife fills the annotated view fields, which init then uses.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.entity.LinkDataBean;
import com.zenreria.zdzq.view.LinkLineView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seuy.acdsk.ohwbv.R;

import java.util.ArrayList;

public class LinkLineImageActivity extends AdActivity {

    @BindView(R.id.link_line_view)
    LinkLineView linkLineView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_result)
    TextView tvResult;

    /**
     * Builds the intent with the "list" and "title" extras that init reads back.
     */
    public static void start(Context context, String title, ArrayList<LinkDataBean> list) {
        Intent starter = new Intent(context, LinkLineImageActivity.class);
        starter.putParcelableArrayListExtra("list", list);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    private void onTopBarBack(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_line_image;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        // The title gets a fixed suffix; a missing title becomes the text "null" in front of it.
        topBar.setTitle(title + "连一连");
        topBar.addLeftBackImageButton().setOnClickListener(this::onTopBarBack);
        ArrayList<LinkDataBean> list = getIntent().getParcelableArrayListExtra("list");
        linkLineView.setData(list);
        // The listener receives whether the choice was right and a cause.
        linkLineView.setOnChoiceResultListener(this::showErrorResult);
    }

    /**
     * Writes the same text for every result; isRight and cause are not used.
     */
    private void showErrorResult(boolean isRight, String cause) {
        tvResult.setText("红色区域为错误连接");
    }
}
