package com.dalvenix.stubserver;

import app.proto.ChairMessages;

/**
 * Room settings: the owner renames the room (the name is what the room lists show); the settings
 * page reads the room's config and its admin lists (the owner names admins on a user's card); the owner puts users out of the room onto its
 * black list and takes them off it, and sets the room's topic. A new name, notice, reception or
 * password is pushed to those in the room.
 */
final class RoomSettingCalls {
    private static final String ROOM = "room.RoomExtObj";
    /** How many admins and super admins a room may name. */
    private static final int ADMIN_LIMIT = 10;
    private static final int SUPER_ADMIN_LIMIT = 2;

    private final StubServer server;
    /** Each room's greeting to those who enter. */
    private final java.util.Map<Long, String> receptions = new java.util.HashMap<>();
    /** Each room's topic (RoomTopicView), set by its owner. */
    private final java.util.Map<Long, String> topics = new java.util.HashMap<>();
    /** Each room's black list: the users its owner put out of it, in that order. */
    private final java.util.Map<Long, java.util.Set<Long>> blacks = new java.util.HashMap<>();

    RoomSettingCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(ROOM, "SetRoomName", call -> {
            State.User user = server.state.user(call.uid());
            if (user.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            State.Room room = server.state.room(user.roomId);
            if (room.ownerId != user.id) throw new StubServer.CallError(2006, "只有房主可以修改房间名");
            room.name = call.body(new ChairMessages.SetRoomNameReq()).name;
            pushSetting(room, 1);
            return new ChairMessages.SetRoomNameRsp();
        });
        server.on(ROOM, "GetRoomConf", call -> {
            State.Room room = roomOf(call.uid());
            ChairMessages.GetRoomConfRsp rsp = new ChairMessages.GetRoomConfRsp();
            rsp.name = room.name;
            rsp.notice = room.notice;
            rsp.password = room.password;
            rsp.reception = receptions.getOrDefault(room.id, "");
            return rsp;
        });
        server.on(ROOM, "SetRoomNotice", call -> {
            State.Room room = ownRoom(call.uid());
            room.notice = call.body(new ChairMessages.SetRoomNoticeReq()).notice;
            pushSetting(room, 3);
            ChairMessages.SetRoomNoticeRsp rsp = new ChairMessages.SetRoomNoticeRsp();
            rsp.content = room.notice;
            return rsp;
        });
        server.on(ROOM, "SetReception", call -> {
            State.Room room = ownRoom(call.uid());
            String reception = call.body(new ChairMessages.SetReceptionReq()).reception;
            receptions.put(room.id, reception);
            pushSetting(room, 4);
            ChairMessages.SetReceptionRsp rsp = new ChairMessages.SetReceptionRsp();
            rsp.content = reception;
            return rsp;
        });
        server.on(ROOM, "SetRoomPassword", call -> {
            State.Room room = ownRoom(call.uid());
            // An empty password opens the room again.
            room.password = call.body(new ChairMessages.SetRoomPasswordReq()).password;
            pushSetting(room, 6);
            return new ChairMessages.SetRoomPasswordRsp();
        });
        // The owner puts a user out of the room (the user's card): the user leaves it and is on
        // the room's black list.
        server.on(ROOM, "KickoutRoom", call -> {
            State.Room room = ownRoom(call.uid());
            State.User player = server.state.user(call.body(new ChairMessages.KickoutRoomReq()).playerId);
            if (player.roomId == room.id) {
                room.members.remove(player.id);
                player.roomId = 0;
            }
            blacks.computeIfAbsent(room.id, id -> new java.util.LinkedHashSet<>()).add(player.id);
            return new ChairMessages.KickoutRoomRsp();
        });
        server.on(ROOM, "GetBlackList", call -> {
            State.Room room = roomOf(call.uid());
            ChairMessages.RoomUserListReq req = call.body(new ChairMessages.RoomUserListReq());
            java.util.List<Long> black = new java.util.ArrayList<>(blacks.getOrDefault(room.id, java.util.Collections.emptySet()));
            int from = Math.min(black.size(), Math.max(req.page - 1, 0) * req.size);
            java.util.List<Long> page = black.subList(from, Math.min(black.size(), from + req.size));
            ChairMessages.RoomUserListRsp rsp = new ChairMessages.RoomUserListRsp();
            rsp.value = new ChairMessages.ChairNickInfo[page.size()];
            for (int i = 0; i < page.size(); i++) {
                State.User user = server.state.user(page.get(i));
                rsp.value[i] = new ChairMessages.ChairNickInfo();
                rsp.value[i].playerId = user.id;
                rsp.value[i].nickname = user.name;
                rsp.value[i].icon = user.icon;
            }
            return rsp;
        });
        // The black list's remove button sends SetRoomAdmin of type 0 with the user in roomId: the
        // user comes off the room's black list.
        server.on(ROOM, "SetRoomAdmin", call -> {
            State.Room room = ownRoom(call.uid());
            ChairMessages.SetRoomAdminReq req = call.body(new ChairMessages.SetRoomAdminReq());
            // A user's card names the user an admin (15) or super admin (40), takes it back (10),
            // or puts the user on the black list (-5).
            if (req.adminType != 0) {
                long player = server.state.user(req.playerId).id;
                room.admins.remove(player);
                if (req.adminType == -5) blacks.computeIfAbsent(room.id, id -> new java.util.LinkedHashSet<>()).add(player);
                else if (req.adminType != 10) room.admins.put(player, req.adminType);
                return new ChairMessages.SetRoomAdminRsp();
            }
            if (req.type != 0 || !blacks.getOrDefault(room.id, java.util.Collections.emptySet()).remove(req.roomId)) {
                throw new StubServer.CallError(2007, "不在黑名单中");
            }
            return new ChairMessages.SetRoomAdminRsp();
        });
        server.on(ROOM, "RoomTopic", call -> {
            ChairMessages.RoomTopicRsp rsp = new ChairMessages.RoomTopicRsp();
            rsp.topic = topics.getOrDefault(roomOf(call.uid()).id, "");
            return rsp;
        });
        server.on(ROOM, "EditRoomTopic", call -> {
            State.Room room = ownRoom(call.uid());
            topics.put(room.id, call.body(new ChairMessages.EditRoomTopicReq()).topic);
            return new ChairMessages.EditRoomTopicRsp();
        });
        server.on(ROOM, "RoomAdminInformation", call -> {
            State.Room room = roomOf(call.uid());
            ChairMessages.RoomAdminInformationRsp rsp = new ChairMessages.RoomAdminInformationRsp();
            rsp.adminLimit = ADMIN_LIMIT;
            rsp.superAdminLimit = SUPER_ADMIN_LIMIT;
            java.util.List<ChairMessages.RoomPeopleInfo> admins = new java.util.ArrayList<>(), supers = new java.util.ArrayList<>();
            room.admins.forEach((uid, type) -> {
                ChairMessages.RoomPeopleInfo people = new ChairMessages.RoomPeopleInfo();
                people.userId = uid;
                people.nickname = server.state.users.get(uid).name;
                (type == 40 ? supers : admins).add(people);
            });
            rsp.adminList = admins.toArray(new ChairMessages.RoomPeopleInfo[0]);
            rsp.superAdminList = supers.toArray(new ChairMessages.RoomPeopleInfo[0]);
            // The room's info sheet: its owner and the gold of the gifts given in it.
            rsp.owner = new ChairMessages.Owner();
            rsp.owner.uid = room.ownerId;
            rsp.owner.nickName = server.state.user(room.ownerId).name;
            for (long[] gift : room.gifts) rsp.giftCount += gift[3];
            return rsp;
        });
    }

    /** The room's new setting of one type (1 the name, 3 the notice, 4 the reception, 6 the password), to those in it. */
    private void pushSetting(State.Room room, int type) {
        ChairMessages.RoomNewSettingEvent push = new ChairMessages.RoomNewSettingEvent();
        push.settingType = type;
        push.roomName = room.name;
        push.notice = room.notice;
        push.reception = receptions.getOrDefault(room.id, "");
        push.password = room.password;
        for (long member : room.members) server.push(member, RoomTypeCalls.ROOM_NEW_SETTING_PUSH, push);
    }

    /** The room the user is in, which must be the user's own. */
    private State.Room ownRoom(long uid) throws StubServer.CallError {
        State.Room room = roomOf(uid);
        if (room.ownerId != uid) throw new StubServer.CallError(2006, "只有房主可以修改");
        return room;
    }

    private State.Room roomOf(long uid) throws StubServer.CallError {
        State.User user = server.state.user(uid);
        if (user.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
        return server.state.room(user.roomId);
    }
}
