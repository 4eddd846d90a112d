/*
 * Base checked exception for request failures. Every constructor creates the public extendMsg map,
 * so the map is non-null right after construction and callers can attach extra key-value details
 * without a null check.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

import java.util.HashMap;
import java.util.Map;

public class RequestError extends Exception {
    public Map<String, Object> extendMsg;

    public RequestError() {
        extendMsg = new HashMap();
    }

    public RequestError(String detailMessage) {
        super(detailMessage);
        extendMsg = new HashMap();
    }

    public RequestError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        extendMsg = new HashMap();
    }

    public RequestError(Throwable throwable) {
        super(throwable);
        extendMsg = new HashMap();
    }
}
