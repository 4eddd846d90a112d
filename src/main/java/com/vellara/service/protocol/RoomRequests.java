/*
 * Declares the chair-lock call of room.RoomExtObj, which, unlike most groups here, goes over short
 * link only. ChairLockRequest pairs ChairLockReq with ChairLockRes.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.room.RoomProto;

/**
 * Chair locking on room.RoomExtObj, short link.
 */
public abstract class RoomRequests<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public RoomRequests(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "room.RoomExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // Short link only: long is false and short is true.
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    public static class ChairLockRequest extends RoomRequests<RoomProto.ChairLockReq, RoomProto.ChairLockRes> {
        public ChairLockRequest(RoomProto.ChairLockReq req) {
            super(req);
        }

        @Override
        public RoomProto.ChairLockRes getRspProxy() {
            return new RoomProto.ChairLockRes();
        }

        @Override
        public String getFuncName() {
            // The lock goes out under the function name SetChairStatus, not under the class name.
            return "SetChairStatus";
        }
    }
}
