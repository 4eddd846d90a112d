/*
 * Holds a value with a long timestamp, both fixed at construction.
 */
package com.garradex.miya.service.room.basicmgr;

import com.dalvenix.core.time.clock.SystemClock2;


/**
 * 带时间的数据
 *
 * @param <T> 类型
 */
public final class Entry<T> {
    private final T value;
    private final long date;

    public Entry(T value, long date) {
        this.value = value;
        this.date = date;
    }

    /**
     * Only the bit with value 2 in i matters: i of 2 or 3 takes SystemClock2.now(), while i of 0
     * or 1 keeps the given date.
     */
    public Entry(Object value, long date, int i, Object defaultConstructorMarker) {
        // 未指定日期时使用当前时间
        this((T) value, (i & 2) != 0 ? SystemClock2.now() : date);
    }

    public final long getDate() {
        return date;
    }

    public final T getValue() {
        return value;
    }
}
