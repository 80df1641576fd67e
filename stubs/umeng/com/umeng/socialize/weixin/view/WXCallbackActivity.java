/*
 * Stand-in for the Umeng share / sign-in SDK's WXCallbackActivity (an outside service that can't
 * be had here): the screen the WeChat app returns to after a share or sign-in. With no WeChat
 * link there is no result to hand on, so it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
