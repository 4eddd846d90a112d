/*
 * Binds the blind-date resource configuration request of blinddate.BlindDateExtObj to its response
 * and the function GetBlindDateResConf, over short link only. Being abstract with every declared
 * method already overridden, it has to be subclassed, for instance anonymously, before it can be
 * instantiated.
 */
package com.vellara.service.protocol.blinddate;

import com.vellara.service.protocol.BaseProtocol;

import pb.nano.BlinddateExt;

/**
 * Blind-date resource configuration on blinddate.BlindDateExtObj.
 */
public abstract class ResConfCallback extends BaseProtocol<BlinddateExt.BlindDateResConfRequest, BlinddateExt.BlindDateResConfResponse> {
    public ResConfCallback(BlinddateExt.BlindDateResConfRequest req) {
        super(req);
    }

    @Override
    public BlinddateExt.BlindDateResConfResponse getRspProxy() {
        return new BlinddateExt.BlindDateResConfResponse();
    }

    @Override
    public String getFuncName() {
        return "GetBlindDateResConf";
    }

    @Override
    public String getServantName() {
        return "blinddate.BlindDateExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }
}
