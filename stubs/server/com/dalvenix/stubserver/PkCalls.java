package com.dalvenix.stubserver;

import app.proto.PkRoomMessages;
import app.proto.ProtoMessages;
import proto.room.RoomProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Room PK: a room invites another (or a random one open to PK) for some minutes; the other's
 * owner agrees or rejects within the invite's 30 seconds, the inviter may cancel; an agreed PK
 * plays until its minutes are over and then holds its result. Times are in seconds. A room's
 * owner may close the room to PK. Each change (an invite, an answer, the end of play) is pushed to
 * the members of both rooms.
 */
final class PkCalls {
    private static final String PK = "roompk.RoomPkExtObj";
    /** The anchor rooms' PK: the same steps, its stats pushed on 700004, a minute's punishment
     *  after play, and the owner may close it. */
    private static final String ANCHOR_PK = "roompk.AnchorRoomPkExtObj";
    static final int ANCHOR_PK_PUSH = 700004;
    private static final int PUNISH_SECONDS = 60;
    /** An invite's time to answer (the setting stubserver.pkInviteSeconds, 30 unless set). */
    private static final int INVITE_SECONDS = Integer.getInteger("stubserver.pkInviteSeconds", 30);
    /** A PK's time of play in seconds when set (stubserver.pkSeconds); else the minutes asked for. */
    private static final int PLAY_SECONDS = Integer.getInteger("stubserver.pkSeconds", 0);
    /** The room's PK pushed to the rooms in it (the room service's in-room push). */
    static final int PK_PUSH = 700001;
    /** Stats modes: 0 invited, 1 playing, 2 rejected, 3 over unanswered (or none), 4 result, 5 cancelled. */
    private static final int INVITED = 0, PLAYING = 1, REJECTED = 2, NONE = 3, RESULT = 4, CANCELLED = 5;

    private static final class Pk {
        int id;
        long primary;
        long secondary;
        long inviter;
        int minutes;
        int kind;
        String message = "";
        int mode = INVITED;
        boolean anchor;
        long inviteStart, inviteEnd, playStart, playEnd;
    }

    private final StubServer server;
    private final State state;
    private final Map<Long, Pk> byRoom = new HashMap<>();
    private final Map<Long, Boolean> closed = new HashMap<>();
    /** Every PK made, oldest first: the played ones are the rooms' PK history. */
    private final List<Pk> all = new ArrayList<>();
    private final Timer timer = new Timer("StubServerPk", true);
    private int lastId;

    PkCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on(PK, "GetRoomCurrencyPkInfo", call -> {
            // Asked for by a room id, or by a user id for the room the user is in.
            long value = call.body(new ProtoMessages.Counter()).value;
            long roomId = state.rooms.containsKey(value) ? value : state.user(value).roomId;
            ProtoMessages.StatsBox box = new ProtoMessages.StatsBox();
            if (state.rooms.containsKey(roomId) && !closed.getOrDefault(roomId, false)) {
                // An anchor PK is the anchor room's own (GetPkConfigInfo, push 700004), not the room PK's.
                Pk pk = current(roomId);
                box.stats = pk != null && !pk.anchor ? stats(pk) : idle();
            }
            return box;
        });
        for (String servant : new String[]{PK, ANCHOR_PK}) {
        server.on(servant, "InviteRoomToPk", call -> {
            ProtoMessages.Event req = call.body(new ProtoMessages.Event());
            long from = req.startMillis;
            // An anchor is invited by his user id or his room's.
            long to = req.endMillis != 0 && !state.rooms.containsKey(req.endMillis) && state.users.containsKey(req.endMillis)
                    ? state.users.get(req.endMillis).roomId : req.endMillis != 0 ? req.endMillis : randomRoom(from);
            if (!state.rooms.containsKey(from) || !state.rooms.containsKey(to) || to == from) {
                throw new StubServer.CallError(7001, "暂无可PK的房间");
            }
            if (busy(from) || busy(to)) throw new StubServer.CallError(7002, "房间正在PK中");
            Pk pk = new Pk();
            pk.id = ++lastId;
            pk.primary = from;
            pk.secondary = to;
            pk.inviter = call.uid();
            pk.minutes = req.severity;
            pk.kind = req.category == 1 ? 1 : 0;
            pk.message = req.message;
            pk.anchor = servant.equals(ANCHOR_PK);
            pk.inviteStart = now();
            pk.inviteEnd = pk.inviteStart + INVITE_SECONDS;
            byRoom.put(from, pk);
            byRoom.put(to, pk);
            all.add(pk);
            push(pk);
            return new ProtoMessages.Code();
        });
        server.on(servant, "RespondToInvitedPk", call -> {
            ProtoMessages.Report2 req = call.body(new ProtoMessages.Report2());
            long roomId = state.user(call.uid()).roomId;
            Pk pk = current(roomId);
            if (pk == null || pk.id != req.delta || pk.mode != INVITED) {
                throw new StubServer.CallError(7003, "邀请已失效");
            }
            // 1 agree and 0 reject are the invited room's; 2 cancel is the inviting room's.
            if (req.bucket == 2 ? roomId != pk.primary : roomId != pk.secondary) {
                throw new StubServer.CallError(7004, "无权操作");
            }
            if (req.bucket == 1) {
                pk.mode = PLAYING;
                pk.playStart = now();
                pk.playEnd = pk.playStart + (PLAY_SECONDS > 0 ? PLAY_SECONDS : pk.minutes * 60L);
            } else {
                pk.mode = req.bucket == 2 ? CANCELLED : REJECTED;
            }
            push(pk);
            // The end of play is pushed after the start.
            if (pk.mode == PLAYING) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Pk ended = current(pk.primary);
                        if (ended == pk && ended.mode == RESULT) push(pk);
                    }
                }, (pk.playEnd - pk.playStart) * 1000L);
            }
            ProtoMessages.Owner owner = new ProtoMessages.Owner();
            owner.stats = stats(pk);
            return owner;
        });
        }
        // The anchor room's PK now (none: idle).
        server.on(ANCHOR_PK, "GetPkConfigInfo", call -> {
            long roomId = call.body(new ProtoMessages.Marker()).position;
            ProtoMessages.Header header = new ProtoMessages.Header();
            Pk pk = current(roomId);
            header.stats = pk != null && pk.anchor ? stats(pk) : idle();
            return header;
        });
        // The owner ends the PK: given up while it plays, or closed in its punishment.
        server.on(ANCHOR_PK, "ClosePk", call -> {
            long roomId = call.body(new app.proto.Messages2.Tally()).amount;
            Pk pk = current(roomId);
            if (pk == null || !pk.anchor || (pk.mode != PLAYING && pk.mode != RESULT)) {
                throw new StubServer.CallError(7003, "当前没有PK");
            }
            if (state.room(roomId).ownerId != call.uid()) throw new StubServer.CallError(7004, "无权操作");
            if (pk.mode == PLAYING) pk.playEnd = now();
            pk.mode = NONE;
            push(pk);
            return new app.proto.Messages2.Envelope();
        });
        // The anchor rooms the caller's room may invite: each other anchor room open to a PK and
        // in none, with its anchor, the anchor's relation to the caller (2 friends, 1 followed,
        // 5 a fan), its audience, the gold given to the anchor in it since its live began (its
        // crystals) and the last PK played between the two rooms (1 won, 2 lost, 3 drawn).
        server.on(ANCHOR_PK, "GetEnablePkList", call -> {
            long uid = call.uid();
            long mine = state.user(uid).roomId;
            List<PkRoomMessages.PkInviteItem> items = new ArrayList<>();
            for (State.Room room : state.rooms.values()) {
                State.User owner = state.users.get(room.ownerId);
                if (room.id == mine || room.pattern != RoomTypeCalls.ANCHOR_PATTERN || owner == null
                        || closed.getOrDefault(room.id, false) || busy(room.id)) continue;
                PkRoomMessages.PkInviteItem item = new PkRoomMessages.PkInviteItem();
                item.uid = owner.id;
                item.roomId = room.id;
                PkRoomMessages.AnchorRoomInfo info = new PkRoomMessages.AnchorRoomInfo();
                info.userId = owner.id;
                info.roomId = room.id;
                info.showId = owner.id2 != 0 ? owner.id2 : owner.id;
                info.roomName = room.name;
                info.nickName = owner.name;
                info.userImage = owner.icon;
                info.sex = owner.sex;
                boolean follows = state.follows(uid).contains(owner.id), followed = state.follows(owner.id).contains(uid);
                info.relation = follows && followed ? 2 : follows ? 1 : followed ? 5 : 0;
                info.audienceCount = room.members.size();
                info.onlineNum = room.members.size();
                for (long[] gift : room.gifts) {
                    if (gift[0] >= room.opened && gift[2] == owner.id) info.crystalCount += (int) gift[3];
                }
                item.anchorRoomInfo = info;
                for (Pk pk : all) {
                    boolean between = pk.primary == mine && pk.secondary == room.id || pk.primary == room.id && pk.secondary == mine;
                    // Played: its play is over (a PK given up ends its play then).
                    if (!between || pk.playEnd == 0 || now() < pk.playEnd) continue;
                    long my = gold(mine, pk), their = gold(room.id, pk);
                    item.latelyMatchResultWithMe = new int[] {my > their ? 1 : my < their ? 2 : 3};
                }
                items.add(item);
            }
            PkRoomMessages.RoomListResponse list = new PkRoomMessages.RoomListResponse();
            list.roomList = items.toArray(new PkRoomMessages.PkInviteItem[0]);
            return list;
        });
        server.on(PK, "GetEnablePkList", call -> {
            long mine = state.user(call.uid()).roomId;
            List<ProtoMessages.PkChannelItem> items = new ArrayList<>();
            for (State.Room room : state.rooms.values()) {
                if (room.id == mine || closed.getOrDefault(room.id, false)) continue;
                ProtoMessages.PkChannelItem item = new ProtoMessages.PkChannelItem();
                item.id = room.id;
                // 2: open to an invite, 1: in a PK.
                item.state = busy(room.id) ? 1 : 2;
                item.interval = RoomCalls.roomInfo(room);
                items.add(item);
            }
            ProtoMessages.NodeList list = new ProtoMessages.NodeList();
            list.nodes = items.toArray(new ProtoMessages.PkChannelItem[0]);
            return list;
        });
        server.on(PK, "GetRecentlyPkHistory", call -> {
            // The caller's room's played PKs, newest first, begun today (level 0) or within the
            // last 7 or 15 days (level 7, 15).
            int days = call.body(new ProtoMessages.Timing()).level;
            long roomId = state.user(call.uid()).roomId;
            java.time.ZonedDateTime today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault());
            long since = (days == 0 ? today : today.minusDays(days - 1)).toEpochSecond();
            List<ProtoMessages.Stats> played = new ArrayList<>();
            for (Pk pk : all) {
                if (pk.mode == PLAYING && now() >= pk.playEnd) pk.mode = RESULT;
                if (pk.mode == RESULT && pk.playStart >= since && (pk.primary == roomId || pk.secondary == roomId)
                        && state.rooms.containsKey(pk.primary) && state.rooms.containsKey(pk.secondary)) {
                    played.add(0, stats(pk));
                }
            }
            ProtoMessages.StatsList list = new ProtoMessages.StatsList();
            list.stats = played.toArray(new ProtoMessages.Stats[0]);
            return list;
        });
        // The room's played PKs, newest first (the info sheet's PK record): each won (1), lost (2)
        // or drawn (3) by the gold of the gifts given in either room while it played; count is
        // the wins among them.
        server.on(PK, "GetRecentlyPkResult", call -> {
            long roomId = call.body(new ProtoMessages.Ids()).ids[0];
            List<Integer> results = new ArrayList<>();
            for (Pk pk : all) {
                if (pk.mode == PLAYING && now() >= pk.playEnd) pk.mode = RESULT;
                if (pk.mode != RESULT || (pk.primary != roomId && pk.secondary != roomId)) continue;
                long mine = gold(roomId, pk), theirs = gold(pk.primary == roomId ? pk.secondary : pk.primary, pk);
                results.add(0, mine > theirs ? 1 : mine < theirs ? 2 : 3);
            }
            RoomProto.RecentlyPkResultRes res = new RoomProto.RecentlyPkResultRes();
            if (results.isEmpty()) return res;
            RoomProto.PkRecord record = new RoomProto.PkRecord();
            record.values = results.stream().mapToInt(Integer::intValue).toArray();
            record.count = (int) results.stream().filter(result -> result == 1).count();
            res.pkRecords = new RoomProto.PkRecord[] {record};
            return res;
        });
        server.on(PK, "GetPkConfigInfo", call -> {
            long roomId = call.body(new ProtoMessages.Marker()).position;
            RoomProto.PkConfigInfoRes rsp = new RoomProto.PkConfigInfoRes();
            rsp.closed = closed.getOrDefault(roomId, false);
            return rsp;
        });
        server.on(PK, "SetRoomPkSwitch", call -> {
            ProtoMessages.Signal req = call.body(new ProtoMessages.Signal());
            State.Room room = state.room(req.sequence);
            if (room.ownerId != call.uid()) throw new StubServer.CallError(7004, "无权操作");
            closed.put(room.id, !req.armed);
            return new ProtoMessages.Empty();
        });
        // The hall's PK ranking, from the gifts given in rooms while their PKs played: type 5 the
        // rooms by that gold (pking while one plays now, the top giver as its MVP), 7 the givers
        // and 6 the receivers by it. The caller's own entry: its place, unranked (0) when absent.
        server.on("index.IndexExtObj", "GetPkRank", call -> {
            long uid = call.uid();
            int type = call.body(new proto.message.SearchResponses.GetRankRequest()).rankType;
            Map<Long, Long> score = new HashMap<>();
            Map<Long, Map<Long, Long>> givers = new HashMap<>();
            for (Pk pk : all) {
                if (pk.mode == PLAYING && now() >= pk.playEnd) pk.mode = RESULT;
                if (pk.mode != PLAYING && pk.mode != RESULT) continue;
                for (long roomId : new long[] {pk.primary, pk.secondary}) {
                    State.Room room = state.rooms.get(roomId);
                    if (room == null) continue;
                    if (type == 5) score.merge(roomId, 0L, Long::sum);
                    for (long[] gift : room.gifts) {
                        if (gift[0] / 1000 < pk.playStart || gift[0] / 1000 > pk.playEnd) continue;
                        long key = type == 5 ? roomId : type == 7 ? gift[1] : gift[2];
                        score.merge(key, gift[3], Long::sum);
                        if (type == 5) givers.computeIfAbsent(roomId, id -> new HashMap<>()).merge(gift[1], gift[3], Long::sum);
                    }
                }
            }
            if (type != 5) score.keySet().removeIf(id -> !state.users.containsKey(id));
            List<proto.nano.RankExt.RankInfo> list = new ArrayList<>();
            score.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(entry -> {
                proto.nano.RankExt.RankInfo info = new proto.nano.RankExt.RankInfo();
                info.id = entry.getKey();
                info.value = entry.getValue().intValue();
                info.ranking = list.size() + 1;
                info.gapVal = list.isEmpty() ? 0 : list.get(list.size() - 1).value - info.value;
                if (type == 5) {
                    State.Room room = state.rooms.get(info.id);
                    State.User owner = state.users.get(room.ownerId);
                    info.name = room.name;
                    info.icon = owner == null ? "" : owner.icon;
                    info.roomId = room.id;
                    Pk now = current(room.id);
                    info.pking = now != null && now.mode == PLAYING;
                    givers.getOrDefault(room.id, new HashMap<>()).entrySet().stream()
                            .max(Map.Entry.comparingByValue()).map(top -> state.users.get(top.getKey()))
                            .ifPresent(top -> {
                                info.topUserInfo = new proto.nano.RankExt.TopUserInfo();
                                info.topUserInfo.name = top.name;
                                info.topUserInfo.icon = top.icon;
                            });
                } else {
                    State.User user = state.users.get(info.id);
                    info.name = user.name;
                    info.icon = user.icon;
                    info.sex = user.sex;
                    info.roomId = user.roomId;
                }
                list.add(info);
            });
            long mine = type == 5 ? state.user(uid).roomId : uid;
            proto.nano.RankExt.RankList ranks = new proto.nano.RankExt.RankList();
            ranks.list = list.toArray(new proto.nano.RankExt.RankInfo[0]);
            ranks.myRank = list.stream().filter(info -> info.id == mine).findFirst().orElseGet(() -> {
                proto.nano.RankExt.RankInfo info = new proto.nano.RankExt.RankInfo();
                info.id = mine;
                State.User user = state.users.get(uid);
                info.name = type == 5 && state.rooms.containsKey(mine) ? state.rooms.get(mine).name : user.name;
                info.icon = user.icon;
                return info;
            });
            proto.nano.RankExt.RankData rsp = new proto.nano.RankExt.RankData();
            if (type == 5) rsp.pkRank = ranks;
            else if (type == 7) rsp.richRank = ranks;
            else rsp.starRank = ranks;
            return rsp;
        });
    }

    /** A gift given in the room: a PK it plays is pushed with the new score. */
    void given(long roomId) {
        Pk pk = current(roomId);
        if (pk != null && pk.mode == PLAYING) push(pk);
    }

    /** The gold of the gifts given in the room while the PK played. */
    private long gold(long roomId, Pk pk) {
        State.Room room = state.rooms.get(roomId);
        long gold = 0;
        for (long[] gift : room == null ? new ArrayList<long[]>() : room.gifts) {
            if (gift[0] / 1000 >= pk.playStart && gift[0] / 1000 <= pk.playEnd) gold += gift[3];
        }
        return gold;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The room's PK with its mode brought up to now (an unanswered invite runs out, play ends). */
    private Pk current(long roomId) {
        Pk pk = byRoom.get(roomId);
        if (pk == null) return null;
        if (pk.mode == INVITED && now() >= pk.inviteEnd) pk.mode = NONE;
        if (pk.mode == PLAYING && now() >= pk.playEnd) pk.mode = RESULT;
        if (pk.anchor && pk.mode == RESULT && now() >= pk.playEnd + PUNISH_SECONDS) pk.mode = NONE;
        return pk;
    }

    private void push(Pk pk) {
        try {
            ProtoMessages.Stats stats = stats(pk);
            for (long roomId : new long[]{pk.primary, pk.secondary}) {
                for (long member : new ArrayList<>(state.room(roomId).members)) server.push(member, pk.anchor ? ANCHOR_PK_PUSH : PK_PUSH, stats);
            }
        } catch (StubServer.CallError e) {
            // a room of the PK is gone: nobody to tell
        }
    }

    private boolean busy(long roomId) {
        Pk pk = current(roomId);
        return pk != null && (pk.mode == INVITED || pk.mode == PLAYING);
    }

    private long randomRoom(long from) {
        List<Long> open = new ArrayList<>();
        for (State.Room room : state.rooms.values()) {
            if (room.id != from && !closed.getOrDefault(room.id, false) && !busy(room.id)) open.add(room.id);
        }
        return open.isEmpty() ? 0 : open.get((int) (Math.random() * open.size()));
    }

    /** A room with no PK: the panel stands idle. */
    private static ProtoMessages.Stats idle() {
        ProtoMessages.Stats stats = new ProtoMessages.Stats();
        stats.mode = NONE;
        stats.createdAt = now();
        return stats;
    }

    private ProtoMessages.Stats stats(Pk pk) throws StubServer.CallError {
        ProtoMessages.Stats stats = new ProtoMessages.Stats();
        stats.code = pk.id;
        stats.mode = pk.mode;
        stats.state = pk.minutes;
        stats.kind = pk.kind;
        stats.message = pk.message;
        stats.createdAt = now();
        stats.maxLatency = pk.inviteStart;
        stats.minLatency = pk.inviteEnd;
        stats.packets = pk.playStart;
        stats.errors = pk.playEnd;
        stats.primary = side(pk.primary, pk.inviter, pk);
        stats.secondary = side(pk.secondary, 0, pk);
        stats.totalScore = stats.primary.flags + stats.secondary.flags;
        // The result from the primary side: 1 won, 2 lost, 3 drawn.
        stats.slot = stats.primary.flags > stats.secondary.flags ? 1 : stats.primary.flags < stats.secondary.flags ? 2 : 3;
        if (pk.anchor && pk.mode == RESULT) {
            stats.maxLatency = pk.playEnd;
            stats.minLatency = pk.playEnd + PUNISH_SECONDS;
        }
        return stats;
    }

    /** A side of the PK: its room, the gold given in it while the PK played, and its top three
     *  givers (first ranking) and receivers (second ranking) by that gold. */
    private ProtoMessages.Metrics side(long roomId, long offset, Pk pk) throws StubServer.CallError {
        ProtoMessages.Metrics side = new ProtoMessages.Metrics();
        side.window = RoomCalls.roomInfo(state.room(roomId));
        side.offset = offset;
        side.flags = (int) gold(roomId, pk);
        Map<Long, Long> given = new HashMap<>(), received = new HashMap<>();
        for (long[] gift : state.room(roomId).gifts) {
            if (gift[0] / 1000 < pk.playStart || gift[0] / 1000 > pk.playEnd) continue;
            given.merge(gift[1], gift[3], Long::sum);
            received.merge(gift[2], gift[3], Long::sum);
        }
        side.firstRanking = ranking(given);
        side.secondRanking = ranking(received);
        // The anchor (the room's owner), the gold as its crystals, and its top givers as tags.
        State.User owner = state.users.get(state.room(roomId).ownerId);
        if (owner != null) {
            side.point = new app.proto.CommonProtos.Detail();
            side.point.id = owner.id;
            side.point.nickname = owner.name;
            side.point.name = owner.name;
            side.point.avatarUrl = owner.icon;
            side.point.avatar = owner.icon;
            side.point.headImg = owner.icon;
            side.point.sex = owner.sex;
        }
        side.total = side.flags;
        side.tags = new ProtoMessages.Annotation[side.firstRanking.length];
        for (int i = 0; i < side.tags.length; i++) {
            side.tags[i] = new ProtoMessages.Annotation();
            side.tags[i].timestamp = side.firstRanking[i].userId;
            side.tags[i].text = side.firstRanking[i].icon;
            side.tags[i].important = i == 0;
        }
        return side;
    }

    private ProtoMessages.RankUser[] ranking(Map<Long, Long> gold) throws StubServer.CallError {
        List<Map.Entry<Long, Long>> top = new ArrayList<>(gold.entrySet());
        top.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<ProtoMessages.RankUser> users = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : top.subList(0, Math.min(3, top.size()))) {
            State.User user = state.user(entry.getKey());
            ProtoMessages.RankUser rank = new ProtoMessages.RankUser();
            rank.id = user.id;
            rank.userId = user.id;
            rank.icon = user.icon;
            rank.name = user.name;
            rank.count = entry.getValue().intValue();
            users.add(rank);
        }
        return users.toArray(new ProtoMessages.RankUser[0]);
    }
}
