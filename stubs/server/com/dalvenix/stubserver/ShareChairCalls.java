package com.dalvenix.stubserver;

import app.proto.ChairMessages;

import java.util.HashMap;
import java.util.Map;

/**
 * Rooms that share their head seat (the setting stubserver.shareRooms, e.g. 100001:100002): each
 * room shows the other's head seat (its owner). The owner of one calls the other's owner to link
 * mics (status 1), who accepts (2) or refuses (3); either ends the link (4 closed, 5 call
 * cancelled). Each change is pushed to both rooms (a call to the called owner alone); the entry's
 * answer carries the state.
 */
final class ShareChairCalls {
    static final int SHARE_PUSH = 100202;
    private static final String ROOM = "room.RoomExtObj";
    private static final int CALLING = 1, LINKED = 2, REFUSED = 3, CLOSED = 4, CANCELLED = 5;

    private static final class Share {
        long id;
        long roomA, roomB;
        long reqRoomId;
        int status;
    }

    private final StubServer server;
    private final State state;
    /** The pair's share by its two rooms ("A:B"), made when first asked for. */
    private final Map<String, Share> shares = new HashMap<>();
    private long lastId;

    ShareChairCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on(ROOM, "ReqShareZeroChair", call -> {
            // roomId is the caller's room; userId the room whose head seat is shared into it.
            ChairMessages.ShareZeroChairReq req = call.body(new ChairMessages.ShareZeroChairReq());
            Share share = share(req.roomId);
            if (share == null || (share.roomA != req.userId && share.roomB != req.userId)) {
                throw new StubServer.CallError(2101, "没有可连麦的房间");
            }
            owner(call.uid(), req.roomId);
            if (share.status == CALLING || share.status == LINKED) throw new StubServer.CallError(2102, "正在连麦中");
            share.status = CALLING;
            share.reqRoomId = req.roomId;
            push(share);
            ChairMessages.ShareZeroChairRes res = new ChairMessages.ShareZeroChairRes();
            res.shareId = share.id;
            return res;
        });
        server.on(ROOM, "AnswerShareZeroChair", call -> {
            ChairMessages.AnswerShareZeroChairReq req = call.body(new ChairMessages.AnswerShareZeroChairReq());
            Share share = byId(req.shareId, CALLING);
            owner(call.uid(), share.reqRoomId == share.roomA ? share.roomB : share.roomA);
            share.status = req.accept ? LINKED : REFUSED;
            push(share);
            return new ChairMessages.AnswerShareZeroChairRes();
        });
        server.on(ROOM, "CloseShareZeroChair", call -> end(call, call.body(new ChairMessages.CloseShareZeroChairReq()).shareId,
                CLOSED, new ChairMessages.CloseShareZeroChairRes()));
        server.on(ROOM, "CancelShareZeroChair", call -> end(call, call.body(new ChairMessages.CancelCallShareZeroChairReq()).shareId,
                CANCELLED, new ChairMessages.CancelCallShareZeroChairRes()));
    }

    /**
     * A user entered a room: the owner a pending call waits for hears it again (the entry's
     * answer goes first).
     */
    void entered(long uid, long roomId) throws StubServer.CallError {
        Share share = share(roomId);
        if (share != null && share.status == CALLING && roomId != share.reqRoomId && state.room(roomId).ownerId == uid) {
            server.push(uid, SHARE_PUSH, info(share));
        }
    }

    /** The share's state for the entry's answer (shareRoomData, as JSON); empty when the room shares no head seat. */
    String shareRoomData(long roomId) {
        Share share = share(roomId);
        try {
            return share == null ? "" : new com.google.gson.Gson().toJson(info(share));
        } catch (StubServer.CallError e) {
            return ""; // the other room of the pair was never opened
        }
    }

    private com.google.protobuf.nano.MessageNano end(StubServer.Call call, long shareId, int status,
            com.google.protobuf.nano.MessageNano res) throws StubServer.CallError {
        Share share = byId(shareId, -1);
        if (state.room(share.roomA).ownerId != call.uid() && state.room(share.roomB).ownerId != call.uid()) {
            throw new StubServer.CallError(7004, "无权操作");
        }
        share.status = status;
        push(share);
        return res;
    }

    private void owner(long uid, long roomId) throws StubServer.CallError {
        if (state.room(roomId).ownerId != uid) throw new StubServer.CallError(7004, "无权操作");
    }

    private Share byId(long id, int status) throws StubServer.CallError {
        for (Share share : shares.values()) {
            if (share.id == id && (status < 0 || share.status == status)) return share;
        }
        throw new StubServer.CallError(2103, "连麦已结束");
    }

    /** The room's pair from the setting (read on each call), with its share. */
    private Share share(long roomId) {
        for (String pair : System.getProperty("stubserver.shareRooms", "").split(",")) {
            String[] rooms = pair.split(":");
            if (rooms.length != 2 || !(rooms[0].equals(String.valueOf(roomId)) || rooms[1].equals(String.valueOf(roomId)))) continue;
            return shares.computeIfAbsent(pair, key -> {
                Share share = new Share();
                share.id = ++lastId;
                share.roomA = Long.parseLong(rooms[0]);
                share.roomB = Long.parseLong(rooms[1]);
                return share;
            });
        }
        return null;
    }

    private void push(Share share) throws StubServer.CallError {
        ChairMessages.ShareZeroChairInfo info = info(share);
        for (long roomId : new long[] {share.roomA, share.roomB}) {
            // A call is put to the called room's owner alone; the rest is heard in both rooms.
            if (share.status == CALLING && roomId != share.reqRoomId) server.push(state.room(roomId).ownerId, SHARE_PUSH, info);
            if (share.status == CALLING) continue;
            for (long member : new java.util.ArrayList<>(state.room(roomId).members)) server.push(member, SHARE_PUSH, info);
        }
    }

    private ChairMessages.ShareZeroChairInfo info(Share share) throws StubServer.CallError {
        ChairMessages.ShareZeroChairInfo info = new ChairMessages.ShareZeroChairInfo();
        info.shareId = share.id;
        info.status = share.status;
        info.reqRoomId = share.reqRoomId;
        info.roomAChairs = chairs(share.roomA);
        info.roomBChairs = chairs(share.roomB);
        return info;
    }

    /** A room's head seat: its owner. */
    private ChairMessages.SharingRoomChairs chairs(long roomId) throws StubServer.CallError {
        ChairMessages.SharingRoomChairs chairs = new ChairMessages.SharingRoomChairs();
        chairs.roomId = roomId;
        ChairMessages.Chair head = new ChairMessages.Chair();
        head.player = RoomCalls.nick(state.user(state.room(roomId).ownerId));
        chairs.chairs = new ChairMessages.Chair[] {head};
        return chairs;
    }
}
