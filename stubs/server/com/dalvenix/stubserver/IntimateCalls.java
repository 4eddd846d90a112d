package com.dalvenix.stubserver;

import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Intimacy, as the intimate service asks for it when a user logs in: the intimacy types the
 * server offers (each type's name and colour) and a user's intimate friends with the user's slots
 * (three to begin with).
 */
final class IntimateCalls {
    static final String SERVANT = "friend.FriendExtObj";
    static final String[][] TYPES = {{"CP", "#FF6F9C"}, {"闺蜜", "#B77BFF"}, {"兄弟", "#4FA3FF"}};
    static final int SLOTS = 3;

    private final StubServer server;
    /** Per user, the intimate friends. */
    private final Map<Long, List<GoodsProto.IntimateFriend>> friends = new ConcurrentHashMap<>();

    IntimateCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(SERVANT, "IntimateConfExt", call -> {
            call.uid();
            GoodsProto.IntimateConfigRes rsp = new GoodsProto.IntimateConfigRes();
            rsp.confs = new HashMap<>();
            for (int i = 0; i < TYPES.length; i++) {
                GoodsProto.IntimateConf conf = new GoodsProto.IntimateConf();
                conf.name = TYPES[i][0];
                conf.color = TYPES[i][1];
                rsp.confs.put(i + 1, conf);
            }
            return rsp;
        });
        server.on(SERVANT, "IntimateList", call -> {
            call.uid();
            GoodsProto.IntimateListReq req = call.body(new GoodsProto.IntimateListReq());
            GoodsProto.IntimateListRes rsp = new GoodsProto.IntimateListRes();
            rsp.slot = SLOTS;
            rsp.friends = friends.getOrDefault(req.playerId, new ArrayList<>()).toArray(new GoodsProto.IntimateFriend[0]);
            return rsp;
        });
    }
}
