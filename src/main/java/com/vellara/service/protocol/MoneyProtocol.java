/*
 * Fixes the assets servant and long-link-only flags in an abstract base; WalletProtocol pairs
 * GetMoneyRequest with GetMoneyResponse under the function name GetMoney. MoneyFunction and
 * ProtocolClient return the same servant and flags and differ only in their nested calls.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.MoneyProto;

/**
 * Wallet on assets.AssetsExtObj.
 */
public abstract class MoneyProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public MoneyProtocol(Req req) {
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

    public static class WalletProtocol extends MoneyProtocol<MoneyProto.GetMoneyRequest, MoneyProto.GetMoneyResponse> {
        public WalletProtocol(MoneyProto.GetMoneyRequest req) {
            super(req);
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
}
