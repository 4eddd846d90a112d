package com.dalvenix.stubserver;

import app.proto.GiftProto;
import app.proto.NewUserProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The new-user gift: the gift config names each kind's gifts (0 the first charge, 1 to 3 the
 * first three days); a user is told how long they have been registered and which kinds they have
 * taken, and takes a day's gifts on that day only (the first charge's once a charge is paid, and
 * none is), each into the bag once.
 */
final class NewUserCalls {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * For each kind: gift id and how many, in pairs. (A new-user gift goes only to someone on a seat,
     * so the gifts anyone may be given, 玫瑰 and 爱心, are not among them.)
     */
    static final int[][] GIFTS = {{5, 2}, {1, 5, 4, 1}, {4, 2}, {5, 1, 1, 10}};

    private final StubServer server;
    private final GiftCalls giftCalls;
    private final Map<Long, Set<Integer>> taken = new HashMap<>();

    NewUserCalls(StubServer server, GiftCalls giftCalls) {
        this.server = server;
        this.giftCalls = giftCalls;
    }

    void register() {
        StubServer.Handler config = server.handler("gift.GiftExtObj", "GetGiftConfig");
        server.on("gift.GiftExtObj", "GetGiftConfig", call -> {
            GiftProto.GiftConfigResponse rsp = (GiftProto.GiftConfigResponse) config.handle(call);
            rsp.firstChargeGifts = items(0);
            rsp.dayOneGifts = items(1);
            rsp.dayTwoGifts = items(2);
            rsp.dayThreeGifts = items(3);
            return rsp;
        });
        server.on("gift.GiftExtObj", "GetNewUser", call -> {
            State.User user = server.state.user(call.uid());
            NewUserProto.NewUserGiftsRes rsp = new NewUserProto.NewUserGiftsRes();
            rsp.giftTypes = taken(user.id).stream().mapToInt(Integer::intValue).toArray();
            rsp.registeredTime = (System.currentTimeMillis() - user.created) / 1000;
            return rsp;
        });
        server.on("gift.GiftExtObj", "RewardNewUser", call -> {
            State.User user = server.state.user(call.uid());
            int type = call.body(new NewUserProto.NewUserRewardReq()).giftType;
            if (type < 0 || type >= GIFTS.length) throw new StubServer.CallError(4101, "没有这个新人礼物");
            if (taken(user.id).contains(type)) throw new StubServer.CallError(4102, "已经领取过了");
            if (type == 0) throw new StubServer.CallError(4103, "首次充值后才能领取");
            if ((System.currentTimeMillis() - user.created) / DAY + 1 != type) {
                throw new StubServer.CallError(4104, "不在领取时间");
            }
            taken(user.id).add(type);
            List<String> rewards = new ArrayList<>();
            for (int i = 0; i < GIFTS[type].length; i += 2) {
                int giftId = GIFTS[type][i];
                giftCalls.bags.computeIfAbsent(user.id, k -> new HashMap<>()).merge(giftId, GIFTS[type][i + 1], Integer::sum);
                giftCalls.pushBag(user.id, giftId);
                rewards.add(GiftCalls.NAMES[giftId] + "x" + GIFTS[type][i + 1]);
            }
            NewUserProto.NewUserRewardRes rsp = new NewUserProto.NewUserRewardRes();
            rsp.rewards = rewards.toArray(new String[0]);
            return rsp;
        });
    }

    private Set<Integer> taken(long uid) {
        return taken.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private static GiftProto.NewUserGiftItem[] items(int type) {
        GiftProto.NewUserGiftItem[] items = new GiftProto.NewUserGiftItem[GIFTS[type].length / 2];
        for (int i = 0; i < items.length; i++) {
            GiftProto.NewUserGiftItem item = new GiftProto.NewUserGiftItem();
            item.giftId = GIFTS[type][2 * i];
            item.giftName = GiftCalls.NAMES[item.giftId];
            item.giftNum = GIFTS[type][2 * i + 1];
            item.giftImage = "";
            item.newUserGift = 1;
            item.description = type == 0 ? "首充礼物" : "第" + type + "天礼物";
            items[i] = item;
        }
        return items;
    }
}
