/*
 * Base RPC request for the ures.UresExtObj servant, allowed over the long link and not the short
 * one. StsGetTokenRequest binds it to the StsGetToken function with a StsGetTokenReq body.
 */
package com.fenlario.lib.token.request;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.request.NanoRpcRequest;

import proto.UresExt;

public abstract class UresRequest<Req extends MessageNano, Rsp extends MessageNano> extends
        NanoRpcRequest<Req, Rsp> {

    public UresRequest(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "ures.UresExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Returning false here while longLinkSupport returns true leaves the long link as the only
     * transport.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class StsGetTokenRequest extends UresRequest<UresExt.StsGetTokenReq, UresExt.StsGetTokenRes> {

        public StsGetTokenRequest(UresExt.StsGetTokenReq req) {
            super(req);
        }

        public UresExt.StsGetTokenRes createRspProxy() {
            return new UresExt.StsGetTokenRes();
        }

        /**
         * Returns a new empty response on each call, through createRspProxy.
         */
        @Override
        public UresExt.StsGetTokenRes getRspProxy() {
            return createRspProxy();
        }

        @Override
        public String getFuncName() {
            return "StsGetToken";
        }
    }
}
