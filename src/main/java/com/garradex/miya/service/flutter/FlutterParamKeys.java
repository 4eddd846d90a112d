/*
 * Defines two key names whose string values equal the constant names; the private constructor
 * leaves INSTANCE as the sole object.
 */
package com.garradex.miya.service.flutter;

/**
 * 通过路由跳转，需要传递的参数的key名称
 */
public final class FlutterParamKeys {

    public static final FlutterParamKeys INSTANCE = new FlutterParamKeys();

    private FlutterParamKeys() {

    }

    /**
     * 我的id
     */
    public static final String KEY_MY_ID = "KEY_MY_ID";

    /**
     * 用户id
     */
    public static final String KEY_USER_ID = "KEY_USER_ID";

}
