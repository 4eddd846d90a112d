/*
 * Ties HallBeans.LocationOffRequest to HallBeans.LocationOffResponse for PHomeProtocol. The
 * constructor forwards the request unchanged, and the overrides give the reply holder and the
 * function name.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.HallBeans;

/**
 * The hall's LocationOff call on phome.PHomeExtObj.
 */
public class LocationOffTask extends PHomeProtocol<HallBeans.LocationOffRequest, HallBeans.LocationOffResponse> {
    public LocationOffTask(HallBeans.LocationOffRequest req) {
        super(req);
    }

    @Override
    public HallBeans.LocationOffResponse getRspProxy() {
        // Builds a new empty reply on every call.
        return new HallBeans.LocationOffResponse();
    }

    @Override
    public String getFuncName() {
        return "LocationOff";
    }
}
