package com.dalvenix.stubserver;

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

    private final StubServer server;

    RoomTypeCalls(StubServer server) {
        this.server = server;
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
        // The anchor ends the live of the anchor room they host: its members, and those of them
        // who have sent gifts, are counted.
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
            server.push(uid, END_LIVE_PUSH, rsp);
            for (long member : room.members) {
                if (member != uid) server.push(member, END_LIVE_PUSH, rsp);
            }
            return rsp;
        });
    }
}
