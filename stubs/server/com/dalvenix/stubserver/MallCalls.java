package com.dalvenix.stubserver;

import app.proto.DressStoreProto;
import app.proto.GoodsProto;
import app.proto.StoreProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall (part P12, store.StoreExtObj): the stores by dress type, the goods of each, and buying
 * them with the gold the server keeps for the user. A bought item is the user's for its duration
 * (a second purchase adds to it); the goods list says so in the item's description. Also the
 * intimate friends a user has (friend.FriendExtObj IntimateList), for the mall's friend shop.
 */
final class MallCalls {
    static final String STORE = "store.StoreExtObj";
    static final long DAY = 24L * 3600 * 1000;

    /** A goods item: id, store type, name, price in gold, days. */
    static final class Goods {
        final int id;
        final int type;
        final String name;
        final int price;
        final int days;

        Goods(int id, int type, String name, int price, int days) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.price = price;
            this.days = days;
        }
    }

    /** Store type to its name, in the mall's tab order. */
    static final Map<Integer, String> STORES = new LinkedHashMap<>();
    /** Goods id to goods. */
    static final Map<Integer, Goods> GOODS = new LinkedHashMap<>();

    static {
        STORES.put(3, "头像框");
        STORES.put(15, "座驾");
        STORES.put(17, "聊天气泡");
        STORES.put(16, "声波");
        STORES.put(5, "资料卡");
        STORES.put(1, "尾灯");
        STORES.put(6000, "道具");
        int id = 3001;
        for (Map.Entry<Integer, String> store : STORES.entrySet()) {
            for (int n = 1; n <= 3; n++) {
                GOODS.put(id, new Goods(id, store.getKey(), store.getValue() + n, 300 * n, 7 * n));
                id++;
            }
        }
    }

    private final StubServer server;
    private final State state;
    /** User id to goods id to when it runs out (ms). */
    final Map<Long, Map<Integer, Long>> owned = new HashMap<>();
    /** User id to its intimate friends (the mall's friend shop lists them); no call here forms one. */
    final Map<Long, List<GoodsProto.IntimateFriend>> intimates = new HashMap<>();
    /** The intimate friend slots every user has. */
    static final int INTIMATE_SLOTS = 4;

    MallCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on(STORE, "DressStoreConf", call -> {
            call.uid();
            DressStoreProto.DressStoreConfRes rsp = new DressStoreProto.DressStoreConfRes();
            List<DressStoreProto.DressStoreConf> stores = new ArrayList<>();
            for (Map.Entry<Integer, String> store : STORES.entrySet()) {
                DressStoreProto.DressStoreConf conf = new DressStoreProto.DressStoreConf();
                conf.id = store.getKey();
                conf.name = store.getValue();
                stores.add(conf);
            }
            rsp.dressStoreConfList = stores.toArray(new DressStoreProto.DressStoreConf[0]);
            return rsp;
        });
        server.on(STORE, "DressStoreDetails", call -> {
            StoreProto.DressStoreDetailsReq req = call.body(new StoreProto.DressStoreDetailsReq());
            Map<Integer, Long> mine = owned.getOrDefault(state.user(call.uid()).id, new HashMap<>());
            StoreProto.DressStoreDetailsRsp rsp = new StoreProto.DressStoreDetailsRsp();
            // Mounts are shown two to a row as wide cards, data cards likewise; the rest three.
            rsp.standard = req.dressId == 15 ? 2 : req.dressId == 5 ? 4 : 1;
            List<StoreProto.StoreGoods> list = new ArrayList<>();
            for (Goods goods : GOODS.values()) {
                if (goods.type == req.dressId) list.add(goods(goods, mine.get(goods.id)));
            }
            rsp.dressStoreList = list.toArray(new StoreProto.StoreGoods[0]);
            return rsp;
        });
        server.on("friend.FriendExtObj", "IntimateList", call -> {
            GoodsProto.IntimateListReq req = call.body(new GoodsProto.IntimateListReq());
            GoodsProto.IntimateListRes rsp = new GoodsProto.IntimateListRes();
            rsp.friends = intimates.getOrDefault(state.user(req.playerId).id, new ArrayList<>())
                    .toArray(new GoodsProto.IntimateFriend[0]);
            rsp.slot = INTIMATE_SLOTS;
            return rsp;
        });
        server.on(STORE, "BuyDress", call -> {
            StoreProto.BuyDressReq req = call.body(new StoreProto.BuyDressReq());
            State.User user = state.user(call.uid());
            Goods goods = GOODS.get(req.type);
            if (goods == null) throw new StubServer.CallError(1006, "商品不存在");
            int count = Math.max(1, req.count);
            long price = (long) goods.price * count;
            if (user.gold < price) throw new StubServer.CallError(RoomCalls.NO_MONEY, "余额不足");
            user.gold -= price;
            Map<Integer, Long> mine = owned.computeIfAbsent(user.id, k -> new HashMap<>());
            long now = System.currentTimeMillis();
            long from = Math.max(now, mine.getOrDefault(goods.id, 0L));
            mine.put(goods.id, from + goods.days * DAY * count);
            return new StoreProto.BuyDressRsp();
        });
    }

    /** A goods item as the mall shows it; an owned one says until when it is the user's. */
    static StoreProto.StoreGoods goods(Goods goods, Long until) {
        StoreProto.StoreGoods item = new StoreProto.StoreGoods();
        item.id = goods.id;
        item.name = goods.name;
        item.priceType = 1;
        item.diamondPrice = goods.price;
        item.duration = goods.days;
        item.unit = 1;
        item.showBuy = true;
        long left = until == null ? 0 : until - System.currentTimeMillis();
        item.describe = left > 0 ? "已拥有，剩余" + ((left + DAY - 1) / DAY) + "天" : "未拥有";
        return item;
    }
}
