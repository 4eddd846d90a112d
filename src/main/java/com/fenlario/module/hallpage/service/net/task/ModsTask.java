/*
 * Pairs HallBeans.HallModsRequest with HallBeans.HallModsResponse for PHomeProtocol. The request
 * is forwarded unchanged, and the overrides give the reply object and the function name.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.HallBeans;

/**
 * The hall's HomeMod call on phome.PHomeExtObj.
 */
public class ModsTask extends PHomeProtocol<HallBeans.HallModsRequest, HallBeans.HallModsResponse> {
    public ModsTask(HallBeans.HallModsRequest req) {
        super(req);
    }

    @Override
    public HallBeans.HallModsResponse getRspProxy() {
        // Builds a new empty reply each time.
        return new HallBeans.HallModsResponse();
    }

    @Override
    public String getFuncName() {
        return "HomeMod";
    }
}
