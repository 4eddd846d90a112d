package com.fenlario.module.hallpage.hallapi.api.event.hall;

import proto.hall.HallBeans;

/**
 * A bounty push (hand in hand data).
 */
public class PushBountyEvent {
    private HallBeans.HandInHandData data;

    public PushBountyEvent(HallBeans.HandInHandData data) {
        this.data = data;
    }

    public HallBeans.HandInHandData getData() {
        return data;
    }
}
