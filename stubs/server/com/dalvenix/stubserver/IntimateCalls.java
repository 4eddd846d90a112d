package com.dalvenix.stubserver;

import app.proto.GoodsProto;

import java.util.HashMap;

/**
 * Intimacy, as the intimate service asks for it when a user logs in: the intimacy types the
 * server offers (each type's name and colour); a user's intimate friends are MallCalls'.
 */
final class IntimateCalls {
    static final String SERVANT = "friend.FriendExtObj";
    static final String[][] TYPES = {{"CP", "#FF6F9C"}, {"闺蜜", "#B77BFF"}, {"兄弟", "#4FA3FF"}};

    private final StubServer server;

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
        // The intimacy applications made to the user: this stand-in takes no application call, so
        // the log holds none.
        server.on(SERVANT, "GetIntimateApplyLog", call -> {
            call.uid();
            return new GoodsProto.IntimateApplyLogRes();
        });
    }
}
