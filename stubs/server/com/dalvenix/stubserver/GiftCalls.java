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
 * Gifts and accosts: the gift config (one tab with the priced gifts, and the accost gift), gifts
 * sent (to one user, to several, in a private chat), and accosts, each user's accosted users
 * remembered.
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
        server.on("gift.GiftExtObj", "Present", call -> {
            GiftProto.SendGiftRequest req = call.body(new GiftProto.SendGiftRequest());
            State.User sender = state.user(call.uid());
            present(sender, new long[]{req.receiverId}, req.giftId, req.giftNum, req.blessing);
            GiftProto.SendGiftResponse rsp = new GiftProto.SendGiftResponse();
            rsp.orderId = state.nextId();
            return rsp;
        });
        server.on("gift.GiftExtObj", "BatchPresent", call -> {
            GiftProto.BatchGiftRequest req = call.body(new GiftProto.BatchGiftRequest());
            State.User sender = state.user(call.uid());
            present(sender, req.receiverIds, req.giftId, req.giftNum, req.blessing);
            GiftProto.SendGiftResponse rsp = new GiftProto.SendGiftResponse();
            rsp.orderId = state.nextId();
            return rsp;
        });
        server.on("gift.GiftExtObj", "ImPresent", call -> {
            GiftProto.ImGiftRequest req = call.body(new GiftProto.ImGiftRequest());
            State.User sender = state.user(call.uid());
            present(sender, new long[]{req.receiverId}, req.giftId, req.num, "");
            State.User receiver = state.user(req.receiverId);
            GiftProto.ImGiftResponse rsp = new GiftProto.ImGiftResponse();
            rsp.giftId = req.giftId;
            rsp.senderId = sender.id;
            rsp.receiverId = receiver.id;
            rsp.message = new GoodsProto.PresentGiftMsg();
            rsp.message.giftId = req.giftId;
            rsp.message.giftNum = req.num;
            rsp.message.senderId = sender.id;
            rsp.message.senderName = sender.name;
            rsp.message.senderIcon = sender.icon;
            rsp.message.receiverId = receiver.id;
            rsp.message.receiverName = receiver.name;
            rsp.message.receiverIcon = receiver.icon;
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

    /**
     * Gives num of the gift to each receiver: the sender pays price times num times the receivers
     * from gold (all or nothing), each receiver gains as much charm; the sender's room sees each
     * gift by a push.
     */
    private void present(State.User sender, long[] receiverIds, int giftId, int num, String blessing)
            throws StubServer.CallError {
        Long price = State.GIFT_PRICES.get(giftId);
        if (price == null) throw new StubServer.CallError(4001, "礼物不存在");
        if (num <= 0 || receiverIds == null || receiverIds.length == 0) throw new StubServer.CallError(4002, "礼物数量错误");
        long each = price * num;
        if (sender.gold < each * receiverIds.length) throw new StubServer.CallError(RoomCalls.NO_MONEY, "余额不足");
        State.Room room = state.rooms.get(sender.roomId);
        for (long receiverId : receiverIds) {
            State.User receiver = state.user(receiverId);
            sender.gold -= each;
            sender.spent += each;
            receiver.charm += each;
            receiver.giftsReceived.merge(giftId, (long) num, Long::sum);
            if (room == null) continue;
            GiftProto.GiftBroadcast push = new GiftProto.GiftBroadcast();
            push.roomId = room.id;
            push.roomName = room.name;
            push.giftId = giftId;
            push.giftNum = num;
            push.message = blessing;
            push.senderId = sender.id;
            push.senderName = sender.name;
            push.senderIcon = sender.icon;
            push.receiverId = receiver.id;
            push.receiverName = receiver.name;
            push.receiverIcon = receiver.icon;
            push.sendTime = System.currentTimeMillis() / 1000;
            for (long member : room.members) {
                if (member != sender.id) server.push(member, RoomCalls.GIFT_PUSH, push);
            }
        }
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
