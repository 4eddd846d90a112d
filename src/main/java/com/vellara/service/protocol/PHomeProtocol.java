/*
 * Describes the single GetMainTab call to the phome.PHomeExtObj servant, using HallBeans messages
 * rather than an app.proto class. The base marks the call long-link only, and getRspProxy builds a
 * new GetMainTabRsp through createResponse on each call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.hall.HallBeans;

import org.jetbrains.annotations.NotNull;

public abstract class PHomeProtocol<Req extends MessageNano, Rsp extends MessageNano>  extends BaseProtocol<Req, Rsp> {
    public PHomeProtocol(@NotNull Req req) {
        super(req);
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @NotNull
    @Override
    public String getServantName() {
        return "phome.PHomeExtObj";
    }

    public static class GetMainTabProtocol extends PHomeProtocol<HallBeans.GetMainTabReq, HallBeans.GetMainTabRsp> {
        @NotNull
        @Override
        public HallBeans.GetMainTabRsp getRspProxy() {
            return createResponse();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GetMainTab";
        }

        public HallBeans.GetMainTabRsp createResponse() {
            return new HallBeans.GetMainTabRsp();
        }
        /**
         * Placed last and written on one line, the constructor only forwards the request to the
         * base.
         */
        public GetMainTabProtocol(@NotNull HallBeans.GetMainTabReq req) { super(req);
        }
    }

}
