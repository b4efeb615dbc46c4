/*
 * Converts dp to pixels, rounded to the nearest one, e.g. 10dp at density 2.75 gives 28.
 */
package com.gartatix.ml.util;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
