/*
 * Pairs a cake-rain push message with a long convertTime. The constructor sets both, and each can
 * be replaced later through its setter. The class is final, so it cannot be subclassed.
 */
package com.vellara.app.data;

import com.dalvenix.core.util.DontProguardClass;

import app.proto.CakeRainProto;

/**
 * 推送 蛋糕雨对象
 */
@DontProguardClass
public final class CakeRainPushBean {
    private CakeRainProto.CakeRainPush pushInfo;
    private long convertTime;

    public CakeRainPushBean(CakeRainProto.CakeRainPush pushInfo, long convertTime) {
        this.pushInfo = pushInfo;
        this.convertTime = convertTime;
    }

    public final long getConvertTime() {
        return this.convertTime;
    }

    public final CakeRainProto.CakeRainPush getPushInfo() {
        return this.pushInfo;
    }

    public final void setConvertTime(long convertTime) {
        this.convertTime = convertTime;
    }

    public final void setPushInfo(CakeRainProto.CakeRainPush pushInfo) {
        this.pushInfo = pushInfo;
    }
}
