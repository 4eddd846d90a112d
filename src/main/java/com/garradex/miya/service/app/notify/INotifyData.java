/*
 * Wraps a notification payload with its id and numeric type.
 */
package com.garradex.miya.service.app.notify;

public interface INotifyData<T> {
    long getNotifyId();

    long getNotifyType();

    T getNotifyData();
}
