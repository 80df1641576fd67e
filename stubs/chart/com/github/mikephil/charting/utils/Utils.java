/*
 * Stand-in for MPAndroidChart's Utils (the chart library isn't served here): number formatting,
 * dp to pixels, the SDK level.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Utils {

    private static DisplayMetrics metrics;

    /** Keeps the display metrics for convertDpToPixel; charts call it when made. */
    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /** dp to pixels; before init the value is returned as it is. */
    public static float convertDpToPixel(float dp) {
        if (metrics == null) {
            return dp;
        }
        return dp * metrics.density;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The number with digitCount decimals (rounded half up), grouped by thousands with ","
     * when asked, e.g. formatNumber(12345f, 0, true) gives "12,345".
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // through the float's shortest decimal text, so 2.5f rounds as 2.5
        return format.format(new BigDecimal(Float.toString(number)));
    }
}
