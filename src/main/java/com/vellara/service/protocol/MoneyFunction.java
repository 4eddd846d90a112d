/*
 * Fixes the assets servant and long-link-only flags in an abstract base; GetPlayerEffect pairs
 * GetPlayerEffectRequest with GetPlayerEffectResponse and builds a new empty response on each
 * getRspProxy call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.MoneyProto;

/**
 * Player effects on assets.AssetsExtObj.
 */
public abstract class MoneyFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public MoneyFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "assets.AssetsExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetPlayerEffect extends MoneyFunction<MoneyProto.GetPlayerEffectRequest, MoneyProto.GetPlayerEffectResponse> {
        public GetPlayerEffect(MoneyProto.GetPlayerEffectRequest req) {
            super(req);
        }

        @Override
        public MoneyProto.GetPlayerEffectResponse getRspProxy() {
            return new MoneyProto.GetPlayerEffectResponse();
        }

        @Override
        public String getFuncName() {
            // ProtocolClient.PlayerEffectQuery returns this same function name and servant, but
            // with PlayerEffectRequest and PlayerEffectResponse as its message types.
            return "GetEffect";
        }
    }
}
