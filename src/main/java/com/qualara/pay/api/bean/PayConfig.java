package com.qualara.pay.api.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The order URL of each pay channel, keyed by the channel's class, as the app gives them.
 */
public abstract class PayConfig {
    private Map<Class<?>, String> payUrls;

    protected abstract Map<Class<? extends Object>, String> initPayUrl(Map<Class<? extends Object>, String> payUrlMap);

    public synchronized String getPayUrl(Class<?> channel) {
        if (payUrls == null) {
            payUrls = initPayUrl(new HashMap<>());
        }
        return payUrls.get(channel);
    }
}
