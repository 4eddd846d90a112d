package com.dalvenix.stubserver;

import app.proto.BountyConfigs;
import app.proto.bounty.BountyGameTypeRsp;
import app.proto.bounty.GameAccountInfoRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bounty matches: the bounty configs (the kinds of match, by id) and each player's bound game
 * accounts.
 */
final class BountyCalls {
    static final String SERVANT = "bountygame.BountyGameExtObj";

    private final StubServer server;
    /** The kinds of bounty match: id and length in minutes. */
    static final long[][] configs = {{1, 30}, {2, 60}};
    final Map<Long, List<Long>> gameAccounts = new ConcurrentHashMap<>();

    BountyCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(SERVANT, "BountyGameType", call -> {
            call.uid();
            BountyGameTypeRsp rsp = new BountyGameTypeRsp();
            rsp.configs = new BountyConfigs.BountyConfig[configs.length];
            for (int i = 0; i < configs.length; i++) {
                BountyConfigs.BountyConfig config = new BountyConfigs.BountyConfig();
                config.id = configs[i][0];
                config.durationMinutes = (int) configs[i][1];
                config.duration = (int) configs[i][1] * 60;
                rsp.configs[i] = config;
            }
            return rsp;
        });
        server.on(SERVANT, "GameAccountInfo", call -> {
            List<BountyConfigs.PlayerGameInfo> accounts = new ArrayList<>();
            for (long account : gameAccounts.getOrDefault(call.uid(), new ArrayList<>())) {
                BountyConfigs.PlayerGameInfo info = new BountyConfigs.PlayerGameInfo();
                info.playerId = account;
                accounts.add(info);
            }
            GameAccountInfoRsp rsp = new GameAccountInfoRsp();
            rsp.accounts = accounts.toArray(new BountyConfigs.PlayerGameInfo[0]);
            return rsp;
        });
    }
}
