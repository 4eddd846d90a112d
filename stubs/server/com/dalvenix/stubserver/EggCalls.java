package com.dalvenix.stubserver;

import app.proto.MoneyProto;
import app.proto.StoreProto;
import app.proto.crackegg.GetCrackLogHorseReq;
import app.proto.crackegg.ManyCrackEggReq;
import proto.crack.CrackProto;
import proto.model.EffectInfo;
import proto.nano.EggExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * The egg game (crackegg.CrackEggExtObj) and the hammers it is cracked with: the hammer is goods of
 * the store (store.StoreExtObj GetStoreConf, Buy for gold; the room's gifts are its other goods) that
 * goes to the bag, listed as the items group of the assets config. A crack takes one hammer from
 * the bag and draws one award from the prize pool (the room's gifts, the cheaper the likelier),
 * which goes to the bag; a batch (ManyCrackEgg) does so as many times, all or nothing. The latest
 * awards of all users are the banner's log (GetCrackLogHorse).
 */
final class EggCalls {
    static final String EGG = "crackegg.CrackEggExtObj";
    static final int HAMMER = 305;
    /** A store goods' id is this plus the id of the gift it puts in the bag. */
    static final int STORE_GOODS = 6000;
    static final long HAMMER_PRICE = 200;
    /** The store's goods, gift id to price in gold: the hammer first, then the room's gifts. */
    static Map<Integer, Long> storePrices() {
        Map<Integer, Long> prices = new LinkedHashMap<>();
        prices.put(HAMMER, HAMMER_PRICE);
        prices.putAll(new TreeMap<>(State.GIFT_PRICES));
        return prices;
    }
    /** The prize pool: gift id to its weight in the draw. */
    static final Map<Integer, Integer> POOL = Map.of(1, 50, 2, 30, 3, 12, 4, 6, 5, 2);
    /** How long one crack's animation runs (ms), the time between hits. */
    static final long CRACK_TIME = 1500;

    private final StubServer server;
    private final State state;
    private final GiftCalls gifts;
    private final Random random = new Random();
    /** The latest awards, newest first (the banner's log). */
    private final List<CrackProto.GiftItem> log = new ArrayList<>();

    EggCalls(StubServer server, GiftCalls gifts) {
        this.server = server;
        this.state = server.state;
        this.gifts = gifts;
    }

    void register() {
        server.on("assets.AssetsExtObj", "GetAssetsConf", call -> {
            MoneyProto.AssetsConfItem hammer = new MoneyProto.AssetsConfItem();
            hammer.itemId = HAMMER;
            MoneyProto.AssetsConf items = new MoneyProto.AssetsConf();
            items.items = new MoneyProto.AssetsConfItem[]{hammer};
            MoneyProto.QueryAssetsConfRes rsp = new MoneyProto.QueryAssetsConfRes();
            rsp.assetsMap = new HashMap<>(Map.of(1, items));
            return rsp;
        });
        server.on(MallCalls.STORE, "GetStoreConf", call -> {
            List<StoreProto.StoreGoods> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> price : storePrices().entrySet()) {
                StoreProto.StoreGoods goods = new StoreProto.StoreGoods();
                goods.id = STORE_GOODS + price.getKey();
                goods.giftId = price.getKey();
                goods.name = price.getKey() == HAMMER ? "锤子" : GiftCalls.NAMES[price.getKey()];
                goods.propPrice = price.getValue().intValue();
                goods.showBuy = true;
                list.add(goods);
            }
            StoreProto.StoreListResponse rsp = new StoreProto.StoreListResponse();
            rsp.goods = list.toArray(new StoreProto.StoreGoods[0]);
            return rsp;
        });
        server.on(MallCalls.STORE, "Buy", call -> {
            EffectInfo.BuyGoodsReq req = call.body(new EffectInfo.BuyGoodsReq());
            State.User buyer = state.user(call.uid());
            int giftId = (int) (req.goodsId - STORE_GOODS);
            Long price = storePrices().get(giftId);
            if (price == null) throw new StubServer.CallError(4101, "商品不存在");
            if (req.num <= 0) throw new StubServer.CallError(4102, "购买数量错误");
            if (buyer.gold < price * req.num) throw new StubServer.CallError(RoomCalls.NO_MONEY, "余额不足");
            buyer.gold -= price * req.num;
            gifts.bags.computeIfAbsent(buyer.id, k -> new HashMap<>()).merge(giftId, req.num, Integer::sum);
            gifts.pushMoney(buyer);
            gifts.pushBag(buyer.id, giftId);
            EffectInfo.BuyGoodsRes rsp = new EffectInfo.BuyGoodsRes();
            rsp.count = req.num;
            rsp.amount = price * req.num;
            return rsp;
        });
        server.on(EGG, "GetCrackTime", call -> {
            CrackProto.CrackTimeRes rsp = new CrackProto.CrackTimeRes();
            rsp.time = CRACK_TIME;
            return rsp;
        });
        server.on(EGG, "GetEggStatus", call -> {
            call.uid();
            CrackProto.EggStatusRes rsp = new CrackProto.EggStatusRes();
            rsp.status = new CrackProto.Status();
            return rsp;
        });
        server.on(EGG, "CrackEgg", call -> {
            State.User user = state.user(call.uid());
            CrackProto.Award award = crack(user);
            CrackProto.CrackEggRes rsp = new CrackProto.CrackEggRes();
            rsp.awards = new CrackProto.Award[]{award};
            rsp.gold = (int) (State.GIFT_PRICES.get(award.giftId) * award.count);
            return rsp;
        });
        server.on(EGG, "ManyCrackEgg", call -> {
            ManyCrackEggReq req = call.body(new ManyCrackEggReq());
            State.User user = state.user(call.uid());
            if (req.count <= 0) throw new StubServer.CallError(36002, "砸蛋次数错误");
            if (gifts.bags.getOrDefault(user.id, Map.of()).getOrDefault(HAMMER, 0) < req.count) {
                throw new StubServer.CallError(36001, "锤子不足，请先购买");
            }
            EggExt.CrackEggTimesRes rsp = new EggExt.CrackEggTimesRes();
            rsp.awards = new CrackProto.Award[req.count];
            for (int i = 0; i < req.count; i++) {
                rsp.awards[i] = crack(user);
            }
            return rsp;
        });
        server.on(EGG, "GetCrackLogHorse", call -> {
            GetCrackLogHorseReq req = call.body(new GetCrackLogHorseReq());
            EggExt.CrackLogsRes rsp = new EggExt.CrackLogsRes();
            rsp.crackLog = latest(req.count);
            return rsp;
        });
    }

    /** The latest awards first, at most count of them. */
    private CrackProto.GiftItem[] latest(int count) {
        synchronized (log) {
            return log.subList(0, Math.min(Math.max(count, 0), log.size())).toArray(new CrackProto.GiftItem[0]);
        }
    }

    /** Takes one hammer from the user's bag and puts one award drawn from the pool in it. */
    private CrackProto.Award crack(State.User user) throws StubServer.CallError {
        Map<Integer, Integer> bag = gifts.bags.computeIfAbsent(user.id, k -> new HashMap<>());
        if (bag.getOrDefault(HAMMER, 0) <= 0) throw new StubServer.CallError(36001, "锤子不足，请先购买");
        bag.merge(HAMMER, -1, Integer::sum);
        int giftId = draw();
        bag.merge(giftId, 1, Integer::sum);
        gifts.pushBag(user.id, HAMMER);
        gifts.pushBag(user.id, giftId);
        CrackProto.Award award = new CrackProto.Award();
        award.giftId = giftId;
        award.id = giftId;
        award.count = 1;
        award.name = GiftCalls.NAMES[giftId];
        award.type = 1;
        CrackProto.GiftItem item = new CrackProto.GiftItem();
        item.nickName = user.name;
        item.giftName = award.name;
        item.name = award.name;
        item.count = "1";
        synchronized (log) {
            log.add(0, item);
        }
        return award;
    }

    /** One gift of the pool, each with the chance its weight gives. */
    int draw() {
        int total = POOL.values().stream().mapToInt(Integer::intValue).sum();
        int r = random.nextInt(total);
        for (int id = 1; id <= POOL.size(); id++) {
            r -= POOL.get(id);
            if (r < 0) return id;
        }
        throw new IllegalStateException("the pool's weights");
    }
}
