package com.vellara.serviceapi.hall;

public final class HallConstants {
    /** SharedData key of the charm level needed to enter a room from a broadcast. */
    public static final String KEY_ENTER_CHARM_LEVEL = "key_enter_charm_level";

    private HallConstants() {
    }
}
