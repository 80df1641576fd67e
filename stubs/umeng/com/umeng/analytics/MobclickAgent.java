/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (an outside analytics service that can't
 * be had here): no statistics are collected, so there is nothing to save before the process ends.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /** 退出前保存统计数据; 这里没有统计数据 */
    public static void onKillProcess(Context context) {
    }
}
