package com.dalvenix.stubserver;

import app.proto.GoodsProto;
import app.proto.RecordProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Intimacy, as the intimate service asks for it when a user logs in: the intimacy types the
 * server offers (each type's name and colour); a user's intimate friends are MallCalls'. The
 * applications (ApplyIntimate): one waits for the other's answer (ReplyIntimate, push
 * 600001 to the other, 600002 back with the answer; an agreed one makes them intimate friends) a
 * day at most, or until its applicant revokes it (RevokeIntimateApply); GetIntimateApplyLog lists
 * the user's own, newest first. The waiting ones are pushed again when the other's intimate
 * service starts (IntimateConfExt). The setting "stubserver.intimateApplies" makes some waiting
 * from the start, e.g. "100001:100002:1" (the applicant, the other, the intimacy type). Gifts
 * between intimate friends grow their intimacy value and so their level (grow). A user gives an
 * intimate friend of a type whose title can change a title of his own (IntimateTitle), from
 * TITLE_LEVEL on, for TITLE_GOLD, TITLE_LENGTH characters at most; the list shows it from then on.
 */
final class IntimateCalls {
    static final String SERVANT = "friend.FriendExtObj";
    /** Each type's name, colour and whether its title can change. */
    static final String[][] TYPES = {{"CP", "#FF6F9C", "1"}, {"闺蜜", "#B77BFF", "1"}, {"兄弟", "#4FA3FF", "0"}};
    /** A title: the least level it can be set at, the gold it costs, its longest length. */
    static final int TITLE_LEVEL = 3, TITLE_GOLD = 520, TITLE_LENGTH = 6;

    /** How long an application waits for its answer, in seconds. */
    static final int WAIT = 86400;

    private final StubServer server;
    private final MallCalls mall;
    /** The applications, oldest first: id, applicant, other, type, state (0 waiting, 1 refused, 2 agreed, 4 revoked), time in seconds. */
    private final List<long[]> applies = new ArrayList<>();

    IntimateCalls(StubServer server, MallCalls mall) {
        this.server = server;
        this.mall = mall;
    }

    void register() {
        for (String apply : System.getProperty("stubserver.intimateApplies", "").split(",")) {
            String[] f = apply.trim().split(":");
            if (f.length == 3) applies.add(new long[]{applies.size() + 1, Long.parseLong(f[0]), Long.parseLong(f[1]), Long.parseLong(f[2]), 0, now()});
        }
        server.on(SERVANT, "IntimateConfExt", call -> {
            call.uid();
            GoodsProto.IntimateConfigRes rsp = new GoodsProto.IntimateConfigRes();
            rsp.confs = new HashMap<>();
            for (int i = 0; i < TYPES.length; i++) {
                GoodsProto.IntimateConf conf = new GoodsProto.IntimateConf();
                conf.name = TYPES[i][0];
                conf.color = TYPES[i][1];
                // The intimate list and the best friend's page (name and theme) read them under these names.
                conf.typeName = conf.name;
                conf.listThemeColor = conf.color;
                conf.nameColor = conf.color;
                conf.themeColor = conf.color;
                conf.titleChangeable = TYPES[i][2].equals("1");
                rsp.confs.put(i + 1, conf);
            }
            // The title's figures, as the change event reads them (its least level, price, longest length).
            rsp.baseConfig = TITLE_LEVEL;
            rsp.extendConfig = TITLE_GOLD;
            rsp.extraConfig = TITLE_LENGTH;
            synchronized (server.state) {
                for (long[] apply : applies) {
                    if (apply[2] == call.uid() && state(apply) == 0) server.push(apply[2], 600001, notify(apply[1], apply[3]));
                }
            }
            return rsp;
        });
        server.on(SERVANT, "IntimateTitle", call -> {
            GoodsProto.TitleChangeReq req = call.body(new GoodsProto.TitleChangeReq());
            synchronized (server.state) {
                State.User me = server.state.user(call.uid());
                GoodsProto.IntimateFriend friend = relation(me.id, req.friendId);
                if (friend == null) throw new StubServer.CallError(404, "还不是挚友");
                if (!TYPES[friend.intimateType - 1][2].equals("1")) throw new StubServer.CallError(3006, "该关系的称号不可修改");
                if (friend.level < TITLE_LEVEL) throw new StubServer.CallError(3007, "亲密度达到" + TITLE_LEVEL + "级可用");
                if (req.title.isEmpty() || req.title.codePointCount(0, req.title.length()) > TITLE_LENGTH) throw new StubServer.CallError(3008, "称号最多" + TITLE_LENGTH + "个字");
                if (me.gold < TITLE_GOLD) throw new StubServer.CallError(RoomCalls.NO_MONEY, "余额不足");
                me.gold -= TITLE_GOLD;
                friend.title = req.title;
            }
            return new GoodsProto.TitleChangeRes();
        });
        // The intimate service's click reports (its detail, its shop, a title's edit): taken, kept nowhere.
        server.on("index.IndexExtObj", "LoadClick", call -> {
            call.uid();
            return new RecordProto.ClickRecordRes();
        });
        server.on(SERVANT, "ApplyIntimate", call -> {
            GoodsProto.ApplyIntimateReq req = call.body(new GoodsProto.ApplyIntimateReq());
            long me = call.uid();
            synchronized (server.state) {
                server.state.user(req.friendId);
                if (req.friendId == me) throw new StubServer.CallError(3003, "不能邀请自己");
                for (GoodsProto.IntimateFriend friend : mall.intimates.getOrDefault(me, new ArrayList<>())) {
                    if (friend.friendId == req.friendId) throw new StubServer.CallError(3004, "你们已是挚友");
                }
                for (long[] apply : applies) {
                    if (apply[1] == me && apply[2] == req.friendId && state(apply) == 0) throw new StubServer.CallError(3005, "已邀请，请耐心等待");
                }
                applies.add(new long[]{applies.size() + 1, me, req.friendId, req.type, 0, now()});
                server.push(req.friendId, 600001, notify(me, req.type));
            }
            return new GoodsProto.ApplyIntimateRes();
        });
        server.on(SERVANT, "ReplyIntimate", call -> {
            GoodsProto.ReplyIntimateReq req = call.body(new GoodsProto.ReplyIntimateReq());
            long me = call.uid();
            synchronized (server.state) {
                long[] apply = find(req.playerId, me, 0);
                apply[4] = req.agreed ? 2 : 1;
                if (req.agreed) server.intimate(req.playerId, me, (int) apply[3], 1);
                GoodsProto.IntimateNotify answer = notify(me, apply[3]);
                answer.agreed = req.agreed;
                answer.agree = req.agreed;
                server.push(req.playerId, 600002, answer);
            }
            return new GoodsProto.ReplyIntimateRes();
        });
        server.on(SERVANT, "RevokeIntimateApply", call -> {
            GoodsProto.RevokeIntimateReq req = call.body(new GoodsProto.RevokeIntimateReq());
            synchronized (server.state) {
                find(call.uid(), 0, req.applyId)[4] = 4;
            }
            return new GoodsProto.RevokeIntimateRes();
        });
        server.on(SERVANT, "GetIntimateApplyLog", call -> {
            GoodsProto.IntimateApplyLogReq req = call.body(new GoodsProto.IntimateApplyLogReq());
            long me = call.uid();
            List<GoodsProto.IntimateApplyLog> logs = new ArrayList<>();
            synchronized (server.state) {
                for (int i = applies.size() - 1; i >= 0; i--) {
                    long[] apply = applies.get(i);
                    if (apply[1] != me) continue;
                    State.User other = server.state.user(apply[2]);
                    GoodsProto.IntimateApplyLog log = new GoodsProto.IntimateApplyLog();
                    log.id = (int) apply[0];
                    log.status = state(apply);
                    log.targetId = (int) apply[2];
                    log.extra = (int) apply[3];
                    log.countdown = log.status == 0 ? (int) (apply[5] + WAIT - now()) : 0;
                    log.avatar = other.icon;
                    log.sex = other.sex;
                    log.nickname = other.name;
                    log.userId = other.id;
                    log.createTime = apply[5];
                    logs.add(log);
                }
            }
            int from = Math.max(req.page - 1, 0) * req.pageSize;
            GoodsProto.IntimateApplyLogRes rsp = new GoodsProto.IntimateApplyLogRes();
            rsp.logs = logs.subList(Math.min(from, logs.size()), Math.min(from + req.pageSize, logs.size()))
                    .toArray(new GoodsProto.IntimateApplyLog[0]);
            return rsp;
        });
    }

    /** The intimacy value a level starts at: each level 100 more than the one before (1 at 0, 2 at 100, 3 at 300). */
    static int value(int level) {
        return 50 * level * (level - 1);
    }

    /**
     * A gift between intimate friends adds its gold to their intimacy value, which sets their level:
     * both are told the value (600006, a room's talk shows it) and a level reached (600007).
     */
    void grow(long from, long to, long gold) throws StubServer.CallError {
        GoodsProto.IntimateFriend mine = relation(from, to), theirs = relation(to, from);
        if (mine == null || theirs == null) return;
        int before = mine.level;
        mine.intimateValue = mine.score = mine.levelValue = theirs.intimateValue = theirs.score = theirs.levelValue = (int) (mine.intimateValue + gold);
        while (value(mine.level + 1) <= mine.intimateValue) mine.level++;
        theirs.level = mine.level;
        mine.levelMaxValue = theirs.levelMaxValue = value(mine.level + 1);
        State.User sender = server.state.user(from), receiver = server.state.user(to);
        GoodsProto.IntimateExpValNotify val = new GoodsProto.IntimateExpValNotify();
        val.highlight = "+" + gold;
        val.content = sender.name + " 与 " + receiver.name + " 的亲密值" + val.highlight;
        val.intimateType = mine.intimateType;
        val.intimateLevel = mine.level;
        val.intimateValue = mine.intimateValue;
        val.nextIntimateValue = value(mine.level + 1);
        GoodsProto.IntimateUpLevelNotify up = new GoodsProto.IntimateUpLevelNotify();
        up.fromId = up.playerId = from;
        up.fromName = up.playerName = sender.name;
        up.toId = up.friendId = to;
        up.toName = up.friendName = receiver.name;
        up.level = mine.level;
        up.value = mine.level;
        for (long uid : new long[]{from, to}) {
            server.push(uid, 600006, val);
            if (mine.level > before) server.push(uid, 600007, up);
        }
    }

    private GoodsProto.IntimateFriend relation(long user, long friendId) {
        for (GoodsProto.IntimateFriend friend : mall.intimates.getOrDefault(user, new ArrayList<>())) {
            if (friend.friendId == friendId) return friend;
        }
        return null;
    }

    /** The application's state now: a waiting one past its day has lapsed (3). */
    private static int state(long[] apply) {
        return apply[4] == 0 && now() - apply[5] >= WAIT ? 3 : (int) apply[4];
    }

    /** The waiting application from the applicant to the other (0: any), or by its id (0: any). */
    private long[] find(long applicant, long other, long id) throws StubServer.CallError {
        for (long[] apply : applies) {
            if (apply[1] == applicant && (other == 0 || apply[2] == other) && (id == 0 || apply[0] == id) && state(apply) == 0) return apply;
        }
        throw new StubServer.CallError(3002, "邀请已失效");
    }

    /** The push that tells of an application (600001) or its answer (600002), from the user. */
    private GoodsProto.IntimateNotify notify(long from, long type) throws StubServer.CallError {
        State.User user = server.state.user(from);
        GoodsProto.IntimateNotify notify = new GoodsProto.IntimateNotify();
        notify.senderUid = from;
        notify.intimateUid = from;
        notify.intimateType = (int) type;
        notify.playerName = user.name;
        notify.avatarUrl = user.icon;
        return notify;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
