/*
 * Keeps one list of RequestListeners shared by the process and passes each call event to them in
 * registration order. All access goes through the Companion instance: register and unregister
 * change the list, and aboutToExecute, response, error and cancel call the matching method on each
 * listener present at that moment.
 */
package com.dalvenix.core.network.request.listener;

import com.dalvenix.core.data.cache.CacheType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The RequestListeners that BaseRequest tells of each call; safe to change while a call is told.
 */
public final class RequestListenerRegistry {
    public static final Companion Companion = new Companion();

    /**
     * A copy-on-write list, so each loop walks a snapshot and a listener added or removed during a
     * callback affects only later events.
     */
    private static final List<RequestListener> listeners = new CopyOnWriteArrayList<>();

    private RequestListenerRegistry() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void register(RequestListener listener) {
            // Null and an already present listener are ignored, so each listener hears an event
            // once.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void unregister(RequestListener listener) {
            listeners.remove(listener);
        }

        public void aboutToExecute(int hashCode, String funcName, String servantName, Object req, CacheType cacheType) {
            for (RequestListener l : listeners) {
                l.onAboutToExecute(hashCode, funcName, servantName, req, cacheType);
            }
        }

        /**
         * Response and error always report isTimeoutAndRetry as false.
         */
        public void response(int hashCode, String funcName, String servantName, Object response) {
            for (RequestListener l : listeners) {
                l.onResponse(hashCode, funcName, servantName, response, false);
            }
        }

        public void error(int hashCode, String funcName, String servantName, int errorCode) {
            for (RequestListener l : listeners) {
                l.onError(hashCode, funcName, servantName, errorCode, false);
            }
        }

        public void cancel(int hashCode, String funcName, String servantName) {
            for (RequestListener l : listeners) {
                l.onCancel(hashCode, funcName, servantName);
            }
        }
    }
}
