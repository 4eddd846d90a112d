package com.dalvenix.stubserver;

import app.proto.CakeProtos;
import app.proto.CommonProtos;
import proto.cake.CakeRewardData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The room's cake: levels of energy that the gold given in the room fills one after another. The
 * levels (GetRocketUI) are the server's configuration; a room's progress (GetRocket) is its gold
 * given so far: the level it is on and the energy gathered into that level (rocket id: the room,
 * 0 while nothing was given). Each level filled drops its cakes on everyone in the room (push
 * 100197, the room's top giver as MVP); a user's first grab of a level's drop wins that level's
 * count of the award gift, put in the bag; later grabs of it win nothing.
 */
final class CakeCalls {
    private static final String ROCKET = "rocket.RocketExtObj";
    /** Each level's energy to fill, and its award's name. */
    private static final long[] ENERGY = {1000, 5000, 20000};
    private static final String[] AWARDS = {"小蛋糕", "双层蛋糕", "城堡蛋糕"};

    static final int DROP_PUSH = 100197;
    /** The gift a grab wins, and the drops a level rains. */
    private static final int AWARD_GIFT = 2;
    private static final int DROPS = 3;

    private final StubServer server;
    private final GiftCalls gifts;
    /** The levels each room's cake has dropped; who grabbed each drop (room:level). */
    private final Map<Long, Integer> dropped = new HashMap<>();
    private final Map<String, Set<Long>> grabbed = new HashMap<>();

    CakeCalls(StubServer server, GiftCalls gifts) {
        this.server = server;
        this.gifts = gifts;
    }

    /** After gifts in the room: each level its gold has newly filled drops on the room's members. */
    void given(State.Room room) {
        long gold = 0;
        Map<Long, Long> givers = new HashMap<>();
        for (long[] gift : room.gifts) {
            gold += gift[3];
            givers.merge(gift[1], gift[3], Long::sum);
        }
        int filled = 0;
        while (filled < ENERGY.length && gold >= ENERGY[filled]) gold -= ENERGY[filled++];
        int before = dropped.getOrDefault(room.id, 0);
        if (filled <= before) return;
        dropped.put(room.id, filled);
        State.User mvp = server.state.users.get(givers.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey());
        for (int level = before + 1; level <= filled; level++) {
            CakeProtos.CakeDrop drop = new CakeProtos.CakeDrop();
            drop.cake = new CakeProtos.Cake();
            drop.cake.id = room.id;
            drop.cake.cakeId = level;
            drop.cake.mvpUser = new CommonProtos.UserInfo();
            drop.cake.mvpUser.id = mvp.id;
            drop.cake.mvpUser.name = mvp.name;
            drop.cake.mvpUser.headImg = mvp.icon;
            drop.dropCount = DROPS;
            for (long member : room.members) server.push(member, DROP_PUSH, drop);
        }
    }

    private void checkDropped(long rocketId, long level) throws StubServer.CallError {
        if (level < 1 || level > dropped.getOrDefault(rocketId, 0)) throw new StubServer.CallError(2006, "蛋糕还没有掉落");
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
        server.on(ROCKET, "GetRocketAward", call -> {
            CakeRewardData.RocketAwardReq req = call.body(new CakeRewardData.RocketAwardReq());
            checkDropped(req.rocketId, req.level);
            CakeRewardData.RocketAwardRes rsp = new CakeRewardData.RocketAwardRes();
            if (grabbed.computeIfAbsent(req.rocketId + ":" + req.level, k -> new HashSet<>()).add(call.uid())) {
                CakeRewardData.RocketAwardInfo info = new CakeRewardData.RocketAwardInfo();
                info.award = new CakeProtos.CakeAward();
                info.award.type = 2;
                info.award.giftId = AWARD_GIFT;
                info.award.amount = (int) req.level;
                gifts.bags.computeIfAbsent(call.uid(), k -> new HashMap<>()).merge(AWARD_GIFT, info.award.amount, Integer::sum);
                gifts.pushBag(call.uid(), AWARD_GIFT);
                rsp.awardList = new CakeRewardData.RocketAwardInfo[] {info};
            }
            return rsp;
        });
        server.on(ROCKET, "CloseDropAwardUI", call -> {
            CakeRewardData.CloseDropAwardReq req = call.body(new CakeRewardData.CloseDropAwardReq());
            checkDropped(req.rocketId, req.level);
            return new CakeRewardData.CloseDropAwardRes();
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
