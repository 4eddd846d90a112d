package com.dalvenix.stubserver;

import app.proto.ChairPkMessages;
import proto.room.PkMessages;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Seat PK (quick PK): the room's owner picks two or more seated users and some minutes; a user's
 * score is the gold of the gifts given to them in the room while the PK runs. Its start and each
 * gift while it runs push the scores to the room; its end pushes the winner (the highest score,
 * none when nobody scored or the top is shared) with the winner's top giver as its guard.
 */
final class QuickPkCalls {
    private static final String QUICK_PK = "quickpk.QuickPkExtObj";
    static final int START_PUSH = 700005, FINISH_PUSH = 700006;

    private static final class Pk {
        long[] players;
        long startMs, endMs;
    }

    private final StubServer server;
    private final State state;
    private final Map<Long, Pk> byRoom = new HashMap<>();
    private final Timer timer = new Timer("StubServerQuickPk", true);

    QuickPkCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on(QUICK_PK, "QuickPk", call -> {
            PkMessages.QuickPkStartRequest req = call.body(new PkMessages.QuickPkStartRequest());
            State.Room room = state.room(state.user(call.uid()).roomId);
            if (room.ownerId != call.uid()) throw new StubServer.CallError(7004, "无权操作");
            if (req.userIds.length < 2) throw new StubServer.CallError(7005, "至少选择两位麦上用户");
            for (long id : req.userIds) {
                if (java.util.Arrays.stream(room.seats).noneMatch(seated -> seated == id)) {
                    throw new StubServer.CallError(7006, "用户不在麦上");
                }
            }
            if (running(room.id) != null) throw new StubServer.CallError(7002, "座位PK进行中");
            Pk pk = new Pk();
            pk.players = req.userIds;
            pk.startMs = System.currentTimeMillis();
            // A PK minute in ms; the setting stubserver.quickpk.minute shortens it (a PK seen to its end).
            pk.endMs = pk.startMs + req.pkTime * Long.getLong("stubserver.quickpk.minute", 60_000L);
            synchronized (byRoom) {
                byRoom.put(room.id, pk);
            }
            pushRoom(room, START_PUSH, startInfo(room, pk));
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        pushRoom(room, FINISH_PUSH, finishInfo(room, pk));
                    } catch (StubServer.CallError e) {
                        // a player is gone: the PK ends with no result
                    }
                }
            }, Math.max(0, pk.endMs - System.currentTimeMillis()));
            return new PkMessages.QuickPkStartResponse();
        });
        server.on(QUICK_PK, "GetCurrencyQuickPkInfo", call -> {
            State.Room room = state.room(call.body(new PkMessages.PkPlayerInfo()).roomId);
            PkMessages.PkInfoResponse rsp = new PkMessages.PkInfoResponse();
            Pk pk = running(room.id);
            if (pk != null) rsp.info = startInfo(room, pk);
            return rsp;
        });
        // A gift given while a seat PK runs pushes the new scores.
        for (String present : new String[] {"Present", "BatchPresent"}) {
            StubServer.Handler give = server.handler("gift.GiftExtObj", present);
            server.on("gift.GiftExtObj", present, call -> {
                com.google.protobuf.nano.MessageNano answer = give.handle(call);
                State.Room room = state.rooms.get(state.user(call.uid()).roomId);
                Pk pk = room == null ? null : running(room.id);
                if (pk != null) pushRoom(room, START_PUSH, startInfo(room, pk));
                return answer;
            });
        }
    }

    private Pk running(long roomId) {
        synchronized (byRoom) {
            Pk pk = byRoom.get(roomId);
            return pk != null && System.currentTimeMillis() < pk.endMs ? pk : null;
        }
    }

    /** The gold given to receiver in the room since the PK began, by sender (the total under 0). */
    private static Map<Long, Long> given(State.Room room, Pk pk, long receiver) {
        Map<Long, Long> bySender = new HashMap<>();
        synchronized (room.gifts) {
            for (long[] gift : room.gifts) {
                if (gift[0] >= pk.startMs && gift[0] <= pk.endMs && gift[2] == receiver) {
                    bySender.merge(gift[1], gift[3], Long::sum);
                    bySender.merge(0L, gift[3], Long::sum);
                }
            }
        }
        return bySender;
    }

    private PkMessages.QuickPkStartInfo startInfo(State.Room room, Pk pk) throws StubServer.CallError {
        PkMessages.QuickPkStartInfo info = new PkMessages.QuickPkStartInfo();
        info.nowTime = System.currentTimeMillis() / 1000;
        info.endTime = pk.endMs / 1000;
        info.userPkList = new PkMessages.QuickPkUserInfo[pk.players.length];
        for (int i = 0; i < pk.players.length; i++) {
            State.User user = state.user(pk.players[i]);
            PkMessages.QuickPkUserInfo player = new PkMessages.QuickPkUserInfo();
            player.id = user.id;
            player.name = user.name;
            player.avatar = user.icon;
            player.score = given(room, pk, user.id).getOrDefault(0L, 0L).intValue();
            info.userPkList[i] = player;
        }
        // highest score first
        java.util.Arrays.sort(info.userPkList, (a, b) -> Integer.compare(b.score, a.score));
        return info;
    }

    private PkMessages.PkFinishInfo finishInfo(State.Room room, Pk pk) throws StubServer.CallError {
        PkMessages.PkFinishInfo finish = new PkMessages.PkFinishInfo();
        PkMessages.QuickPkUserInfo[] ranked = startInfo(room, pk).userPkList;
        if (ranked[0].score > 0 && ranked[0].score > ranked[1].score) {
            State.User winner = state.user(ranked[0].id);
            finish.winner = new ChairPkMessages.Winner();
            finish.winner.userId = (int) winner.id;
            finish.winner.nickName = winner.name;
            finish.winner.avatarUrl = winner.icon;
            Map<Long, Long> bySender = given(room, pk, winner.id);
            bySender.remove(0L);
            long guard = bySender.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
            finish.guard = new ChairPkMessages.Guard();
            finish.guard.avatarUrl = state.user(guard).icon;
        }
        return finish;
    }

    private void pushRoom(State.Room room, int cmd, com.google.protobuf.nano.MessageNano message) {
        for (long member : new java.util.ArrayList<>(room.members)) server.push(member, cmd, message);
    }
}
