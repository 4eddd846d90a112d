/*
 * Couples HallBeans.NavJumpRequest with HallBeans.NavJumpResponse. The constructor forwards the
 * request to PHomeProtocol, and the overrides give the reply holder and the function name.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.HallBeans;

/**
 * The hall's NavigationJump call on phome.PHomeExtObj.
 */
public class NavJumpTask extends PHomeProtocol<HallBeans.NavJumpRequest, HallBeans.NavJumpResponse> {
    public NavJumpTask(HallBeans.NavJumpRequest req) {
        super(req);
    }

    @Override
    public HallBeans.NavJumpResponse getRspProxy() {
        // Builds a new empty reply on every call.
        return new HallBeans.NavJumpResponse();
    }

    @Override
    public String getFuncName() {
        return "NavigationJump";
    }
}
