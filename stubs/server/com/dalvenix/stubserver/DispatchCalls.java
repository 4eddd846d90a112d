package com.dalvenix.stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import proto.nano.CommentProtos;

/**
 * Order dispatch (派单): a room's host dispatches a boss's wish (skill, gender, a note) from the
 * room; the players who hold the skill, and have not turned dispatch messages off, find it among
 * their dispatch messages, and the first who takes it has it and enters the room. The host sees
 * the running dispatch, sends it again or ends it.
 */
final class DispatchCalls {
    /** The dispatch call's types: the host's running dispatch, a new one, again, the end. */
    static final int QUERY = 1;
    static final int DISPATCH = 2;
    static final int REDISPATCH = 3;
    static final int FINISH = 4;

    static final class Dispatch {
        final String id;
        final long host;
        final long boss;
        final int skillId;
        final long roomId;
        int gender;
        String condition;
        long created = System.currentTimeMillis() / 1000;
        long taker;

        Dispatch(String id, long host, long boss, int skillId, long roomId) {
            this.id = id;
            this.host = host;
            this.boss = boss;
            this.skillId = skillId;
            this.roomId = roomId;
        }
    }

    private final StubServer server;
    private final OrderCalls orders;
    /** The dispatches running, by id. */
    final Map<String, Dispatch> dispatches = new LinkedHashMap<>();
    /** The players who turned dispatch messages off. */
    final Set<Long> silenced = new HashSet<>();
    private long nextId = 1;

    DispatchCalls(StubServer server, OrderCalls orders) {
        this.server = server;
        this.orders = orders;
    }

    void register() {
        server.on(OrderCalls.SERVANT, "BillSendOpt", call -> {
            long uid = call.uid();
            CommentProtos.OrderDispatchRequest req = call.body(new CommentProtos.OrderDispatchRequest());
            CommentProtos.OrderDispatchResponse rsp = new CommentProtos.OrderDispatchResponse();
            synchronized (this) {
                Dispatch running = running(uid);
                if (req.type == DISPATCH) {
                    State.User boss;
                    long roomId;
                    synchronized (server.state) {
                        boss = server.state.user(req.orderId);
                        roomId = server.state.user(uid).roomId;
                    }
                    if (roomId == 0) throw new StubServer.CallError(400, "请在房间内派单");
                    if (OrderCalls.skill(req.calcKey) == null) throw new StubServer.CallError(404, "技能不存在");
                    if (running != null) throw new StubServer.CallError(400, "正在派单中");
                    running = new Dispatch(String.valueOf(nextId++), uid, boss.id, req.calcKey, roomId);
                    running.gender = req.code;
                    running.condition = req.remark;
                    dispatches.put(running.id, running);
                } else if (req.type == REDISPATCH || req.type == FINISH) {
                    if (running == null || !running.id.equals(req.orderNo)) throw new StubServer.CallError(404, "派单已结束");
                    if (req.type == FINISH) {
                        dispatches.remove(running.id);
                    } else {
                        running.gender = req.code;
                        running.condition = req.remark;
                        running.created = System.currentTimeMillis() / 1000;
                        running.taker = 0;
                    }
                }
                running = running(uid);
                rsp.dispatchTime = -1;
                rsp.info = new app.proto.OrderProto.DispatchingOrderInfo();
                if (running != null) {
                    State.User boss = server.state.users.get(running.boss);
                    rsp.info.sendOrderId = running.id;
                    rsp.info.bossId = boss.id;
                    rsp.info.bossDisplayId = (int) boss.id2;
                    rsp.info.bossName = boss.name;
                    rsp.info.bossIcon = boss.icon;
                    rsp.info.skillId = running.skillId;
                    rsp.info.gender = running.gender;
                    rsp.info.condition = running.condition;
                    rsp.info.elapsedSeconds = System.currentTimeMillis() / 1000 - running.created;
                    rsp.dispatchTime = (int) rsp.info.elapsedSeconds;
                }
            }
            return rsp;
        });
        // A player's dispatch messages: the dispatches of others not yet taken, for a skill the
        // player holds and a gender the player has (0: any), newest first.
        server.on(OrderCalls.SERVANT, "DisBillList", call -> {
            long uid = call.uid();
            List<CommentProtos.BadgeInfo> list = new ArrayList<>();
            synchronized (this) {
                int sex = server.state.user(uid).sex;
                Map<Integer, CommentProtos.SkillInfo> own;
                synchronized (orders) {
                    own = new LinkedHashMap<>(orders.skills.getOrDefault(uid, new LinkedHashMap<>()));
                }
                for (Dispatch d : dispatches.values()) {
                    if (silenced.contains(uid) || d.host == uid || d.taker != 0 || !own.containsKey(d.skillId)
                            || (d.gender != 0 && d.gender != sex)) continue;
                    State.User boss = server.state.users.get(d.boss);
                    State.Room room = server.state.rooms.get(d.roomId);
                    CommentProtos.BadgeInfo msg = new CommentProtos.BadgeInfo();
                    msg.orderId = d.id;
                    msg.groupId = d.roomId;
                    msg.roomName = room == null ? "" : room.name;
                    msg.bossId = boss.id;
                    msg.bossName = boss.name;
                    msg.bossIcon = boss.icon;
                    msg.skillId = d.skillId;
                    msg.desc = d.condition;
                    msg.createTime = d.created;
                    list.add(0, msg);
                }
            }
            CommentProtos.DispatchListResponse rsp = new CommentProtos.DispatchListResponse();
            rsp.orders = list.toArray(new CommentProtos.BadgeInfo[0]);
            return rsp;
        });
        // A player takes a dispatch: the first one has it.
        server.on(OrderCalls.SERVANT, "SendOrderAccept", call -> {
            long uid = call.uid();
            CommentProtos.AcceptDispatchInfo req = call.body(new CommentProtos.AcceptDispatchInfo());
            synchronized (this) {
                Dispatch d = dispatches.get(req.orderNum);
                if (d == null || d.host == uid) throw new StubServer.CallError(404, "派单已结束");
                if (d.taker != 0) throw new StubServer.CallError(400, "已被其他人抢走了");
                d.taker = uid;
            }
            return new CommentProtos.AcceptDispatchResponse();
        });
        // Whether the player receives dispatch messages (the switch on the messages page).
        server.on(OrderCalls.SERVANT, "GetAnchorOrderSet", call -> {
            long uid = call.uid();
            CommentProtos.SkillListResponse rsp = new CommentProtos.SkillListResponse();
            rsp.setting = new CommentProtos.Player();
            synchronized (this) {
                rsp.setting.acceptDispatchOrderMsg = !silenced.contains(uid);
            }
            return rsp;
        });
        server.on(OrderCalls.SERVANT, "SendOrderReceiveMsgSet", call -> {
            long uid = call.uid();
            CommentProtos.DispatchStatusReq req = call.body(new CommentProtos.DispatchStatusReq());
            synchronized (this) {
                if (req.enabled) silenced.remove(uid); else silenced.add(uid);
            }
            return new CommentProtos.DispatchStatusRes();
        });
    }

    /** The host's dispatch that runs, or null. */
    private Dispatch running(long host) {
        for (Dispatch d : dispatches.values()) {
            if (d.host == host) return d;
        }
        return null;
    }
}
