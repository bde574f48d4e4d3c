package com.soldavan.readbook.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavan.readbook.R;

/**
 * Keeps the tv_text view found once, so binding does not look it up again, and its layout text size.
 */
class TextHolder extends RecyclerView.ViewHolder {
    TextView textView;
    final float textSize;

    public TextHolder(@NonNull View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.tv_text);
        this.textSize = textView.getTextSize();
    }
}
