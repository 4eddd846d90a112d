/*
 * Builds one analytics event: an event id plus a string-to-string field map, filled through
 * chained calls that each return the same instance. Helper methods add coded fields: a network
 * class under netType, a duration bucket under costTime, a status of 0 or -1, and an errorCode. A
 * flag records whether the event needs network when it is sent later. The sender reads the id, the
 * map and the flag back through getters, and a key written twice keeps its last value.
 */
package com.garradex.miya.service.report;

import android.content.Context;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.time.clock.SystemClock2;
import com.dalvenix.core.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportEntry {

    public static final int ERROR_TIMEOUT = 100;

    // 事件ID
    private String mEventId;

    // 内容
    private Map<String, String> mEntry = new HashMap<>();

    // 事件开始时间
    private long mStartTime;

    // 事件上报是否要求网络
    private boolean mRequireNetQ = false;

    public ReportEntry(String eventId) {
        this.mEventId = eventId;
    }

    public String getEventId() {
        return mEventId;
    }

    /**
     * 标记开始事件
     *
     * @return
     */
    public ReportEntry markStartTime() {
        // Must be called before costTime; otherwise the start time stays 0 and the elapsed value
        // is measured from 0.
        this.mStartTime = System.currentTimeMillis();
        return this;
    }

    /**
     * 参数携带网络状态
     *
     * @return
     */
    public ReportEntry netState() {
        // Sets the require-network flag and adds the netType field in one step; both private
        // helpers are reached only through here.
        return this.netQ().netType();
    }

    /**
     * 获取网络类型
     *
     * @return
     */
    private ReportEntry netType() {
        Context appContext = BaseApp.getApplication();
        String netType = NetworkUtils.getNetworkType(appContext);
        String netValue;

        // Network type strings are mapped to codes: "wifi" to 1, "4G" to 2, "3G" or "2G" to 3, and
        // any other string to 4.
        if (netType.equals("wifi")) {
            netValue = "1";
        } else if (netType.equals("4G")) {
            netValue = "2";
        } else if (netType.equals("3G") || netType.equals("2G")) {
            netValue = "3";
        } else {
            netValue = "4";
        }
        this.mEntry.put("netType", netValue);
        return this;
    }

    /**
     * 此事件上报，延迟上报时，必须网络
     *
     * @return
     */
    private ReportEntry netQ() {
        this.mRequireNetQ = true;
        return this;
    }

    /**
     * 此事件是否需要网络
     *
     * @return
     */
    public boolean isRequireNetQ() {
        return this.mRequireNetQ;
    }

    /**
     * 计算事件耗时
     *
     * @return
     */
    public ReportEntry costTime() {
        // Elapsed milliseconds are bucketed with inclusive upper bounds: up to 100 gives 1, up to
        // 300 gives 2, up to 800 gives 3, up to 3000 gives 4, and above that gives 5. For example,
        // 250 ms gives "2" and exactly 300 ms also gives "2".
        long cast = SystemClock2.now() - this.mStartTime;
        String value;
        if (cast <= 100) {
            value = "1";
        } else if (cast <= 300) {
            value = "2";
        } else if (cast <= 800) {
            value = "3";
        } else if (cast <= 3000) {
            value = "4";
        } else {
            value = "5";
        }
        this.mEntry.put("costTime", value);
        return this;
    }

    /**
     * 事件执行成功
     *
     * @return
     */
    public ReportEntry success() {
        // success and fail write the same status key, so whichever is called last wins.
        this.put("status", "0");
        return this;
    }

    /**
     * 事件执行失败
     *
     * @return
     */
    public ReportEntry fail() {
        this.put("status", "-1");
        return this;
    }

    /**
     * 事件执行失败，并且携带失败原因
     *
     * @param code
     * @return
     */
    public ReportEntry errorCode(int code) {
        this.put("errorCode", String.valueOf(code));
        return this;
    }

    /**
     * 对任意事件增加字段，String类型
     *
     * @param key
     * @param value
     * @return
     */
    public ReportEntry put(String key, String value) {
        this.mEntry.put(key, value);
        return this;
    }

    /**
     * 给任意事件增加字段，int类型
     *
     * @param key
     * @param value
     * @return
     */
    public ReportEntry put(String key, int value) {
        // Numbers are stored as decimal strings because the map holds only strings.
        this.mEntry.put(key, String.valueOf(value));
        return this;
    }

    /**
     * 给任意事件增加字段，long类型
     *
     * @param key
     * @param value
     * @return
     */
    public ReportEntry put(String key, long value) {
        this.mEntry.put(key, String.valueOf(value));
        return this;
    }

    /**
     * 获取内容
     *
     * @return
     */
    public Map<String, String> getEntry() {
        // Returns the live map rather than a copy, so changes made by the caller show up in this
        // entry.
        return this.mEntry;
    }
}
