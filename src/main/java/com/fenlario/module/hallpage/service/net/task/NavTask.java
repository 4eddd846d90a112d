/*
 * Sends a HallBeans.HallNavRequest and expects a reply of type proto.hall.msg.HallNavResponse.
 * That reply type comes from another package than HallBeans, as its import shows.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.HallBeans;
import proto.hall.msg.HallNavResponse;

/**
 * The hall's HomeNav call on phome.PHomeExtObj.
 */
public class NavTask extends PHomeProtocol<HallBeans.HallNavRequest, HallNavResponse> {
    public NavTask(HallBeans.HallNavRequest req) {
        super(req);
    }

    @Override
    public HallNavResponse getRspProxy() {
        // Builds a new empty reply each call.
        return new HallNavResponse();
    }

    @Override
    public String getFuncName() {
        return "HomeNav";
    }
}
