/*
 * Checks NurReaderView paging by tapping its shown row: the right third pages forward, the left
 * third pages back, the centre goes to the overlay listener, and setReversed mirrors the sides.
 * Each test starts from eight one-character lines in a fresh activity, and events records page and
 * overlay callbacks in order. The static helpers are public so that ReaderExample can drive a
 * reader the same way.
 */
package com.soldavan.readbook.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavan.readbook.R;
import com.soldavan.readbook.theme.ThemeConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NurReaderViewTest {
    private NurReaderView reader;
    private final List<String> events = new ArrayList<>();

    /**
     * Records centre taps; once consumesClick is set, it also takes side taps.
     */
    private final AbstractTapListener overlay = new AbstractTapListener() {
        @Override
        protected void onTap() {
            events.add("overlay");
        }

        @Override
        public void onProgressChanged(int index, int count, int percent) {
        }
    };

    @Before
    public void showLines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        reader = new NurReaderView(activity);
        activity.setContentView(reader);
        reader.setLines(Arrays.asList("一", "二", "三", "四", "五", "六", "七", "八"));
        reader.setmPageChangeListeners((index, count, percent) -> events.add("page " + index));
        reader.setOverlayListener(overlay);
        idle();
    }

    /** Lets the reader's scrolling settle. The reader example uses these helpers too. */
    public static void idle() {
        // Advances the main looper by two seconds of fake time, running every task and animation
        // step due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The row that fills the reader; the recycler may keep a neighbour laid out off screen. */
    public static TextView shownRow(NurReaderView reader) {
        RecyclerView rows = reader.findViewById(R.id.recycler_view);
        // The loop has no bound: if no child sits at top 0, getChildAt returns null and the call
        // fails with a NullPointerException.
        for (int i = 0; ; i++) {
            if (rows.getChildAt(i).getTop() == 0) {
                return (TextView) rows.getChildAt(i);
            }
        }
    }

    /** Taps the shown row at a fraction of its width. */
    public static void tap(NurReaderView reader, float fraction) {
        View row = shownRow(reader);
        long now = SystemClock.uptimeMillis();
        // x is the given fraction of the row's width, and y 10 is near the row's top.
        float x = row.getWidth() * fraction;
        // A DOWN and an UP at the same point and time make a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        // Waits for the page scroll to finish before the next read.
        idle();
    }

    private String shown() {
        return shownRow(reader).getText().toString();
    }

    private void tap(float fraction) {
        tap(reader, fraction);
    }

    private String progress() {
        return ((TextView) reader.findViewById(R.id.tv_progress)).getText().toString();
    }

    @Test
    public void sideTapsPageAndTheCentreReachesTheOverlay() {
        assertEquals("一", shown());
        tap(0.9f);
        tap(0.9f);
        assertEquals("三", shown());
        // 3 of 8 is 37.5%, which shows as the whole percent 37 written with one decimal.
        assertEquals("3/8   37.0%", progress());
        tap(0.1f);
        assertEquals("二", shown());
        tap(0.5f);
        assertEquals(Arrays.asList("page 1", "page 2", "page 1", "overlay"), events);

        // Once the overlay consumes clicks, a right tap goes to it instead of paging, so the
        // reader stays on 二.
        overlay.consumesClick = true;
        tap(0.9f);
        assertEquals("二", shown());
        assertEquals(Arrays.asList("page 1", "page 2", "page 1", "overlay", "overlay"), events);
    }

    @Test
    public void reversedPagingIsMirrored() {
        // When reversed, a left tap pages forward and a right tap pages back.
        reader.setReversed(true);
        tap(0.1f);
        assertEquals("二", shown());
        tap(0.9f);
        assertEquals("一", shown());
        // 1 of 8 is 12.5%, which shows as the whole percent 12.
        assertEquals("1/8   12.0%", progress());
    }

    @Test
    public void pagingEmptyLinesKeepsTheIndex() {
        reader.setLines(new ArrayList<>());
        idle();
        // Paging right with no lines leaves the selected position at 0.
        reader.onRightClick(reader);
        assertEquals(0, reader.getSelectPosition());
    }

    @Test
    public void themeFactorScalesTheRowsTextOnce() {
        float size = shownRow(reader).getTextSize();
        // Applying the same 2x theme twice must double the text size once, not quadruple it.
        reader.setTheme(new ThemeConfig(2f));
        idle();
        reader.setTheme(new ThemeConfig(2f));
        idle();
        assertEquals(size * 2, shownRow(reader).getTextSize(), 0.01f);
    }
}
