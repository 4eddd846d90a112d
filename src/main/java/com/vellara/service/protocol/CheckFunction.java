/*
 * Puts the servant name and long-link-only flags in an abstract base, leaving
 * IntroduceSensitiveCheck to add SensitiveCheckReq and SensitiveCheckRes as its types. Each
 * getRspProxy call returns a new empty SensitiveCheckRes, and the constructor passes the filled
 * request up to BaseProtocol.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.api.CheckProtos;

/**
 * Sensitive-word check on index.IndexExtObj.
 */
public abstract class CheckFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public CheckFunction(Req req) {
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

    public static class IntroduceSensitiveCheck extends CheckFunction<CheckProtos.SensitiveCheckReq, CheckProtos.SensitiveCheckRes> {
        public IntroduceSensitiveCheck(CheckProtos.SensitiveCheckReq req) {
            super(req);
        }

        @Override
        public CheckProtos.SensitiveCheckRes getRspProxy() {
            return new CheckProtos.SensitiveCheckRes();
        }

        @Override
        public String getFuncName() {
            // The function name is SensitiveCheck, without the Introduce prefix of the class.
            return "SensitiveCheck";
        }
    }
}
