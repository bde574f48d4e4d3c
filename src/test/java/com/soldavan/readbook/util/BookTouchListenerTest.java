/*
 * Checks how BookTouchListener splits a view's width into left, centre and right thirds exactly at
 * the boundaries.
 */
package com.soldavan.readbook.util;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookTouchListenerTest {

    @Test
    public void zoneEdgesBelongToTheZoneThatStartsThere() {
        List<String> zones = new ArrayList<>();
        BookTouchListener listener = new BookTouchListener(new BookTouchListener.TouchZoneListener() {
            @Override
            public void onLeftClick(View v) {
                zones.add("left");
            }

            @Override
            public void onCenterClick(View v) {
                zones.add("center");
            }

            @Override
            public void onRightClick(View v) {
                zones.add("right");
            }
        });
        View row = new View(RuntimeEnvironment.getApplication());
        // The view is 900 px wide, so the thirds meet at x 300 and x 600.
        row.layout(0, 0, 900, 100);
        // Each boundary is tested just below and exactly at it: 299 is left, 300 and 599 are
        // centre, 600 is right. So each edge belongs to the zone that starts there.
        for (float x : new float[]{299, 300, 599, 600}) {
            listener.onTouch(row, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
            // Each tap is a DOWN followed by an UP at the same point, and zones are recorded in
            // tap order.
            listener.onTouch(row, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
        }
        assertEquals(Arrays.asList("left", "center", "center", "right"), zones);
    }
}
