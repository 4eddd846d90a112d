/*
 * Requests to the quickpk.QuickPkExtObj servant, over the long link only by default.
 * QuickPkRequest keeps that default. CurrencyQuickPkInfoProtocol calls GetCurrencyQuickPkInfo over
 * the short link instead.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.QuickPkProto;

public abstract class QuickPkProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public QuickPkProtocol(Req req) {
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

    public static class QuickPkRequest extends QuickPkProtocol<QuickPkProto.QuickPkReq, QuickPkProto.QuickPkRsp> {
        public QuickPkRequest(QuickPkProto.QuickPkReq req) {
            super(req);
        }

        /**
         * A new response is created on each call; none is shared between requests.
         */
        @Override
        public QuickPkProto.QuickPkRsp getRspProxy() {
            return new QuickPkProto.QuickPkRsp();
        }

        @Override
        public String getFuncName() {
            return "QuickPk";
        }
    }

    public static class CurrencyQuickPkInfoProtocol extends QuickPkProtocol<QuickPkProto.CurrencyQuickPkReq, QuickPkProto.CurrencyQuickPkRsp> {
        public CurrencyQuickPkInfoProtocol(QuickPkProto.CurrencyQuickPkReq req) {
            super(req);
        }

        @Override
        public QuickPkProto.CurrencyQuickPkRsp getRspProxy() {
            return new QuickPkProto.CurrencyQuickPkRsp();
        }

        @Override
        public String getFuncName() {
            // The function name adds a Get prefix that the class name does not carry.
            return "GetCurrencyQuickPkInfo";
        }

        /**
         * Both flags flip for this call, leaving exactly one transport enabled.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }
}
