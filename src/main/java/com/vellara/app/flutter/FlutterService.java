/*
 * Implements IFlutterService by routing to the user zone screen through ARouter. Both
 * toUserHomePage overloads send the same extras: the player id, a room id of 0 and a room type of
 * 0. The roomId argument of the two-argument form is not used.
 */
package com.vellara.app.flutter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.flutter.IFlutterService;
import com.dalvenix.core.service.AbsXService;

public final class FlutterService extends AbsXService implements IFlutterService {
    public static final String FLUTTER_ROUTER_PREFIX = "flutter://";
    public static final String NATIVE_ROUTE_PREFIX = "native://";
    public static final String TAG = "FlutterRouter";
    public static final Companion Companion = new Companion();

    @Override
    public void toUserHomePage(long playerId) {
        ARouter.getInstance()
                .build("/user/zone/MyZoneActivity")
                .withLong("playerid", playerId)
                .withLong("room_id", 0L)
                .withInt("room_type", 0)
                .navigation();
    }

    @Override
    public void toUserHomePage(long roomId, long playerId) {
        ARouter.getInstance()
                .build("/user/zone/MyZoneActivity")
                .withLong("playerid", playerId)
                .withLong("room_id", 0L)
                .withInt("room_type", 0)
                .navigation();
    }

    /**
     * Has no members, and its private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
