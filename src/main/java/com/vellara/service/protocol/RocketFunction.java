/*
 * Declares the rocket calls of rocket.RocketExtObj, all long-link only through the base overrides.
 * Each nested class binds one CakeRewardData request to its response message and the function name
 * sent, and none of them overrides the servant or link flags.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.cake.CakeRewardData;

/**
 * Rocket calls on rocket.RocketExtObj.
 */
public abstract class RocketFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public RocketFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "rocket.RocketExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // Long link true and short link false for every rocket call, since no subclass overrides
        // them.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetRocketConfig extends RocketFunction {
        public GetRocketConfig(CakeRewardData.RocketConfigReq req) {
            super(req);
        }

        @Override
        public CakeRewardData.RocketConfigRes getRspProxy() {
            return new CakeRewardData.RocketConfigRes();
        }

        @Override
        public String getFuncName() {
            // The configuration call goes out as GetRocketUI, not under the class name.
            return "GetRocketUI";
        }
    }

    public static class GetRocketInfo extends RocketFunction {
        public GetRocketInfo(CakeRewardData.RocketInfoReq req) {
            super(req);
        }

        @Override
        public CakeRewardData.RocketInfoRes getRspProxy() {
            return new CakeRewardData.RocketInfoRes();
        }

        @Override
        public String getFuncName() {
            // Rocket state is requested as GetRocket; GetRocketAward below is a separate function
            // with its own request and response.
            return "GetRocket";
        }
    }

    public static class GetRocketAward extends RocketFunction {
        public GetRocketAward(CakeRewardData.RocketAwardReq req) {
            super(req);
        }

        @Override
        public CakeRewardData.RocketAwardRes getRspProxy() {
            return new CakeRewardData.RocketAwardRes();
        }

        @Override
        public String getFuncName() {
            return "GetRocketAward";
        }
    }

    public static class CloseDropAwardUI extends RocketFunction {
        public CloseDropAwardUI(CakeRewardData.CloseDropAwardReq req) {
            super(req);
        }

        /**
         * Closing the award panel is itself a remote call with its own CloseDropAwardRes reply.
         */
        @Override
        public CakeRewardData.CloseDropAwardRes getRspProxy() {
            return new CakeRewardData.CloseDropAwardRes();
        }

        @Override
        public String getFuncName() {
            return "CloseDropAwardUI";
        }
    }
}
