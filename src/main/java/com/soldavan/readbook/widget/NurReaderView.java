/*
 * Shows a book as a vertical list of text lines and pages through it by tapping and scrolling. It
 * inflates its layout, owns a ReaderTxtAdapter and registers itself as the adapter's tap-zone
 * listener. Left and right taps move currentIndex by one line, with the directions swapped when
 * reversed, unless the overlay listener takes the tap; center taps go to the overlay listener.
 * When the list is dragged or comes to rest, currentIndex is set to the first visible row and
 * getPercent shows and reports the progress, so both taps and scrolling write currentIndex.
 */
package com.soldavan.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavan.readbook.R;
import com.soldavan.readbook.adapter.ReaderTxtAdapter;
import com.soldavan.readbook.listener.ProgressListener;
import com.soldavan.readbook.theme.ThemeConfig;
import com.soldavan.readbook.util.BookTouchListener;
import com.soldavan.readbook.util.ColorUtil;

import java.text.DecimalFormat;
import java.util.List;

public class NurReaderView extends RelativeLayout implements BookTouchListener.TouchZoneListener {
    private ProgressListener progressListener;
    private ProgressListener indexChangeListener;
    private ProgressListener pageChangeListener;

    private Context context;
    private ReaderTxtAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * When true, a left tap moves forward and a right tap moves back.
     */
    private boolean reversed;
    /**
     * Zero-based index of the current line, updated by setCurrentIndex and by scroll events.
     */
    private int currentIndex = 0;
    private TextView progressView;
    private TextView titleView;
    /**
     * Receives center taps, and also left and right taps while its consumesClick is set.
     */
    private AbstractTapListener overlayListener;

    public NurReaderView(Context context) {
        this(context, null);
    }

    public NurReaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NurReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.nur_reader_view, this);
        initViews();
    }

    private void initViews() {
        setBackgroundColor(ColorUtil.getColorCompat(context, R.color.reader_background));
        ViewGroup contentCard = findViewById(R.id.reader_content);
        recyclerView = findViewById(R.id.recycler_view);
        TextView headerBar = findViewById(R.id.tv_header);
        titleView = findViewById(R.id.tv_text);
        progressView = findViewById(R.id.tv_progress);
        findViewById(R.id.reader_footer);

        adapter = new ReaderTxtAdapter();
        adapter.setTouchCallback(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The start of a drag and the end of a scroll both record the first visible row;
                // settling states in between are skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    RecyclerView.LayoutManager layoutManager = NurReaderView.this.recyclerView.getLayoutManager();
                    // Positions are read only from a LinearLayoutManager; with any other manager
                    // the index and the progress stay unchanged.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        //获取第一个可见的ViewHolder
                        currentIndex = llm.findFirstVisibleItemPosition();
                        getPercent();
                    }
                }
            }
        });
    }


    private void getPercent() {
        int itemCount = adapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        // An index past the end, for example after shorter lines were set, falls back to the first
        // line.
        if (currentIndex > (itemCount - 1)) {
            currentIndex = 0;
        }
        int ins = currentIndex + 1;
        // Integer percent of the one-based position: index 4 of 10 lines gives ins 5, percent 50
        // and the text "5/10   50.0%".
        int percent = ins * 100 / itemCount;
        String result = ins + "/" + itemCount + "   " + new DecimalFormat("#.0").format(percent) + "%";
        progressView.setText(result);
        if (progressListener != null) {
            // All three listeners receive the same index, line count and percent.
            progressListener.onProgressChanged(currentIndex, adapter.getItemCount(), percent);
        }
        if (indexChangeListener != null) {
            indexChangeListener.onProgressChanged(currentIndex, adapter.getItemCount(), percent);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onProgressChanged(currentIndex, adapter.getItemCount(), percent);
        }


    }

    @Override
    public void onLeftClick(View v) {
        // An overlay that consumes clicks takes side taps instead of paging.
        if (overlayListener != null && overlayListener.consumesClick) {
            overlayListener.onTap();
            return;
        }
        if (reversed) {
            setCurrentIndex(currentIndex + 1);
        } else {
            setCurrentIndex(currentIndex - 1);

        }
    }


    @Override
    public void onCenterClick(View v) {
        if (overlayListener != null) {
            overlayListener.onTap();
        }
    }

    @Override
    public void onRightClick(View v) {
        if (overlayListener != null && overlayListener.consumesClick) {
            overlayListener.onTap();
            return;
        }
        if (reversed) {
            setCurrentIndex(currentIndex - 1);
        } else {
            setCurrentIndex(currentIndex + 1);
        }
    }

    public int getSelectPosition() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        List<String> lines = adapter.getLines();
        // Negative targets are ignored, targets past the end go to the last line, and nothing
        // happens while lines are null or empty.
        if (currentIndex < 0) {
            return;
        }

        if (lines != null && !lines.isEmpty()) {
            if (lines.size() <= currentIndex) {
                currentIndex = lines.size() - 1;
            }
            // Always scroll immediately for large jumps
            if (Math.abs(this.currentIndex - currentIndex) > 3) {
                recyclerView.scrollToPosition(currentIndex);
            } else {
                recyclerView.smoothScrollToPosition(currentIndex);
            }
            // The index is stored after scrolling because the jump test above compares against the
            // previous index: moving from 2 to 10 jumps, while moving from 2 to 5 scrolls
            // smoothly.
            this.currentIndex = currentIndex;
        }
    }

    /**
     * A null theme is ignored; a non-null theme makes the adapter rebind every row with the new
     * text factor.
     */
    protected void setTheme(ThemeConfig theme) {
        if (theme != null) {
            adapter.setTheme(theme);
        }
    }


    /**
     * Rows rebind at once, but currentIndex is not reset; getPercent moves it back to 0 on the
     * next scroll if it lies past the new end.
     */
    public void setLines(List<String> lines) {
        adapter.setLines(lines);
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public void setOverlayListener(AbstractTapListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public void setmPageChangeListeners(ProgressListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
