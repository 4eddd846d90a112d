/*
 * Declares the resource-configuration call of ures.UresExtObj. The base fixes the servant and
 * long-link-only transport, and GetResConfig pairs ResConfigReq with ResConfigRes under one
 * function name.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.common.ResourceData;

/**
 * Resource configuration on ures.UresExtObj, long link.
 */
public abstract class ResourceFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ResourceFunction(Req req) {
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

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetResConfig extends ResourceFunction {
        public GetResConfig(ResourceData.ResConfigReq req) {
            super(req);
        }

        @Override
        public ResourceData.ResConfigRes getRspProxy() {
            return new ResourceData.ResConfigRes();
        }

        @Override
        public String getFuncName() {
            // Sent as GetSourceConf, which differs from the class name GetResConfig.
            return "GetSourceConf";
        }
    }
}
