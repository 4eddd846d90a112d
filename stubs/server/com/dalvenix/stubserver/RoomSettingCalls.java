package com.dalvenix.stubserver;

import app.proto.ChairMessages;

/**
 * Room settings: the owner renames the room (the name is what the room lists show); the settings
 * page reads the room's config and its admin lists.
 */
final class RoomSettingCalls {
    private static final String ROOM = "room.RoomExtObj";
    /** How many admins and super admins a room may name. */
    private static final int ADMIN_LIMIT = 10;
    private static final int SUPER_ADMIN_LIMIT = 2;

    private final StubServer server;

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
            return new ChairMessages.SetRoomNameRsp();
        });
        server.on(ROOM, "GetRoomConf", call -> {
            State.Room room = roomOf(call.uid());
            ChairMessages.GetRoomConfRsp rsp = new ChairMessages.GetRoomConfRsp();
            rsp.name = room.name;
            rsp.notice = room.notice;
            return rsp;
        });
        server.on(ROOM, "RoomAdminInformation", call -> {
            roomOf(call.uid());
            ChairMessages.RoomAdminInformationRsp rsp = new ChairMessages.RoomAdminInformationRsp();
            rsp.adminLimit = ADMIN_LIMIT;
            rsp.superAdminLimit = SUPER_ADMIN_LIMIT;
            return rsp;
        });
    }

    private State.Room roomOf(long uid) throws StubServer.CallError {
        State.User user = server.state.user(uid);
        if (user.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
        return server.state.room(user.roomId);
    }
}
