package com.dalvenix.stubserver;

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

    private final StubServer server;

    RoomTypeCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        State state = server.state;
        for (int i = 0; i < PATTERNS.length; i++) {
            State.User host = new State.User(FIRST_HOST + i, null);
            host.name = NAMES[i] + "主持";
            state.users.put(host.id, host);
            State.Room room = new State.Room(host.id, host.id, NAMES[i]);
            room.pattern = PATTERNS[i];
            state.rooms.put(room.id, room);
        }
    }
}
