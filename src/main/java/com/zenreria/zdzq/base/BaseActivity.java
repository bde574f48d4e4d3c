/*
 * Base screen. onCreate sets the layout from getLayoutId, binds ButterKnife views and then calls
 * init, so a subclass builds its UI in init with its views already bound. It also keeps at most
 * one loading dialog open and shows short success or failure tips that close by themselves.
 */
package com.zenreria.zdzq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the screen's layout, binds its views and calls init(); shows loading and result tips.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * mActivity and mContext both refer to this same activity.
     */
    protected BaseActivity mActivity;
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // The layout must be set before binding, and binding must happen before init; otherwise
        // init would see unbound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    public void showLoading(String message) {
        // Closing any earlier dialog first keeps only one loading dialog on screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showErrorTip(View view, String message) {
        showTip(view, message, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showSuccessTip(View view, String message) {
        showTip(view, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    private void showTip(View view, String message, int iconType) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        tipDialog.show();
        // Tips are not stored, so hideLoading never closes them; each one closes itself 1500 ms
        // later through the given view's message queue.
        view.postDelayed(tipDialog::dismiss, 1500);
    }
}
