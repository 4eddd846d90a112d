/*
 * Action keys that every reporter subclass uses as option-map keys.
 */
package com.garradex.miya.community.report;

/**
 * Lookups compare the string values, so callers must pass these exact constants; TREDN_SHARE's
 * value is tredn_share, and TREDN_MORE's value is trend_more.
 */
public final class TrendOperateReportKt {
    /**
     * 点赞
     */
    public static final String TREND_LIKE = "trend_like";
    /**
     * 取消点赞
     */
    public static final String TREND_UNLIKE = "trend_unlike";
    /**
     * 评论
     */
    public static final String TREND_COMMENT = "trend_comment";
    /**
     * 分享
     */
    public static final String TREDN_SHARE = "tredn_share";
    /**
     * 更多
     */
    public static final String TREDN_MORE = "trend_more";
    /**
     * 关注和进房间
     */
    public static final String TREND_FOLLOW_ENTER_ROOM = "trend_follow_enter_room";
    /**
     * 下单
     */
    public static final String TREND_ORDER = "trend_order";
    /**
     * 弹出回复层
     */
    public static final String TREND_EJECT_REPLY = "trend_eject_reply";
    /**
     * 删除动态
     */
    public static final String TREND_DELETE = "trend_delete";
    /**
     * 举报动态
     */
    public static final String TREND_REPORT = "trend_report";
    /**
     * 取消
     */
    public static final String TREND_CANCEL = "trend_cancel";
}
