/*
 * Fixes the assets servant and long-link-only flags in an abstract base shared by three effect
 * queries, the same settings as MoneyFunction and MoneyProtocol. Each nested class takes its
 * request type in the constructor, builds a new empty response of the matching MoneyProto type on
 * every getRspProxy call, and returns a fixed function name.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.MoneyProto;

/**
 * Effect configuration and player effects on assets.AssetsExtObj.
 */
public abstract class ProtocolClient<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ProtocolClient(Req req) {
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

    public static class EffectConfigQuery extends ProtocolClient<MoneyProto.EffectConfigRequest, MoneyProto.EffectConfigResponse> {
        public EffectConfigQuery(MoneyProto.EffectConfigRequest req) {
            super(req);
        }

        @Override
        public MoneyProto.EffectConfigResponse getRspProxy() {
            return new MoneyProto.EffectConfigResponse();
        }

        @Override
        public String getFuncName() {
            return "GetEffectConf";
        }
    }

    public static class PlayerEffectQuery extends ProtocolClient<MoneyProto.PlayerEffectRequest, MoneyProto.PlayerEffectResponse> {
        public PlayerEffectQuery(MoneyProto.PlayerEffectRequest req) {
            super(req);
        }

        @Override
        public MoneyProto.PlayerEffectResponse getRspProxy() {
            return new MoneyProto.PlayerEffectResponse();
        }

        @Override
        public String getFuncName() {
            // Same servant and function name as MoneyFunction.GetPlayerEffect, but with
            // PlayerEffectRequest and PlayerEffectResponse in place of that class's
            // GetPlayerEffectRequest and GetPlayerEffectResponse.
            return "GetEffect";
        }
    }

    public static class DecorateEffectQuery extends ProtocolClient<MoneyProto.DecorateEffectRequest, MoneyProto.DecorateEffectResponse> {
        public DecorateEffectQuery(MoneyProto.DecorateEffectRequest req) {
            super(req);
        }

        @Override
        public MoneyProto.DecorateEffectResponse getRspProxy() {
            return new MoneyProto.DecorateEffectResponse();
        }

        @Override
        public String getFuncName() {
            // The function name ZoneEffect does not follow the class name DecorateEffectQuery.
            return "ZoneEffect";
        }
    }
}
