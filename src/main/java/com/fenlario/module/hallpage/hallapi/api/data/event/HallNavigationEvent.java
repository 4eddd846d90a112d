package com.fenlario.module.hallpage.hallapi.api.data.event;

import proto.hall.msg.HallNavResponse;

/**
 * The outcome of loading the hall navigation: its data, or null when loading failed.
 */
public class HallNavigationEvent {
    public final HallNavResponse data;

    public HallNavigationEvent(HallNavResponse data) {
        this.data = data;
    }
}
