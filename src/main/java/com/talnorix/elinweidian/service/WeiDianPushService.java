package com.talnorix.elinweidian.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务
 */
public class WeiDianPushService extends PushService {

}
