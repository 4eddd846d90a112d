package com.fenlario.lib.push.service;

import com.igexin.sdk.PushService;

/**
 * 继承个推 PushService 的推送服务
 */
public class GeTuiPushService extends PushService {

}
