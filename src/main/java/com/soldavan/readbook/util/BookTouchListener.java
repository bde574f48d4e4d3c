/*
 * Sorts a tap on a view by which third of the view's width the finger went down in, and on release
 * tells a TouchZoneListener whether it was left, center or right. The down position is kept in
 * downX until the matching up event arrives.
 */
package com.soldavan.readbook.util;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class BookTouchListener implements View.OnTouchListener {
    private final TouchZoneListener callback;
    float downX = 0f;

    public BookTouchListener(TouchZoneListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (callback == null) {
            // With no callback the events are not consumed and pass on to other handlers.
            return false;
        }
        int action = event.getAction();
        int itemWidth = v.getWidth();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (action == MotionEvent.ACTION_UP) {
            // Integer thirds: a width of 900 gives 300, so downX 100 is left, 300 and 450 are
            // center and 700 is right.
            int viewSectionWidth = itemWidth / 3;
            if (downX < viewSectionWidth) {
                Log.e("OnTouchBookController", "onTouch: clickLeft");
                callback.onLeftClick(v);
            } else if (downX >= viewSectionWidth && downX < (viewSectionWidth * 2)) {
                Log.e("OnTouchBookController", "onTouch: clickCenter");
                callback.onCenterClick(v);
            } else {
                Log.e("OnTouchBookController", "onTouch: clickRight");
                callback.onRightClick(v);
            }
        }
        // Consuming the down event is what lets the view receive the later up event.
        return true;
    }

    public interface TouchZoneListener {
        void onLeftClick(View v);

        void onCenterClick(View v);

        void onRightClick(View v);
    }

}
