/*
 * Requests to the assets.AssetsExtObj servant, with an empty function host and long-link-only
 * transport by default. Each nested class pairs a MoneyProto request with its response type and
 * function name. GetAssetsConfProtocol and GetEffectConfProtocol reverse the default and go over
 * the short link only. GetEffectProtocol and ZoneEffectProtocol share both message types and
 * differ only in the function they name.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.MoneyProto;

public abstract class AssetsProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public AssetsProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "assets.AssetsExtObj";
    }

    /**
     * Empty host for the whole group; no nested class overrides it.
     */
    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Both flags are fixed here, so a subclass that changes transport must override both, as the
     * two conf requests do. Overriding only one would leave both flags true or both false.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetBagProtocol extends AssetsProtocol<MoneyProto.GetBagRequest, MoneyProto.GetBagResponse> {
        public GetBagProtocol(MoneyProto.GetBagRequest getBagRequest) {
            super(getBagRequest);
        }

        @Override
        public MoneyProto.GetBagResponse getRspProxy() {
            return new MoneyProto.GetBagResponse();
        }

        @Override
        public String getFuncName() {
            return "GetBag";
        }
    }

    public static class GetAssetsConfProtocol extends AssetsProtocol<MoneyProto.GetAssetsConfRequest, MoneyProto.GetAssetsConfResponse> {
        public GetAssetsConfProtocol(MoneyProto.GetAssetsConfRequest getAssetsConfRequest) {
            super(getAssetsConfRequest);
        }

        @Override
        public MoneyProto.GetAssetsConfResponse getRspProxy() {
            return new MoneyProto.GetAssetsConfResponse();
        }

        @Override
        public String getFuncName() {
            return "GetAssetsConf";
        }

        /**
         * The configuration requests use the short link instead of the long one.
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

    public static class GetEffectConfProtocol extends AssetsProtocol<MoneyProto.GetEffectConfRequest, MoneyProto.GetEffectConfResponse> {
        public GetEffectConfProtocol(MoneyProto.GetEffectConfRequest getEffectConfRequest) {
            super(getEffectConfRequest);
        }

        @Override
        public MoneyProto.GetEffectConfResponse getRspProxy() {
            return new MoneyProto.GetEffectConfResponse();
        }

        @Override
        public String getFuncName() {
            return "GetEffectConf";
        }

        /**
         * Same transport switch as GetAssetsConfProtocol.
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

    /**
     * Uses the group defaults: long link and an empty host.
     */
    public static class GetMoneyProtocol extends AssetsProtocol<MoneyProto.GetMoneyRequest, MoneyProto.GetMoneyResponse> {
        public GetMoneyProtocol(MoneyProto.GetMoneyRequest getMoneyRequest) {
            super(getMoneyRequest);
        }

        @Override
        public MoneyProto.GetMoneyResponse getRspProxy() {
            return new MoneyProto.GetMoneyResponse();
        }

        @Override
        public String getFuncName() {
            return "GetMoney";
        }
    }

    public static class UseEffectProtocol extends AssetsProtocol<MoneyProto.UseEffectRequest, MoneyProto.UseEffectResponse> {
        public UseEffectProtocol(MoneyProto.UseEffectRequest useEffectRequest) {
            super(useEffectRequest);
        }

        @Override
        public MoneyProto.UseEffectResponse getRspProxy() {
            return new MoneyProto.UseEffectResponse();
        }

        @Override
        public String getFuncName() {
            return "UseEffect";
        }
    }

    /**
     * Keeps the long-link default, like GetMoney and UseEffect.
     */
    public static class UseTimeLimitAdditionCardProtocol extends AssetsProtocol<MoneyProto.UseTimeLimitAdditionCardRequest, MoneyProto.UseTimeLimitAdditionCardResponse> {
        public UseTimeLimitAdditionCardProtocol(MoneyProto.UseTimeLimitAdditionCardRequest useTimeLimitAdditionCardRequest) {
            super(useTimeLimitAdditionCardRequest);
        }

        @Override
        public MoneyProto.UseTimeLimitAdditionCardResponse getRspProxy() {
            return new MoneyProto.UseTimeLimitAdditionCardResponse();
        }

        @Override
        public String getFuncName() {
            return "UseTimeLimitAdditionCard";
        }
    }

    /**
     * Shares EffectRequest and EffectResponse with ZoneEffectProtocol; only the function name
     * GetEffect sets them apart.
     */
    public static class GetEffectProtocol extends AssetsProtocol<MoneyProto.EffectRequest, MoneyProto.EffectResponse> {
        public GetEffectProtocol(MoneyProto.EffectRequest effectRequest) {
            super(effectRequest);
        }

        @Override
        public MoneyProto.EffectResponse getRspProxy() {
            return new MoneyProto.EffectResponse();
        }

        @Override
        public String getFuncName() {
            return "GetEffect";
        }
    }

    public static class ZoneEffectProtocol extends AssetsProtocol<MoneyProto.EffectRequest, MoneyProto.EffectResponse> {
        public ZoneEffectProtocol(MoneyProto.EffectRequest effectRequest) {
            super(effectRequest);
        }

        @Override
        public MoneyProto.EffectResponse getRspProxy() {
            return new MoneyProto.EffectResponse();
        }

        @Override
        public String getFuncName() {
            // ZoneEffect is the only difference from GetEffectProtocol, so the same request
            // message can be sent to either function.
            return "ZoneEffect";
        }
    }
}
