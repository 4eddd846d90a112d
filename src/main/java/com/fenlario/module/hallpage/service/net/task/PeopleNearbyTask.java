/*
 * Pairs HallBeans.PeopleNearbyRequest with HallBeans.PeopleNearbyResponse for PHomeProtocol. The
 * constructor forwards the request unchanged, and the overrides give the reply holder and the
 * function name.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.HallBeans;

/**
 * The hall's PeopleNearby call on phome.PHomeExtObj.
 */
public class PeopleNearbyTask extends PHomeProtocol<HallBeans.PeopleNearbyRequest, HallBeans.PeopleNearbyResponse> {
    public PeopleNearbyTask(HallBeans.PeopleNearbyRequest req) {
        super(req);
    }

    @Override
    public HallBeans.PeopleNearbyResponse getRspProxy() {
        // Builds a new empty reply on every call.
        return new HallBeans.PeopleNearbyResponse();
    }

    @Override
    public String getFuncName() {
        return "PeopleNearby";
    }
}
