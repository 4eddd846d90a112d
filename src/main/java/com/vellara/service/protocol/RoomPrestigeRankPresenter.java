/*
 * Declares the gift bill call of gift.GiftExtObj over long link only. GiftBillRequest sends a
 * GiftProtocol.BillReq to BillDetail and pairs it with a BillRes response.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.message.GiftProtocol;

/**
 * Gift bill of a room on gift.GiftExtObj.
 */
public abstract class RoomPrestigeRankPresenter<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public RoomPrestigeRankPresenter(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "gift.GiftExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // Unlike the short-link room and shop groups, this group is long link only.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GiftBillRequest extends RoomPrestigeRankPresenter {
        public GiftBillRequest(GiftProtocol.BillReq req) {
            super(req);
        }

        @Override
        public GiftProtocol.BillRes getRspProxy() {
            return new GiftProtocol.BillRes();
        }

        @Override
        public String getFuncName() {
            return "BillDetail";
        }
    }
}
