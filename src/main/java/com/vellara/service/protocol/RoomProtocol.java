/*
 * Requests to the room.RoomExtObj servant; unlike the other groups, short link is the default and
 * long link is off. The enter and leave calls keep sRoomId in step with the server's answers.
 * EnterRoom2Protocol copies roomId from its response, and LeaveRoomProtocol sets sRoomId to -1
 * once a response arrives. LeaveRoomProtocol runs over the long link, and EnterRoomRequest picks
 * its transport from a flag in its request.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.ChairMessages;

import java.util.Map;

public abstract class RoomProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public RoomProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "room.RoomExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    /**
     * Abstract even though it declares no abstract method, so a caller must subclass it to send
     * EnterRoom2.
     */
    public static abstract class EnterRoom2Protocol extends RoomProtocol<ChairMessages.EnterRoom2Request, ChairMessages.EnterRoom2Response> {
        public EnterRoom2Protocol(ChairMessages.EnterRoom2Request enterRoom2Request) {
            super(enterRoom2Request);
        }

        @Override
        public void onResponse(ChairMessages.EnterRoom2Response response, boolean isCached) {
            // sRoomId is written only after super.onResponse returns.
            super.onResponse(response, isCached);
            sRoomId = response.roomId;
        }

        @Override
        public ChairMessages.EnterRoom2Response getRspProxy() {
            return new ChairMessages.EnterRoom2Response();
        }

        @Override
        public int getCmdId() {
            // Command id 2, shared with LeaveRoomProtocol.
            return 2;
        }

        @Override
        public String getFuncName() {
            return "EnterRoom2";
        }
    }

    public static class LeaveRoomProtocol extends RoomProtocol<ChairMessages.LeaveRoomReq, ChairMessages.LeaveRoomRsp> {
        public LeaveRoomProtocol(ChairMessages.LeaveRoomReq leaveRoomRequest) {
            super(leaveRoomRequest);
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = super.getHeaders();
            // Overwrites any roomid entry from the base headers with -1. This relies on
            // super.getHeaders() returning a mutable map.
            headers.put("roomid", "-1");
            return headers;
        }

        @Override
        public void onResponse(ChairMessages.LeaveRoomRsp leaveRoomResponse, boolean isCached) {
            super.onResponse(leaveRoomResponse, isCached);
            // Same -1 as the roomid header sent above, stored after the base handling runs.
            sRoomId = -1L;
        }

        @Override
        public ChairMessages.LeaveRoomRsp getRspProxy() {
            return new ChairMessages.LeaveRoomRsp();
        }

        @Override
        public int getCmdId() {
            return 2;
        }

        @Override
        public String getFuncName() {
            return "LeaveRoom";
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /** Enters a room; over the long link when the request says so (isLongLink), else the short one. */
    public static class EnterRoomRequest extends RoomProtocol<ChairMessages.EnterRoomReq, ChairMessages.EnterRoomRsp> {
        public EnterRoomRequest(ChairMessages.EnterRoomReq req) {
            super(req);
        }

        @Override
        public ChairMessages.EnterRoomRsp getRspProxy() {
            return new ChairMessages.EnterRoomRsp();
        }

        @Override
        public String getFuncName() {
            return "EnterRoom";
        }

        @Override
        public boolean longLinkSupport() {
            // Exactly one of the two flags is true for any request, chosen by isLongLink.
            // getRequest() must be non-null whenever the transport is asked for.
            return getRequest().isLongLink;
        }

        @Override
        public boolean shortLinkSupport() {
            return !getRequest().isLongLink;
        }
    }
}
