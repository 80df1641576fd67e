/*
 * Stand-in for the Umeng share / sign-in SDK's SocializeConfig (an outside service that can't be
 * had here): the stand-in signs in with no platform, so no single-sign-on handler is ever waiting
 * for an activity result.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    /** 返回处理该 requestCode 的授权回调; 没有平台授权, 总是 null */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
