/*
 * Sets the blind-date servant and short-link-only flags in an abstract base, exactly as
 * BlindDateFunction does, so both classes return the same servant over the same link. CpAttend
 * adds the function name Attend and a new empty CpAttendRsp on each getRspProxy call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.CpMessages;

/**
 * Joining a blind-date (CP) round on blinddate.BlindDateExtObj.
 */
public abstract class CpProtocolCall<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public CpProtocolCall(Req req) {
        super(req);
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

    public static class CpAttend extends CpProtocolCall<CpMessages.CpAttendReq, CpMessages.CpAttendRsp> {
        public CpAttend(CpMessages.CpAttendReq req) {
            super(req);
        }

        @Override
        public CpMessages.CpAttendRsp getRspProxy() {
            return new CpMessages.CpAttendRsp();
        }

        @Override
        public String getFuncName() {
            return "Attend";
        }
    }
}
