/*
 * Builds a TabIconView from a Robolectric attribute set and checks that each styled attribute
 * reaches the icon or label child, then checks that the setters change those same child views.
 */
package com.soldavan.readbook.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavan.readbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabIconViewTest {

    @Test
    public void showsTheIconOverTheLabelAndItsSettersChangeThem() {
        // Sizes are given in px, which are never scaled by density, so 40 and 6 come back
        // unchanged.
        TabIconView tab = new TabIconView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.label, "书架")
                .addAttribute(R.attr.icon, "@com.seuy.acdsk.ohwbv:drawable/ic_back")
                .addAttribute(R.attr.iconSize, "40px")
                .addAttribute(R.attr.textColor, "#FF1565C0")
                .addAttribute(R.attr.textPadding, "6px")
                .build());
        // The icon must be child 0 and the label child 1, and both references are kept so the
        // setters' effects show on the same views.
        ImageView icon = (ImageView) tab.getChildAt(0);
        TextView label = (TextView) tab.getChildAt(1);
        assertNotNull(icon.getDrawable());
        assertEquals(40, icon.getLayoutParams().width);
        assertEquals("书架", label.getText().toString());
        assertEquals(0xFF1565C0, label.getCurrentTextColor());
        assertEquals(6, label.getPaddingTop());

        tab.setIconSize(60);
        tab.setTextColor(Color.RED);
        tab.setTextSize(20);
        assertEquals(60, icon.getLayoutParams().height);
        assertEquals(Color.RED, label.getCurrentTextColor());
        assertEquals(20f, label.getTextSize(), 0.01f);
    }
}
