/*
 * Feeds a RecyclerView one row per string, each row a TextHolder showing its line. Binding scales
 * the row's text by the theme factor and attaches a new BookTouchListener that forwards left,
 * center and right taps to touchCallback. setLines and setTheme both call notifyDataSetChanged, so
 * every row rebinds with the new lines or text size.
 */
package com.soldavan.readbook.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavan.readbook.R;
import com.soldavan.readbook.theme.ThemeConfig;
import com.soldavan.readbook.util.BookTouchListener;

import java.util.List;

public class ReaderTxtAdapter extends RecyclerView.Adapter<TextHolder> {
    private BookTouchListener.TouchZoneListener touchCallback;
    private List<String> lines;
    private ThemeConfig theme;

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }

    public void setTouchCallback(BookTouchListener.TouchZoneListener touchCallback) {
        this.touchCallback = touchCallback;
    }

    public void setTheme(ThemeConfig theme) {
        this.theme = theme;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        String item = lines.get(position);
        // The listener captures the callback when the row is bound, so setTouchCallback must run
        // before rows bind, or they keep the earlier value until they are bound again.
        holder.itemView.setOnTouchListener(new BookTouchListener(touchCallback));
        if (theme != null) {
            // Scales the item layout's size kept by the holder, so rebinds don't compound.
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.textSize * theme.getFactor());
        }
        holder.textView.setText(item);
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_txt_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Null lines count as zero rows, so the adapter can be attached before setLines is called.
        return lines == null ? 0 : lines.size();
    }
}
