/*
 * Keeps at most one open vote per room, found through the room the caller sits in (a caller in no
 * room gets error 2005). StartVote gives each chosen player zero votes and pushes the vote to
 * every room member. Vote takes one ballot per user until the end time, only for a listed
 * candidate, and puts an entry at the head of that voter's log. PublishVote removes the room's
 * vote, sorts the candidates by count with the highest first, pushes the result and puts it at the
 * head of the room's log, so both logs run newest first and are paged by page number and size.
 */
package com.dalvenix.stubserver;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Room votes: the owner starts one on seated players for some minutes, each one in the room votes
 * once while it runs, the owner publishes the count (a push to the room) and the vote closes; the
 * room's and each voter's records.
 */
final class VoteCalls {
    static final int START_PUSH = 100138;
    static final int PUBLISH_PUSH = 100139;
    private static final String ROOM = "room.RoomExtObj";

    private static final class Vote {
        long id;
        long starter;
        String title;
        long start;
        long end;
        /** Candidates in the order given, with their votes. */
        final Map<Long, Integer> counts = new LinkedHashMap<>();
        final Map<Long, Long> voters = new HashMap<>();
    }

    private final StubServer server;
    /** Each room's vote, open until published. */
    private final Map<Long, Vote> votes = new HashMap<>();
    private final Map<Long, List<ChairMessages.RoomVoteItem>> roomLogs = new HashMap<>();
    private final Map<Long, List<ChairMessages.UserVoteItem>> userLogs = new HashMap<>();

    VoteCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(ROOM, "StartVote", call -> {
            State.Room room = room(call.uid());
            if (room.ownerId != call.uid()) throw new StubServer.CallError(34040, "只有房主可以发起投票");
            if (votes.containsKey(room.id)) throw new StubServer.CallError(34041, "投票进行中");
            ChairMessages.StartVoteReq req = call.body(new ChairMessages.StartVoteReq());
            if (req.seatNumList.length == 0) throw new StubServer.CallError(34042, "请选择投票对象");
            Vote vote = new Vote();
            vote.id = server.state.nextId();
            vote.starter = call.uid();
            vote.title = req.voteName;
            vote.start = System.currentTimeMillis() / 1000;
            vote.end = vote.start + req.limitTime * 60L;
            for (long player : req.seatNumList) vote.counts.put(player, 0);
            votes.put(room.id, vote);
            ChairMessages.StartVoteNotify push = new ChairMessages.StartVoteNotify();
            push.voteInfo = info(vote);
            for (long member : new ArrayList<>(room.members)) server.push(member, START_PUSH, push);
            return new ChairMessages.StartVoteRsp();
        });
        server.on(ROOM, "GetVoteInfo", call -> {
            Vote vote = votes.get(room(call.uid()).id);
            ChairMessages.GetVoteInfoRsp rsp = new ChairMessages.GetVoteInfoRsp();
            rsp.voteInfo = vote == null ? new ChairMessages.VoteInfo() : info(vote);
            return rsp;
        });
        server.on(ROOM, "Vote", call -> {
            long uid = call.uid();
            Vote vote = votes.get(room(uid).id);
            long target = call.body(new ChairMessages.VoteReq()).targetId;
            if (vote == null || System.currentTimeMillis() / 1000 > vote.end) throw new StubServer.CallError(34043, "投票已结束");
            if (vote.voters.containsKey(uid)) throw new StubServer.CallError(34044, "已经投过票了");
            if (!vote.counts.containsKey(target)) throw new StubServer.CallError(34045, "不是投票对象");
            vote.voters.put(uid, target);
            vote.counts.merge(target, 1, Integer::sum);
            ChairMessages.UserVoteItem item = new ChairMessages.UserVoteItem();
            item.voteName = vote.title;
            item.playerId = target;
            item.nickName = user(target).name;
            item.time = System.currentTimeMillis() / 1000;
            userLogs.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, item);
            return new ChairMessages.VoteRsp();
        });
        server.on(ROOM, "PublishVote", call -> {
            State.Room room = room(call.uid());
            Vote vote = votes.get(room.id);
            if (vote == null) throw new StubServer.CallError(34043, "投票已结束");
            if (room.ownerId != call.uid()) throw new StubServer.CallError(34040, "只有房主可以公布结果");
            votes.remove(room.id);
            ChairMessages.PublishVoteNotify push = new ChairMessages.PublishVoteNotify();
            List<ChairMessages.VoteItem> list = new ArrayList<>();
            vote.counts.forEach((player, count) -> {
                ChairMessages.VoteItem item = new ChairMessages.VoteItem();
                item.playerId = player;
                item.name = user(player).name;
                item.voteNum = count;
                list.add(item);
            });
            list.sort((a, b) -> Long.compare(b.voteNum, a.voteNum));
            push.voteList = list.toArray(new ChairMessages.VoteItem[0]);
            ChairMessages.RoomVoteItem record = new ChairMessages.RoomVoteItem();
            record.voteName = vote.title;
            record.time = vote.start;
            record.count = vote.voters.size();
            record.players = list.stream().map(item -> {
                ChairMessages.Players player = new ChairMessages.Players();
                player.playerId = item.playerId;
                player.nickName = item.name;
                player.icon = user(item.playerId).icon;
                player.vote = (int) item.voteNum;
                return player;
            }).toArray(ChairMessages.Players[]::new);
            roomLogs.computeIfAbsent(room.id, k -> new ArrayList<>()).add(0, record);
            for (long member : new ArrayList<>(room.members)) server.push(member, PUBLISH_PUSH, push);
            return new ChairMessages.PublishVoteRsp();
        });
        server.on(ROOM, "RoomVoteLog", call -> {
            call.uid();
            ChairMessages.RoomVoteLogReq req = call.body(new ChairMessages.RoomVoteLogReq());
            ChairMessages.RoomVoteLogRsp rsp = new ChairMessages.RoomVoteLogRsp();
            rsp.records = page(roomLogs.get(req.roomId), req.start, req.count).toArray(new ChairMessages.RoomVoteItem[0]);
            return rsp;
        });
        server.on(ROOM, "UserVoteLog", call -> {
            ChairMessages.UserVoteLogReq req = call.body(new ChairMessages.UserVoteLogReq());
            ChairMessages.UserVoteLogRsp rsp = new ChairMessages.UserVoteLogRsp();
            rsp.records = page(userLogs.get(call.uid()), req.start, req.count).toArray(new ChairMessages.UserVoteItem[0]);
            return rsp;
        });
    }

    /** The records' page (pages count from 1, as the record pages ask), the newest first. */
    private static <T> List<T> page(List<T> list, int page, int count) {
        int from = Math.max(0, page - 1) * Math.max(0, count);
        if (list == null || from >= list.size()) return new ArrayList<>();
        return list.subList(from, Math.min(list.size(), from + count));
    }

    /** The vote as the room sees it: open (status 1), its candidates and counts, who started it. */
    private ChairMessages.VoteInfo info(Vote vote) {
        ChairMessages.VoteInfo info = new ChairMessages.VoteInfo();
        info.status = 1;
        info.voteId = vote.id;
        info.title = vote.title;
        info.endTime = vote.end;
        info.currentTime = System.currentTimeMillis() / 1000;
        info.playerId = vote.starter;
        info.playerName = user(vote.starter).name;
        List<ChairMessages.VotePlayer> players = new ArrayList<>();
        vote.counts.forEach((id, count) -> {
            State.User user = user(id);
            ChairMessages.VotePlayer player = new ChairMessages.VotePlayer();
            player.playerId = id;
            player.name = user.name;
            player.icon = user.icon;
            player.voteCount = count;
            players.add(player);
        });
        info.players = players.toArray(new ChairMessages.VotePlayer[0]);
        return info;
    }

    private State.User user(long id) {
        return server.state.users.getOrDefault(id, new State.User(id, ""));
    }

    private State.Room room(long uid) throws StubServer.CallError {
        State.User user = server.state.user(uid);
        if (user.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
        return server.state.room(user.roomId);
    }
}
