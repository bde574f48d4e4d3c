/*
 * Builds a vertical, centered tab from an ImageView added in code and a label inflated from a
 * layout and appended under it. XML attributes are read before the views exist, so they set the
 * initial icon, icon size, label, color and padding. The setters later update both the stored
 * field and the live view.
 */
package com.soldavan.readbook.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soldavan.readbook.R;
import com.soldavan.readbook.util.DensityUtil;

/**
 * Icon with a text label below it, laid out vertically and centered.
 */
public class TabIconView extends LinearLayout {
    private final Context context;
    private String label;
    private ColorStateList textColor;
    private int textPadding;
    private int iconResId;
    private int iconSize;
    private ImageView iconView;
    private TextView labelView;
    private int textSize = 12;

    public TabIconView(Context context) {
        this(context, null);
    }

    public TabIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The 22dp default is converted to pixels before attributes are loaded, so it becomes the
        // fallback for iconSize.
        iconSize = DensityUtil.dp2px(context, 22);
        this.context = context;
        // Without attributes, as when the view is built in code, the icon id stays 0 and the label
        // stays null.
        if (attrs != null) {
            loadAttributes(attrs);
        }
        initViews();
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TabIconView);

        // getDimension returns pixels as a float, which is truncated here.
        iconSize = (int) attributes.getDimension(R.styleable.TabIconView_iconSize, iconSize);
        label = attributes.getString(R.styleable.TabIconView_label);
        iconResId = attributes.getResourceId(R.styleable.TabIconView_icon, 0);
        // This is null when the attribute is absent, and in that case the label keeps the layout's
        // own text color.
        textColor = attributes.getColorStateList(R.styleable.TabIconView_textColor);
        textPadding = (int) attributes.getDimension(R.styleable.TabIconView_textPadding, 0);
        attributes.recycle();
    }

    private void initViews() {
        iconView = new ImageView(context);
        iconView.setImageResource(iconResId);
        applyIconSize();
        addView(iconView);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating into this view appends the layout after the icon, so the label sits underneath
        // it.
        inflater.inflate(R.layout.view_tab_icon_label, this);
        labelView = findViewById(R.id.tv_label);
        labelView.setText(label);
        // TextView's float setTextSize takes scaled pixels, so the default label size is 12sp.
        labelView.setTextSize(textSize);
        if (textColor != null) {
            labelView.setTextColor(textColor);
        }
        labelView.setPadding(0, textPadding, 0, 0);
    }

    private void applyIconSize() {
        // A square of iconSize pixels, using this layout's LinearLayout params.
        LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
        iconView.setLayoutParams(layoutParams);
    }

    public void setIcon(int resourceId) {
        this.iconResId = resourceId;
        iconView.setImageResource(resourceId);
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        applyIconSize();
    }

    public void setTextColor(int color) {
        // A single-color state list, so every state of the label uses this color.
        this.textColor = ColorStateList.valueOf(color);
        labelView.setTextColor(color);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        labelView.setTextSize(textSize);
    }
}
