/*
 * Holds the log tag shared by the intimate module.
 */
package com.garradex.miya.service.intimate;

/**
 * 常量
 */
public class IntimateConstant {
    public static final String TAG = "Intimate_event";
}
