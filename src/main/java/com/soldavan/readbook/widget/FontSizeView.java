/*
 * Draws a horizontal track with segmentCount + 1 evenly spaced ticks, a small "A" at the first
 * tick, a large "A" at the last, and a round shadowed thumb. init reads the XML attributes before
 * building the paints, because the paints take their colors and sizes from those fields.
 * onSizeChanged computes the tick positions and the thumb's start, and onDraw reads them, so
 * drawing needs a layout first. Touches drag the thumb, and on release it snaps to the tick within
 * half a step and reports that tick's index.
 */
package com.soldavan.readbook.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soldavan.readbook.R;
import com.soldavan.readbook.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Slider for picking a font size step, drawn between a small and a large "A".
 */
public class FontSizeView extends View {
    private int viewHeight;
    private int viewWidth;
    private Paint linePaint;
    private Paint smallLabelPaint;
    private Paint largeLabelPaint;
    private Paint mediumLabelPaint;
    private Paint thumbPaint;
    /**
     * Thumb center x in pixels; it follows the finger while touched and is clamped to the view in
     * onDraw.
     */
    private float thumbX;
    private float smallLabelWidth;
    private float largeLabelWidth;
    /**
     * Tick centers, rebuilt in onSizeChanged; empty until the first layout.
     */
    private List<Point> points;
    private OnPositionSelectedListener changeCallback;
    private int defaultLineColor = Color.rgb(33, 33, 33);
    private int defaultSegments = 5;
    private int defaultThumbColor = Color.WHITE;
    /**
     * Tick index the thumb starts on after layout; it must lie in 0..segmentCount.
     */
    private int defaultPosition = 1;
    private int defaultThumbRadius;
    private int defaultStrokeWidth;
    private int segmentCount = 5;
    private int lineColor = Color.BLACK;
    private int textColor = Color.BLACK;
    private int smallTextSize = 14;
    private int mediumTextSize = 16;
    private int largeTextSize = 28;
    private int thumbColor = Color.WHITE;
    private int strokeWidth;
    private int thumbRadius;
    private int stepWidth;
    /**
     * Index of the last tick the thumb snapped to or was set to.
     */
    private int selectedIndex;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        points = new ArrayList<>();
        init(context, attrs);
    }

    private Point findPointAt(float locationX) {
        for (Point tmpPoint : points) {
            // Integer half step: with stepWidth 100 and ticks at 70 and 170, x 140 is 30 from 170
            // and picks index 1, while x 120 is exactly 50 from both and matches neither. A match
            // also records its index in selectedIndex.
            if (Math.abs(tmpPoint.x - locationX) < stepWidth / 2) {

                selectedIndex = points.indexOf(tmpPoint);
                return tmpPoint;
            }
        }
        return null;
    }

    private void init(Context context, AttributeSet attrs) {
        // These defaults are dp values converted to pixels here, and they are the fallbacks for
        // the dimension attributes.
        defaultStrokeWidth = DensityUtil.dp2px(context, 2);
        defaultThumbRadius = DensityUtil.dp2px(context, 35);
        thumbRadius = defaultThumbRadius;
        strokeWidth = DensityUtil.dp2px(context, 1);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FontSizeView);
        // Only attributes present in the XML are visited, so absent ones keep their field values.
        int attrCount = attributes.getIndexCount();

        for (int i = 0; i < attrCount; i++) {
            applyAttribute(attributes.getIndex(i), attributes);
        }
        //回收
        attributes.recycle();

        // Paints are built only after the attributes are applied, so they pick up any colors and
        // sizes set in XML.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(strokeWidth);

        smallLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallLabelPaint.setColor(textColor);
        smallLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        smallLabelPaint.setTextSize(DensityUtil.dp2px(context, smallTextSize));
        // Label widths are measured once so onDraw can center each "A" on its tick.
        smallLabelWidth = smallLabelPaint.measureText("A");

        largeLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeLabelPaint.setColor(textColor);
        largeLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        largeLabelPaint.setTextSize(DensityUtil.dp2px(context, largeTextSize));
        largeLabelWidth = largeLabelPaint.measureText("A");

        mediumLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mediumLabelPaint.setColor(textColor);
        mediumLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mediumLabelPaint.setTextSize(DensityUtil.dp2px(context, mediumTextSize));

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);

        // The thumb's shadow layer is drawn through a software layer, since hardware-accelerated
        // canvases may not render shadow layers on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        thumbPaint.setShadowLayer(2, 0, 0, Color.rgb(33, 33, 33));
    }

    /**
     * Text sizes and the segment count are read as plain integers, and the text sizes are taken as
     * dp.
     */
    private void applyAttribute(int attr, TypedArray attributes) {
        if (attr == R.styleable.FontSizeView_lineColor) {
            lineColor = attributes.getColor(attr, defaultLineColor);
        } else if (attr == R.styleable.FontSizeView_thumbColor) {
            thumbColor = attributes.getColor(attr, defaultThumbColor);
        } else if (attr == R.styleable.FontSizeView_strokeWidth) {
            strokeWidth = attributes.getDimensionPixelSize(attr, defaultStrokeWidth);
        } else if (attr == R.styleable.FontSizeView_thumbRadius) {
            thumbRadius = attributes.getDimensionPixelSize(attr, defaultThumbRadius);
        } else if (attr == R.styleable.FontSizeView_segmentCount) {
            segmentCount = attributes.getInteger(attr, defaultSegments);
        } else if (attr == R.styleable.FontSizeView_textColor) {
            textColor = attributes.getColor(attr, textColor);
        } else if (attr == R.styleable.FontSizeView_smallTextSize) {
            smallTextSize = attributes.getInteger(attr, smallTextSize);
        } else if (attr == R.styleable.FontSizeView_mediumTextSize) {
            mediumTextSize = attributes.getInteger(attr, mediumTextSize);
        } else if (attr == R.styleable.FontSizeView_largeTextSize) {
            largeTextSize = attributes.getInteger(attr, largeTextSize);
        } else if (attr == R.styleable.FontSizeView_defaultPosition) {
            defaultPosition = attributes.getInteger(attr, defaultPosition);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting half the measured width centers the small label on the first tick; the large
        // label is centered on the last tick the same way.
        canvas.drawText("A", points.get(0).x - smallLabelWidth / 2, viewHeight - 120, smallLabelPaint);
        // The track and the thumb center sit one and a half thumb radii above the bottom, which
        // leaves half a radius below the thumb.
        int canvasPadding = (int) (thumbRadius * 1.5f);
        canvas.drawText("A", points.get(points.size() - 1).x - largeLabelWidth / 2, viewHeight - 100, largeLabelPaint);
        canvas.drawLine(points.get(0).x, (viewHeight - canvasPadding), points.get(points.size() - 1).x,
                viewHeight - canvasPadding, linePaint);
        for (Point point : points) {
            // Each tick runs from one to two radii above the bottom, so it is one radius long and
            // centered on the track.
            canvas.drawLine(point.x + 1, viewHeight - thumbRadius, point.x + 1, viewHeight - thumbRadius * 2,
                    linePaint);
        }
        // The clamp keeps the whole circle inside the view, and the clamped value is stored, so a
        // drag past either end leaves the thumb at the edge.
        if (thumbX < thumbRadius) {
            thumbX = thumbRadius;
        }
        if (thumbX > viewWidth - thumbRadius) {
            thumbX = viewWidth - thumbRadius;
        }

        canvas.drawCircle(thumbX + 1, viewHeight - canvasPadding, thumbRadius, thumbPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Example: width 1000, thumbRadius 70 and segmentCount 5 give stepWidth (1000 - 140) / 5 =
        // 172 and ticks at 70, 242, 414, 586, 758 and 930, one radius in from each end.
        stepWidth = (viewWidth - (thumbRadius * 2)) / segmentCount;

        points.clear();
        int dx;
        for (int i = 0; i <= segmentCount; i++) {
            dx = thumbRadius + i * stepWidth;
            points.add(new Point(dx, viewHeight / 2));
        }

        // The thumb starts on defaultPosition, which must be a valid tick index at this point.
        thumbX = points.get(defaultPosition).x;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event first moves the thumb to the finger, so down and move events only need a
        // redraw.
        thumbX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // On release the thumb snaps to the nearby tick; if no tick lies within half a
                // step, it stays where the finger left it and the previous selectedIndex is
                // reported again.
                Point point = findPointAt(thumbX);
                if (null != point) {
                    thumbX = points.get(selectedIndex).x;
                    invalidate();
                }
                if (changeCallback != null) {
                    changeCallback.onPositionSelected(selectedIndex);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                invalidate();
                return true;
        }
        return true;
    }

    /**
     * The listener receives the selected tick index on each release and on each setDefaultPosition
     * call.
     */
    public void setChangeCallbackListener(OnPositionSelectedListener listener) {
        this.changeCallback = listener;
    }

    /**
     * Before layout the thumb moves to it at onSizeChanged, after layout at once. The listener is
     * told at once.
     */
    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
        this.selectedIndex = position;
        if (!points.isEmpty()) {
            thumbX = points.get(position).x;
        }
        if (changeCallback != null) {
            changeCallback.onPositionSelected(position);
        }
        invalidate();
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int index);
    }
}
