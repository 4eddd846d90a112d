package com.garradex.miya.service.report;

import java.util.Map;

/**
 * REPORT_NO_RETRY, as a field of an interface, is implicitly public static final: one value shared
 * by every implementation.
 */
public interface IReportService {

    /**
     * 事件上报
     * @param entry
     */
    void reportEntry(ReportEntry entry);

    /**
     * 事件上报
     * @param eventId
     * @param entry
     */
    void reportValuesEvent(String eventId, Map<String, String> entry);

    /**
     * 活动上报
     * @param type
     */
    void reportAdActive(int type);

    /**
     * 邀请点击上报
     */
    void reportUserInvite();

    /**
     * 直接事件上报
     * @param eventId
     */
    void reportEvent(String eventId);

    /**
     * Firebase 登录上报
     */
    void reportFirebaseSignIn(String methodType);

    /**
     * 不进行重试上报
     */
    int REPORT_NO_RETRY = 999;
}
