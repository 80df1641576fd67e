/*
 * Checks the mainland mobile number format and opens the dialer or the SMS screen for a number.
 */
package com.talnorix.elinweidian.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import java.util.regex.Pattern;

/**
 * 手机号工具: 校验号码、拨号、发短信
 */
public class MobilePhoneUtils {

    /** 大陆手机号: 1 开头, 第二位 3-9, 共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMoblePhoneNum(String phone) {
        // null returns false. "13812345678" matches, while "12812345678" (second digit 2) or a
        // number with a +86 prefix does not.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** 有拨号权限时直接拨打, 否则打开拨号盘 */
    public static void makeCall(String phone, Context context) {
        // Without CALL_PHONE granted, this falls back to ACTION_DIAL, which only shows the number
        // in the dialer and needs no permission.
        String action = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        start(context, new Intent(action, Uri.parse("tel:" + phone)));
    }

    /** 打开短信界面, 收件人为 phone */
    public static void sendSMS(String phone, Context context) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as a service or the application,
        // requires FLAG_ACTIVITY_NEW_TASK. An activity context starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
