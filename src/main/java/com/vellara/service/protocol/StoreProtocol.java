/*
 * Describes the requests to the "store.StoreExtObj" servant, built on NanoRpcRequest rather than
 * BaseProtocol. Each nested class pairs a request message with a new response instance from
 * getRspProxy and a remote function name from getFuncName. The outer class sets the servant, long
 * link support and the function host for all three.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.request.NanoRpcRequest;
import app.proto.StoreProto.BuyRequest;
import app.proto.StoreProto.BuyResponse;
import app.proto.StoreProto.GetStoreConfRequest;
import app.proto.StoreProto.StoreListResponse;
import app.proto.StoreProto.RewardBuyRequest;
import app.proto.StoreProto.RewardBuyResponse;

public abstract class StoreProtocol<Req extends MessageNano, Rsp extends MessageNano> extends NanoRpcRequest<Req, Rsp> {
    public StoreProtocol(Req req) {
        super(req);
    }

    /**
     * The response type is StoreListResponse, whose name does not follow the request's.
     */
    public static class GetStoreConfProtocol extends StoreProtocol<GetStoreConfRequest, StoreListResponse> {
        public GetStoreConfProtocol(GetStoreConfRequest getStoreConfRequest) {
            super(getStoreConfRequest);
        }

        public StoreListResponse getRspProxy() {
            return new StoreListResponse();
        }

        public String getFuncName() {
            return "GetStoreConf";
        }

        /**
         * The only class here that sets both link flags, to short link only. StoreProtocol
         * declares no shortLinkSupport, so BuyProtocol and RewardBuyProtocol take NanoRpcRequest's
         * answer for it.
         */
        public boolean longLinkSupport() {
            return false;
        }

        public boolean shortLinkSupport() {
            return true;
        }
    }

    public static class BuyProtocol extends StoreProtocol<BuyRequest, BuyResponse> {
        public BuyProtocol(BuyRequest buyRequest) {
            super(buyRequest);
        }

        public BuyResponse getRspProxy() {
            return new BuyResponse();
        }

        public String getFuncName() {
            return "Buy";
        }
    }

    public static class RewardBuyProtocol extends StoreProtocol<RewardBuyRequest, RewardBuyResponse> {
        public RewardBuyProtocol(RewardBuyRequest rewardBuyRequest) {
            super(rewardBuyRequest);
        }

        public RewardBuyResponse getRspProxy() {
            return new RewardBuyResponse();
        }

        public String getFuncName() {
            return "RewardBuy";
        }
    }

    public String getServantName() {
        return "store.StoreExtObj";
    }

    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Returns an empty string for every store request; no nested class overrides it.
     */
    public String getFuncHost() {
        return "";
    }
}
