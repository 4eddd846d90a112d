/*
 * Declares the intimate store calls, which live on the friend servant friend.FriendExtObj and use
 * short link only. One nested class reads the store and the other buys goods from it. Each pairs a
 * GoodsProto request with its response.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.GoodsProto;

/**
 * Intimate store calls on friend.FriendExtObj.
 */
public abstract class ShopRequests<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ShopRequests(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "friend.FriendExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // Short link only, like the room chair call.
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    public static class QueryStoreRequest extends ShopRequests {
        public QueryStoreRequest(GoodsProto.IntimateStoreReq req) {
            super(req);
        }

        @Override
        public GoodsProto.IntimateStoreRes getRspProxy() {
            return new GoodsProto.IntimateStoreRes();
        }

        @Override
        public String getFuncName() {
            // The store listing is sent as IntimateStore.
            return "IntimateStore";
        }
    }

    public static class BuyGoodsRequest extends ShopRequests {
        public BuyGoodsRequest(GoodsProto.BuyGoodsReq req) {
            super(req);
        }

        @Override
        public GoodsProto.BuyGoodsRes getRspProxy() {
            return new GoodsProto.BuyGoodsRes();
        }

        @Override
        public String getFuncName() {
            // The purchase is sent as BuyIntimateGoods and pairs with a BuyGoodsRes response.
            return "BuyIntimateGoods";
        }
    }
}
