/*
 * Sets the quick-PK servant and long-link-only flags in an abstract base for two nested calls,
 * each with a function name equal to its class name. Each constructor fixes the request type and
 * getRspProxy the response type: GetCurrencyQuickPkInfo takes a PkPlayerInfo message and builds a
 * PkInfoResponse, QuickPk takes a QuickPkStartRequest and builds a QuickPkStartResponse, a new one
 * per call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.room.PkMessages;

/**
 * Chair PK calls on quickpk.QuickPkExtObj.
 */
public abstract class PkFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public PkFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "quickpk.QuickPkExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetCurrencyQuickPkInfo extends PkFunction {
        public GetCurrencyQuickPkInfo(PkMessages.PkPlayerInfo req) {
            super(req);
        }

        @Override
        public PkMessages.PkInfoResponse getRspProxy() {
            return new PkMessages.PkInfoResponse();
        }

        @Override
        public String getFuncName() {
            return "GetCurrencyQuickPkInfo";
        }
    }

    public static class QuickPk extends PkFunction {
        public QuickPk(PkMessages.QuickPkStartRequest req) {
            super(req);
        }

        @Override
        public PkMessages.QuickPkStartResponse getRspProxy() {
            return new PkMessages.QuickPkStartResponse();
        }

        @Override
        public String getFuncName() {
            return "QuickPk";
        }
    }
}
