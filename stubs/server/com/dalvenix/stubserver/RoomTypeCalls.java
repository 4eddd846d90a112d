package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import pb.nano.BlinddateExt;
import proto.nano.AnchorLiveExt;

/**
 * Rooms of each template the app has besides the normal room, each with its host: the anchor
 * live room, the order room, the CP / blind-date room, the gang-up and e-sport rooms, the intimate
 * room and the game room.
 */
final class RoomTypeCalls {
    static final int[] PATTERNS = {101, 80, 100, 102, 103, 21, 81};
    static final String[] NAMES = {"主播房", "派单房", "相亲房", "开黑房", "电竞房", "亲密房", "游戏房"};
    /** The hosts' ids, below the ids the server gives accounts. */
    static final long FIRST_HOST = 90001;
    /** The hosts log in by phone: FIRST_HOST_PHONE + their place in PATTERNS. */
    static final long FIRST_HOST_PHONE = 13900090001L;
    static final int ANCHOR_PATTERN = 101;
    /** The summary of an ended live, pushed to the anchor and the room's members. */
    static final int END_LIVE_PUSH = 910006;
    /** The modes a user's room switches between (the room mode dialog), with their titles. */
    static final int[] MODES = {1, 100, 102, 103, 81};
    static final String[] MODE_NAMES = {"娱乐房", "相亲房", "开黑房", "电竞房", "游戏房"};
    /** A room's new settings (its template), pushed to those in it. */
    static final int ROOM_SETTING_PUSH = 100030;
    /** A room's new setting of one type (RoomNewSettingEvent; type 8: the pattern), to those in it. */
    static final int ROOM_NEW_SETTING_PUSH = 100203;

    /** The blind-date scenes' resources on offer (none are kept). */
    private final java.util.List<BlinddateExt.BlindDateResItem> sceneResources = new java.util.ArrayList<>();
    private final StubServer server;
    private final GameCalls gameCalls;

    RoomTypeCalls(StubServer server, GameCalls gameCalls) {
        this.server = server;
        this.gameCalls = gameCalls;
    }

    void register() {
        State state = server.state;
        for (int i = 0; i < PATTERNS.length; i++) {
            State.User host = new State.User(FIRST_HOST + i, String.valueOf(FIRST_HOST_PHONE + i));
            host.name = NAMES[i] + "主持";
            state.users.put(host.id, host);
            state.phones.put(host.phone, host.id);
            State.Room room = new State.Room(host.id, host.id, NAMES[i]);
            room.pattern = PATTERNS[i];
            state.rooms.put(room.id, room);
        }
        // Users' own rooms that are anchor rooms (the setting stubserver.anchorRooms, UID,...: the
        // room a user hosts, made from the start so that it is listed before its first entry).
        for (String entry : System.getProperty("stubserver.anchorRooms", "").split(",")) {
            if (entry.trim().isEmpty()) continue;
            long uid = Long.parseLong(entry.trim());
            State.Room room = new State.Room(uid, uid, "user" + uid + "的房间");
            room.pattern = ANCHOR_PATTERN;
            state.rooms.put(room.id, room);
        }
        // Users seated in a room from the start, as if on another phone (the setting
        // stubserver.seated, ROOM:SEAT:USER,..., e.g. 90002:8:90001: a boss on the order room's
        // boss seat, for its host to dispatch; 100001:1:90002: a host on a seat of the first
        // account's room).
        for (String entry : System.getProperty("stubserver.seated", "").split(",")) {
            String[] f = entry.split(":");
            if (f.length != 3) continue;
            // A room not made yet is the user's own of that id (made at its owner's first entry).
            State.Room room = state.rooms.computeIfAbsent(Long.parseLong(f[0]), id -> new State.Room(id, id, "user" + id + "的房间"));
            State.User user = state.users.get(Long.parseLong(f[2]));
            room.members.add(user.id);
            room.seats[Integer.parseInt(f[1])] = user.id;
            user.roomId = room.id;
        }
        // The blind-date scenes' resources the server offers (the CP service asks at each login):
        // it keeps none, so the list is empty and the scenes use their default look.
        server.on("blinddate.BlindDateExtObj", "GetBlindDateResConf", call -> {
            BlinddateExt.BlindDateResConfResponse rsp = new BlinddateExt.BlindDateResConfResponse();
            rsp.resLsit = sceneResources.toArray(new BlinddateExt.BlindDateResItem[0]);
            return rsp;
        });
        // The modes the user's room can switch to: each template the server has, the room's own
        // marked as current, and the games of the game room.
        server.on("room.RoomExtObj", "RoomModelListV2", call -> {
            State.Room room = roomOf(call.uid(), false);
            ChairMessages.RoomModeListResponse rsp = new ChairMessages.RoomModeListResponse();
            rsp.list = new ChairMessages.RoomModeItem[MODES.length];
            for (int i = 0; i < MODES.length; i++) {
                rsp.list[i] = mode(MODES[i], MODE_NAMES[i]);
                if (MODES[i] == room.pattern) rsp.currentMode = rsp.list[i];
            }
            rsp.gameList = gameCalls.offered();
            return rsp;
        });
        // The owner switches the room's template; everyone in the room hears the new setting.
        server.on("room.RoomExtObj", "ChangeRoomModelV2", call -> {
            State.Room room = roomOf(call.uid(), true);
            ChairMessages.ChangeRoomModelV2Req req = call.body(new ChairMessages.ChangeRoomModelV2Req());
            int pattern = req.model != 0 ? req.model : req.roomModel;
            boolean known = false;
            for (int mode : MODES) known |= mode == pattern;
            if (!known) throw new StubServer.CallError(2007, "没有这个模式");
            if (room.pattern == pattern) throw new StubServer.CallError(2008, "已是当前模式");
            room.pattern = pattern;
            ChairMessages.RoomSettingEvent push = new ChairMessages.RoomSettingEvent();
            push.roomName = room.name;
            push.roomPattern = pattern;
            push.pattern = pattern;
            for (long member : room.members) server.push(member, ROOM_SETTING_PUSH, push);
            // Then the new pattern itself (setting type 8), with the room's background kept.
            ChairMessages.RoomNewSettingEvent setting = new ChairMessages.RoomNewSettingEvent();
            setting.settingType = 8;
            setting.patternCommon = patternCommon(pattern);
            server.themeCalls.background(room.id, setting);
            for (long member : room.members) server.push(member, ROOM_NEW_SETTING_PUSH, setting);
            return new ChairMessages.ChangeRoomModelV2Rsp();
        });
        // The anchor ends the live of the anchor room they host: its members, and those of them
        // who have sent gifts, are counted; the gold given to the anchor in the room since the
        // live began is its score, and those who gave it are ranked by what they gave.
        server.on("anchorroom.AnchorRoomExtObj", "EndLive", call -> {
            long uid = call.uid();
            State.Room room = null;
            for (State.Room r : state.rooms.values()) {
                if (r.ownerId == uid && r.pattern == ANCHOR_PATTERN) room = r;
            }
            if (room == null) throw new StubServer.CallError(2006, "只有主播可以结束直播");
            AnchorLiveExt.EndLiveRes rsp = new AnchorLiveExt.EndLiveRes();
            rsp.anchorId = uid;
            for (long member : room.members) {
                if (member == uid) continue;
                rsp.totalPlayerNum++;
                State.User user = state.users.get(member);
                if (user != null && user.spent > 0) rsp.totalPayPlayerNum++;
            }
            java.util.Map<Long, Long> given = new java.util.HashMap<>();
            for (long[] gift : room.gifts) {
                if (gift[0] >= room.opened && gift[2] == uid) given.merge(gift[1], gift[3], Long::sum);
            }
            rsp.totalScore = given.values().stream().mapToLong(Long::longValue).sum();
            rsp.liveTime = (System.currentTimeMillis() - room.opened) / 1000;
            rsp.players = given.entrySet().stream()
                    .sorted((x, y) -> Long.compare(y.getValue(), x.getValue()))
                    .map(e -> {
                        AnchorLiveExt.RankPlayer player = new AnchorLiveExt.RankPlayer();
                        State.User giver = state.users.get(e.getKey());
                        player.type = 1;
                        player.name = giver.name;
                        player.icon = giver.icon;
                        player.score = e.getValue();
                        return player;
                    }).toArray(AnchorLiveExt.RankPlayer[]::new);
            room.opened = System.currentTimeMillis();
            server.push(uid, END_LIVE_PUSH, rsp);
            for (long member : room.members) {
                if (member != uid) server.push(member, END_LIVE_PUSH, rsp);
            }
            return rsp;
        });
    }

    /** The room the user is in; only its owner may change its mode. */
    private State.Room roomOf(long uid, boolean owner) throws StubServer.CallError {
        for (State.Room room : server.state.rooms.values()) {
            if (room.members.contains(uid) && (!owner || room.ownerId == uid)) return room;
        }
        throw new StubServer.CallError(404, owner ? "只有房主可以切换模式" : "不在房间中");
    }

    /** A pattern as the app keeps it (the enter answer's and a mode switch's): the normal room's
     *  common type 1 (where the owner's toolbox offers the seat PK), and its template's or mode's title. */
    static app.proto.CommonProtos.RoomPattern patternCommon(int pattern) {
        app.proto.CommonProtos.RoomPattern common = new app.proto.CommonProtos.RoomPattern();
        common.pattern = pattern;
        common.patternType = pattern;
        if (pattern == 1) common.type = 1;
        for (int i = 0; i < PATTERNS.length; i++) {
            if (PATTERNS[i] == pattern) common.name = NAMES[i];
        }
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i] == pattern) common.name = MODE_NAMES[i];
        }
        return common;
    }

    private static ChairMessages.RoomModeItem mode(int id, String title) {
        ChairMessages.RoomModeItem item = new ChairMessages.RoomModeItem();
        item.modeId = id;
        item.title = title;
        item.unlocked = true;
        return item;
    }
}
