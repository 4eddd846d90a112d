/*
 * Describes the GetGiftConfig call to the gift.GiftExtObj servant, the same servant that
 * GiftProtocol names. The base sets an empty function host but, unlike GiftProtocol, overrides
 * neither link flag, so both flags come from BaseProtocol.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.GiftProto;

import org.jetbrains.annotations.NotNull;

public abstract class GiftConfigProtocol<Req extends MessageNano, Rsp extends MessageNano>  extends BaseProtocol<Req, Rsp> {
    public GiftConfigProtocol(Req req){
        super(req);
    }

    @NotNull
    @Override
    public String getFuncHost() {
        return "";
    }



    @NotNull
    @Override
    public String getServantName() {
        return "gift.GiftExtObj";
    }

    /*===== 获取礼物配置 =====*/


    public static class GetGiftConfigProtocol extends GiftConfigProtocol<GiftProto.GiftConfigRequest, GiftProto.GiftConfigResponse> {

        public GetGiftConfigProtocol(@NotNull GiftProto.GiftConfigRequest req) {
            super(req);
        }

        @Override
        public GiftProto.GiftConfigResponse getRspProxy() {
            // Returns a new GiftConfigResponse on every call, so responses are never shared
            // between calls.
            return new GiftProto.GiftConfigResponse();
        }


        @Override
        public String getFuncName() {
            return "GetGiftConfig";
        }
    }

}
