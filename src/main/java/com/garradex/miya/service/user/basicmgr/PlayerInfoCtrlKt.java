/*
 * Holds tunables that PlayerInfoCtrl reads on every call: the request delay of 300 and the cache
 * lifetime, both changeable through the static setters.
 */
package com.garradex.miya.service.user.basicmgr;

public final class PlayerInfoCtrlKt {
    static long TIME_REQ_DELAY = 300L;
    static long TIME_TO_LIVE_IN_SECONDS = Long.MAX_VALUE;

    private static final String TAG = "PlayerInfoCtrl";

    public static final void access$setTIME_REQ_DELAY$p(long delay) {
        TIME_REQ_DELAY = delay;
    }

    public static final void access$setTIME_TO_LIVE_IN_SECONDS$p(long timeToLive) {
        TIME_TO_LIVE_IN_SECONDS = timeToLive;
    }
}
