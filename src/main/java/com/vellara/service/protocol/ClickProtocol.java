/*
 * Sets the index servant and long-link-only flags in an abstract base, matching CheckFunction
 * exactly, so the two differ only in their nested calls. ReportClickCount pairs ClickCountReq with
 * ClickCountRes, names the function ClickCount, and builds a new empty response on each
 * getRspProxy call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import hall.proto.StatMessages;

/**
 * Click statistics on index.IndexExtObj.
 */
public abstract class ClickProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ClickProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "index.IndexExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class ReportClickCount extends ClickProtocol<StatMessages.ClickCountReq, StatMessages.ClickCountRes> {
        public ReportClickCount(StatMessages.ClickCountReq req) {
            super(req);
        }

        @Override
        public StatMessages.ClickCountRes getRspProxy() {
            return new StatMessages.ClickCountRes();
        }

        @Override
        public String getFuncName() {
            return "ClickCount";
        }
    }
}
