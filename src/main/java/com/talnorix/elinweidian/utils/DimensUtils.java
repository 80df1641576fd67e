/*
 * Converts dp to pixels using the screen density, rounding half up: 15 dp at density 1.5 gives 23.
 */
package com.talnorix.elinweidian.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimensUtils {

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
