/*
 * Supplies the pay configuration's URL map, keying the WeChat and Alipay pay classes to URLs taken
 * from UrlConfig; initPayUrl adds both entries to the map it receives and returns that same map.
 */
package com.garradex.miya.pay.config;

import com.qualara.pay.alipay.AlipayPay;
import com.qualara.pay.api.bean.PayConfig;
import com.qualara.pay.wechat.WechatPay;
import com.talrelin.miya.config.UrlConfig;

import java.util.Map;

public final class NativePayConfig extends PayConfig {
    protected Map<Class<? extends Object>, String> initPayUrl(Map<Class<? extends Object>, String> payUrlMap) {
        payUrlMap.put(WechatPay.class, UrlConfig.getWechatPayUrl());
        payUrlMap.put(AlipayPay.class, UrlConfig.getAlipayUrl());
        return payUrlMap;
    }
}
