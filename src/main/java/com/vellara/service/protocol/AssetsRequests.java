/*
 * Groups four calls that share servant assets.AssetsExtObj and use the long link only. They cover
 * money, the bag, the assets configuration and using a time-limited addition card. Each nested
 * class fixes its MoneyProto request and response types and supplies its function name and a new
 * response object. Nothing else differs between them.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.MoneyProto;

/**
 * Money, bag and addition-card calls on assets.AssetsExtObj, long link.
 */
public abstract class AssetsRequests<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public AssetsRequests(Req req) {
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

    /**
     * The function name GetMoney differs from the class name QueryMoney, as do GetBag and
     * GetAssetsConf below.
     */
    public static class QueryMoney extends AssetsRequests<MoneyProto.QueryMoneyReq, MoneyProto.QueryMoneyRes> {
        public QueryMoney(MoneyProto.QueryMoneyReq req) {
            super(req);
        }

        @Override
        public MoneyProto.QueryMoneyRes getRspProxy() {
            // Creates a new empty response on each call.
            return new MoneyProto.QueryMoneyRes();
        }

        @Override
        public String getFuncName() {
            return "GetMoney";
        }
    }

    public static class QueryBag extends AssetsRequests<MoneyProto.QueryBagReq, MoneyProto.QueryBagRes> {
        public QueryBag(MoneyProto.QueryBagReq req) {
            super(req);
        }

        @Override
        public MoneyProto.QueryBagRes getRspProxy() {
            return new MoneyProto.QueryBagRes();
        }

        @Override
        public String getFuncName() {
            return "GetBag";
        }
    }

    public static class QueryAssetsConf extends AssetsRequests<MoneyProto.QueryAssetsConfReq, MoneyProto.QueryAssetsConfRes> {
        public QueryAssetsConf(MoneyProto.QueryAssetsConfReq req) {
            super(req);
        }

        @Override
        public MoneyProto.QueryAssetsConfRes getRspProxy() {
            return new MoneyProto.QueryAssetsConfRes();
        }

        @Override
        public String getFuncName() {
            return "GetAssetsConf";
        }
    }

    /**
     * The message types are named UseAdditionCard, while the function sent is
     * UseTimeLimitAdditionCard.
     */
    public static class UseTimeLimitAdditionCard extends AssetsRequests<MoneyProto.UseAdditionCardReq, MoneyProto.UseAdditionCardRes> {
        public UseTimeLimitAdditionCard(MoneyProto.UseAdditionCardReq req) {
            super(req);
        }

        @Override
        public MoneyProto.UseAdditionCardRes getRspProxy() {
            return new MoneyProto.UseAdditionCardRes();
        }

        @Override
        public String getFuncName() {
            return "UseTimeLimitAdditionCard";
        }
    }
}
