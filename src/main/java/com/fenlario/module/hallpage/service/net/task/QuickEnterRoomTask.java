/*
 * Pairs HallBeans.QuickEnterRoomRequest with HallBeans.QuickEnterRoomResponse. The function name
 * is "QuickRoom", not the class's name, and the request is forwarded to PHomeProtocol unchanged.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.HallBeans;

/**
 * The hall's QuickRoom call on phome.PHomeExtObj.
 */
public class QuickEnterRoomTask extends PHomeProtocol<HallBeans.QuickEnterRoomRequest, HallBeans.QuickEnterRoomResponse> {
    public QuickEnterRoomTask(HallBeans.QuickEnterRoomRequest req) {
        super(req);
    }

    @Override
    public HallBeans.QuickEnterRoomResponse getRspProxy() {
        // Builds a new empty reply each time, never shared.
        return new HallBeans.QuickEnterRoomResponse();
    }

    @Override
    public String getFuncName() {
        return "QuickRoom";
    }
}
