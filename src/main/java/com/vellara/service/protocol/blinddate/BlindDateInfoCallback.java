/*
 * Binds the blind-date info request of blinddate.BlindDateExtObj to its response and the function
 * BlindDateInfo, over short link only. The class is abstract even though it overrides everything
 * it declares. A caller must therefore subclass it, for instance anonymously, before the request
 * can be sent.
 */
package com.vellara.service.protocol.blinddate;

import com.vellara.service.protocol.BaseProtocol;

import pb.nano.BlinddateExt;

/**
 * Blind-date state of a room on blinddate.BlindDateExtObj.
 */
public abstract class BlindDateInfoCallback extends BaseProtocol<BlinddateExt.BlindDateInfoRequest, BlinddateExt.BlindDateInfoResponse> {
    public BlindDateInfoCallback(BlinddateExt.BlindDateInfoRequest req) {
        super(req);
    }

    @Override
    public BlinddateExt.BlindDateInfoResponse getRspProxy() {
        return new BlinddateExt.BlindDateInfoResponse();
    }

    @Override
    public String getFuncName() {
        return "BlindDateInfo";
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
