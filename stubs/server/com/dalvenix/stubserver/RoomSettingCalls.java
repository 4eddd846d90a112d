package com.dalvenix.stubserver;

import app.proto.ChairMessages;

/** Room settings: the owner renames the room; the name is what the room lists show. */
final class RoomSettingCalls {
    private static final String ROOM = "room.RoomExtObj";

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
    }
}
