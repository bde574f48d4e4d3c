/*
 * Adapter over the loaded MediaItem list, with one item_sp row per video that shows only its
 * title.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seuy.acdsk.ohwbv.R;
import com.zenreria.pickmedialib.MediaItem;

import java.util.List;

/**
 * One row per local video, showing its title.
 */
public class SpAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    public SpAdapter(List<MediaItem> data) {
        super(R.layout.item_sp, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaItem item) {
        // The path stays on the item but is never displayed.
        holder.setText(R.id.title, item.getTitle());
    }
}
