package com.dalvenix.stubserver;

import app.proto.DressStoreProto;
import app.proto.GoodsProto;
import app.proto.StoreProto;
import app.proto.CommonProtos;
import app.proto.MoneyProto;
import app.proto.money.DressConfig;
import app.proto.money.MyDressDetailsReq;
import app.proto.money.UseEffectReq;
import app.proto.money.UseEffectRsp;
import proto.user.dress.Commodity;
import proto.user.dress.DecorateResponse;
import proto.user.dress.DressItem;
import proto.user.dress.PropItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall (store.StoreExtObj): the stores by dress type, the goods of each, and buying
 * them with the gold the server keeps for the user. A bought item is the user's for its duration
 * (a second purchase adds to it); the goods list says so in the item's description. Also the
 * intimate friends a user has (friend.FriendExtObj IntimateList), for the mall's friend shop. The
 * decorate page (assets.AssetsExtObj): the dress types, the user's decorations of a type, putting
 * one on or taking it off (one worn a type), and the effect configs that name the goods; the second
 * decorate page (GetEffect) lists a user's decorations with their expiry and which are worn.
 */
final class MallCalls {
    static final String STORE = "store.StoreExtObj";
    static final String ASSETS = "assets.AssetsExtObj";
    static final long DAY = 24L * 3600 * 1000;
    /** The mounts' entrance show (the room's join view plays it, the head in img_0, the name line in img_1). */
    static final String MOUNT_ANIMATION = "/upload/animation/mount.zip";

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
    private final GiftCalls gifts;
    /** User id to goods id to when it runs out (ms). */
    final Map<Long, Map<Integer, Long>> owned = new HashMap<>();
    /** User id to store type to the goods id the user wears of that type. */
    final Map<Long, Map<Integer, Integer>> worn = new HashMap<>();
    /** User id to its intimate friends (the mall's friend shop lists them); no call here forms one. */
    final Map<Long, List<GoodsProto.IntimateFriend>> intimates = new HashMap<>();
    /** The intimate friend slots every user has. */
    static final int INTIMATE_SLOTS = 4;

    MallCalls(StubServer server, Map<String, byte[]> uploads, GiftCalls gifts) {
        this.server = server;
        this.state = server.state;
        this.gifts = gifts;
        GiftCalls.animation(uploads, MOUNT_ANIMATION, 60, "#3A2A6E", new int[]{360, 100, 360, 100},
                "img_0.png:12:22:56:56", "img_1.png:76:22:280:56");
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
            // Each friend as its account is now (named as the lists and the title popup read it).
            for (GoodsProto.IntimateFriend friend : rsp.friends) {
                State.User user = state.users.get(friend.friendId);
                friend.nickname = friend.friendName = friend.name = user != null ? user.name : "user" + friend.friendId;
                friend.headImg = user != null ? user.icon : "";
                friend.sex = user != null ? user.sex : 0;
            }
            rsp.slot = INTIMATE_SLOTS;
            return rsp;
        });
        server.on(ASSETS, "GetEffectConf", call -> {
            MoneyProto.EffectConfigResponse rsp = new MoneyProto.EffectConfigResponse();
            rsp.configs = new HashMap<>();
            for (Goods goods : GOODS.values()) {
                CommonProtos.EffectConfig config = new CommonProtos.EffectConfig();
                config.id = goods.id;
                config.type = goods.type;
                config.name = goods.name;
                if (goods.type == 15) {
                    config.showUrl = "http://localhost:" + server.getShortLinkPort() + MOUNT_ANIMATION;
                    config.displayName = goods.name;
                }
                rsp.configs.put(goods.id, config);
            }
            return rsp;
        });
        server.on(ASSETS, "MyDress", call -> {
            call.uid();
            DressConfig rsp = new DressConfig();
            List<MoneyProto.DressTab> tabs = new ArrayList<>();
            for (Map.Entry<Integer, String> store : STORES.entrySet()) {
                MoneyProto.DressTab tab = new MoneyProto.DressTab();
                tab.id = store.getKey();
                tab.type = store.getKey();
                tab.name = store.getValue();
                tabs.add(tab);
            }
            rsp.myDressConf = tabs.toArray(new MoneyProto.DressTab[0]);
            return rsp;
        });
        server.on(ASSETS, "MyDressDetails", call -> {
            MyDressDetailsReq req = call.body(new MyDressDetailsReq());
            long uid = state.user(call.uid()).id;
            Map<Integer, Long> mine = owned.getOrDefault(uid, new HashMap<>());
            Integer wearing = worn.getOrDefault(uid, new HashMap<>()).get(req.dressId);
            DecorateResponse rsp = new DecorateResponse();
            rsp.type = req.dressId == 15 ? 2 : req.dressId == 5 ? 4 : 1;
            List<DressItem> dresses = new ArrayList<>();
            List<PropItem> props = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Goods goods : GOODS.values()) {
                Long until = mine.get(goods.id);
                if (goods.type != req.dressId || until == null) continue;
                if (goods.type == 6000) {
                    if (until <= now) continue;
                    PropItem prop = new PropItem();
                    prop.id = goods.id;
                    prop.name = goods.name;
                    prop.count = (int) ((until - now + goods.days * DAY - 1) / (goods.days * DAY));
                    prop.commodity = commodity(goods);
                    props.add(prop);
                } else {
                    DressItem dress = new DressItem();
                    dress.id = goods.id;
                    dress.effectId = goods.id;
                    dress.expireTime = until / 1000;
                    // 1: worn out in time, renewable; 4: run out, to be bought again.
                    dress.state = until > now ? 1 : 4;
                    dress.equipped = until > now && wearing != null && wearing == goods.id;
                    dress.commodity = commodity(goods);
                    dresses.add(dress);
                }
            }
            rsp.myDressList = dresses.toArray(new DressItem[0]);
            rsp.propList = props.toArray(new PropItem[0]);
            return rsp;
        });
        server.on(ASSETS, "GetEffect", call -> {
            MoneyProto.GetPlayerEffectRequest req = call.body(new MoneyProto.GetPlayerEffectRequest());
            long uid = state.user(req.playerId != 0 ? req.playerId : call.uid()).id;
            Map<Integer, Integer> wearing = worn.getOrDefault(uid, new HashMap<>());
            List<proto.model.HallModels.EffectItem> effects = new ArrayList<>();
            for (Map.Entry<Integer, Long> mine : owned.getOrDefault(uid, new HashMap<>()).entrySet()) {
                Goods goods = GOODS.get(mine.getKey());
                if (goods.type == 6000) continue;
                proto.model.HallModels.EffectItem item = new proto.model.HallModels.EffectItem();
                item.effectId = goods.id;
                item.expireTime = (int) (mine.getValue() / 1000);
                item.inUse = mine.getValue() > System.currentTimeMillis() && Integer.valueOf(goods.id).equals(wearing.get(goods.type));
                item.selected = item.inUse;
                effects.add(item);
            }
            MoneyProto.EffectResponse rsp = new MoneyProto.EffectResponse();
            rsp.effects = effects.toArray(new proto.model.HallModels.EffectItem[0]);
            return rsp;
        });
        server.on(ASSETS, "UseEffect", call -> {
            UseEffectReq req = call.body(new UseEffectReq());
            long uid = state.user(call.uid()).id;
            Goods goods = GOODS.get(req.effectId);
            Long until = owned.getOrDefault(uid, new HashMap<>()).get(req.effectId);
            if (goods == null || until == null || until <= System.currentTimeMillis()) {
                throw new StubServer.CallError(1006, "还没有这个装扮");
            }
            Map<Integer, Integer> mine = worn.computeIfAbsent(uid, k -> new HashMap<>());
            if (req.enable == 1) {
                mine.put(goods.type, goods.id);
            } else {
                mine.remove(goods.type, goods.id);
            }
            return new UseEffectRsp();
        });
        server.on(STORE, "BuyDress", call -> {
            StoreProto.BuyDressReq req = call.body(new StoreProto.BuyDressReq());
            State.User user = state.user(call.uid());
            Goods goods = GOODS.get(req.type);
            if (goods == null) throw new StubServer.CallError(1006, "商品不存在");
            int count = Math.max(1, req.count);
            long price = (long) goods.price * count;
            if (user.gold < price) throw new StubServer.CallError(RoomCalls.NO_MONEY, "余额不足");
            // A present (the present page) names the friend who gets it; the buyer pays.
            long owner = req.dressId != 0 ? req.dressId : user.id;
            if (!state.users.containsKey(owner)) throw new StubServer.CallError(1007, "用户不存在");
            user.gold -= price;
            gifts.pushMoney(user);
            Map<Integer, Long> mine = owned.computeIfAbsent(owner, k -> new HashMap<>());
            long now = System.currentTimeMillis();
            long from = Math.max(now, mine.getOrDefault(goods.id, 0L));
            mine.put(goods.id, from + goods.days * DAY * count);
            return new StoreProto.BuyDressRsp();
        });
    }

    /** The decorations the user wears and still owns, as a room's entry carries them. */
    CommonProtos.PlayerEffect[] wornEffects(long uid) {
        List<CommonProtos.PlayerEffect> effects = new ArrayList<>();
        for (int goodsId : worn.getOrDefault(uid, new HashMap<>()).values()) {
            Long until = owned.getOrDefault(uid, new HashMap<>()).get(goodsId);
            if (until == null || until <= System.currentTimeMillis()) continue;
            CommonProtos.PlayerEffect effect = new CommonProtos.PlayerEffect();
            effect.id = goodsId;
            effect.effectId = goodsId;
            effect.expireTime = (int) (until / 1000);
            effect.inUse = true;
            effect.enabled = true;
            effects.add(effect);
        }
        return effects.toArray(new CommonProtos.PlayerEffect[0]);
    }

    /** What a decoration costs to renew or buy again: the goods' gold price for its days. */
    static Commodity commodity(Goods goods) {
        Commodity commodity = new Commodity();
        commodity.id = goods.id;
        commodity.name = goods.name;
        commodity.status = 1;
        commodity.priceType = 1;
        commodity.diamondPrice = goods.price;
        commodity.renewPriceType = 1;
        commodity.renewDiamondPrice = goods.price;
        commodity.duration = goods.days;
        commodity.durationUnit = 1;
        return commodity;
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
        item.showPresent = true;
        long left = until == null ? 0 : until - System.currentTimeMillis();
        item.describe = left > 0 ? "已拥有，剩余" + ((left + DAY - 1) / DAY) + "天" : "未拥有";
        return item;
    }
}
