/*
 * Converts dp values to whole pixels.
 */
package com.soldavan.readbook.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to whole pixels by the display density, rounded.
     */
    public static int dp2px(Context context, float dpValue) {
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which is cast to 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
