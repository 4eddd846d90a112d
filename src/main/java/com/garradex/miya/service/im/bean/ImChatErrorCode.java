/*
 * Collects integer result codes from chat operations as named constants so callers can compare
 * against names instead of literals. Two codes are named only by their number.
 */
package com.garradex.miya.service.im.bean;

/**
 * 类的作用: 异常编码归类
 */

public class ImChatErrorCode
{

    public static final int SENSITIVE_WORD = 80001;//包含敏感词
    public static final int ERROR_CODE_6006 = 6006;
    public static final int ERROR_CODE_6008 = 6008;
    public static final int LOW_VERSION = 6011;
    public static final int DISCARD_ERROR_MSG = 120002;//消息抛弃

    public static final int SHOW_ERROR_MSG = 120003;//需要显示错误消息

    public static final int IMChatPayInsufficientGold = 120011;//IM 付费点支付，余额不足
}
