package com.dalvenix.stubserver;

import app.proto.GoodsProto;
import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ending an intimacy (DismissIntimate) and the history of ended ones (GetIntimateRecord):
 * dismissing ends the relation for both users (MallCalls' intimates) and puts it, newest first,
 * in each one's history, which GetIntimateRecord answers page by page (pages start at 1).
 */
final class IntimateRecordCalls {
    private final StubServer server;
    private final MallCalls mall;
    /** User id to the intimacies that user had and that ended, newest first. */
    private final Map<Long, List<FriendRelationProtos.IntimateRecord>> records = new HashMap<>();

    IntimateRecordCalls(StubServer server, MallCalls mall) {
        this.server = server;
        this.mall = mall;
    }

    void register() {
        server.on(IntimateCalls.SERVANT, "DismissIntimate", call -> {
            GoodsProto.DismissIntimateReq req = call.body(new GoodsProto.DismissIntimateReq());
            long me = server.state.user(call.uid()).id;
            GoodsProto.IntimateFriend friend = end(me, req.friendId);
            if (friend == null) throw new StubServer.CallError(3001, "你们不是挚友");
            end(req.friendId, me);
            long now = System.currentTimeMillis() / 1000;
            keep(me, req.friendId, friend, now);
            keep(req.friendId, me, friend, now);
            return new GoodsProto.DismissIntimateRes();
        });
        server.on(IntimateCalls.SERVANT, "GetIntimateRecord", call -> {
            GoodsProto.IntimateRecordReq req = call.body(new GoodsProto.IntimateRecordReq());
            List<FriendRelationProtos.IntimateRecord> mine = records.getOrDefault(server.state.user(call.uid()).id, new ArrayList<>());
            int from = Math.max(req.page - 1, 0) * req.pageSize;
            GoodsProto.IntimateRecordRes rsp = new GoodsProto.IntimateRecordRes();
            rsp.records = mine.subList(Math.min(from, mine.size()), Math.min(from + req.pageSize, mine.size()))
                    .toArray(new FriendRelationProtos.IntimateRecord[0]);
            return rsp;
        });
    }

    private GoodsProto.IntimateFriend end(long user, long friendId) {
        List<GoodsProto.IntimateFriend> friends = mall.intimates.getOrDefault(user, new ArrayList<>());
        for (GoodsProto.IntimateFriend friend : friends) {
            if (friend.friendId == friendId) {
                friends.remove(friend);
                return friend;
            }
        }
        return null;
    }

    private void keep(long user, long friendId, GoodsProto.IntimateFriend relation, long endTime) throws StubServer.CallError {
        State.User friend = server.state.user(friendId);
        FriendRelationProtos.IntimateRecord record = new FriendRelationProtos.IntimateRecord();
        record.userId = friendId;
        record.nickname = friend.name;
        record.headImg = friend.icon;
        record.intimateType = relation.intimateType;
        record.startTime = endTime - relation.keepDays * 86400L;
        record.accompanyTime = relation.accompanyTime;
        record.endTime = endTime;
        records.computeIfAbsent(user, k -> new ArrayList<>()).add(0, record);
    }
}
