/*
 * Sets the store servant and short-link-only flags in an abstract base; BuyGoods pairs BuyGoodsReq
 * with BuyGoodsRes under the function name Buy and builds a new empty BuyGoodsRes on each
 * getRspProxy call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.model.EffectInfo;

/**
 * Buying goods on store.StoreExtObj.
 */
public abstract class ProtocolBuyTasks<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ProtocolBuyTasks(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "store.StoreExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    public static class BuyGoods extends ProtocolBuyTasks<EffectInfo.BuyGoodsReq, EffectInfo.BuyGoodsRes> {
        public BuyGoods(EffectInfo.BuyGoodsReq req) {
            super(req);
        }

        @Override
        public EffectInfo.BuyGoodsRes getRspProxy() {
            return new EffectInfo.BuyGoodsRes();
        }

        @Override
        public String getFuncName() {
            return "Buy";
        }
    }
}
