/*
 * Shows the device's videos in a list, plays the tapped one and shows a banner ad. init wires the
 * back button, the list and the click handler, then asks for storage permission. Only the
 * permission-granted callback starts loadVideos. loadVideos shows a loading indicator and asks
 * MediaLoader for videos; its callback stores them in items, gives them to the adapter with an
 * empty view, and hides the indicator. The click handler reads items by the tapped row, so items
 * and the adapter's list must stay the same list.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenreria.pickmedialib.MediaItem;
import com.zenreria.pickmedialib.MediaLoader;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.SpAdapter;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.util.PermissionHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.seuy.acdsk.ohwbv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BdspActivity extends AdActivity {
    /**
     * Created on first use; maps a view id to the view that findViewById returned for it.
     */
    private HashMap viewCache;

    private List<? extends MediaItem> items = new ArrayList();

    private SpAdapter adapter = new SpAdapter(new ArrayList());

    /**
     * Static bridges that let the anonymous callbacks below reach mActivity, hideLoading and the
     * private loadVideos.
     */
    public static final BaseActivity getBaseActivity(BdspActivity activity) {
        return activity.mActivity;
    }

    public static final void continueInit(BdspActivity activity) {
        activity.hideLoading();
    }

    public static final void requestLoadVideos(BdspActivity activity) {
        activity.loadVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bdsp;
    }

    /**
     * Each id is looked up once and then served from the map. A missing id is stored as null,
     * which reads the same as no entry, so it is looked up again on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final SpAdapter getAdapter() {
        return this.adapter;
    }

    public final List<MediaItem> getItems() {
        return (List<MediaItem>) this.items;
    }

    public final void setItems(List<? extends MediaItem> list) {
        this.items = list;
    }

    @Override
    protected void init() {
        ((QMUIAlphaImageButton) getCachedView(R.id.backButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        recyclerView.setAdapter(this.adapter);
        SpAdapter spAdapter = this.adapter;
        if (spAdapter != null) {
            spAdapter.setOnItemClickListener(new OnItemClickListener() {
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                    // The row index i also indexes items, because items is the same list handed to
                    // the adapter in loadVideos.
                    SimplePlayer.play(BdspActivity.getBaseActivity(BdspActivity.this), BdspActivity.this.getItems().get(i).getPath(), BdspActivity.this.getItems().get(i).getTitle());
                }
            });
        }
        // Videos load only from the granted callback, so until permission is granted items and the
        // adapter list stay empty.
        PermissionHelper.request(this.mContext, "是否授权存储权限，获取本地我的视频", new PermissionHelper.OnGrantedListener() {
            @Override
            public final void onGranted() {
                BdspActivity.requestLoadVideos(BdspActivity.this);
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
        loadBannerAd((FrameLayout) getCachedView(R.id.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
    }

    private final void loadVideos() {
        // Paired with hideLoading, which continueInit calls at the end of the loader callback.
        showLoading("加载中");
        MediaLoader.loadVideos(this, new MediaLoader.Callback() {
            @Override
            public final void onResult(ArrayList<MediaItem> arrayList) {
                BdspActivity.this.setItems(arrayList);
                SpAdapter adapter = BdspActivity.this.getAdapter();
                if (adapter != null) {
                    adapter.setList(BdspActivity.this.getItems());
                    // The empty layout is set after the list, so a device with no videos shows it
                    // instead of a blank list.
                    adapter.setEmptyView(R.layout.emptyview);
                    adapter.setUseEmpty(true);
                }
                BdspActivity.continueInit(BdspActivity.this);
            }
        });
    }
}
