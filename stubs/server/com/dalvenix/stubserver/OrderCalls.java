package com.dalvenix.stubserver;

import com.dalvenix.core.rpc.request.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proto.nano.CommentProtos;

/**
 * Orders for companion skills: the skill catalogue and the bill config, each player's skills, the
 * coupons a user holds, and the orders placed between two accounts with their states.
 */
final class OrderCalls {
    static final String SERVANT = "order.OrderExtObj";
    /** The catalogue: id, name, unit, price of one unit in gold. */
    static final Object[][] SKILLS = {{1, "王者荣耀", "局", 30}, {2, "和平精英", "局", 40}, {3, "语音聊天", "小时", 50}};
    /** The coupon a user finds in the wallet on the first look: 10 off at 30 or more. */
    static final int WELCOME_REDUCE = 10;
    static final int WELCOME_THRESHOLD = 30;
    /** An order's states as the app groups them: waiting and servicing go on, the rest are history. */
    static final int WAITING = 21;
    static final int SERVICING = 23;
    static final int REFUSED = 29;
    static final int FINISHED = 32;
    /** A button's operations, carried back in its callback. */
    static final int ACCEPT = 1;
    static final int REFUSE = 2;
    static final int FINISH = 3;
    /** The one price level of each skill (its reward's id), as a player's skill names it. */
    static final int PRICE_LEVEL = 1;
    /** The gift a skill's price is counted in (玫瑰, at 10). */
    static final int SKILL_GIFT = 2;
    /** The colour a skill's level is shown in. */
    static final String LEVEL_COLOR = "#FF8E7CF0";
    /** The order push's command id. */
    static final int ORDER_PUSH = 400206;
    /** The share of an order's price that the platform keeps, in percent (as the bill config says). */
    static final int COMMISSION_PERCENT = 3;
    /** The texts a player reads aloud for the voice step of a certification, offered in turn. */
    static final String[] ARTICLES = {"春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。",
            "白日依山尽，黄河入海流。欲穷千里目，更上一层楼。", "床前明月光，疑是地上霜。举头望明月，低头思故乡。"};
    /** The tags a buyer may pick when commenting a finished order (any skill): id and text. */
    static final Object[][] COMMENT_TAGS = {{1L, "技术好"}, {2L, "声音好听"}, {3L, "很有耐心"}, {4L, "超有趣"}};
    /** An order's comment state as the app reads it: 1 not yet commented, 2 commented. */
    static final int UNCOMMENTED = 1;
    static final int COMMENTED = 2;
    /** The order history call's type that asks for the order messages. */
    static final int MESSAGES = 7;
    /** The order history call's type that asks for the orders going on with one other user. */
    static final int PANEL = 4;
    /** An appeal's step as the status page reads it: 1 submitted. */
    static final int APPEAL_SUBMITTED = 1;
    /** The appeal call's type that takes an appeal back. */
    static final int WITHDRAW_APPEAL = 35;
    /** The order page's banner module and its banners: picture and link. */
    static final int BANNER_MODULE = 9001;
    static final String[][] BANNERS = {{"order/banner_skill.png", "miya://app?dyaction=myskill"},
            {"order/banner_record.png", "miya://app?dyaction=orderrecord&type=2"}};

    static class Order {
        final long id;
        final long buyer;
        final long seller;
        final int skillId;
        final int count;
        final int price;
        final int pay;
        final long createTime = System.currentTimeMillis() / 1000;
        int status = WAITING;
        /** When the seller took it (ms); 0 before. */
        long serviceTime;
        /** The buyer's stars (0 until commented), the picked tag ids and the text. */
        long score;
        String tags = "";
        String comment = "";
        /** The buyer's appeal: its text and the pictures' addresses; null while there is none. */
        String appeal;
        String[] appealPictures;
        long appealTime;
        /** The name of the coupon the buyer paid with; null for none. */
        String coupon;

        Order(long id, long buyer, long seller, int skillId, int count, int price, int pay) {
            this.id = id;
            this.buyer = buyer;
            this.seller = seller;
            this.skillId = skillId;
            this.count = count;
            this.price = price;
            this.pay = pay;
        }
    }

    private final StubServer server;
    /** The official feedbacks as sent: the sender's id, the player it is about, the text and the pictures. */
    final List<Object[]> feedbacks = new ArrayList<>();
    /** Each player's skills, by skill id. */
    final Map<Long, Map<Integer, CommentProtos.SkillInfo>> skills = new HashMap<>();
    /** Each player's own order of his skills: a skill's place, from 1. */
    final Map<Long, Map<Integer, Integer>> sorts = new HashMap<>();
    /** Each user's coupons; null until the user first looks. */
    final Map<Long, List<CommentProtos.OrderInfo>> coupons = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    /** The voice text each user was offered last, by its index in ARTICLES. */
    final Map<Long, Integer> articleShown = new HashMap<>();
    /** When each user last read the order messages (seconds). */
    final Map<Long, Long> messagesRead = new HashMap<>();
    private long nextCouponId = 1;
    private long nextOrderId = 1001;

    OrderCalls(StubServer server) {
        this.server = server;
    }

    static Object[] skill(int id) {
        for (Object[] skill : SKILLS) {
            if ((int) skill[0] == id) return skill;
        }
        return null;
    }

    static CommentProtos.SkillConfig config(Object[] skill) {
        CommentProtos.SkillConfig config = new CommentProtos.SkillConfig();
        config.id = (int) skill[0];
        config.name = (String) skill[1];
        config.unit = (String) skill[2];
        CommentProtos.BillSkillPrice price = new CommentProtos.BillSkillPrice();
        CommentProtos.GoldReward normal = new CommentProtos.GoldReward();
        normal.type = 1;
        normal.price = (int) skill[3];
        // The order sheet's price rows read the same price as amount (PriceItemView) and value (OrderTypeAdapter).
        normal.amount = normal.price;
        normal.value = normal.price;
        normal.id = PRICE_LEVEL;
        price.prices = new CommentProtos.GoldReward[]{normal};
        price.rewards = new CommentProtos.GoldReward[]{normal};
        price.price = (int) skill[3];
        price.unit = (String) skill[2];
        config.prices = new CommentProtos.BillSkillPrice[]{price};
        app.proto.OrderProto.PriceUnit unit = new app.proto.OrderProto.PriceUnit();
        unit.id = 1;
        unit.name = (String) skill[2];
        config.priceUnits = new app.proto.OrderProto.PriceUnit[]{unit};
        // The dispatch sheet prices a skill as its gift's price times the count: 玫瑰's 10 each.
        config.giftId = SKILL_GIFT;
        config.giftCount = (int) skill[3] / State.GIFT_PRICES.get(SKILL_GIFT).intValue();
        // What a certification of the skill asks: games a rank from their levels, a chat nothing more.
        config.priority = config.id;
        config.title = config.name + "认证";
        config.skillCheckEnabled = true;
        config.homePageExampleUrl = new String[]{"order/example_" + config.id + ".png"};
        config.soundContent = ARTICLES[0];
        if (!"小时".equals(config.unit)) {
            config.needSkillLevel = true;
            String[] ranks = {"青铜", "白银", "黄金", "铂金", "星耀"};
            config.levels = new CommentProtos.SkillSettingItem[ranks.length];
            for (int i = 0; i < ranks.length; i++) {
                config.levels[i] = new CommentProtos.SkillSettingItem();
                config.levels[i].level = i + 1;
                config.levels[i].levelName = ranks[i];
                config.levels[i].color = LEVEL_COLOR;
            }
        }
        return config;
    }

    /** The pay after a coupon, by the coupon's mode (as the app's OrderPriceCalculator reckons). */
    static int discounted(CommentProtos.OrderInfo coupon, int price) {
        if (coupon == null || coupon.price == null) return price;
        CommentProtos.PriceInfo p = coupon.price;
        switch (p.mode) {
            case 1: price -= p.reduce; break;
            case 2: if (price >= p.threshold) price -= p.reduce; break;
            case 3: if (price >= p.threshold) price = (int) (price * (p.percent / 100.0f)); break;
            case 4: price = p.reduce; break;
            default: break;
        }
        return Math.max(price, 0);
    }

    synchronized List<CommentProtos.OrderInfo> couponsOf(long uid) {
        return coupons.computeIfAbsent(uid, id -> {
            List<CommentProtos.OrderInfo> list = new ArrayList<>();
            CommentProtos.OrderInfo coupon = new CommentProtos.OrderInfo();
            coupon.id = nextCouponId++;
            coupon.valid = true;
            coupon.expireTime = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
            coupon.price = new CommentProtos.PriceInfo();
            coupon.price.mode = 2;
            coupon.price.reduce = WELCOME_REDUCE;
            coupon.price.threshold = WELCOME_THRESHOLD;
            coupon.condition = new CommentProtos.Condition();
            coupon.condition.skills = new CommentProtos.SkillCondition[]{new CommentProtos.SkillCondition()};
            coupon.setting = new CommentProtos.OrderSetting();
            coupon.setting.name = "满" + WELCOME_THRESHOLD + "减" + WELCOME_REDUCE;
            coupon.couponConf = new app.proto.OrderProto.CouponConf();
            coupon.couponConf.id = coupon.id;
            coupon.couponConf.bannerBgUrl = "coupon/welcome_banner.png";
            coupon.couponConf.bannerHtml = "新人券：满" + WELCOME_THRESHOLD + "减" + WELCOME_REDUCE;
            coupon.couponConf.bannerMoreText = "下单可用";
            list.add(coupon);
            return list;
        });
    }

    void register() {
        // The users the caller has had orders with (BillServiceImpl: the chats' order marks): the
        // bosses who ordered from the caller and the players the caller ordered from, by name.
        server.on(SERVANT, "GetHistoryOrderUidMap", call -> {
            long uid = call.uid();
            CommentProtos.GetHistoryOrderUidMapRes rsp = new CommentProtos.GetHistoryOrderUidMapRes();
            rsp.bossUidMap = new HashMap<>();
            rsp.ppUidMap = new HashMap<>();
            synchronized (this) {
                for (Order order : orders.values()) {
                    if (order.seller == uid) rsp.bossUidMap.put(order.buyer, server.state.user(order.buyer).name);
                    if (order.buyer == uid) rsp.ppUidMap.put(order.seller, server.state.user(order.seller).name);
                }
            }
            return rsp;
        });
        // Players certified for skills from the start (system property "stubserver.players", e.g.
        // "90002:1,90002:3": a user's id and a skill's id).
        for (String pair : System.getProperty("stubserver.players", "").split(",")) {
            String[] kv = pair.trim().split(":");
            if (kv.length == 2 && skill(Integer.parseInt(kv[1].trim())) != null) {
                // Certified with the skill's first level, where its certification asks for one.
                CommentProtos.SkillConfig conf = config(skill(Integer.parseInt(kv[1].trim())));
                certify(Long.parseLong(kv[0].trim()), conf.id).levelId = conf.needSkillLevel ? conf.levels[0].level : 0;
            }
        }
        server.on(SERVANT, "GetBillConf", call -> {
            call.uid();
            CommentProtos.BillConfRes rsp = new CommentProtos.BillConfRes();
            rsp.skills = new HashMap<>();
            for (Object[] skill : SKILLS) rsp.skills.put((int) skill[0], config(skill));
            rsp.levels = new HashMap<>();
            rsp.levels.put(0, new CommentProtos.LevelConfig());
            rsp.minBillAmount = 100;
            rsp.commissionPercent = COMMISSION_PERCENT;
            rsp.bannerModId = BANNER_MODULE;
            return rsp;
        });
        server.on(SERVANT, "CouponConf", call -> {
            call.uid();
            return new CommentProtos.CouponConfRes();
        });
        // A player's skills (the order panel's skill strip), by the player's id.
        server.on(SERVANT, "GetBillPlayer", call -> {
            call.uid();
            CommentProtos.PlayerInfoReq req = call.body(new CommentProtos.PlayerInfoReq());
            State.User user = server.state.users.get(req.orderId);
            if (user == null) throw new StubServer.CallError(404, "用户不存在");
            proto.api.order.SkillListResponse rsp = new proto.api.order.SkillListResponse();
            rsp.player = new proto.api.order.Player();
            rsp.player.id = user.id;
            rsp.player.name = user.name;
            rsp.player.icon = user.icon;
            rsp.player.sex = user.sex;
            List<proto.api.order.SkillInfo> list = new ArrayList<>();
            synchronized (this) {
                for (CommentProtos.SkillInfo own : skills.getOrDefault(user.id, new HashMap<>()).values()) {
                    proto.api.order.SkillInfo info = new proto.api.order.SkillInfo();
                    info.skillId = own.skillId;
                    info.status = own.switchStatus;
                    info.orderCount = own.orderCount;
                    info.maxOrderCount = own.maxOrderCount;
                    info.priceId = PRICE_LEVEL;
                    // The skill's place in the player's own order (0: not placed), and the list in it.
                    info.billState = sorts.getOrDefault(user.id, new HashMap<>()).getOrDefault(own.skillId, 0);
                    list.add(info);
                }
            }
            list.sort((a, b) -> a.billState == 0 || b.billState == 0 ? Boolean.compare(a.billState == 0, b.billState == 0)
                    : Integer.compare(a.billState, b.billState));
            rsp.player.skills = list.toArray(new proto.api.order.SkillInfo[0]);
            // A player takes orders (1) while one of his skills is switched on; online while logged in.
            rsp.player.status = list.stream().anyMatch(s -> s.status == 1) ? 1 : 0;
            rsp.player.online = server.state.tokens.containsValue(user.id);
            // The same skills as a skill's page takes them, which the zone hands on to it.
            rsp.player.playerSkills = playerSkills(user.id);
            return rsp;
        });
        // The player's own order of his skills (the sort page): the skills given, from 1.
        server.on(SERVANT, "BillSkillSort", call -> {
            long uid = call.uid();
            CommentProtos.SetBillSkillsSortReq req = call.body(new CommentProtos.SetBillSkillsSortReq());
            Map<Integer, Integer> order = new HashMap<>();
            for (proto.api.order.BillSkillSort item : req.sortList) order.put(item.skillId, item.sort);
            synchronized (this) {
                sorts.put(uid, order);
            }
            return new CommentProtos.SetBillSkillsSortRes();
        });
        // A player with the skills he takes orders for (a skill's detail page).
        server.on(SERVANT, "GetBillPlayerInfo", call -> {
            call.uid();
            app.proto.OrderProto.PlayerInfoRequest req = call.body(new app.proto.OrderProto.PlayerInfoRequest());
            State.User user = server.state.users.get(req.playerId);
            if (user == null) throw new StubServer.CallError(404, "用户不存在");
            app.proto.OrderProto.PlayerInfo2 rsp = new app.proto.OrderProto.PlayerInfo2();
            rsp.id = user.id;
            rsp.playerId = user.id;
            rsp.name = user.name;
            rsp.icon = user.icon;
            rsp.skills = playerSkills(user.id);
            return rsp;
        });
        // The homepage picture of a player's skill: the photo of its certification.
        server.on(SERVANT, "GetPlayerHomepage", call -> {
            call.uid();
            app.proto.OrderProto.PlayerInfoRequest req = call.body(new app.proto.OrderProto.PlayerInfoRequest());
            app.proto.OrderProto.PlayerHomepageRes rsp = new app.proto.OrderProto.PlayerHomepageRes();
            synchronized (this) {
                CommentProtos.SkillInfo own = skills.getOrDefault(req.playerId, new HashMap<>()).get(req.skillId);
                if (own != null) {
                    rsp.homepage = new app.proto.OrderProto.PlayerHomepage();
                    rsp.homepage.homepagePicUrl = own.photoUrl;
                    rsp.homepage.homepagePicUrl2 = own.photoUrl;
                }
            }
            return rsp;
        });
        // Other players who take orders for a skill (type), the one whose page asks (billId) and
        // the caller left out.
        server.on(SERVANT, "RecommendBillPlayerList", call -> {
            long uid = call.uid();
            app.proto.order.RecommendBillPlayerListRequest req = call.body(new app.proto.order.RecommendBillPlayerListRequest());
            app.proto.order.RecommendBillPlayerListResponse rsp = new app.proto.order.RecommendBillPlayerListResponse();
            List<CommentProtos.Player> players = new ArrayList<>();
            synchronized (this) {
                for (Map.Entry<Long, Map<Integer, CommentProtos.SkillInfo>> e : skills.entrySet()) {
                    CommentProtos.SkillInfo own = e.getValue().get(req.type);
                    State.User user = server.state.users.get(e.getKey());
                    if (own == null || own.switchStatus != 1 || user == null || user.id == uid || user.id == req.billId) continue;
                    CommentProtos.Player player = new CommentProtos.Player();
                    player.id = user.id;
                    player.name = user.name;
                    player.icon = user.icon;
                    player.sex = user.sex;
                    CommentProtos.SkillInfo info = new CommentProtos.SkillInfo();
                    info.skillId = own.skillId;
                    info.priceId = PRICE_LEVEL;
                    info.imageUrl = own.photoUrl;
                    info.voiceUrl = own.voiceUrl;
                    info.voiceDuration = own.voiceDuration;
                    info.desc = own.introText;
                    player.skillInfos = new CommentProtos.SkillInfo[]{info};
                    players.add(player);
                }
            }
            rsp.billPlayerList = players.toArray(new CommentProtos.Player[0]);
            return rsp;
        });
        // One skill's order switch (value 1 open, 2 closed), and all of a player's at once.
        server.on(SERVANT, "BillSkillOptionSet", call -> {
            long uid = call.uid();
            CommentProtos.SkillSwitchRequest req = call.body(new CommentProtos.SkillSwitchRequest());
            CommentProtos.SkillSwitchResponse rsp = new CommentProtos.SkillSwitchResponse();
            synchronized (this) {
                CommentProtos.SkillInfo own = skills.getOrDefault(uid, new HashMap<>()).get((int) req.skillId);
                if (own == null || req.state == null) throw new StubServer.CallError(404, "技能不存在");
                own.switchStatus = req.state.value;
            }
            return rsp;
        });
        server.on(SERVANT, "BillSkillOptionSetAll", call -> {
            long uid = call.uid();
            app.proto.order.BillSkillOptionSetAllRequest req = call.body(new app.proto.order.BillSkillOptionSetAllRequest());
            synchronized (this) {
                for (CommentProtos.SkillInfo own : skills.getOrDefault(uid, new HashMap<>()).values()) own.switchStatus = req.option;
            }
            return new app.proto.order.BillSkillOptionSetAllResponse();
        });
        // A step of a skill's certification (itemType: 8 a photo, 9 the ability photos, 4 the voice, 3
        // the introduction); the skill is the player's from its first step on.
        server.on(SERVANT, "BillSkillCheck", call -> {
            long uid = call.uid();
            CommentProtos.BillSkillCheckReq req = call.body(new CommentProtos.BillSkillCheckReq());
            if (skill(req.type) == null) throw new StubServer.CallError(404, "技能不存在");
            synchronized (this) {
                CommentProtos.SkillInfo own = certify(uid, req.type);
                if (req.itemType == 8) {
                    own.photoUrl = req.photoUrl;
                    // The level page sends the level with its screenshot.
                    if (req.skillLevelId != 0) own.levelId = req.skillLevelId;
                }
                if (req.itemType == 9) own.abilityPicUrls = req.images;
                if (req.itemType == 4) {
                    own.voiceUrl = req.introducePath;
                    own.voiceDuration = req.voiceLength;
                }
                if (req.itemType == 3) own.introText = req.introduce;
                if (req.itemType == 0) {
                    // The whole application, as step three submits it.
                    own.photoUrl = req.photoUrl;
                    own.abilityPicUrls = req.images;
                    own.voiceUrl = req.introducePath;
                    own.voiceDuration = req.voiceLength;
                    own.introText = req.introduce;
                    own.levelId = req.skillLevelId;
                    own.icon = req.iconUrl;
                }
            }
            return new CommentProtos.BillSkillCheckRes();
        });
        // A player's skill as it takes orders (its settings page): the certified items as the
        // certification steps and the setting pages sent them, each one passed.
        server.on(SERVANT, "BillPlayerSkill", call -> {
            long uid = call.uid();
            CommentProtos.GetBillPlayerSkillInfoReq req = call.body(new CommentProtos.GetBillPlayerSkillInfoReq());
            CommentProtos.GetBillPlayerSkillInfoRes rsp = new CommentProtos.GetBillPlayerSkillInfoRes();
            synchronized (this) {
                CommentProtos.SkillInfo own = skills.getOrDefault(req.onlyUid != 0 ? req.onlyUid : uid, new HashMap<>()).get(req.type);
                if (own == null) throw new StubServer.CallError(404, "技能不存在");
                app.proto.OrderProto.SkillBill bill = new app.proto.OrderProto.SkillBill();
                bill.levelId = own.levelId;
                if (own.photoUrl != null) bill.screenShotUrl = own.photoUrl;
                if (own.introText != null) bill.introduce = own.introText;
                if (own.voiceUrl != null) bill.introVoiceUrl = own.voiceUrl;
                bill.voiceTime = own.voiceDuration;
                if (own.abilityPicUrls != null) bill.abilityPicUrls = own.abilityPicUrls;
                List<app.proto.OrderProto.SkillCheckStatus> statuses = new ArrayList<>();
                for (int item : new int[]{3, 4, 8, 9}) {
                    app.proto.OrderProto.SkillCheckStatus status = new app.proto.OrderProto.SkillCheckStatus();
                    status.type = item;
                    status.status = 3;
                    status.text = "已通过";
                    statuses.add(status);
                }
                bill.checkStatuses = statuses.toArray(new app.proto.OrderProto.SkillCheckStatus[0]);
                rsp.skillBill = bill;
            }
            return rsp;
        });
        // The avatar a certification starts from: the player's own.
        server.on(SERVANT, "BillStatusIcon", call -> {
            State.User user = server.state.users.get(call.uid());
            CommentProtos.GetBillStatusIconRes rsp = new CommentProtos.GetBillStatusIconRes();
            if (user != null && user.icon != null) rsp.url = user.icon;
            return rsp;
        });
        // Whether a picture shows a person: a stand-in for image recognition, which takes any
        // picture that was uploaded.
        server.on("filter.FilterExtObj", "IsTheImageOfAHumanAvatar", call -> {
            call.uid();
            app.proto.filter.HumanAvatarCheckReq req = call.body(new app.proto.filter.HumanAvatarCheckReq());
            app.proto.filter.HumanAvatarCheckRsp rsp = new app.proto.filter.HumanAvatarCheckRsp();
            rsp.isHuman = req.imageUrl != null && req.imageUrl.contains("/upload/");
            return rsp;
        });
        // A text checked for words that may not be shown: a stand-in for the filter, which passes
        // every text and gives it back.
        server.on("index.IndexExtObj", "SensitiveCheck", call -> {
            call.uid();
            proto.api.CheckProtos.SensitiveCheckReq req = call.body(new proto.api.CheckProtos.SensitiveCheckReq());
            proto.api.CheckProtos.SensitiveCheckRes rsp = new proto.api.CheckProtos.SensitiveCheckRes();
            rsp.isPass = true;
            rsp.content = req.userData;
            return rsp;
        });
        server.on(SERVANT, "ObtainCoupon", call -> {
            long uid = call.uid();
            CommentProtos.OrderListRes rsp = new CommentProtos.OrderListRes();
            synchronized (this) {
                rsp.orders = couponsOf(uid).toArray(new CommentProtos.OrderInfo[0]);
            }
            return rsp;
        });
        // Places an order: the player, skill and count, the skill's price and the coupon used.
        server.on(SERVANT, "Order", call -> {
            long uid = call.uid();
            CommentProtos.PayRequestInfo pay = call.body(new CommentProtos.PayForOrderReq()).payInfo;
            if (pay == null) throw new StubServer.CallError(400, "参数错误");
            Object[] skill = skill(pay.payType);
            State.User buyer = server.state.users.get(uid);
            State.User seller = server.state.users.get(pay.orderId);
            if (skill == null || seller == null || seller.id == uid) throw new StubServer.CallError(404, "技能不存在");
            int count = (int) Math.max(pay.skillOrderId, 1);
            int price = (int) skill[3] * count;
            CommentProtos.OrderInfo coupon = null;
            Order order;
            synchronized (this) {
                if (!skills.getOrDefault(seller.id, new HashMap<>()).containsKey(pay.payType)) {
                    throw new StubServer.CallError(404, "技能不存在");
                }
                for (CommentProtos.OrderInfo c : couponsOf(uid)) {
                    if (c.id == pay.contactId) coupon = c;
                }
                int due = discounted(coupon, price);
                if (buyer.gold < due) throw new StubServer.CallError(32002, "余额不足");
                buyer.gold -= due;
                if (coupon != null) couponsOf(uid).remove(coupon);
                order = new Order(nextOrderId++, uid, seller.id, pay.payType, count, price, due);
                if (coupon != null) order.coupon = coupon.setting.name;
                orders.put(order.id, order);
            }
            CommentProtos.PayResponse rsp = new CommentProtos.PayResponse();
            rsp.result = bill(order, uid);
            pushOrder(order);
            chatOrder(order, "13", order.buyer, order.seller);
            return rsp;
        });
        // The order history of one side (type 1 the orders taken, 2 those placed), newest first,
        // those going on apart from the finished ones; one page holds them all.
        server.on(SERVANT, "OrderLogs", call -> {
            long uid = call.uid();
            CommentProtos.OrderLogsReq req = call.body(new CommentProtos.OrderLogsReq());
            List<CommentProtos.BillOrder> servicing = new ArrayList<>();
            List<CommentProtos.BillOrder> history = new ArrayList<>();
            if (req.type == PANEL && req.cursor != 0) {
                // The chat's order panel: the orders between the user and the other side (the
                // cursor) that go on, oldest first.
                List<CommentProtos.BillOrder> going = new ArrayList<>();
                synchronized (this) {
                    for (Order order : orders.values()) {
                        if ((order.status == WAITING || order.status == SERVICING)
                                && (order.buyer == uid && order.seller == req.cursor || order.seller == uid && order.buyer == req.cursor)) {
                            CommentProtos.BillOrder bill = bill(order, uid);
                            // In the chat the seller refuses with a reason: 拒绝 opens the refuse dialog.
                            for (CommentProtos.OrderButton button : bill.recordInfo.buttons) {
                                if ("拒绝".equals(button.text)) {
                                    button.type = 4;
                                    button.needPopup = false;
                                    button.url = "miya://app?dyaction=billpopupreject&billid=" + order.id + "&status=" + order.status;
                                }
                            }
                            going.add(bill);
                        }
                    }
                }
                CommentProtos.OrderLogsRes rsp = new CommentProtos.OrderLogsRes();
                rsp.code = PANEL;
                rsp.progressList = going.toArray(new CommentProtos.BillOrder[0]);
                return rsp;
            }
            if (req.type == MESSAGES) {
                // The order messages: every order the user placed or received, newest first, on one page.
                List<CommentProtos.BillOrder> messages = new ArrayList<>();
                synchronized (this) {
                    List<Order> list = new ArrayList<>(orders.values());
                    java.util.Collections.reverse(list);
                    for (Order order : list) {
                        if (order.seller == uid || order.buyer == uid) messages.add(bill(order, uid));
                    }
                }
                CommentProtos.OrderLogsRes rsp = new CommentProtos.OrderLogsRes();
                rsp.orderType = req.type;
                rsp.nextCursor = -1;
                rsp.orders = messages.toArray(new CommentProtos.BillOrder[0]);
                return rsp;
            }
            synchronized (this) {
                List<Order> list = new ArrayList<>(orders.values());
                java.util.Collections.reverse(list);
                for (Order order : list) {
                    if ((req.type == 1 ? order.seller : order.buyer) != uid) continue;
                    (order.status == WAITING || order.status == SERVICING ? servicing : history).add(bill(order, uid));
                }
            }
            CommentProtos.OrderLogsRes rsp = new CommentProtos.OrderLogsRes();
            rsp.orderType = req.type;
            rsp.nextPageId = -1;
            rsp.servicingOrders = servicing.toArray(new CommentProtos.BillOrder[0]);
            rsp.historyOrders = history.toArray(new CommentProtos.BillOrder[0]);
            return rsp;
        });
        // A button pressed on an order: the app sends back the request that the button's callback
        // holds as it is, naming the order and the operation. The seller accepts or refuses a
        // waiting order (a refused one gives the buyer the pay back); the buyer confirms a
        // servicing one as done. Both sides get the order pushed.
        // Another text to read for the voice step: the one after the text the user was shown last.
        // The time the user last read the order messages (seconds).
        server.on(SERVANT, "LastReadBillMsgTime", call -> {
            long uid = call.uid();
            CommentProtos.LastReadBillMsgReq req = call.body(new CommentProtos.LastReadBillMsgReq());
            synchronized (this) {
                messagesRead.put(uid, req.lastReadTime);
            }
            return new CommentProtos.LastReadBillMsgRes();
        });
        server.on(SERVANT, "OrderReadArticleExchange", call -> {
            app.proto.order.ReadArticleExchangeResponse rsp = new app.proto.order.ReadArticleExchangeResponse();
            synchronized (this) {
                int next = (articleShown.getOrDefault(call.uid(), 0) + 1) % ARTICLES.length;
                articleShown.put(call.uid(), next);
                rsp.content = ARTICLES[next];
            }
            return rsp;
        });
        // The buyer appeals an order once, with a text and pictures uploaded before.
        server.on(SERVANT, "OrderComplaintResult", call -> {
            CommentProtos.AppealOrderReq req = call.body(new CommentProtos.AppealOrderReq());
            Order order;
            synchronized (this) {
                order = orders.get(Long.parseLong(req.orderNum.isEmpty() ? "0" : req.orderNum));
                if (order == null || order.buyer != call.uid()) throw new StubServer.CallError(404, "订单不存在");
                if (req.type == WITHDRAW_APPEAL) {
                    // The buyer takes the appeal back.
                    if (order.appeal == null) throw new StubServer.CallError(400, "该订单没有申诉");
                    order.appeal = null;
                    order.appealPictures = null;
                    return new CommentProtos.AppealOrderRes();
                }
                if (order.appeal != null) throw new StubServer.CallError(400, "该订单已申诉");
                if (req.content.isEmpty()) throw new StubServer.CallError(400, "请填写申诉内容");
                order.appeal = req.content;
                order.appealPictures = req.attachments;
                order.appealTime = System.currentTimeMillis(); // the appeal page shows it as milliseconds
            }
            pushOrder(order);
            return new CommentProtos.AppealOrderRes();
        });
        // Feedback to the platform about a player: a text and the pictures uploaded before.
        server.on(SERVANT, "AddBillFeedback", call -> {
            CommentProtos.BillFeedbackReq req = call.body(new CommentProtos.BillFeedbackReq());
            if (req.content.isEmpty()) throw new StubServer.CallError(400, "请填写反馈内容");
            synchronized (this) {
                feedbacks.add(new Object[]{call.uid(), req.type, req.content, req.images});
            }
            return new CommentProtos.BillFeedbackRes();
        });
        // An order's appeal as its status page shows it: the order and the appeal's steps.
        server.on(SERVANT, "OrderComplaint", call -> {
            CommentProtos.OrderComplaintReq req = call.body(new CommentProtos.OrderComplaintReq());
            app.proto.OrderProto.OrderAppealDetail rsp = new app.proto.OrderProto.OrderAppealDetail();
            synchronized (this) {
                Order order = orders.get(Long.parseLong(req.orderNum.isEmpty() ? "0" : req.orderNum));
                if (order == null || (order.buyer != call.uid() && order.seller != call.uid())) {
                    throw new StubServer.CallError(404, "订单不存在");
                }
                Object[] skill = skill(order.skillId);
                rsp.order = new app.proto.OrderProto.Order();
                rsp.order.orderId = order.id;
                rsp.order.count = order.count;
                rsp.order.createTime = order.createTime;
                rsp.order.skillInfo = new app.proto.OrderProto.SkillInfo();
                rsp.order.skillInfo.name = (String) skill[1];
                rsp.order.extraInfo = new app.proto.OrderProto.ExtraInfo();
                rsp.order.extraInfo.text = (String) skill[2];
                State.User other = server.state.users.get(call.uid() == order.seller ? order.buyer : order.seller);
                rsp.order.player = new app.proto.OrderProto.BillPlayer();
                rsp.order.player.name = other.name;
                rsp.order.player.sex = other.sex;
                rsp.order.player.icon = other.icon;
                if (order.appeal != null) {
                    app.proto.OrderProto.StatusItem submitted = new app.proto.OrderProto.StatusItem();
                    submitted.time = order.appealTime;
                    submitted.status = APPEAL_SUBMITTED;
                    submitted.content = order.appeal;
                    submitted.images = order.appealPictures == null ? new String[0] : order.appealPictures;
                    rsp.appeals = new app.proto.OrderProto.StatusItem[]{submitted};
                }
            }
            return rsp;
        });
        server.on(SERVANT, "GetOrderCommentTagInfo", call -> {
            app.proto.OrderProto.CommentTagList rsp = new app.proto.OrderProto.CommentTagList();
            rsp.tagList = new app.proto.OrderProto.CommentTag[COMMENT_TAGS.length];
            for (int i = 0; i < COMMENT_TAGS.length; i++) {
                app.proto.OrderProto.CommentTag tag = new app.proto.OrderProto.CommentTag();
                tag.tagId = (long) COMMENT_TAGS[i][0];
                tag.name = (String) COMMENT_TAGS[i][1];
                tag.skillIds = new long[SKILLS.length];
                for (int j = 0; j < SKILLS.length; j++) tag.skillIds[j] = (int) SKILLS[j][0];
                rsp.tagList[i] = tag;
            }
            return rsp;
        });
        // The buyer comments a finished order once: the stars, the picked tags and the text.
        server.on(SERVANT, "OrderComment", call -> {
            app.proto.order.OrderCommentRequest req = call.body(new app.proto.order.OrderCommentRequest());
            Order order;
            synchronized (this) {
                order = orders.get(Long.parseLong(req.orderId.isEmpty() ? "0" : req.orderId));
                if (order == null || order.buyer != call.uid()) throw new StubServer.CallError(404, "订单不存在");
                if (order.status != FINISHED) throw new StubServer.CallError(400, "订单未完成");
                if (order.score > 0) throw new StubServer.CallError(400, "当前订单已评价");
                long stars = Math.max(req.score, req.serviceScore);
                if (stars < 1 || stars > 5) throw new StubServer.CallError(400, "请选择评分");
                order.score = stars;
                order.tags = req.commentTag;
                order.comment = req.content;
            }
            pushOrder(order);
            return new CommentProtos.CommentResult();
        });
        server.on(SERVANT, "OrderDetail", call -> {
            CommentProtos.OrderDetailReq req = call.body(new CommentProtos.OrderDetailReq());
            CommentProtos.OrderDetailRes rsp = new CommentProtos.OrderDetailRes();
            synchronized (this) {
                Order order = orders.get(Long.parseLong(req.orderNo.isEmpty() ? "0" : req.orderNo));
                if (order == null || (order.buyer != call.uid() && order.seller != call.uid())) {
                    throw new StubServer.CallError(404, "订单不存在");
                }
                rsp.detail = bill(order, call.uid());
            }
            return rsp;
        });
        server.on(SERVANT, "OrderOperationCallback", call -> {
            CommentProtos.OrderOperationReq op = call.body(new CommentProtos.OrderOperationReq());
            Order order;
            synchronized (this) {
                order = orders.get(Long.parseLong(op.orderNo.isEmpty() ? "0" : op.orderNo));
                if (order == null) throw new StubServer.CallError(404, "订单不存在");
                if (op.action == ACCEPT && order.status == WAITING) {
                    order.status = SERVICING;
                    order.serviceTime = System.currentTimeMillis();
                } else if (op.action == REFUSE && order.status == WAITING) {
                    order.status = REFUSED;
                    synchronized (server.state) {
                        server.state.users.get(order.buyer).gold += order.pay;
                    }
                } else if (op.action == FINISH && order.status == SERVICING) {
                    order.status = FINISHED;
                    synchronized (server.state) {
                        server.state.users.get(order.seller).gold += income(order);
                    }
                } else {
                    throw new StubServer.CallError(400, "订单状态已变化");
                }
            }
            pushOrder(order);
            if (order.status == SERVICING) chatOrder(order, "34", order.seller, order.buyer);
            return new proto.client.nano.BridgeExt.NullRsp();
        });
        // An order operation from the order panel: type 1 refuses (the seller) or cancels (the
        // buyer) a waiting order, with the reason in the payload; the buyer is paid back.
        server.on(SERVANT, "OrderOperation", call -> {
            CommentProtos.OrderOperationReq op = call.body(new CommentProtos.OrderOperationReq());
            app.proto.OrderProto.RefuseRequest reason;
            try {
                reason = com.google.protobuf.nano.MessageNano.mergeFrom(new app.proto.OrderProto.RefuseRequest(), op.payload);
            } catch (java.io.IOException e) {
                throw new StubServer.CallError(400, "参数错误");
            }
            Order order;
            synchronized (this) {
                order = orders.get(Long.parseLong(op.orderNo.isEmpty() ? "0" : op.orderNo));
                if (order == null || (order.buyer != call.uid() && order.seller != call.uid())) {
                    throw new StubServer.CallError(404, "订单不存在");
                }
                if (op.type != 1 || order.status != WAITING) throw new StubServer.CallError(400, "订单状态已变化");
                order.status = REFUSED;
                order.comment = reason.content;
                synchronized (server.state) {
                    server.state.users.get(order.buyer).gold += order.pay;
                }
            }
            pushOrder(order);
            return new CommentProtos.OrderOperationRes();
        });
        // The order page's month: what the user earned as a seller (finished orders paid in, those
        // going on still to come), the diamonds received, and what came back as a buyer (refused).
        server.on(SERVANT, "OrderProfit", call -> {
            long uid = call.uid();
            CommentProtos.OrderProfitRes rsp = new CommentProtos.OrderProfitRes();
            synchronized (this) {
                for (Order order : orders.values()) {
                    if (order.seller == uid && order.status == FINISHED) rsp.accounted += income(order);
                    if (order.seller == uid && (order.status == WAITING || order.status == SERVICING)) rsp.notAccounted += income(order);
                    if (order.buyer == uid && order.status == REFUSED) rsp.refund += order.pay;
                }
            }
            synchronized (server.state) {
                rsp.diamond = (int) server.state.user(uid).charm;
            }
            return rsp;
        });
        // The latest order in service that the user sells or buys (none: no order); the order
        // page reads its status 1 as in service.
        server.on(SERVANT, "OrderServicing", call -> {
            long uid = call.uid();
            CommentProtos.OrderServicingRes rsp = new CommentProtos.OrderServicingRes();
            synchronized (this) {
                for (Order order : orders.values()) {
                    if (order.status == SERVICING && (order.seller == uid || order.buyer == uid)) {
                        rsp.order = bill(order, uid);
                        rsp.order.status = 1;
                        rsp.order.servingInfo = new app.proto.OrderProto.Service();
                    }
                }
            }
            return rsp;
        });
        // The order page's banner module (the bill config names it): a banner each, type 3.
        server.on("index.IndexExtObj", "ModuleData", call -> {
            call.uid();
            proto.hall.HallProtos.ModuleDataReq req = call.body(new proto.hall.HallProtos.ModuleDataReq());
            if (req.moduleId != BANNER_MODULE) throw new StubServer.CallError(404, "模块不存在");
            proto.hall.HallProtos.BannerEntry entry = new proto.hall.HallProtos.BannerEntry();
            entry.list = new proto.hall.HallProtos.BannerItem[BANNERS.length];
            for (int i = 0; i < BANNERS.length; i++) {
                entry.list[i] = new proto.hall.HallProtos.BannerItem();
                entry.list[i].imagePath = BANNERS[i][0];
                entry.list[i].url = BANNERS[i][1];
            }
            proto.hall.HallProtos.HallDataInfo info = new proto.hall.HallProtos.HallDataInfo();
            info.type = 3;
            info.data = com.google.protobuf.nano.MessageNano.toByteArray(entry);
            return info;
        });
        new DispatchCalls(server, this).register();
    }

    /** The player's skill, added as the skill's first certification step does. */
    synchronized CommentProtos.SkillInfo certify(long uid, int skillId) {
        return skills.computeIfAbsent(uid, id -> new LinkedHashMap<>()).computeIfAbsent(skillId, id -> {
            CommentProtos.SkillInfo info = new CommentProtos.SkillInfo();
            info.skillId = id;
            info.maxOrderCount = 10;
            info.switchStatus = 1;
            return info;
        });
    }

    /** The player's card as his profile carries it: in service, a price item per skill; null for none. */
    synchronized app.proto.OrderProto.BillPlayerCard card(long uid) {
        Map<Integer, CommentProtos.SkillInfo> own = skills.get(uid);
        if (own == null || own.isEmpty()) return null;
        app.proto.OrderProto.BillPlayerCard card = new app.proto.OrderProto.BillPlayerCard();
        card.status = 1;
        List<app.proto.OrderProto.PriceItem> items = new ArrayList<>();
        for (int skillId : own.keySet()) {
            app.proto.OrderProto.PriceItem item = new app.proto.OrderProto.PriceItem();
            item.type = skillId;
            item.price = (int) skill(skillId)[3];
            items.add(item);
        }
        card.items = items.toArray(new app.proto.OrderProto.PriceItem[0]);
        return card;
    }

    /** A player's skills switched on, as a skill's page shows them: price, level as certified, introduction. */
    synchronized app.proto.OrderProto.PlayerSkill[] playerSkills(long uid) {
        List<app.proto.OrderProto.PlayerSkill> list = new ArrayList<>();
        for (CommentProtos.SkillInfo own : skills.getOrDefault(uid, new HashMap<>()).values()) {
            if (own.switchStatus != 1) continue;
            app.proto.OrderProto.PlayerSkill skill = new app.proto.OrderProto.PlayerSkill();
            skill.id = own.skillId;
            skill.skillId = own.skillId;
            skill.priceLevel = PRICE_LEVEL;
            skill.priceOptions = new app.proto.OrderProto.PriceOption[]{new app.proto.OrderProto.PriceOption()};
            skill.level = own.levelId;
            skill.orderCount = finished(uid, own.skillId);
            skill.voiceUrl = own.voiceUrl;
            skill.voiceDuration = own.voiceDuration;
            skill.desc = own.introText;
            skill.photos = own.abilityPicUrls;
            list.add(skill);
        }
        return list.toArray(new app.proto.OrderProto.PlayerSkill[0]);
    }

    /** How many orders of a skill a player has finished. */
    synchronized int finished(long seller, int skillId) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.seller == seller && order.skillId == skillId && order.status == FINISHED) count++;
        }
        return count;
    }

    /** What the seller earns from an order: its pay less the commission. */
    static int income(Order order) {
        return order.pay - order.pay * COMMISSION_PERCENT / 100;
    }

    /**
     * An order's card in the chat of buyer and seller, sent by the IM cloud from one to the other as
     * the receiver sees it: style 13 a new order (from the buyer), 34 an order taken (from the seller).
     */
    void chatOrder(Order order, String style, long from, long to) {
        CommentProtos.BillOrder card;
        synchronized (this) {
            card = bill(order, to);
        }
        Object[] skill = skill(order.skillId);
        card.imMsg = new CommentProtos.OrderMsgDetail();
        card.imMsg.title = "新订单";
        card.imMsg.content = card.msgDetail.desc;
        card.amount = order.count;
        card.prices = new CommentProtos.Prices();
        card.prices.unitName = (String) skill[2];
        String json = "{\"dataType\":1,\"content\":\""
                + java.util.Base64.getEncoder().encodeToString(com.google.protobuf.nano.MessageNano.toByteArray(card)) + "\"}";
        server.imCalls.sendCustom(from, to, style, json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Tells buyer and seller, each as that side sees it, that an order changed. */
    void pushOrder(Order order) {
        for (long uid : new long[]{order.buyer, order.seller}) {
            CommentProtos.OrderMsg msg = new CommentProtos.OrderMsg();
            msg.type = 2;
            // An order going into service is shown to both sides in the serving order's float.
            msg.needDialog = order.status == SERVICING;
            synchronized (this) {
                msg.data = com.google.protobuf.nano.MessageNano.toByteArray(bill(order, uid));
            }
            server.push(uid, ORDER_PUSH, msg);
        }
    }

    static CommentProtos.OrderButton button(Order order, String text, int action, String confirm) {
        CommentProtos.OrderButton button = new CommentProtos.OrderButton();
        button.text = text;
        button.type = 1;
        CommentProtos.OrderOperationReq op = new CommentProtos.OrderOperationReq();
        op.orderNo = String.valueOf(order.id);
        op.action = action;
        // The request the app sends back as it is when the button is pressed.
        ApiRequest.RequestPacket request = new ApiRequest.RequestPacket();
        request.servantName = SERVANT;
        request.funcPath = "OrderOperationCallback";
        request.body = com.google.protobuf.nano.MessageNano.toByteArray(op);
        button.callback = com.google.protobuf.nano.MessageNano.toByteArray(request);
        if (confirm != null) {
            button.needPopup = true;
            button.secondPopupMsg = confirm;
        }
        return button;
    }

    /** An order as the viewer sees it: the other side, the state's text and the viewer's buttons. */
    CommentProtos.BillOrder bill(Order order, long viewer) {
        boolean seller = viewer == order.seller;
        Object[] skill = skill(order.skillId);
        CommentProtos.BillOrder bill = new CommentProtos.BillOrder();
        bill.orderId = String.valueOf(order.id);
        bill.status = order.status;
        bill.orderType = seller ? 1 : 2;
        bill.num = order.count;
        bill.count = order.count;
        // The detail page's 订单总价 (the buyer's side) is what was paid, after the coupon (优惠).
        bill.totalPrice = order.pay;
        if (order.coupon != null) bill.discountDesc = order.coupon;
        bill.realPay = String.valueOf(order.pay);
        bill.tick = String.valueOf(income(order));
        // The detail page's 预计收益 (the seller's side; the buyer's side shows the total price).
        if (seller) bill.predictEarnings = income(order);
        bill.createTime = order.createTime;
        State.User other = server.state.users.get(seller ? order.buyer : order.seller);
        bill.userInfo = new CommentProtos.UserInfo();
        bill.userInfo.id = other.id;
        bill.userInfo.name = other.name;
        bill.userInfo.avatar = other.icon;
        bill.userInfo.sex = other.sex;
        bill.skillInfo = new app.proto.OrderProto.SkillInfo();
        bill.skillInfo.name = (String) skill[1];
        bill.skillInfo.desc = (String) skill[1];
        bill.priceInfo = new CommentProtos.PriceInfo();
        bill.priceInfo.unit = (String) skill[2];
        CommentProtos.Prices price = new CommentProtos.Prices();
        price.price = (int) skill[3];
        price.unitName = (String) skill[2];
        bill.priceInfo.prices = new CommentProtos.Prices[]{price};
        bill.recordInfo = new CommentProtos.OrderMsgDetail();
        bill.recordInfo.orderId = bill.orderId;
        List<CommentProtos.OrderButton> buttons = new ArrayList<>();
        switch (order.status) {
            case WAITING:
                bill.recordInfo.statusText = seller ? "待接单" : "等待对方接单";
                if (seller) {
                    buttons.add(button(order, "拒绝", REFUSE, "确定拒绝这个订单吗？"));
                    buttons.add(button(order, "接单", ACCEPT, null));
                }
                break;
            case SERVICING:
                bill.recordInfo.statusText = "服务中";
                if (!seller) buttons.add(button(order, "确认完成", FINISH, "确认对方已完成服务吗？"));
                break;
            case REFUSED:
                bill.recordInfo.statusText = seller ? "已拒绝" : "对方已拒绝，已退款";
                break;
            default:
                bill.recordInfo.statusText = "已完成";
                bill.commentStatus = order.score > 0 ? COMMENTED : UNCOMMENTED;
                if (order.score > 0) {
                    bill.ratingInfo = new CommentProtos.RatingInfo();
                    bill.ratingInfo.score = (int) order.score;
                }
                if (!seller && order.appeal != null) {
                    CommentProtos.OrderButton progress = new CommentProtos.OrderButton();
                    progress.text = "申诉进度";
                    progress.type = 4;
                    progress.url = "miya://app?dyaction=billcomplaitdetail&billid=" + order.id;
                    buttons.add(progress);
                }
                if (!seller && order.appeal == null) {
                    CommentProtos.OrderButton appeal = new CommentProtos.OrderButton();
                    appeal.text = "申诉";
                    appeal.type = 4;
                    appeal.url = "miya://app?dyaction=billcomplait&billid=" + order.id + "&status=0";
                    buttons.add(appeal);
                }
                if (order.score == 0 && !seller) {
                    CommentProtos.OrderButton comment = new CommentProtos.OrderButton();
                    comment.text = "评价";
                    comment.type = 4;
                    comment.url = "miya://app?dyaction=ordercommentsdialog&orderid=" + order.id + "&skillid=" + order.skillId;
                    buttons.add(comment);
                }
                break;
        }
        bill.recordInfo.buttons = buttons.toArray(new CommentProtos.OrderButton[0]);
        // The detail page: its status line and buttons, the other side, the progress, and the
        // comment and appeal once there are.
        bill.userRole = seller ? 2 : 1;
        bill.orderStatus = order.status;
        bill.currentStatus = order.status == WAITING ? 1 : order.status == SERVICING ? 3 : order.status == FINISHED ? 4 : 0;
        bill.detailInfo = new app.proto.OrderProto.DetailInfo();
        bill.detailInfo.title = bill.recordInfo.statusText;
        bill.detailInfo.buttons = bill.recordInfo.buttons;
        bill.player = new app.proto.OrderProto.PlayerInfo();
        bill.player.playerId = other.id;
        bill.player.playerName = other.name;
        bill.player.playerIcon = other.icon;
        bill.player.sex = other.sex;
        bill.player.name = other.name;
        bill.player.icon = other.icon;
        bill.player.id = other.id;
        // As the chat's order panel shows it: the skill, the price of one and its unit, the buttons.
        bill.price = (int) skill[3];
        bill.unit = new app.proto.OrderProto.OrderUnit();
        bill.unit.name = (String) skill[2];
        bill.operation = new app.proto.OrderProto.Operation();
        bill.operation.buttons = bill.recordInfo.buttons;
        // As the order messages list it: what happened, the skill and its unit.
        bill.skill = new app.proto.OrderProto.UncertifiedSkill();
        bill.skill.name = (String) skill[1];
        bill.skill.id = order.skillId;
        // The float's wording: the buyer's side (1) or the seller's (2), the other side's name, the start.
        bill.side = seller ? 2 : 1;
        bill.user = new app.proto.OrderProto.UserInfo();
        bill.user.nickname = other.name;
        bill.user.id = other.id;
        bill.user.name = other.name;
        bill.user.icon = other.icon;
        bill.id = bill.orderId;
        bill.beginTime = order.serviceTime;
        bill.unitInfo = new CommentProtos.UnitInfo();
        bill.unitInfo.unitName = (String) skill[2];
        bill.msgDetail = new CommentProtos.OrderMsgDetail();
        bill.msgDetail.orderId = bill.orderId;
        bill.msgDetail.title = seller ? other.name + "向你下单" : "你向" + other.name + "下单";
        bill.msgDetail.status = bill.recordInfo.statusText;
        bill.msgDetail.desc = (String) skill[1] + " x" + order.count + "，实付" + order.pay + "金币";
        if (order.score > 0) {
            bill.commentInfo = new app.proto.OrderProto.CommentInfo();
            bill.commentInfo.content = order.comment;
            bill.commentInfo.rating = (int) order.score;
            List<app.proto.OrderProto.CommentTag> tags = new ArrayList<>();
            for (String id : order.tags.split("\\D+")) {
                for (Object[] known : COMMENT_TAGS) {
                    if (!id.isEmpty() && known[0].equals(Long.parseLong(id))) {
                        app.proto.OrderProto.CommentTag tag = new app.proto.OrderProto.CommentTag();
                        tag.tagId = (long) known[0];
                        tag.name = (String) known[1];
                        tags.add(tag);
                    }
                }
            }
            bill.commentInfo.commentTags = tags.toArray(new app.proto.OrderProto.CommentTag[0]);
        }
        if (order.appeal != null) {
            bill.appealInfo = new app.proto.OrderProto.AppealInfo();
            bill.appealInfo.content = order.appeal;
            bill.appealInfo.images = order.appealPictures == null ? new String[0] : order.appealPictures;
        }
        return bill;
    }
}
