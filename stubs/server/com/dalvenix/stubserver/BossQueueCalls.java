package com.dalvenix.stubserver;

import app.proto.ChairMessages;

/**
 * The order room's boss queue (the bosses waiting for the boss seat, first come first): a user
 * joins or cancels, the host adds or removes another, the room's owner clears it; each change is
 * pushed to the room (push 100195, the whole queue). Those seated or gone from the room drop out.
 */
final class BossQueueCalls {
    static final int BOSS_QUEUE_PUSH = 100195;
    private static final String ROOM = "room.RoomExtObj";

    private final StubServer server;
    private final State state;
    private final java.util.Map<Long, java.util.List<Long>> queues = new java.util.HashMap<>();

    BossQueueCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        // Bosses waiting in an order room's queue from the start, as if on other phones (the
        // setting stubserver.bossQueued, ROOM:USER,..., e.g. 90002:90001: a boss in 派单房's queue).
        for (String entry : System.getProperty("stubserver.bossQueued", "").split(",")) {
            String[] f = entry.split(":");
            if (f.length != 2) continue;
            State.Room room = state.rooms.get(Long.parseLong(f[0]));
            State.User user = state.users.get(Long.parseLong(f[1]));
            room.members.add(user.id);
            user.roomId = room.id;
            queue(room).add(user.id);
        }
        server.on(ROOM, "GetOrderChairQueue", call -> {
            ChairMessages.GetOrderChairQueueRsp rsp = new ChairMessages.GetOrderChairQueueRsp();
            rsp.bossRankChairQueue = players(state.currentRoom(call.uid()));
            return rsp;
        });
        server.on(ROOM, "OptOrderChairQueue", call -> {
            long uid = call.uid();
            ChairMessages.OptOrderChairQueueReq req = call.body(new ChairMessages.OptOrderChairQueueReq());
            State.Room room = state.currentRoom(uid);
            long player = req.playerId != 0 ? req.playerId : uid;
            if (player != uid && room.ownerId != uid) throw new StubServer.CallError(2009, "没有权限");
            java.util.List<Long> queue = queue(room);
            if (req.cancelFlag) {
                queue.remove(player);
            } else {
                for (long seated : room.seats) {
                    if (seated == player) throw new StubServer.CallError(2006, "已在麦上");
                }
                if (!queue.contains(player)) queue.add(player);
            }
            push(room);
            return new ChairMessages.OptOrderChairQueueRsp();
        });
        server.on(ROOM, "ClearOrderChairQueue", call -> {
            State.Room room = state.currentRoom(call.uid());
            if (room.ownerId != call.uid()) throw new StubServer.CallError(2009, "没有权限");
            queue(room).clear();
            push(room);
            return new ChairMessages.ClearOrderChairQueueRsp();
        });
    }

    /** A player just seated in the room leaves its boss queue, and the room is told. */
    void seated(State.Room room, long player) {
        java.util.List<Long> queue = queues.get(room.id);
        if (queue != null && queue.contains(player)) push(room);
    }

    private java.util.List<Long> queue(State.Room room) {
        java.util.List<Long> queue = queues.computeIfAbsent(room.id, id -> new java.util.ArrayList<>());
        queue.removeIf(player -> !room.members.contains(player) || java.util.Arrays.stream(room.seats).anyMatch(s -> s == player));
        return queue;
    }

    private ChairMessages.ChairPlayer[] players(State.Room room) {
        java.util.List<ChairMessages.ChairPlayer> players = new java.util.ArrayList<>();
        for (long id : queue(room)) {
            State.User user = state.users.get(id);
            ChairMessages.ChairPlayer player = new ChairMessages.ChairPlayer();
            player.id = user.id;
            player.userId = user.id;
            player.name = user.name;
            player.icon = user.icon;
            player.sex = user.sex;
            players.add(player);
        }
        return players.toArray(new ChairMessages.ChairPlayer[0]);
    }

    private void push(State.Room room) {
        ChairMessages.BcOrderChairQueueUpdate push = new ChairMessages.BcOrderChairQueueUpdate();
        push.chairQueue = players(room);
        for (long member : new java.util.ArrayList<>(room.members)) server.push(member, BOSS_QUEUE_PUSH, push);
    }
}
