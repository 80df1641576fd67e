/*
 * Vibrates the device once for the given number of milliseconds using the system vibrator service.
 */
package com.talnorix.elinweidian.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动 (需要 android.permission.VIBRATE)
 */
public class VibratorUtil {

    /** 震动 milliseconds 毫秒 */
    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
