/*
 * Pairs HallBeans.FriendDistanceRequest with HallBeans.FriendDistanceResponse. The request goes to
 * PHomeProtocol unchanged, and the two overrides give the reply object and the function name.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.HallBeans;

/**
 * The hall's FriendDistance call on phome.PHomeExtObj.
 */
public class FriendDistanceTask extends PHomeProtocol<HallBeans.FriendDistanceRequest, HallBeans.FriendDistanceResponse> {
    public FriendDistanceTask(HallBeans.FriendDistanceRequest req) {
        super(req);
    }

    @Override
    public HallBeans.FriendDistanceResponse getRspProxy() {
        // Builds a new empty reply each time, never a shared one.
        return new HallBeans.FriendDistanceResponse();
    }

    @Override
    public String getFuncName() {
        return "FriendDistance";
    }
}
