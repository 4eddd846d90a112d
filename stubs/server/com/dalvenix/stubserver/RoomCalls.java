package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import app.proto.MoneyProto;

/**
 * Rooms: enter (the owner's room is made on the first entry), leave, seats, chat and the member
 * list; the others in the room get a push when someone enters. The wallet's balance (gifts are
 * GiftCalls').
 */
class RoomCalls {
    static final int ENTER_ROOM_PUSH = 100001;
    static final int GIFT_PUSH = 400101;
    /** A barrage over the room's talk (BarrageRecord). */
    static final int BARRAGE_PUSH = 202106;
    /** The owner's admin type in the room, above a super admin's (40). */
    static final int OWNER_ADMIN_TYPE = 50;
    /** A seat's player changed (sat down, left, moved). */
    static final int CHAIR_PUSH = 100104;
    /** A chat line in the room. */
    static final int CHAT_PUSH = 100102;
    /** The room's mic queue changed (ChairQueueOptEvent: the whole queue). */
    static final int QUEUE_PUSH = 100105;
    /** A player entered the room (PlayerEnterBroadcast, with the player's room VIP card). */
    static final int PLAYER_ENTER_PUSH = 100161;
    /** A player's room VIP level rose (PlayerVipUpgradeBroadcast, with the new VIP card). */
    static final int VIP_UPGRADE_PUSH = 100162;
    /** A room collected or given up by the user (BroadcastCollectRoom; an id of this build's app). */
    static final int COLLECT_PUSH = 100205;
    static final int NO_MONEY = 32001;
    /** A locked room entered without its password, or with a wrong one. */
    static final int ROOM_LOCKED = 2007;
    /** Where the ids of rooms created by clan masters start. */
    static final long CREATED_ROOMS = 300000;
    private static final String ROOM = "room.RoomExtObj";
    private static final int NEWEST_CHAT = 20;

    private final StubServer server;
    private final State state;
    /** The mic queue of each room: room id to the players waiting for a seat, first come first. */
    private final java.util.Map<Long, java.util.List<Long>> queues = new java.util.HashMap<>();
    /** The seated players whose mic is open (SetChairSpeakOnOff); leaving the seat closes it. */
    private final java.util.Set<Long> micsOn = new java.util.HashSet<>();
    /** The players whose music plays with accompaniment (SetAccompanyOnOff); leaving the room ends it. */
    private final java.util.Set<Long> accompanying = new java.util.HashSet<>();
    /** The locked seats of each room (SetChairStatus, status 1): room id to the seats. */
    private final java.util.Map<Long, java.util.Set<Integer>> lockedSeats = new java.util.HashMap<>();

    RoomCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        // Users waiting in a room's mic queue from the start, as if on other phones (the setting
        // stubserver.queued, ROOM:USER,..., e.g. 100001:90002: a host in the first account's queue).
        for (String entry : System.getProperty("stubserver.queued", "").split(",")) {
            String[] f = entry.split(":");
            if (f.length == 2) queues.computeIfAbsent(Long.parseLong(f[0]), id -> new java.util.ArrayList<>()).add(Long.parseLong(f[1]));
        }
        server.on(ROOM, "EnterRoom", call -> {
            long uid = call.uid();
            ChairMessages.EnterRoomReq req = call.body(new ChairMessages.EnterRoomReq());
            State.Room locked = state.rooms.get(req.roomId);
            if (locked != null && !locked.password.isEmpty() && locked.ownerId != uid && !locked.password.equals(req.password)) {
                throw new StubServer.CallError(ROOM_LOCKED, req.password.isEmpty() ? "房间已上锁，请输入密码" : "密码错误");
            }
            boolean again = locked != null && locked.members.contains(uid);
            State.Room room = enter(uid, req.roomId);
            if (req.isLongLink) {
                ChairMessages.EnterRoomPush push = new ChairMessages.EnterRoomPush();
                push.roomId = room.id;
                for (long member : room.members) {
                    if (member != uid) server.push(member, ENTER_ROOM_PUSH, push);
                }
            }
            if (!again) {
                server.shareChairCalls.entered(uid, room.id);
                enterBroadcast(state.user(uid), room);
            }
            ChairMessages.EnterRoomRsp rsp = enterResponse(room);
            // The caller's rank in the room (masterId is the admin type): the owner above a super
            // admin, else what the owner named the caller.
            rsp.masterId = room.ownerId == uid ? OWNER_ADMIN_TYPE : room.admins.getOrDefault(uid, 0);
            return rsp;
        });
        server.on(ROOM, "LeaveRoom", call -> {
            leave(state.user(call.uid()));
            return new ChairMessages.LeaveRoomResponse();
        });
        // A super manager's operation on a room (the info sheet's 超级管理员, RoomSuperManagerDialog):
        // 1 hides the room from the hall's lists and search until the time sent in targetId
        // (seconds; 0: for good), 2 also puts out of it everyone but the caller.
        server.on(ROOM, "SuperMgrOper", call -> {
            long uid = call.uid();
            ChairMessages.SuperMgrOperReq req = call.body(new ChairMessages.SuperMgrOperReq());
            if ((AccountCalls.player(state.user(uid)).flagVal1 & 1L << 29) == 0) throw new StubServer.CallError(403, "没有权限");
            State.Room room = state.rooms.get(req.roomId);
            if (room == null) throw new StubServer.CallError(2001, "房间不存在");
            if (req.operateType != 1 && req.operateType != 2) throw new StubServer.CallError(400, "未知操作");
            room.hiddenUntil = req.targetId > 0 ? req.targetId : Long.MAX_VALUE;
            if (req.operateType == 2) {
                for (long member : new java.util.ArrayList<>(room.members)) {
                    if (member != uid) leave(state.user(member));
                }
            }
            return new ChairMessages.SuperMgrOperRsp();
        });
        // The room music's accompaniment switch of the caller (MusicService), kept while in the room.
        server.on(ROOM, "SetAccompanyOnOff", call -> {
            state.currentRoom(call.uid());
            if (call.body(new ChairMessages.SetAccompanyOnOffReq()).onOff) accompanying.add(call.uid());
            else accompanying.remove(call.uid());
            return new ChairMessages.SetAccompanyOnOffRsp();
        });
        server.on(ROOM, "SitChair", call -> {
            long uid = call.uid();
            ChairMessages.SitChairReq req = call.body(new ChairMessages.SitChairReq());
            State.Room room = state.currentRoom(uid);
            int seat = req.chairId;
            // The one seated: the caller, or whom the host or an admin seats (off any seat he had).
            long player = req.playerId != 0 ? req.playerId : uid;
            if (seat < 0 || seat >= room.seatCount()) throw new StubServer.CallError(2002, "没有这个麦位");
            if (room.seats[seat] != 0 && room.seats[seat] != player) throw new StubServer.CallError(2003, "麦位已有人");
            clearSeat(room, player);
            room.seats[seat] = player;
            pushSeat(room, seat, uid);
            // A seated player leaves the mic queue and an order room's boss queue.
            if (queue(room).remove(player)) pushQueue(room, 0);
            server.bossQueueCalls.seated(room, player);
            return new ChairMessages.SitChairRsp();
        });
        server.on(ROOM, "LeaveChair", call -> {
            long uid = call.uid();
            ChairMessages.LeaveChairReq req = call.body(new ChairMessages.LeaveChairReq());
            clearSeat(state.currentRoom(uid), req.playerId != 0 ? req.playerId : uid);
            return new ChairMessages.LeaveChairRsp();
        });
        server.on(ROOM, "SetChairSpeakOnOff", call -> {
            long uid = call.uid();
            ChairMessages.SetChairSpeakOnOffReq req = call.body(new ChairMessages.SetChairSpeakOnOffReq());
            State.Room room = state.currentRoom(uid);
            int seat = -1;
            for (int i = 0; i < room.seats.length; i++) {
                if (room.seats[i] == uid) seat = i;
            }
            if (seat < 0) throw new StubServer.CallError(2008, "请先上麦");
            if (req.speakOnOff) micsOn.add(uid); else micsOn.remove(uid);
            pushSeat(room, seat, uid);
            return new ChairMessages.SetChairSpeakOnOffRsp();
        });
        // A seat locked (status 1) or opened (0); the seat's push shows it to the room.
        server.on(ROOM, "SetChairStatus", call -> {
            long uid = call.uid();
            ChairMessages.SetChairStatusReq req = call.body(new ChairMessages.SetChairStatusReq());
            State.Room room = state.currentRoom(uid);
            if (req.chairId < 0 || req.chairId >= room.seatCount()) throw new StubServer.CallError(2002, "没有这个麦位");
            java.util.Set<Integer> locked = lockedSeats.computeIfAbsent(room.id, id -> new java.util.HashSet<>());
            if (req.status == 1) locked.add(req.chairId); else locked.remove(req.chairId);
            pushSeat(room, req.chairId, uid);
            return new ChairMessages.SetChairStatusRsp();
        });
        server.on(ROOM, "GetChairQueue", call -> {
            ChairMessages.GetChairQueueRsp rsp = new ChairMessages.GetChairQueueRsp();
            rsp.rankChairQueue = queueNicks(state.currentRoom(call.uid()));
            return rsp;
        });
        server.on(ROOM, "OptChairQueue", call -> {
            long uid = call.uid();
            ChairMessages.OptChairQueueReq req = call.body(new ChairMessages.OptChairQueueReq());
            State.Room room = state.currentRoom(uid);
            long player = req.playerId != 0 ? req.playerId : uid;
            java.util.List<Long> queue = queue(room);
            if (req.cancelFlag == 1) {
                queue.remove(player);
            } else {
                for (long seated : room.seats) {
                    if (seated == player) throw new StubServer.CallError(2006, "已在麦上");
                }
                if (!queue.contains(player)) queue.add(player);
            }
            pushQueue(room, req.cancelFlag == 1 ? 0 : 1);
            return new ChairMessages.OptChairQueueRsp();
        });
        server.on(ROOM, "SendChat", call -> {
            long uid = call.uid();
            ChairMessages.SendChatReq req = call.body(new ChairMessages.SendChatReq());
            if (req.content.trim().isEmpty()) throw new StubServer.CallError(2004, "内容不能为空");
            State.Room room = state.currentRoom(uid);
            State.User user = state.user(uid);
            ChairMessages.ChatBroadcast chat = new ChairMessages.ChatBroadcast();
            chat.playerId = uid;
            chat.msg = new ChairMessages.Msg();
            chat.msg.content = req.content;
            chat.msg.options = req.options;
            chat.timestamp = System.currentTimeMillis();
            chat.name = user.name;
            chat.icon = user.icon;
            room.chat.add(chat);
            // Everyone in the room sees the line, the sender too.
            for (long member : new java.util.ArrayList<>(room.members)) server.push(member, CHAT_PUSH, chat);
            return new ChairMessages.SendChatRsp();
        });
        server.on(ROOM, "GetNewestSendChat", call -> {
            java.util.List<ChairMessages.ChatBroadcast> chat = state.currentRoom(call.uid()).chat;
            ChairMessages.GetNewestSendChatRsp rsp = new ChairMessages.GetNewestSendChatRsp();
            rsp.messages = chat.subList(Math.max(0, chat.size() - NEWEST_CHAT), chat.size())
                    .toArray(new ChairMessages.ChatBroadcast[0]);
            return rsp;
        });
        // The rooms offered on the way out of one: the others with someone in, the fullest first.
        server.on(ROOM, "RecommendRoomInfo", call -> {
            State.User user = state.user(call.uid());
            ChairMessages.GetRecommendRoomRes rsp = new ChairMessages.GetRecommendRoomRes();
            rsp.roomList = state.rooms.values().stream().filter(r -> r.id != user.roomId && !r.members.isEmpty())
                    .sorted((a, b) -> b.members.size() - a.members.size()).map(r -> {
                        ChairMessages.RecommendRoomItem item = new ChairMessages.RecommendRoomItem();
                        item.roomId = r.id;
                        item.name = r.name;
                        item.type = r.pattern;
                        item.hot = r.members.size();
                        State.User owner = state.users.get(r.ownerId);
                        item.coverUrl = owner == null ? "" : owner.icon;
                        return item;
                    }).toArray(ChairMessages.RecommendRoomItem[]::new);
            return rsp;
        });
        server.on(ROOM, "GetPlayerList", call -> {
            State.Room room = state.currentRoom(call.uid());
            ChairMessages.RoomUserListReq req = call.body(new ChairMessages.RoomUserListReq());
            ChairMessages.RoomUserListRsp rsp = new ChairMessages.RoomUserListRsp();
            int size = req.size > 0 ? req.size : room.members.size();
            rsp.players = room.members.stream().skip((long) Math.max(0, req.page) * size).limit(size)
                    .map(id -> seated(nick(state.users.get(id)), room)).toArray(ChairMessages.ChairNickInfo[]::new);
            rsp.realPlayerNum = room.members.size();
            return rsp;
        });
        // One player of the caller's room, with the seat they sit on.
        server.on(ROOM, "GetScenePlayer", call -> {
            State.Room room = state.currentRoom(call.uid());
            long player = call.body(new ChairMessages.GetScenePlayerReq()).playerId;
            if (!room.members.contains(player)) throw new StubServer.CallError(2005, "不在房间中");
            ChairMessages.GetScenePlayerRsp rsp = new ChairMessages.GetScenePlayerRsp();
            rsp.player = seated(nick(state.user(player)), room);
            rsp.player.adminType = room.admins.getOrDefault(player, 0);
            return rsp;
        });
        // The caller's own rooms ("my room"): the one under the caller's id (made here as on the
        // first entry) and those the caller created.
        server.on(ROOM, "GetRoomInfoList", call -> {
            State.User user = state.user(call.uid());
            state.rooms.computeIfAbsent(user.id, id -> new State.Room(id, id, user.name + "的房间"));
            ChairMessages.GetRoomInfoListRsp rsp = new ChairMessages.GetRoomInfoListRsp();
            rsp.roomInfos = state.rooms.values().stream().filter(room -> room.ownerId == user.id)
                    .map(RoomCalls::roomInfo).toArray(ChairMessages.Interval[]::new);
            return rsp;
        });
        // A clan master's further room (the room list's 新建房间).
        server.on(ROOM, "CreateNewRoom", call -> {
            State.User user = state.user(call.uid());
            ChairMessages.CreateNewRoomReq req = call.body(new ChairMessages.CreateNewRoomReq());
            if (req.roomName.trim().isEmpty()) throw new StubServer.CallError(1, "房间名不能为空");
            long id = CREATED_ROOMS + state.rooms.size();
            while (state.rooms.containsKey(id)) id++;
            State.Room room = new State.Room(id, user.id, req.roomName.trim());
            state.rooms.put(id, room);
            ChairMessages.CreateNewRoomRsp rsp = new ChairMessages.CreateNewRoomRsp();
            rsp.roomInfoExt = roomInfo(room);
            return rsp;
        });
        server.on("assets.AssetsExtObj", "GetMoney", call -> {
            MoneyProto.GetMoneyResponse rsp = new MoneyProto.GetMoneyResponse();
            rsp.money = new MoneyProto.MoneyChangePush();
            rsp.money.gold = state.user(call.uid()).gold;
            return rsp;
        });
    }

    /** Enters the room; a user's own room (its id is the user's id) is made on the first entry. */
    State.Room enter(long uid, long roomId) throws StubServer.CallError {
        State.User user = state.user(uid);
        State.Room room = state.rooms.get(roomId);
        if (room == null && roomId == uid) {
            room = new State.Room(roomId, uid, user.name + "的房间");
            state.rooms.put(roomId, room);
        }
        if (room == null) throw new StubServer.CallError(2001, "房间不存在");
        if (user.roomId != 0 && user.roomId != roomId) leave(user);
        room.members.add(uid);
        user.roomId = roomId;
        user.footprints.remove(roomId);
        user.footprints.add(0, roomId);
        return room;
    }

    void leave(State.User user) {
        State.Room room = state.rooms.get(user.roomId);
        if (room != null) {
            room.members.remove(user.id);
            clearSeat(room, user.id);
            if (queue(room).remove(user.id)) pushQueue(room, 0);
        }
        accompanying.remove(user.id);
        user.roomId = 0;
    }

    private void clearSeat(State.Room room, long uid) {
        for (int i = 0; i < room.seats.length; i++) {
            if (room.seats[i] == uid) {
                room.seats[i] = 0;
                micsOn.remove(uid);
                pushSeat(room, i, uid);
            }
        }
    }

    private ChairMessages.EnterRoomRsp enterResponse(State.Room room) {
        ChairMessages.EnterRoomRsp rsp = new ChairMessages.EnterRoomRsp();
        rsp.roomId = room.id;
        rsp.roomId2 = room.id;
        rsp.roomName = room.name;
        rsp.notice = room.notice;
        rsp.password = room.password;
        rsp.roomPattern = room.pattern;
        rsp.shareRoomData = server.shareChairCalls.shareRoomData(room.id);
        // The room's pattern: a template's (RoomTypeCalls) or the normal room's.
        rsp.roomPatternCommon = RoomTypeCalls.patternCommon(room.pattern);
        // The CP room's guests reach its seats only by the queue (我要参加), the host seats them:
        // the app then keeps the guest's place in the queue.
        rsp.isShowRankButton = room.pattern == BlindDateCalls.PATTERN;
        rsp.viewerNum = room.members.size();
        rsp.master = new ChairMessages.Master();
        rsp.master.id = room.ownerId;
        rsp.ownerInRoom = room.members.contains(room.ownerId) ? 1 : 0;
        rsp.liveAuth = new ChairMessages.LiveAuth();
        // The voice platform of the room: 3, the Zego engine (a stand-in here).
        rsp.sdkType = 3;
        rsp.showSmallGift = true;
        // Every room takes part in the hourly list of rooms (RoomRankCalls).
        rsp.isHourList = true;
        // The room's switches, each on: 5, its decorations (the themes of ThemeCalls); 19, its cake
        // (CakeCalls); 20, the gift tips banner (its tap opens the room's gift records); 18, the room
        // VIP cards (the VIP's badge on the talk and the seats).
        rsp.onOffStatus = java.util.stream.IntStream.of(5, 19, 20, 18).mapToObj(type -> {
            ChairMessages.RoomOnOffStatus on = new ChairMessages.RoomOnOffStatus();
            on.type = type;
            on.status = 1;
            return on;
        }).toArray(ChairMessages.RoomOnOffStatus[]::new);
        rsp.chairs = new ChairMessages.ChairInfo[room.seatCount()];
        for (int i = 0; i < rsp.chairs.length; i++) {
            rsp.chairs[i] = chair(room, i);
        }
        return rsp;
    }

    private ChairMessages.ChairInfo chair(State.Room room, int seat) {
        ChairMessages.ChairInfo chair = new ChairMessages.ChairInfo();
        chair.id = seat;
        chair.chairId = seat;
        chair.position = seat;
        if (room.seats[seat] != 0) chair.player = seated(nick(state.users.get(room.seats[seat])), room);
        if (chair.player != null) chair.player.speakOnOff = micsOn.contains(chair.player.id);
        chair.status = lockedSeats.getOrDefault(room.id, java.util.Collections.emptySet()).contains(seat) ? 1 : 0;
        return chair;
    }

    /** The player with the chair they sit on in the room, or -1 when on none. */
    private static ChairMessages.ChairNickInfo seated(ChairMessages.ChairNickInfo nick, State.Room room) {
        nick.chairIndex = -1;
        for (int seat = 0; seat < room.seats.length; seat++) {
            if (room.seats[seat] == nick.id) nick.chairIndex = seat;
        }
        // The room's user list reads the seat under this name.
        nick.chairId = nick.chairIndex;
        return nick;
    }

    private java.util.List<Long> queue(State.Room room) {
        return queues.computeIfAbsent(room.id, id -> new java.util.ArrayList<>());
    }

    private ChairMessages.ChairNickInfo[] queueNicks(State.Room room) {
        java.util.List<ChairMessages.ChairNickInfo> nicks = new java.util.ArrayList<>();
        for (long player : queue(room)) nicks.add(nick(state.users.get(player)));
        return nicks.toArray(new ChairMessages.ChairNickInfo[0]);
    }

    /** The mic queue as it now stands, pushed to everyone in the room (status 1: someone joined). */
    private void pushQueue(State.Room room, int status) {
        ChairMessages.ChairQueueOptEvent push = new ChairMessages.ChairQueueOptEvent();
        push.queueStatus = status;
        push.rankList = queueNicks(room);
        for (long member : new java.util.ArrayList<>(room.members)) server.push(member, QUEUE_PUSH, push);
    }

    /** The seat as it now stands, pushed to everyone in the room. */
    private void pushSeat(State.Room room, int seat, long operator) {
        ChairMessages.ChairPlayerChangeEvent push = new ChairMessages.ChairPlayerChangeEvent();
        push.chairId = seat;
        push.chair = chair(room, seat);
        push.chair.operatorId = operator;
        for (long member : new java.util.ArrayList<>(room.members)) server.push(member, CHAIR_PUSH, push);
        server.blindDateCalls.seatsChanged(room);
    }

    /**
     * Tells the room's members, the one entering too, who entered, with the room VIP card of a
     * VIP user and the decorations worn (a mount's name in the talk's enter line).
     */
    private void enterBroadcast(State.User user, State.Room room) {
        proto.room.RoomProto.PlayerEnterBroadcast push = new proto.room.RoomProto.PlayerEnterBroadcast();
        push.player = nick(user);
        push.player.effects = server.mallCalls.wornEffects(user.id);
        push.viewerNum = room.members.size();
        push.roomVip = vipCard(vipLevel(user, user.spent));
        for (long member : new java.util.ArrayList<>(room.members)) server.push(member, PLAYER_ENTER_PUSH, push);
    }

    /**
     * The user's room VIP level once it has spent that much gold: its level in stubserver.vips
     * (UID:LEVEL,..., e.g. 100001:3), or the wealth level of its spending when that is higher.
     */
    static int vipLevel(State.User user, long spent) {
        return Math.max(UserCalls.level(spent), givenVips().getOrDefault(user.id, 0));
    }

    /** The room VIP levels stubserver.vips gives (UID:LEVEL,...), by user id. */
    static java.util.Map<Long, Integer> givenVips() {
        java.util.Map<Long, Integer> vips = new java.util.HashMap<>();
        for (String vip : System.getProperty("stubserver.vips", "").split(",")) {
            String[] parts = vip.split(":");
            if (parts.length == 2) vips.merge(Long.parseLong(parts[0].trim()), Integer.parseInt(parts[1].trim()), Math::max);
        }
        return vips;
    }

    /** The room VIP card of a level (the card's and the lists' badge's), none below level 1. */
    static ChairMessages.VipCardInfo vipCard(int level) {
        if (level <= 0) return null;
        ChairMessages.VipCardInfo card = new ChairMessages.VipCardInfo();
        card.level = level;
        card.vipLevel = level;
        return card;
    }

    static ChairMessages.ChairNickInfo nick(State.User user) {
        ChairMessages.ChairNickInfo nick = new ChairMessages.ChairNickInfo();
        nick.id = user.id;
        nick.playerId = user.id;
        nick.userId = user.id;
        nick.uid = (int) user.id;
        nick.name = user.name;
        nick.nickname = user.name;
        nick.icon = user.icon;
        nick.avatar = user.icon;
        nick.sex = user.sex;
        return nick;
    }

    static ChairMessages.Interval roomInfo(State.Room room) {
        ChairMessages.Interval info = new ChairMessages.Interval();
        info.id = room.id;
        info.roomId = room.id;
        info.showId = room.id;
        info.name = room.name;
        info.roomName = room.name;
        info.roomNumber = room.id;
        info.onlineNum = room.members.size();
        info.channelId = (int) room.id;
        info.greeting = room.notice;
        return info;
    }
}
