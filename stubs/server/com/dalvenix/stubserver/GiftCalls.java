package com.dalvenix.stubserver;

import app.proto.CommonProtos;
import app.proto.GiftProto;
import app.proto.GoodsProto;
import app.proto.MoneyProto;
import com.google.protobuf.nano.MessageNano;
import pb.nano.friend.DoAccostReq;
import pb.nano.friend.DoAccostRes;
import room.proto.RoomVipMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gifts, the bag and accosts: the gift config (one tab with the priced gifts, one of them a notice
 * gift with its template, and the accost gift),
 * gifts bought into the bag and sent (to one user, to several, in a private chat; from the bag while
 * it holds them, else for gold), each change of gold or bag pushed to its owner, and accosts, each
 * user's accosted users remembered and the accost gift given to the accosted user. (The app's
 * accost carries no words, only the accosted user and the accost's kind, and its answer is the
 * gift: nothing else is sent to the accosted user.)
 */
final class GiftCalls {
    static final int GIFT_TAB = 1;
    /** The gift an accost sends; the app falls back to it when the answer names none. */
    static final int ACCOST_GIFT = 22214;
    static final int MONEY_PUSH = 300101;
    static final int BAG_PUSH = 300102;
    static final int GRADE_UP_PUSH = 500021;
    static final String GRADE_UP_ANIMATION = "/upload/animation/grade_up.zip";
    static final String VIP_CARD_ANIMATION = "/upload/animation/vip_card.zip";
    static final String[] NAMES = {"", "棒棒糖", "玫瑰", "爱心", "钻戒", "跑车", "告白"};
    /** The notice gift (type 11): sent with a message, the room's line for it opens its card page. */
    static final int NOTICE_GIFT = 6;
    /** The bag tab's classify: it lists the room's gifts the user's bag holds. */
    static final int BAG_TAB = 2;
    /** The exchange gift (type 12), offered when -Dstubserver.exchangeUrl names its page: the panel opens that page. */
    static final int EXCHANGE_GIFT = 7;
    static final String EXCHANGE_URL = System.getProperty("stubserver.exchangeUrl", "");

    private final StubServer server;
    private final State state;
    private final Map<String, byte[]> uploads;
    final Map<Long, Set<Long>> accosted = new HashMap<>();
    /** Each user's bag: gift id to how many. */
    final Map<Long, Map<Integer, Integer>> bags = new HashMap<>();

    GiftCalls(StubServer server, Map<String, byte[]> uploads) {
        this.server = server;
        this.state = server.state;
        this.uploads = uploads;
        // The level-up notice's animation (its name and level drawn into room.png and dengji.png),
        // and the room VIP card's (frames 25-75 loop after the first play; touxiang.png the head,
        // nicheng.png the name on the card, room.png the room's line below it).
        animation(uploads, GRADE_UP_ANIMATION, 60, "#311B5E", new int[]{400, 160, 400, 160},
                "dengji.png:100:24:200:48", "room.png:0:88:400:48");
        animation(uploads, VIP_CARD_ANIMATION, 100, "#FFE3A0", new int[]{360, 250, 360, 190},
                "touxiang.png:140:20:80:80", "nicheng.png:60:120:240:44", "room.png:0:198:360:48");
    }

    void register() {
        // The room VIP cards' animations (type 1), one for each level a user can hold; the VIP
        // entry's (type 2) has none here.
        server.on("ures.UresExtObj", "GetRoomVipConfig", call -> {
            RoomVipMessages.RoomVipConfigRsp rsp = new RoomVipMessages.RoomVipConfigRsp();
            List<RoomVipMessages.ResInfo> cards = new ArrayList<>();
            if (call.body(new RoomVipMessages.RoomVipConfigReq()).type == 1) {
                int top = UserCalls.MAX_LEVEL;
                for (int given : RoomCalls.givenVips().values()) top = Math.max(top, given);
                for (int level = 1; level <= top; level++) {
                    RoomVipMessages.ResInfo card = new RoomVipMessages.ResInfo();
                    card.level = level;
                    card.path = VIP_CARD_ANIMATION;
                    card.version = "1";
                    cards.add(card);
                }
            }
            rsp.resInfo = cards.toArray(new RoomVipMessages.ResInfo[0]);
            return rsp;
        });
        server.on("gift.GiftExtObj", "GetGiftConfig", call -> {
            GiftProto.GiftConfigResponse rsp = new GiftProto.GiftConfigResponse();
            GiftProto.GiftTab tab = new GiftProto.GiftTab();
            tab.id = GIFT_TAB;
            tab.classifyId = GIFT_TAB;
            tab.type = 1;
            tab.name = "礼物";
            GiftProto.GiftTab bag = new GiftProto.GiftTab();
            bag.id = BAG_TAB;
            bag.classifyId = BAG_TAB;
            bag.type = 1;
            bag.isBagTab = true;
            bag.name = "背包";
            rsp.tabs = new GiftProto.GiftTab[]{tab, bag};
            GiftProto.GiftInfo[] gifts = new GiftProto.GiftInfo[State.GIFT_PRICES.size() + (EXCHANGE_URL.isEmpty() ? 1 : 2)];
            int i = 0;
            for (int id = 1; id < NAMES.length; id++) {
                gifts[i++] = gift(id, NAMES[id], State.GIFT_PRICES.get(id).intValue(), GIFT_TAB);
            }
            gifts[NOTICE_GIFT - 1].type = 11;
            gifts[NOTICE_GIFT - 1].noticeBytes = MessageNano.toByteArray(noticeTemplate());
            gifts[i++] = gift(ACCOST_GIFT, "搭讪", 0, 0);
            if (!EXCHANGE_URL.isEmpty()) {
                gifts[i] = gift(EXCHANGE_GIFT, "兑换券", 0, GIFT_TAB);
                gifts[i].type = 12;
                gifts[i].exchangeUrl = EXCHANGE_URL;
            }
            rsp.gifts = gifts;
            return rsp;
        });
        // The room's gifts, in the panel's order: those the config shows in a room (the bag tab
        // lists those of them the user's bag holds).
        server.on("gift.GiftExtObj", "GetRoomGift", call -> {
            GiftProto.RoomGiftResponse rsp = new GiftProto.RoomGiftResponse();
            rsp.giftIds = java.util.stream.IntStream.rangeClosed(1, EXCHANGE_URL.isEmpty() ? NAMES.length - 1 : EXCHANGE_GIFT).toArray();
            return rsp;
        });
        // The room's personal gift records: type 1 the gifts received, 2 those given, newest first,
        // twenty a page (the page from 1); each names the other side.
        server.on("gift.GiftExtObj", "BillDetail", call -> {
            long uid = call.uid();
            GiftProto.Request req = call.body(new GiftProto.Request());
            List<GiftProto.BillData> bills = new ArrayList<>();
            synchronized (state.giftRecords) {
                for (long[] gift : state.giftRecords) {
                    if (gift[req.type == 1 ? 2 : 1] != uid) continue;
                    State.User other = state.user(gift[req.type == 1 ? 1 : 2]);
                    GiftProto.BillData bill = new GiftProto.BillData();
                    bill.giftId = (int) gift[3];
                    bill.count = (int) gift[4];
                    bill.time = gift[0] / 1000;
                    bill.nickname = other.name;
                    bill.avatar = other.icon;
                    bills.add(0, bill);
                }
            }
            int from = Math.max(0, req.page - 1) * 20;
            GiftProto.Response rsp = new GiftProto.Response();
            rsp.data = bills.subList(Math.min(from, bills.size()), Math.min(from + 20, bills.size())).toArray(new GiftProto.BillData[0]);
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
        // A user's gift wall: each gift the user has received, with how many.
        server.on("gift.GiftExtObj", "GetGiftWall", call -> {
            GiftProto.GiftWallRequest req = call.body(new GiftProto.GiftWallRequest());
            GiftProto.GiftWallResponse rsp = new GiftProto.GiftWallResponse();
            rsp.items = state.user(req.playerId).giftsReceived.entrySet().stream().map(e -> {
                GiftProto.GiftWallItem item = new GiftProto.GiftWallItem();
                item.giftId = e.getKey();
                item.amount = e.getValue().intValue();
                return item;
            }).toArray(GiftProto.GiftWallItem[]::new);
            return rsp;
        });
        // A user's gifts not lit yet: the wall's gifts (the catalogue's) the user has not received.
        server.on("gift.GiftExtObj", "GrayGiftWall", call -> {
            GiftProto.GrayGiftWallRequest req = call.body(new GiftProto.GrayGiftWallRequest());
            GiftProto.GrayGiftWallResponse rsp = new GiftProto.GrayGiftWallResponse();
            Map<Integer, ?> lit = state.user(req.userId).giftsReceived;
            rsp.giftIds = java.util.stream.IntStream.range(1, NAMES.length).filter(id -> !lit.containsKey(id)).mapToObj(id -> {
                GiftProto.GiftWallItem item = new GiftProto.GiftWallItem();
                item.giftId = id;
                return item;
            }).toArray(GiftProto.GiftWallItem[]::new);
            return rsp;
        });
        server.on("gift.GiftExtObj", "BuyGift", call -> {
            GiftProto.BuyGiftRequest req = call.body(new GiftProto.BuyGiftRequest());
            State.User buyer = state.user(call.uid());
            Long price = State.GIFT_PRICES.get(req.giftId);
            if (price == null) throw new StubServer.CallError(4001, "礼物不存在");
            if (req.num <= 0) throw new StubServer.CallError(4002, "礼物数量错误");
            if (buyer.gold < price * req.num) throw new StubServer.CallError(RoomCalls.NO_MONEY, "余额不足");
            buyer.gold -= price * req.num;
            bags.computeIfAbsent(buyer.id, k -> new HashMap<>()).merge(req.giftId, req.num, Integer::sum);
            pushMoney(buyer);
            pushBag(buyer.id, req.giftId);
            return new GiftProto.BuyGiftResponse();
        });
        server.on("assets.AssetsExtObj", "GetBag", call -> {
            MoneyProto.QueryBagRes rsp = new MoneyProto.QueryBagRes();
            rsp.items = bags.getOrDefault(call.uid(), Map.of()).entrySet().stream()
                    .map(e -> bagItem(e.getKey(), e.getValue())).toArray(CommonProtos.BagItem[]::new);
            return rsp;
        });
        server.on("friend.FriendExtObj", "DoAccost", call -> {
            long uid = call.uid();
            DoAccostReq req = call.body(new DoAccostReq());
            if (req.playerId == uid) throw new StubServer.CallError(31001, "不能搭讪自己");
            State.User target = state.user(req.playerId);
            accosted.computeIfAbsent(uid, k -> new HashSet<>()).add(req.playerId);
            target.giftsReceived.merge(ACCOST_GIFT, 1L, Long::sum);
            DoAccostRes rsp = new DoAccostRes();
            rsp.gift = new GoodsProto.Gift();
            rsp.gift.giftId = ACCOST_GIFT;
            return rsp;
        });
    }

    /**
     * Gives num of the gift to each receiver: from the sender's bag when it holds them all, else
     * the sender pays price times num times the receivers from gold (all or nothing); each
     * receiver gains price times num charm. The sender's room, the sender among them, sees the
     * gifts in one push, an item a receiver.
     */
    private void present(State.User sender, long[] receiverIds, int giftId, int num, String blessing)
            throws StubServer.CallError {
        Long price = State.GIFT_PRICES.get(giftId);
        if (price == null) throw new StubServer.CallError(4001, "礼物不存在");
        if (num <= 0 || receiverIds == null || receiverIds.length == 0) throw new StubServer.CallError(4002, "礼物数量错误");
        long each = price * num;
        Map<Integer, Integer> bag = bags.getOrDefault(sender.id, new HashMap<>());
        boolean fromBag = bag.getOrDefault(giftId, 0) >= num * receiverIds.length;
        if (!fromBag && sender.gold < each * receiverIds.length) throw new StubServer.CallError(RoomCalls.NO_MONEY, "余额不足");
        State.Room room = state.rooms.get(sender.roomId);
        long spentBefore = sender.spent;
        int levelBefore = UserCalls.level(spentBefore);
        GiftProto.GiftBroadcast push = new GiftProto.GiftBroadcast();
        push.batch = receiverIds.length > 1;
        push.items = new GiftProto.GiftBroadcast[receiverIds.length];
        for (int i = 0; i < receiverIds.length; i++) {
            State.User receiver = state.user(receiverIds[i]);
            if (fromBag) {
                bag.merge(giftId, -num, Integer::sum);
            } else {
                sender.gold -= each;
            }
            sender.spent += each;
            receiver.charm += each;
            receiver.giftsReceived.merge(giftId, (long) num, Long::sum);
            receiver.giftsFrom.merge(sender.id, each, Long::sum);
            synchronized (state.giftRecords) {
                state.giftRecords.add(new long[] {System.currentTimeMillis(), sender.id, receiver.id, giftId, num, each});
            }
            if (room != null) room.gifts.add(new long[] {System.currentTimeMillis(), sender.id, receiver.id, each});
            server.intimateCalls.grow(sender.id, receiver.id, each);
            GiftProto.GiftBroadcast item = new GiftProto.GiftBroadcast();
            item.roomId = sender.roomId;
            item.roomName = room == null ? "" : room.name;
            item.giftId = giftId;
            item.giftNum = num;
            item.message = blessing;
            item.senderId = sender.id;
            item.senderName = sender.name;
            item.senderIcon = sender.icon;
            item.receiverId = receiver.id;
            item.receiverName = receiver.name;
            item.receiverIcon = receiver.icon;
            item.sendTime = System.currentTimeMillis();
            push.items[i] = item;
        }
        if (fromBag) {
            pushBag(sender.id, giftId);
        } else {
            pushMoney(sender);
        }
        int level = UserCalls.level(sender.spent);
        if (level > levelBefore) {
            // The wealth level rose: the sender is told (the room shows the level-up notice).
            app.proto.PushProto.GradeUpInfo up = new app.proto.PushProto.GradeUpInfo();
            up.roomId = sender.roomId;
            up.nickName = sender.name;
            up.newLevelDesc = "财富" + level + "级";
            up.resourceUrl = "http://localhost:" + server.getShortLinkPort() + GRADE_UP_ANIMATION;
            server.push(sender.id, GRADE_UP_PUSH, up);
        }
        if (room == null) return;
        for (long member : room.members) {
            server.push(member, RoomCalls.GIFT_PUSH, push);
        }
        int vip = RoomCalls.vipLevel(sender, sender.spent);
        if (vip > RoomCalls.vipLevel(sender, spentBefore)) {
            // The sender's room VIP level rose: the room is told, with the new card.
            proto.room.RoomProto.PlayerVipUpgradeBroadcast up = new proto.room.RoomProto.PlayerVipUpgradeBroadcast();
            up.player = RoomCalls.nick(sender);
            up.roomVip = RoomCalls.vipCard(vip);
            for (long member : room.members) server.push(member, RoomCalls.VIP_UPGRADE_PUSH, up);
        }
        // Each gift flies over the room's talk as a barrage (push 202106): the sender's and the
        // receiver's names and heads (the item views read the heads from userId and targetUserId)
        // around what was given.
        for (GiftProto.GiftBroadcast item : push.items) {
            proto.room.barrage.BarrageRecord barrage = new proto.room.barrage.BarrageRecord();
            barrage.type = 2;
            barrage.nickName = item.senderName;
            barrage.userId = item.senderIcon;
            barrage.targetNickName = item.receiverName;
            barrage.targetUserId = item.receiverIcon;
            barrage.content = "送出" + (giftId < NAMES.length ? NAMES[giftId] : "礼物") + "x" + num;
            for (long member : room.members) server.push(member, RoomCalls.BARRAGE_PUSH, barrage);
        }
        server.cakeCalls.given(room);
        server.pkCalls.given(room.id);
        server.entranceCalls.given();
    }

    /** The user's gold as it now stands. */
    void pushMoney(State.User user) {
        MoneyProto.MoneyChangePush money = new MoneyProto.MoneyChangePush();
        money.gold = user.gold;
        server.push(user.id, MONEY_PUSH, money);
    }

    /** How many of the gift the user's bag now holds. */
    void pushBag(long uid, int giftId) {
        MoneyProto.BagPush push = new MoneyProto.BagPush();
        push.items = new CommonProtos.BagItem[]{bagItem(giftId, bags.get(uid).getOrDefault(giftId, 0))};
        server.push(uid, BAG_PUSH, push);
    }

    /** A bag entry: the item is the gift itself; count and num both say how many. */
    private static CommonProtos.BagItem bagItem(int giftId, int count) {
        CommonProtos.BagItem item = new CommonProtos.BagItem();
        item.itemId = giftId;
        item.giftId = giftId;
        item.count = count;
        item.num = count;
        return item;
    }

    /** The notice gift's template: its room line's text and colours (no flying banner: notice type 0), and a tap opens the card page. */
    private static GiftProto.NoticeTemplate noticeTemplate() {
        GiftProto.NoticeTemplate notice = new GiftProto.NoticeTemplate();
        notice.content = "%from_name 向 %to_name 告白";
        notice.contentPrefix = "告白卡";
        notice.hint = "写下想说的话";
        notice.showBackground = true;
        notice.backgroundAlpha = 60;
        notice.startColor = "#FF5C8A";
        notice.endColor = "#FFB199";
        notice.textColor = "#FFFFFF";
        notice.nameColor = "#FFE066";
        notice.giftNameColor = "#FFE066";
        notice.jumpToCardPage = true;
        notice.noticeType = 0;
        notice.cardImage = "";
        notice.imagePath = "";
        return notice;
    }

    /**
     * GET /anim/gift_accost_anim.mp4: the accost's animation, which the app fetches once before it
     * plays the accost over the gift's picture; a placeholder (an MP4 file type box alone), as the
     * VAP player here is a stand-in that reads none.
     */
    void serve(com.sun.net.httpserver.HttpServer http) {
        http.createContext("/anim/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/anim/gift_accost_anim.mp4")
                    ? new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0} : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (java.io.OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
    }

    /** A gift with its picture (a plain square in a colour of its own) in the upload area; the app reads the icon under its server's address. */
    private GiftProto.GiftInfo gift(int id, String name, int price, int tab) {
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
        gift.icon = "upload/gift/" + id + ".png";
        uploads.computeIfAbsent("/" + gift.icon, path -> picture(java.awt.Color.getHSBColor(id % 12 / 12f, 0.6f, 0.9f)));
        gift.animUrl = "";
        return gift;
    }

    /**
     * A placeholder animation as a zip in the upload area, in the form the app unzips and plays:
     * data.json, one solid shape of the colour (box: the animation's width and height, the
     * shape's) over its frames, its last one included, with the image slots (name:x:y:width:height) drawn over it, and
     * each slot's picture, clear, under images/ (the app draws into the slots).
     */
    static void animation(Map<String, byte[]> uploads, String path, int frames, String colour, int[] box, String... slots) {
        StringBuilder assets = new StringBuilder();
        StringBuilder layers = new StringBuilder();
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            for (int i = 0; i < slots.length; i++) {
                String[] slot = slots[i].split(":");
                assets.append(String.format("{\"id\":\"image_%d\",\"w\":%s,\"h\":%s,\"u\":\"images/\",\"p\":\"%s\",\"e\":0},",
                        i, slot[3], slot[4], slot[0]));
                layers.append(String.format("{\"ddd\":0,\"ind\":%d,\"ty\":2,\"nm\":\"%s\",\"refId\":\"image_%d\",%s,\"ao\":0,\"ip\":0,\"op\":%d,\"st\":0,\"bm\":0},",
                        i + 1, slot[0], i, transform(slot[1], slot[2]), frames + 1));
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(
                        Integer.parseInt(slot[3]), Integer.parseInt(slot[4]), java.awt.image.BufferedImage.TYPE_INT_ARGB);
                out.putNextEntry(new java.util.zip.ZipEntry("images/" + slot[0]));
                javax.imageio.ImageIO.write(image, "png", out);
                out.closeEntry();
            }
            layers.append(String.format("{\"ddd\":0,\"ind\":%d,\"ty\":1,\"nm\":\"shape\",\"sc\":\"%s\",\"sw\":%d,\"sh\":%d,%s,\"ao\":0,\"ip\":0,\"op\":%d,\"st\":0,\"bm\":0}",
                    slots.length + 1, colour, box[2], box[3], transform("0", "0"), frames + 1));
            out.putNextEntry(new java.util.zip.ZipEntry("data.json"));
            out.write(String.format("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":%d,\"w\":%d,\"h\":%d,\"nm\":\"%s\",\"ddd\":0,\"assets\":[%s],\"layers\":[%s]}",
                    frames, box[0], box[1], path, assets.toString().replaceAll(",$", ""), layers)
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            out.closeEntry();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        uploads.put(path, zip.toByteArray());
    }

    /** A layer's still place: its top left corner at x, y. */
    private static String transform(String x, String y) {
        return "\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[" + x + "," + y
                + ",0]},\"a\":{\"a\":0,\"k\":[0,0,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}}";
    }

    private static byte[] picture(java.awt.Color color) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return png.toByteArray();
    }
}
