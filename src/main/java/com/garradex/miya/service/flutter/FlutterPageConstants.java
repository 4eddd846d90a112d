/*
 * Holds the Flutter page route path as a static field; INSTANCE is the only object because the
 * constructor is private.
 */
package com.garradex.miya.service.flutter;

/**
 * Flutter页面路由地址
 */
public final class FlutterPageConstants {

    public static final FlutterPageConstants INSTANCE = new FlutterPageConstants();

    private FlutterPageConstants() {

    }

    /**
     * Flutter页面
     * {@link FlutterParamKeys}
     */
    public static final String FLUTTER_PAGE = "/flutter/page";

}
