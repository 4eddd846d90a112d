package com.dalvenix.stubserver;

import app.proto.GiftProto;
import app.proto.GoodsProto;
import pb.nano.friend.DoAccostReq;
import pb.nano.friend.DoAccostRes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gifts and accosts: the gift config (one tab with the gifts the room's Present call prices, and
 * the accost gift), and accosts, each user's accosted users remembered.
 */
final class GiftCalls {
    static final int GIFT_TAB = 1;
    /** The gift an accost sends; the app falls back to it when the answer names none. */
    static final int ACCOST_GIFT = 22214;
    private static final String[] NAMES = {"", "棒棒糖", "玫瑰", "爱心", "钻戒", "跑车"};

    private final StubServer server;
    private final State state;
    final Map<Long, Set<Long>> accosted = new HashMap<>();

    GiftCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on("gift.GiftExtObj", "GetGiftConfig", call -> {
            GiftProto.GiftConfigResponse rsp = new GiftProto.GiftConfigResponse();
            GiftProto.GiftTab tab = new GiftProto.GiftTab();
            tab.id = GIFT_TAB;
            tab.classifyId = GIFT_TAB;
            tab.type = 1;
            tab.name = "礼物";
            rsp.tabs = new GiftProto.GiftTab[]{tab};
            GiftProto.GiftInfo[] gifts = new GiftProto.GiftInfo[State.GIFT_PRICES.size() + 1];
            int i = 0;
            for (int id = 1; id < NAMES.length; id++) {
                gifts[i++] = gift(id, NAMES[id], State.GIFT_PRICES.get(id).intValue(), GIFT_TAB);
            }
            gifts[i] = gift(ACCOST_GIFT, "搭讪", 0, 0);
            rsp.gifts = gifts;
            return rsp;
        });
        server.on("friend.FriendExtObj", "DoAccost", call -> {
            long uid = call.uid();
            DoAccostReq req = call.body(new DoAccostReq());
            if (req.playerId == uid) throw new StubServer.CallError(31001, "不能搭讪自己");
            state.user(req.playerId);
            accosted.computeIfAbsent(uid, k -> new HashSet<>()).add(req.playerId);
            DoAccostRes rsp = new DoAccostRes();
            rsp.gift = new GoodsProto.Gift();
            rsp.gift.giftId = ACCOST_GIFT;
            return rsp;
        });
    }

    private static GiftProto.GiftInfo gift(int id, String name, int price, int tab) {
        GiftProto.GiftInfo gift = new GiftProto.GiftInfo();
        gift.id = id;
        gift.giftId = id;
        gift.name = name;
        gift.price = price;
        gift.goldPrice = price;
        gift.classifyId = tab;
        gift.classifys = tab == 0 ? new int[0] : new int[]{tab};
        gift.showInRoom = tab != 0;
        gift.numList = new int[]{1};
        gift.icon = "";
        gift.animUrl = "";
        return gift;
    }
}
