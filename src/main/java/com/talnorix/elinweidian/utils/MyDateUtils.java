/*
 * Formats a Unix timestamp in seconds, given as text, into a date and minute string.
 */
package com.talnorix.elinweidian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class MyDateUtils {

    /** 秒级时间戳 (文字) 转成 "yyyy-MM-dd HH:mm"; 空值返回 "" */
    public static String getStringToDate(String time) {
        if (time == null || time.length() == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Seconds are multiplied by 1000 for Date. Text that is not a whole number throws
        // NumberFormatException. The time zone is the device default.
        return format.format(new Date(Long.parseLong(time) * 1000L));
    }
}
