/*
 * Checks where FontSizeView draws its thumb and which step it reports, by drawing it into a bitmap
 * and sampling pixels.
 */
package com.soldavan.readbook.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * At density 1 the default thumb radius is 35 px: on a 1000 x 300 view the steps stand at x 35,
 * 221, 407, 593, 779 and 965, and the thumb's centre at y 248.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontSizeViewTest {
    private FontSizeView slider;
    private final List<Integer> reported = new ArrayList<>();

    @Before
    public void layOut() {
        slider = new FontSizeView(RuntimeEnvironment.getApplication());
        slider.setChangeCallbackListener(reported::add);
        // Laid out directly at 1000 x 300, the size the step positions above assume.
        slider.layout(0, 0, 1000, 300);
    }

    private boolean thumbAt(int x) {
        Bitmap bitmap = Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888);
        slider.draw(new Canvas(bitmap));
        // White at x but not 60 px to the right, which is past the 35 px radius, means the thumb
        // sits at x; y 238 is 10 px above its centre.
        return bitmap.getPixel(x, 238) == Color.WHITE && bitmap.getPixel(x + 60, 238) != Color.WHITE;
    }

    @Test
    public void drawsTheThumbAndSnapsAReleaseToTheNearestStep() {
        assertEquals(true, thumbAt(221));
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 640, 248, 0));
        // Released at x 640, the thumb snaps to step 3 at 593, which is 47 px away against 139 px
        // for step 4 at 779, and reports 3.
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 640, 248, 0));
        assertEquals(true, thumbAt(593));
        assertEquals(Arrays.asList(3), reported);
    }

    @Test
    public void setDefaultPositionMovesTheThumbAfterLayout() {
        slider.setDefaultPosition(4);
        // setDefaultPosition reports the new step the same way a touch does.
        assertEquals(true, thumbAt(779));
        assertEquals(Arrays.asList(4), reported);
    }
}
