/*
 * Stand-in for the Umeng share / sign-in SDK's UMSocialService (an outside service that can't be
 * had here): holds the service's configuration.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }
}
