/*
 * Builds one screen from a TabIconView, a FontSizeView and a NurReaderView in a bare Robolectric
 * activity. It then drives the reader with taps and the slider with a single release, printing
 * each result, and saves a picture of the screen. It borrows idle, shownRow and tap from
 * NurReaderViewTest, so their timing and row lookup apply here.
 */
package com.soldavan.readbook;

import static com.soldavan.readbook.widget.NurReaderViewTest.idle;
import static com.soldavan.readbook.widget.NurReaderViewTest.shownRow;
import static com.soldavan.readbook.widget.NurReaderViewTest.tap;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavan.readbook.widget.AbstractTapListener;
import com.soldavan.readbook.widget.FontSizeView;
import com.soldavan.readbook.widget.NurReaderView;
import com.soldavan.readbook.widget.TabIconView;
import com.zenreria.zdzq.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The reader widgets on one screen, used as a caller would: prints what they show and report and
 * writes target/reader.png. Not a test (the default test run leaves it out); see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ReaderExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        // The tab's label, icon and icon size come from an attribute set built in code, as if the
        // view were inflated from XML.
        TabIconView tab = new TabIconView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.label, "书架")
                .addAttribute(R.attr.icon, "@com.seuy.acdsk.ohwbv:drawable/ic_back")
                .addAttribute(R.attr.iconSize, "32dp")
                .build());
        FontSizeView slider = new FontSizeView(activity);
        slider.setChangeCallbackListener(index -> System.out.println("slider reports step " + index));
        NurReaderView reader = new NurReaderView(activity);
        reader.setLines(Arrays.asList("第一页：清晨。", "第二页：午后。", "第三页：黄昏。", "第四页：夜里。"));
        reader.setmPageChangeListeners((index, count, percent) -> System.out.println("page listener: " + index));
        // Receives taps in the centre zone; its progress callback is left empty.
        reader.setOverlayListener(new AbstractTapListener() {
            @Override
            protected void onTap() {
                System.out.println("overlay listener: tap");
            }

            @Override
            public void onProgressChanged(int index, int count, int percent) {
            }
        });
        screen.addView(tab);
        // The slider is 150 px high, and the reader takes all the remaining height through weight
        // 1.
        screen.addView(slider, LinearLayout.LayoutParams.MATCH_PARENT, 150);
        screen.addView(reader, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        activity.setContentView(screen);
        // Layout and scrolling must settle before the shown row is read.
        idle();
        System.out.println("reader shows: " + shownRow(reader).getText());
        // Two right taps reach the third line, a left tap goes back to the second, and the centre
        // tap goes to the overlay without paging.
        for (String zone : new String[]{"right", "right", "left", "centre"}) {
            // A left tap lands at 10% of the width, a right tap at 90% and a centre tap at 50%,
            // each well inside its third.
            tap(reader, zone.equals("left") ? 0.1f : zone.equals("right") ? 0.9f : 0.5f);
            System.out.println(zone + " tap -> reader shows: " + shownRow(reader).getText() + "   progress "
                    + ((TextView) reader.findViewById(R.id.tv_progress)).getText());
        }
        // A lone ACTION_UP at 62% of the width releases the thumb there; y 75 is the middle of the
        // 150 px height.
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.getWidth() * 0.62f, 75, 0));
        idle();
        // Captures the whole window after the slider change has settled.
        Screens.png(activity.getWindow().getDecorView(), "target/reader.png");
        System.out.println("picture: target/reader.png");
    }
}
