/*
 * Holds a notification payload that pairs a type number with its data; NotifyDispatcher builds one
 * from each push.
 */
package com.vellara.app.notify.data;

import com.garradex.miya.service.app.notify.INotifyData;

public class CpDatingManager<T> implements INotifyData<T> {
    private final long type;
    private final T data;

    public CpDatingManager(long type, T data) {
        this.type = type;
        this.data = data;
    }


    @Override
    public long getNotifyId() {
        // The id is not stored: each call reads the clock, so two calls on the same object can
        // return different ids.
        return System.currentTimeMillis();
    }


    @Override
    public T getNotifyData() {
        return this.data;
    }


    @Override
    public long getNotifyType() {
        return type;
    }
}
