package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.List;

/**
 * The intimate shop (friend.FriendExtObj): what an intimate relation's shop sells,
 * backgrounds (each in options of so many days) and goods, with the level of intimacy each needs;
 * buying takes the price from the gold the server keeps for the user and pushes the gold left. The
 * relations are the mall's intimate friends; the setting "stubserver.intimates" makes some from the start, e.g.
 * "100001:100002:1:3" (a user, the friend, the intimacy type, its level).
 */
final class ShopCalls {
    /** An option: id, the background (0 for a goods), name, days, price in gold, level needed. */
    static final Object[][] OPTIONS = {
            {101L, 1L, "星空", 7, 520, 1}, {102L, 1L, "星空", 30, 1314, 1},
            {201L, 2L, "海岸", 7, 880, 3}, {202L, 2L, "海岸", 30, 2000, 3},
            {301L, 0L, "挚友徽章", 7, 300, 1}, {302L, 0L, "挚友头饰", 30, 1500, 5},
    };

    private static final String ROOM = "room.RoomExtObj";
    /** The push of a room's new background (RoomPush). */
    private static final int ROOM_IMAGE_PUSH = 100204;

    private final StubServer server;
    private final MallCalls mall;
    private final GiftCalls gifts;
    /** The backgrounds each user bought: the friend, the background, its name, when it ends (ms). */
    private final java.util.Map<Long, List<Object[]>> backgrounds = new java.util.HashMap<>();

    ShopCalls(StubServer server, MallCalls mall, GiftCalls gifts) {
        this.server = server;
        this.mall = mall;
        this.gifts = gifts;
    }

    void register() {
        for (String relation : System.getProperty("stubserver.intimates", "").split(",")) {
            String[] f = relation.trim().split(":");
            if (f.length == 4) {
                befriend(Long.parseLong(f[0]), Long.parseLong(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3]));
                befriend(Long.parseLong(f[1]), Long.parseLong(f[0]), Integer.parseInt(f[2]), Integer.parseInt(f[3]));
            }
        }
        // The intimate room's seated pair: their intimacy type, level, value and the next level's
        // value while they are intimate friends; else an error, and the room shows no relation.
        server.on(IntimateCalls.SERVANT, "GetTogetherTrack", call -> {
            call.uid();
            GoodsProto.TogetherTrackReq req = call.body(new GoodsProto.TogetherTrackReq());
            GoodsProto.TogetherTrackRes rsp = new GoodsProto.TogetherTrackRes();
            synchronized (server.state) {
                GoodsProto.IntimateFriend friend = relation(req.userId, req.friendId);
                if (friend == null) throw new StubServer.CallError(404, "还不是挚友");
                rsp.intimateType = friend.intimateType;
                rsp.intimateLevel = friend.level;
                rsp.intimateValue = friend.intimateValue;
                rsp.nextIntimateValue = IntimateCalls.value(friend.level + 1);
            }
            return rsp;
        });
        registerRoomImages();
        server.on(IntimateCalls.SERVANT, "IntimateStore", call -> {
            GoodsProto.IntimateStoreReq req = call.body(new GoodsProto.IntimateStoreReq());
            GoodsProto.IntimateStoreRes rsp = new GoodsProto.IntimateStoreRes();
            GoodsProto.IntimateFriend friend = relation(call.uid(), req.intimateId);
            rsp.intimateId = req.intimateId;
            rsp.price = server.state.user(call.uid()).gold;
            if (friend != null) {
                rsp.level = friend.level;
                rsp.intimateType = friend.intimateType;
                rsp.intimateValue = friend.intimateValue;
            }
            List<GoodsProto.IntimateStoreGoods> backgrounds = new ArrayList<>();
            List<GoodsProto.Goods> goods = new ArrayList<>();
            for (Object[] option : OPTIONS) {
                long background = (long) option[1];
                if (background == 0) {
                    goods.add(option(option, true));
                    continue;
                }
                GoodsProto.IntimateStoreGoods last = backgrounds.isEmpty() ? null : backgrounds.get(backgrounds.size() - 1);
                if (last == null || last.id != background) {
                    last = new GoodsProto.IntimateStoreGoods();
                    last.id = background;
                    backgrounds.add(last);
                }
                List<GoodsProto.Goods> options = new ArrayList<>(List.of(last.goods));
                // The shortest option is the one shown first.
                options.add(option(option, options.isEmpty()));
                last.goods = options.toArray(new GoodsProto.Goods[0]);
            }
            rsp.storeGoods = backgrounds.toArray(new GoodsProto.IntimateStoreGoods[0]);
            rsp.goods = goods.toArray(new GoodsProto.Goods[0]);
            return rsp;
        });
        server.on(IntimateCalls.SERVANT, "BuyIntimateGoods", call -> {
            GoodsProto.BuyGoodsReq req = call.body(new GoodsProto.BuyGoodsReq());
            State.User user = server.state.user(call.uid());
            Object[] option = null;
            for (Object[] o : OPTIONS) {
                if ((long) o[0] == req.goodsId) option = o;
            }
            if (option == null) throw new StubServer.CallError(400, "商品不存在");
            GoodsProto.IntimateFriend friend = relation(user.id, req.intimateId);
            if (friend == null || friend.level < (int) option[5]) {
                throw new StubServer.CallError(38031, "挚友等级不足");
            }
            if (user.gold < (int) option[4]) throw new StubServer.CallError(38032, "钻石不足");
            user.gold -= (int) option[4];
            gifts.pushMoney(user);
            long background = (long) option[1];
            if (background != 0) {
                // A background bought is the pair's for its days (a second purchase adds them); the
                // intimate room offers it (IntimateBgFragment).
                long days = (int) option[3] * 86_400_000L;
                Object[] owned = null;
                for (Object[] o : backgrounds.computeIfAbsent(user.id, k -> new ArrayList<>())) {
                    if ((long) o[0] == friend.friendId && (long) o[1] == background) owned = o;
                }
                if (owned == null) {
                    backgrounds.get(user.id).add(new Object[] {friend.friendId, background, option[2], System.currentTimeMillis() + days});
                } else {
                    owned[3] = Math.max((long) owned[3], System.currentTimeMillis()) + days;
                }
            }
            return new GoodsProto.BuyGoodsRes();
        });
    }

    /** The intimate room's background in use, by room (0: none). */
    private final java.util.Map<Long, Long> roomImages = new java.util.HashMap<>();

    /**
     * The backgrounds a user bought in the intimate shop (IntimateBgFragment lists them in the room's
     * config), and the change of a room's background, pushed to the room (RoomImageBroadcast).
     */
    private void registerRoomImages() {
        StubServer.Handler conf = server.handler(ROOM, "GetRoomConf");
        server.on(ROOM, "GetRoomConf", call -> {
            ChairMessages.GetRoomConfRsp rsp = (ChairMessages.GetRoomConfRsp) conf.handle(call);
            List<ChairMessages.IntimateRoomImage> images = new ArrayList<>();
            long now = System.currentTimeMillis();
            synchronized (server.state) {
                for (Object[] o : backgrounds.getOrDefault(call.uid(), new ArrayList<>())) {
                    if ((long) o[3] <= now) continue;
                    ChairMessages.IntimateRoomImage image = new ChairMessages.IntimateRoomImage();
                    image.friendId = (long) o[0];
                    image.friendName = server.state.user((long) o[0]).name;
                    image.imageId = (long) o[1];
                    image.imageName = (String) o[2];
                    image.leftTime = (int) (((long) o[3] - now) / 1000);
                    images.add(image);
                }
            }
            rsp.intimateRoomImages = images.toArray(new ChairMessages.IntimateRoomImage[0]);
            return rsp;
        });
        server.on(ROOM, "ChangeRoomImage", call -> {
            ChairMessages.ChangeRoomImageReq req = call.body(new ChairMessages.ChangeRoomImageReq());
            State.User user = server.state.user(call.uid());
            if (user.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            State.Room room = server.state.room(user.roomId);
            if (room.ownerId != user.id) throw new StubServer.CallError(2006, "只有房主可以更换背景");
            boolean owned = req.imageId == 0;
            for (Object[] o : backgrounds.getOrDefault(user.id, new ArrayList<>())) {
                if ((long) o[1] == req.imageId && (long) o[0] == req.friendId && (long) o[3] > System.currentTimeMillis()) owned = true;
            }
            if (!owned) throw new StubServer.CallError(2008, "背景已过期");
            roomImages.put(room.id, req.imageId);
            ChairMessages.RoomImageBroadcast push = new ChairMessages.RoomImageBroadcast();
            push.imageId = req.imageId;
            for (long member : new ArrayList<>(room.members)) server.push(member, ROOM_IMAGE_PUSH, push);
            return new ChairMessages.ChangeRoomImageRsp();
        });
    }

    private GoodsProto.Goods option(Object[] option, boolean selected) {
        GoodsProto.Goods goods = new GoodsProto.Goods();
        goods.id = (long) option[0];
        goods.name = (String) option[2];
        goods.days = (int) option[3];
        goods.price = (int) option[4];
        goods.level = (int) option[5];
        goods.detailDesc = goods.days + "天";
        goods.selected = selected;
        return goods;
    }

    private GoodsProto.IntimateFriend relation(long user, long friendId) {
        for (GoodsProto.IntimateFriend friend : mall.intimates.getOrDefault(user, new ArrayList<>())) {
            if (friend.friendId == friendId) return friend;
        }
        return null;
    }

    /**
     * Makes the friend the user's intimate friend of the type, at the level, with the intimacy value
     * the level starts at and the next level's (the names come from the friend's account as the
     * list is answered).
     */
    void befriend(long user, long friendId, int type, int level) {
        GoodsProto.IntimateFriend friend = new GoodsProto.IntimateFriend();
        friend.friendId = friendId;
        // A relation's shop is asked for by the friend's id (IntimateStoreReq.intimateId); the
        // mall's list of friends posts a row's storeId to open it.
        friend.storeId = (int) friendId;
        friend.intimateValue = friend.score = friend.levelValue = IntimateCalls.value(level);
        // The best friends' page reads the value and the next level's under these names.
        friend.levelMaxValue = IntimateCalls.value(level + 1);
        friend.intimateType = type;
        // The intimate list (IntimateListDialogFragment) reads the type under this name.
        friend.type = type;
        friend.level = level;
        mall.intimates.computeIfAbsent(user, k -> new ArrayList<>()).add(friend);
    }
}
