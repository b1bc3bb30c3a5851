/*
 * Converts dp to pixels with rounding: 10 dp at density 1.5 gives 15.
 */
package com.anythink.core.common.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
