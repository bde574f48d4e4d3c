/*
 * Adapter that shows each option string of the current question as one item_dt row.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seuy.acdsk.ohwbv.R;

/**
 * The option texts of the current question, one row each.
 */
public class DtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DtAdapter() {
        super(R.layout.item_dt);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The option string is shown exactly as given.
        holder.setText(R.id.option, item);
    }
}
