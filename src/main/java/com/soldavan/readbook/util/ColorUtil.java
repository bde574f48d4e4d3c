/*
 * Resolves a color resource id to its color value through the context's resources.
 */
package com.soldavan.readbook.util;

import android.content.Context;

public class ColorUtil {

    public static int getColorCompat(Context context, int id) {
        return context.getResources().getColor(id);
    }
}
