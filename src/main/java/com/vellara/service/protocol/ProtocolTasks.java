/*
 * Describes the egg-cracking remote calls. The abstract base fixes the servant
 * crackegg.CrackEggExtObj and long-link-only transport for every subclass. Each nested class pins
 * one CrackProto request/response pair and the function name sent to that servant. A caller builds
 * a nested class with a filled request, and its overrides supply the servant, function name, link
 * flags and an empty response message for that call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.crack.CrackProto;

/**
 * Egg-cracking calls on crackegg.CrackEggExtObj.
 */
public abstract class ProtocolTasks<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    /**
     * Passes the request message up unchanged; every nested call reaches BaseProtocol through this
     * constructor.
     */
    public ProtocolTasks(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Servant shared by all six nested calls, since none of them overrides it.
        return "crackegg.CrackEggExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // Long link on and short link off, so every call in this group is long-link only.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * Its function name GetRank also appears under index.IndexExtObj in Protocols, so the servant
     * is what tells the two calls apart.
     */
    public static class QueryCrackRank extends ProtocolTasks<CrackProto.CrackRankReq, CrackProto.CrackRankRes> {
        public QueryCrackRank(CrackProto.CrackRankReq req) {
            super(req);
        }

        @Override
        public CrackProto.CrackRankRes getRspProxy() {
            // A new, empty CrackRankRes on each call, typed to match the Rsp parameter.
            return new CrackProto.CrackRankRes();
        }

        @Override
        public String getFuncName() {
            return "GetRank";
        }
    }

    public static class QueryCrackTime extends ProtocolTasks<CrackProto.CrackTimeReq, CrackProto.CrackTimeRes> {
        public QueryCrackTime(CrackProto.CrackTimeReq req) {
            super(req);
        }

        @Override
        public CrackProto.CrackTimeRes getRspProxy() {
            return new CrackProto.CrackTimeRes();
        }

        @Override
        public String getFuncName() {
            return "GetCrackTime";
        }
    }

    public static class CrackEgg extends ProtocolTasks<CrackProto.CrackEggReq, CrackProto.CrackEggRes> {
        public CrackEgg(CrackProto.CrackEggReq req) {
            super(req);
        }

        @Override
        public CrackProto.CrackEggRes getRspProxy() {
            return new CrackProto.CrackEggRes();
        }

        @Override
        public String getFuncName() {
            return "CrackEgg";
        }
    }

    public static class QueryEggStatus extends ProtocolTasks<CrackProto.EggStatusReq, CrackProto.EggStatusRes> {
        public QueryEggStatus(CrackProto.EggStatusReq req) {
            super(req);
        }

        @Override
        public CrackProto.EggStatusRes getRspProxy() {
            return new CrackProto.EggStatusRes();
        }

        @Override
        public String getFuncName() {
            return "GetEggStatus";
        }
    }

    public static class QueryCrackLog extends ProtocolTasks<CrackProto.CrackLogReq, CrackProto.CrackLogRes> {
        public QueryCrackLog(CrackProto.CrackLogReq req) {
            super(req);
        }

        @Override
        public CrackProto.CrackLogRes getRspProxy() {
            return new CrackProto.CrackLogRes();
        }

        @Override
        public String getFuncName() {
            // The string sent is NewCrackLog, not the class name.
            return "NewCrackLog";
        }
    }

    public static class QueryRewardPool extends ProtocolTasks<CrackProto.RewardPoolReq, CrackProto.RewardPoolRes> {
        public QueryRewardPool(CrackProto.RewardPoolReq req) {
            super(req);
        }

        @Override
        public CrackProto.RewardPoolRes getRspProxy() {
            return new CrackProto.RewardPoolRes();
        }

        @Override
        public String getFuncName() {
            // The reward pool is requested as GetCrackJackpot.
            return "GetCrackJackpot";
        }
    }
}
