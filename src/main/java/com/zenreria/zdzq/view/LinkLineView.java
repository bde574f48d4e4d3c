/*
 * A LinearLayout holding two vertical columns with a blank gap between them; dispatchDraw draws
 * one line per link across that gap. setData builds one cell per LinkDataBean and clears all
 * earlier state. onCellClick keeps one pending selection, and a touch in the other column records
 * a name-to-picture link. Each new link made while every name is linked reports a result. refresh
 * recolours the cells from selected and links, then invalidates the view so the lines are redrawn.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenreria.zdzq.entity.LinkDataBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The link-the-pairs board: names in the left column, pictures or descriptions in the right one,
 * each in its row. Touching a cell and then one of the other column links them with a line;
 * linking either again replaces its line. Once every name is linked, right links show green, wrong
 * ones red, and the listener is told.
 */
public class LinkLineView extends LinearLayout {
    private static final int COLOR_CELL = Color.rgb(238, 238, 238);
    private static final int COLOR_SELECTED = Color.rgb(255, 213, 79);
    private static final int COLOR_LINKED = Color.rgb(144, 202, 249);
    private static final int COLOR_RIGHT = Color.rgb(67, 160, 71);
    private static final int COLOR_WRONG = Color.rgb(229, 57, 53);

    private final LinearLayout names;
    private final LinearLayout pictures;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Name cell to picture cell. */
    private final Map<LinkDataBean, LinkDataBean> links = new LinkedHashMap<>();
    /**
     * Keyed by the bean objects themselves, so two cells with equal content stay distinct. links
     * is also keyed by name cell and keeps insertion order, which sets the order of drawing and
     * judging.
     */
    private final Map<LinkDataBean, View> cells = new HashMap<>();
    private LinkDataBean selected;
    private OnChoiceResultListener listener;

    public LinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        names = column(context);
        pictures = column(context);
        addView(names, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        // Weights of 1, 0.5 and 1 split the width 40%, 20% and 40%, and the lines cross the middle
        // gap.
        addView(new View(context), new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f));
        addView(pictures, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    private static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        return column;
    }

    public void setData(List<LinkDataBean> data) {
        names.removeAllViews();
        pictures.removeAllViews();
        // Dropping the earlier cells, links and selection lets setData be called again for a new
        // board.
        cells.clear();
        links.clear();
        selected = null;
        List<LinkDataBean> byRow = new ArrayList<>(data);
        // Sorting a copy by row stacks each column's cells in row order, whatever order the input
        // has; the caller's list stays unsorted.
        byRow.sort(Comparator.comparingInt(bean -> bean.row));
        for (LinkDataBean bean : byRow) {
            View cell;
            // Only a right-column cell whose content starts with http becomes a Glide-loaded
            // image; names and descriptions become text.
            if (bean.column == 1 && bean.content.startsWith("http")) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(bean.content).into(imageView);
                cell = imageView;
            } else {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(bean.content);
                cell = textView;
            }
            cell.setOnClickListener(v -> onCellClick(bean));
            // Height 0 with weight 1 gives every cell an equal share of its column's height.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
            params.setMargins(4, 4, 4, 4);
            (bean.column == 0 ? names : pictures).addView(cell, params);
            cells.put(bean, cell);
        }
        refresh();
    }

    public void setOnChoiceResultListener(OnChoiceResultListener listener) {
        this.listener = listener;
    }

    private void onCellClick(LinkDataBean bean) {
        // A first touch, or a touch in the same column, only moves the selection; touching the
        // selected cell again keeps it selected.
        if (selected == null || selected.column == bean.column) {
            selected = bean;
        } else {
            LinkDataBean name = bean.column == 0 ? bean : selected;
            LinkDataBean picture = bean.column == 0 ? selected : bean;
            // Removing any earlier link to this picture keeps each picture on at most one line;
            // put then replaces the name's own earlier link.
            links.values().remove(picture);
            links.put(name, picture);
            selected = null;
            // Once every name is linked, each further link reports again. Example: 4 names with
            // one mismatched pair give false and "1处连接错误".
            if (isJudged() && listener != null) {
                int wrong = 0;
                for (Map.Entry<LinkDataBean, LinkDataBean> link : links.entrySet()) {
                    if (link.getKey().pairIndex != link.getValue().pairIndex) {
                        wrong++;
                    }
                }
                listener.onChoiceResult(wrong == 0, wrong == 0 ? "全部连对了" : wrong + "处连接错误");
            }
        }
        refresh();
    }

    private boolean isJudged() {
        // Each name appears at most once in links, so equal counts mean every name cell is linked.
        return links.size() == names.getChildCount();
    }

    private int linkColor(LinkDataBean name, LinkDataBean picture) {
        // Until the board is complete, all lines share one colour, so no result shows early.
        if (!isJudged()) {
            return COLOR_LINKED;
        }
        return name.pairIndex == picture.pairIndex ? COLOR_RIGHT : COLOR_WRONG;
    }

    private void refresh() {
        for (Map.Entry<LinkDataBean, View> cell : cells.entrySet()) {
            // Every cell is reset first and the link loop then paints over it, so a linked cell
            // that is also selected shows its link colour, not the selection colour.
            cell.getValue().setBackgroundColor(cell.getKey() == selected ? COLOR_SELECTED : COLOR_CELL);
        }
        for (Map.Entry<LinkDataBean, LinkDataBean> link : links.entrySet()) {
            int color = linkColor(link.getKey(), link.getValue());
            cells.get(link.getKey()).setBackgroundColor(color);
            cells.get(link.getValue()).setBackgroundColor(color);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the lines lie on top of the cells.
        super.dispatchDraw(canvas);
        for (Map.Entry<LinkDataBean, LinkDataBean> link : links.entrySet()) {
            View from = cells.get(link.getKey());
            View to = cells.get(link.getValue());
            linePaint.setColor(linkColor(link.getKey(), link.getValue()));
            // Each line runs from the names column's right edge to the pictures column's left
            // edge, at each cell's vertical centre. A child's top and bottom are measured inside
            // its column, so the column's top is added: a cell from 100 to 200 in a column whose
            // top is 0 gives y 150.
            canvas.drawLine(names.getRight(), names.getTop() + (from.getTop() + from.getBottom()) / 2f,
                    pictures.getLeft(), pictures.getTop() + (to.getTop() + to.getBottom()) / 2f, linePaint);
        }
    }

    public interface OnChoiceResultListener {
        void onChoiceResult(boolean isRight, String cause);
    }
}
