/*
 * Stand-in for the Umeng share / sign-in SDK's UMSsoHandler (an outside service that can't be had
 * here): a platform's single-sign-on handler, given the activity result of its sign-in screen.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
