/*
 * Immutable holder that pairs a value with a long date; both fields are final and are set once in
 * a constructor.
 */
package com.garradex.miya.service.user.basicmgr;

public final class Entry<T> {
    private final long date;
    private final T value;

    public Entry(T value, long date) {
        this.value = value;
        this.date = date;
    }

    // date 默认取当前时间
    public Entry(T value) {
        this(value, System.currentTimeMillis());
    }

    public final long getDate() {
        return this.date;
    }

    public final T getValue() {
        return this.value;
    }
}
