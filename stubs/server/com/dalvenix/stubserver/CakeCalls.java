package com.dalvenix.stubserver;

import proto.cake.CakeRewardData;

/**
 * The room's cake: levels of energy that the gold given in the room fills one after another. The
 * levels (GetRocketUI) are the server's configuration; a room's progress (GetRocket) is its gold
 * given so far: the level it is on and the energy gathered into that level (rocket id: the room,
 * 0 while nothing was given).
 */
final class CakeCalls {
    private static final String ROCKET = "rocket.RocketExtObj";
    /** Each level's energy to fill, and its award's name. */
    private static final long[] ENERGY = {1000, 5000, 20000};
    private static final String[] AWARDS = {"小蛋糕", "双层蛋糕", "城堡蛋糕"};

    private final StubServer server;

    CakeCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(ROCKET, "GetRocketUI", call -> {
            call.body(new CakeRewardData.RocketConfigReq());
            CakeRewardData.RocketConfigRes rsp = new CakeRewardData.RocketConfigRes();
            rsp.rocketConfInfo = new CakeRewardData.CakeRewardLevel[ENERGY.length];
            for (int i = 0; i < ENERGY.length; i++) {
                CakeRewardData.CakeRewardLevel level = new CakeRewardData.CakeRewardLevel();
                level.level = i + 1;
                // The level a room's progress is in when it fills this one (the page reads it so).
                level.startEnergy = i + 1;
                level.requiredEnergy = ENERGY[i];
                CakeRewardData.CakeAward award = new CakeRewardData.CakeAward();
                award.name = AWARDS[i];
                award.price = String.valueOf(ENERGY[i] / 10);
                level.awardInfo = new CakeRewardData.CakeAward[] {award};
                rsp.rocketConfInfo[i] = level;
            }
            return rsp;
        });
        server.on(ROCKET, "GetRocket", call -> {
            call.body(new CakeRewardData.RocketInfoReq());
            State.User me = server.state.user(call.uid());
            if (me.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            long gold = 0;
            for (long[] gift : server.state.room(me.roomId).gifts) gold += gift[3];
            CakeRewardData.CakeProgressData info = new CakeRewardData.CakeProgressData();
            info.rocketId = gold > 0 ? me.roomId : 0;
            int level = 0;
            while (level < ENERGY.length - 1 && gold >= ENERGY[level]) gold -= ENERGY[level++];
            info.currentLevel = level + 1;
            info.progress = Math.min(gold, ENERGY[level]);
            CakeRewardData.RocketInfoRes rsp = new CakeRewardData.RocketInfoRes();
            rsp.rocketInfo = info;
            return rsp;
        });
    }
}
