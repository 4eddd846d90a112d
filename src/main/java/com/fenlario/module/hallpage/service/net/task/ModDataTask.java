/*
 * Sends a HallBeans.HallModDataRequest and expects a HallBeans.TagDetailResponse back. The request
 * and reply type names differ from each other and from the function name, so keep them paired as
 * written.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.HallBeans;

/**
 * The hall's CommunityTagDetail call on phome.PHomeExtObj.
 */
public class ModDataTask extends PHomeProtocol<HallBeans.HallModDataRequest, HallBeans.TagDetailResponse> {
    public ModDataTask(HallBeans.HallModDataRequest req) {
        super(req);
    }

    @Override
    public HallBeans.TagDetailResponse getRspProxy() {
        // Builds a new empty reply on each call.
        return new HallBeans.TagDetailResponse();
    }

    @Override
    public String getFuncName() {
        return "CommunityTagDetail";
    }
}
