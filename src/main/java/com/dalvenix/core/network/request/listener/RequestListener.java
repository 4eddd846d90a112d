package com.dalvenix.core.network.request.listener;

import com.dalvenix.core.data.cache.CacheType;

/**
 * Hears every call the app makes (BaseRequest), keyed by the call's hashCode: when it is about to
 * go out, and its answer, error or cancel. Registered with RequestListenerRegistry.
 */
public interface RequestListener {

    void onAboutToExecute(int hashCode, String funcName, String servantName, Object req, CacheType cacheType);

    void onResponse(int hashCode, String funcName, String servantName, Object response, boolean isTimeoutAndRetry);

    void onError(int hashCode, String funcName, String servantName, int errorCode, boolean isTimeoutAndRetry);

    void onCancel(int hashCode, String funcName, String servantName);
}
