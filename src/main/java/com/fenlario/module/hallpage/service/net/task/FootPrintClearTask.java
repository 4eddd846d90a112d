/*
 * Pairs FootPrintClearRequest with HallBeans.FootPrintClearResponse for PHomeProtocol. The
 * constructor passes the request to the base unchanged, and the overrides give the reply object
 * and the remote function's name.
 */
package com.fenlario.module.hallpage.service.net.task;

import com.vellara.service.protocol.PHomeProtocol;

import proto.hall.FootPrintClearRequest;
import proto.hall.HallBeans;

/**
 * The hall's ClearHomeFootPrint call on phome.PHomeExtObj.
 */
public class FootPrintClearTask extends PHomeProtocol<FootPrintClearRequest, HallBeans.FootPrintClearResponse> {
    public FootPrintClearTask(FootPrintClearRequest req) {
        super(req);
    }

    @Override
    public HallBeans.FootPrintClearResponse getRspProxy() {
        // Builds a new empty reply on every call, so two calls never share one object.
        return new HallBeans.FootPrintClearResponse();
    }

    @Override
    public String getFuncName() {
        return "ClearHomeFootPrint";
    }
}
