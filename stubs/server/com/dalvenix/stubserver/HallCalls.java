package com.dalvenix.stubserver;

import clan.proto.ClanRedPointProto;
import hall.proto.HallProto;
import homepb.nano.phome.HomeNavReq;
import pb.upgrade.nano.UpdateRequest;
import pb.upgrade.nano.UpdateResponse;
import plugin_pb.nano.PhomeExt;
import proto.hall.model.HallRoomItem;
import proto.hall.msg.HallNavItem;
import proto.hall.HallBeans;
import proto.hall.RankModels;
import proto.message.SearchResponses;
import proto.model.HallModels;
import proto.hall.msg.HallNavResponse;
import tab.proto.MainTabMessages;

/**
 * The hall: its navigation tabs (with a digest the app compares with its cache), and the upgrade
 * check, which offers an update only when one is configured (system properties
 * "stubserver.upgrade.url", "stubserver.upgrade.versionCode" and "stubserver.upgrade.versionName",
 * which defaults to the code) and is newer than the app's. The hall screen's bottom tabs
 * ("stubserver.maintabs", tag:title pairs), the link it opens on entry ("stubserver.jump", none by
 * default), the cards of a hall tab (from the rooms and users held), and the clan red point. The search of rooms and users, and
 * its hot words. A user's collected rooms (collected and given up in a room) and footprints (the
 * rooms entered), a page at a time.
 */
class HallCalls {
    private final StubServer server;
    private final State state;

    /** The hall screen's bottom tabs: tag and title. */
    private final String[][] mainTabs;
    private final String jumpUrl = System.getProperty("stubserver.jump", "");
    /** The most cards a tab's first page holds (the rest come with load-more); all when 0. */
    private final int hallPage = Integer.getInteger("stubserver.hallPage", 0);
    /** How often each word was searched (the hot words). */
    private final java.util.Map<String, Integer> searchCounts = new java.util.LinkedHashMap<>();
    private static final int HOT_WORDS = 8;
    /** The rooms each user collected, the latest first. */
    private final java.util.Map<Long, java.util.List<Long>> collected = new java.util.HashMap<>();
    /** The location each user's app last reported (longitude, latitude). */
    private final java.util.Map<Long, double[]> locations = new java.util.concurrent.ConcurrentHashMap<>();
    /** The make-friends broadcasts, newest first. */
    private final java.util.List<app.proto.ChairMessages.Broadcasts> broadcasts = new java.util.ArrayList<>();
    private long nextBroadcast = 1;
    private static final int BROADCAST_INTERVAL = 30;
    private static final int HEADLINE_BASE = 100;
    private static final int HEADLINE_STEP = 10;

    HallCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
        String tabs = System.getProperty("stubserver.maintabs",
                "ent:大厅,yule:娱乐,rank:排行,community:动态,bounty:赏金,message:消息,person:我的");
        String[] pairs = tabs.split(",");
        mainTabs = new String[pairs.length][];
        for (int i = 0; i < pairs.length; i++) {
            mainTabs[i] = pairs[i].split(":", 2);
        }
    }

    void register() {
        server.on("phome.PHomeExtObj", "HomeNav", call -> {
            HomeNavReq req = call.body(new HomeNavReq());
            if (req.navType == BOUNTY_HOME) return bountyNav();
            HallNavResponse rsp = new HallNavResponse();
            rsp.navList = new HallNavItem[State.HALL_NAVS.length];
            StringBuilder digest = new StringBuilder();
            for (int i = 0; i < State.HALL_NAVS.length; i++) {
                HallNavItem item = new HallNavItem();
                item.navId = State.HALL_NAVS[i];
                item.id = item.navId;
                item.name = State.HALL_NAV_NAMES[i];
                item.isDefault = req.navType != 0 ? item.navId == req.navType : i == 0;
                if (item.navId == 193) item.items = new PhomeExt.NavItemBean[]{subNavHead(item.navId, State.HALL_SUB_NAV_NAMES)};
                rsp.navList[i] = item;
                digest.append(item.navId).append(',');
            }
            rsp.md5 = Integer.toHexString(digest.toString().hashCode());
            return rsp;
        });
        server.on("phome.PHomeExtObj", "GetMainTab", call -> {
            MainTabMessages.GetMainTabsRes rsp = new MainTabMessages.GetMainTabsRes();
            rsp.tabs = new MainTabMessages.MainTab[mainTabs.length];
            for (int i = 0; i < mainTabs.length; i++) {
                rsp.tabs[i] = new MainTabMessages.MainTab();
                rsp.tabs[i].tag = mainTabs[i][0];
                rsp.tabs[i].name = mainTabs[i].length > 1 ? mainTabs[i][1] : mainTabs[i][0];
            }
            return rsp;
        });
        // Type 5: the latest gift the player received, none before the first; 3 and 4: every gift the
        // player gave or received (我的战绩), the newest first (3) or the dearest first (4).
        server.on("room.RoomExtObj", "GetGiftRecord", call -> {
            app.proto.ChairMessages.GetWorldGiftReq req = call.body(new app.proto.ChairMessages.GetWorldGiftReq());
            long playerId = req.playerId != 0 ? req.playerId : call.uid();
            java.util.List<app.proto.ChairMessages.GiftRecord> records = new java.util.ArrayList<>();
            synchronized (state.giftRecords) {
                for (long[] gift : state.giftRecords) {
                    if (req.type == 5 ? gift[2] == playerId : (req.type == 3 || req.type == 4) && (gift[1] == playerId || gift[2] == playerId)) {
                        records.add(0, giftRecord(gift));
                    }
                }
            }
            if (req.type == 5 && records.size() > 1) records.subList(1, records.size()).clear();
            if (req.type == 4) records.sort((a, b) -> Long.compare(b.totalValue, a.totalValue));
            app.proto.ChairMessages.GiftRecordRes rsp = new app.proto.ChairMessages.GiftRecordRes();
            rsp.records = records.toArray(new app.proto.ChairMessages.GiftRecord[0]);
            return rsp;
        });
        // Make-friends broadcasts: each user's words, kept in order (the app shows the newest last).
        server.on("room.RoomExtObj", "GetBFInfo", call -> {
            call.uid();
            app.proto.ChairMessages.GetBroadcastListRes rsp = new app.proto.ChairMessages.GetBroadcastListRes();
            synchronized (broadcasts) {
                rsp.broadcasts = broadcasts.toArray(new app.proto.ChairMessages.Broadcasts[0]);
            }
            rsp.time = System.currentTimeMillis() / 1000;
            return rsp;
        });
        server.on("room.RoomExtObj", "UserSpeak", call -> {
            State.User user = state.user(call.uid());
            app.proto.ChairMessages.UserSpeakReq req = call.body(new app.proto.ChairMessages.UserSpeakReq());
            if (req.content.trim().isEmpty()) throw new StubServer.CallError(1, "内容不能为空");
            app.proto.ChairMessages.Broadcasts item = new app.proto.ChairMessages.Broadcasts();
            item.id = String.valueOf(nextBroadcast++);
            item.playerId = user.id;
            item.name = user.name;
            item.icon = user.icon;
            item.sex = user.sex;
            item.roomId = user.roomId;
            item.broadcastContent = req.content;
            item.createTime = System.currentTimeMillis() / 1000;
            synchronized (broadcasts) {
                broadcasts.add(0, item);
            }
            pushBroadcast(item);
            // The seconds before the user's next broadcast.
            app.proto.ChairMessages.UserSpeakRes rsp = new app.proto.ChairMessages.UserSpeakRes();
            rsp.result = BROADCAST_INTERVAL;
            return rsp;
        });
        // A user takes back his own broadcast.
        server.on("room.RoomExtObj", "DelBroadcastFriendRecord", call -> {
            long uid = call.uid();
            app.proto.ChairMessages.DelBroadcastFriendRecordReq req = call.body(new app.proto.ChairMessages.DelBroadcastFriendRecordReq());
            synchronized (broadcasts) {
                broadcasts.removeIf(item -> item.id.equals(req.id) && item.playerId == uid);
            }
            return new app.proto.ChairMessages.DelBroadcastFriendRecordRes();
        });
        // The headline: its price rules, and a headline bought with gold (at least the base price),
        // which leads the make-friends broadcasts and is pushed to everyone online as a broadcast is.
        server.on("room.RoomExtObj", "GetBFHeadlineBase", call -> {
            call.uid();
            app.proto.ChairMessages.GetBFHeadlineBaseRsp rsp = new app.proto.ChairMessages.GetBFHeadlineBaseRsp();
            rsp.baseGold = HEADLINE_BASE;
            rsp.step = HEADLINE_STEP;
            rsp.tips = "头条最低" + HEADLINE_BASE + "金币";
            rsp.content = "头条展示在交友广播的最上方；出价每次加" + HEADLINE_STEP + "金币。";
            return rsp;
        });
        server.on("room.RoomExtObj", "PushHeadline", call -> {
            State.User user = state.user(call.uid());
            app.proto.ChairMessages.PushHeadlineReq req = call.body(new app.proto.ChairMessages.PushHeadlineReq());
            if (req.headline.trim().isEmpty()) throw new StubServer.CallError(1, "内容不能为空");
            if (req.type < HEADLINE_BASE) throw new StubServer.CallError(2, "该头条不能低于" + HEADLINE_BASE + "金币");
            if (user.gold < req.type) throw new StubServer.CallError(RoomCalls.NO_MONEY, "余额不足");
            user.gold -= req.type;
            app.proto.MoneyProto.MoneyChangePush money = new app.proto.MoneyProto.MoneyChangePush();
            money.gold = user.gold;
            server.push(user.id, GiftCalls.MONEY_PUSH, money);
            app.proto.ChairMessages.Broadcasts item = new app.proto.ChairMessages.Broadcasts();
            item.id = String.valueOf(nextBroadcast++);
            item.playerId = user.id;
            item.name = user.name;
            item.icon = user.icon;
            item.sex = user.sex;
            item.roomId = user.roomId;
            item.broadcastContent = "【头条】" + req.headline;
            item.createTime = System.currentTimeMillis() / 1000;
            synchronized (broadcasts) {
                broadcasts.add(0, item);
            }
            pushBroadcast(item);
            return new app.proto.ChairMessages.PushHeadlineRsp();
        });
        // Following a player (a host card, a broadcast): the room the player is in, else the room the player owns.
        server.on("room.RoomExtObj", "GetPlayerRoomId", call -> {
            call.uid();
            proto.room.RoomProto.GetPlayerRoomIdReq req = call.body(new proto.room.RoomProto.GetPlayerRoomIdReq());
            State.User player = state.users.get(req.playerId);
            State.Room own = state.rooms.get(req.playerId);
            proto.room.RoomProto.GetPlayerRoomIdRes rsp = new proto.room.RoomProto.GetPlayerRoomIdRes();
            rsp.roomId = player != null && player.roomId != 0 ? player.roomId : own != null && own.ownerId == req.playerId ? own.id : 0;
            if (rsp.roomId == 0) throw new StubServer.CallError(2001, "对方不在房间");
            return rsp;
        });
        server.on("room.RoomExtObj", "GetJumpInfo", call -> {
            HallProto.GetJumpInfoRsp rsp = new HallProto.GetJumpInfoRsp();
            rsp.jumpUrl = jumpUrl;
            rsp.jumpType = 0;
            return rsp;
        });
        server.on("phome.PHomeExtObj", "HomeMod", call -> {
            long viewer = call.uid();
            HallBeans.HallModsRequest req = call.body(new HallBeans.HallModsRequest());
            // The app reports its location ("longitude,latitude") with the cards it asks for.
            String[] lonLat = req.location.split(",");
            if (lonLat.length == 2 && !lonLat[0].isEmpty() && !lonLat[1].isEmpty()) {
                locations.put(viewer, new double[]{Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1])});
            }
            HallBeans.HallModsResponse rsp = new HallBeans.HallModsResponse();
            rsp.mods = hallMods((int) req.navId, viewer, req.isRefresh, req.requests.length > 0 ? req.requests[0].filterType : 0);
            if (req.navId == 193 && req.subNavId > 0 && req.subNavId <= rsp.mods.length) rsp.mods = new PhomeExt.NavItemBean[]{rsp.mods[(int) req.subNavId - 1]};
            // The bounty page's second-level navs: the matches of one kind.
            if (req.navId == BOUNTY_NAV && req.subNavId > 0) for (PhomeExt.NavItemBean mod : rsp.mods) mod.bounties = java.util.Arrays.stream(mod.bounties).filter(b -> b.configId == req.subNavId).toArray(HallBeans.BountyItem[]::new);
            if (!req.loadMore && !req.isRefresh && hallPage > 0) rsp.mods = java.util.Arrays.copyOf(rsp.mods, Math.min(hallPage, rsp.mods.length));
            if (req.loadMore) rsp.mods = nextPage(req, rsp.mods);
            if (req.isRefresh) {
                // One card asked for alone (its id as the cursor), with all its entries.
                rsp.mods = java.util.Arrays.stream(rsp.mods).filter(mod -> mod.id == req.cursor).toArray(PhomeExt.NavItemBean[]::new);
            }
            return rsp;
        });
        // The people nearby: the other users (of the sex asked for, if one is), nearest first, as the
        // JSON list the app reads into its card items; the distance in metres between the locations
        // the two apps reported, else unknown (-1, which the app's row leaves blank), listed last.
        server.on("phome.PHomeExtObj", "PeopleNearby", call -> {
            long viewer = call.uid();
            HallBeans.PeopleNearbyRequest req = call.body(new HallBeans.PeopleNearbyRequest());
            int sex = req.filter == null ? 0 : req.filter.sex;
            java.util.List<java.util.Map<String, Object>> people = new java.util.ArrayList<>();
            for (State.User user : state.users.values()) {
                if (user.id == viewer || sex != 0 && user.sex != sex) continue;
                java.util.Map<String, Object> item = new java.util.LinkedHashMap<>();
                item.put("userId", user.id);
                item.put("name", user.name);
                item.put("avatarUrl", user.icon);
                item.put("gender", user.sex);
                item.put("signature", user.signature);
                item.put("roomId", user.roomId);
                double[] from = locations.get(viewer), to = locations.get(user.id);
                item.put("distance", from != null && to != null ? metres(from, to) : -1);
                people.add(item);
            }
            people.sort(java.util.Comparator.comparingInt(item -> (Integer) item.get("distance") < 0 ? Integer.MAX_VALUE : (Integer) item.get("distance")));
            HallBeans.PeopleNearbyResponse rsp = new HallBeans.PeopleNearbyResponse();
            rsp.users = new com.google.gson.Gson().toJson(people);
            return rsp;
        });
        server.on("room.RoomExtObj", "CollectionRoom", call -> {
            long uid = call.uid();
            app.proto.ChairMessages.CollectionRoomReq req = call.body(new app.proto.ChairMessages.CollectionRoomReq());
            if (!state.rooms.containsKey(req.roomId)) throw new StubServer.CallError(2001, "房间不存在");
            java.util.List<Long> mine = collected.computeIfAbsent(uid, k -> new java.util.ArrayList<>());
            mine.remove(req.roomId);
            if (req.collect == 1) mine.add(0, req.roomId);
            // The collector's room bar follows the push.
            app.proto.ChairMessages.BroadcastCollectRoom push = new app.proto.ChairMessages.BroadcastCollectRoom();
            push.roomId = req.roomId;
            push.playerId = uid;
            push.collectType = req.collect;
            server.push(uid, RoomCalls.COLLECT_PUSH, push);
            return new app.proto.ChairMessages.CollectionRoomRsp();
        });
        server.on("phome.PHomeExtObj", "MyCollection", call -> {
            homepb.nano.phome.MyCollectionReq req = call.body(new homepb.nano.phome.MyCollectionReq());
            homepb.nano.phome.MyCollectionRes rsp = new homepb.nano.phome.MyCollectionRes();
            rsp.rooms = roomPage(collected.getOrDefault(call.uid(), java.util.Collections.emptyList()), req.page, req.pageSize);
            return rsp;
        });
        server.on("phome.PHomeExtObj", "MyFootprint", call -> {
            homepb.nano.phome.MyFootprintReq req = call.body(new homepb.nano.phome.MyFootprintReq());
            homepb.nano.phome.MyFootprintRes rsp = new homepb.nano.phome.MyFootprintRes();
            rsp.rooms = roomPage(state.user(call.uid()).footprints, req.page, req.pageSize);
            return rsp;
        });
        server.on("clan.ClanExtObj", "GetRedPoint", call -> {
            call.uid();
            return new ClanRedPointProto.Response();
        });
        // Rank types: 1 star (charm received), 2 rich (gold spent), 3 gift kings; the day, week and
        // month lists are the same totals.
        // Search: rooms by name or id, users by name or id (the nice id too); the hot words are
        // the words searched most, most first.
        server.on("index.IndexExtObj", "SearchRoomAndPlayer", call -> {
            call.uid();
            String word = call.body(new SearchResponses.SearchRequest()).keyword.trim();
            SearchResponses.SearchResult rsp = new SearchResponses.SearchResult();
            if (word.isEmpty()) {
                return rsp;
            }
            searchCounts.merge(word, 1, Integer::sum);
            rsp.listRoom = state.rooms.values().stream()
                    .filter(room -> !room.hidden() && (room.name.contains(word) || String.valueOf(room.id).equals(word)))
                    .map(room -> {
                        HallModels.RoomInfo info = new HallModels.RoomInfo();
                        info.id = String.valueOf(room.id);
                        info.name = room.name;
                        State.User owner = state.users.get(room.ownerId);
                        info.icon = owner == null ? "" : owner.icon;
                        return info;
                    }).toArray(HallModels.RoomInfo[]::new);
            rsp.listPlayer = state.users.values().stream()
                    .filter(user -> user.name.contains(word) || String.valueOf(user.id).equals(word)
                            || user.id2 != 0 && String.valueOf(user.id2).equals(word))
                    .map(user -> {
                        HallModels.PlayerInfo info = new HallModels.PlayerInfo();
                        info.id = user.id;
                        info.id2 = user.id2;
                        info.name = user.name;
                        info.icon = user.icon;
                        return info;
                    }).toArray(HallModels.PlayerInfo[]::new);
            return rsp;
        });
        server.on("index.IndexExtObj", "GetHotSearchWord", call -> {
            SearchResponses.HotSearchResponse rsp = new SearchResponses.HotSearchResponse();
            rsp.words = searchCounts.entrySet().stream()
                    .sorted((a, b) -> b.getValue() - a.getValue())
                    .limit(HOT_WORDS).map(java.util.Map.Entry::getKey).toArray(String[]::new);
            return rsp;
        });
        server.on("index.IndexExtObj", "GetRank", call -> {
            long uid = call.uid();
            SearchResponses.GetRankRequest req = call.body(new SearchResponses.GetRankRequest());
            SearchResponses.RankResponse rsp = new SearchResponses.RankResponse();
            rsp.rankType = req.rankType;
            RankModels.RankEntry[] entries = rankEntries(req.rankType);
            RankModels.RankEntry me = myEntry(entries, uid);
            rsp.rankData0 = new SearchResponses.RankData0();
            rsp.rankData0.entries = entries;
            rsp.rankData0.me = me;
            rsp.rankData1 = new SearchResponses.RankData1();
            rsp.rankData1.entries = entries;
            rsp.rankData1.me = me;
            rsp.rankData2 = new SearchResponses.RankData2();
            rsp.rankData2.entries = entries;
            rsp.rankData2.me = me;
            return rsp;
        });
        server.on("index.IndexExtObj", "GetGiftRank", call -> {
            long uid = call.uid();
            SearchResponses.GiftRankRequest req = call.body(new SearchResponses.GiftRankRequest());
            SearchResponses.GiftRankResponse rsp = new SearchResponses.GiftRankResponse();
            rsp.data = new SearchResponses.Data();
            rsp.data.entries = giftEntries(req.giftId);
            rsp.data.me = myEntry(rsp.data.entries, uid);
            rsp.data.me.giftId = req.giftId;
            return rsp;
        });
        server.on("upgrade.UpgradeExtObj", "GetReportDevice", call -> {
            UpdateRequest req = call.body(new UpdateRequest());
            UpdateResponse rsp = new UpdateResponse();
            if (!state.upgradeUrl.isEmpty() && state.upgradeVersionCode > req.versionCode) {
                rsp.downloadUrl = state.upgradeUrl;
                rsp.versionCode = state.upgradeVersionCode;
                rsp.versionName = state.upgradeVersionName;
                rsp.updateType = 2;
            }
            return rsp;
        });
    }

    /** Tells everyone online of a broadcast, whose make-friends lists add it (push 203004). */
    private void pushBroadcast(app.proto.ChairMessages.Broadcasts item) {
        app.proto.ChairMessages.BroadcastItem pushed = new app.proto.ChairMessages.BroadcastItem();
        pushed.id = item.id;
        pushed.playerId = item.playerId;
        pushed.name = item.name;
        pushed.icon = item.icon;
        pushed.sex = item.sex;
        pushed.roomId = item.roomId;
        pushed.broadcastContent = item.broadcastContent;
        pushed.createTime = item.createTime;
        for (long uid : state.users.keySet()) server.push(uid, BROADCAST_PUSH, pushed);
    }

    /** Card styles (the keys of the hall's card holders) the hall tabs use. */
    /** A new make-friends broadcast, pushed to everyone online. */
    static final int BROADCAST_PUSH = 203004;
    static final int STYLE_PLAYERS_GRID = 5;
    static final int STYLE_PLAYERS_LIST = 6;
    static final int STYLE_ROOMS_LIST = 7;
    static final int STYLE_ROOMS_GRID = 9;
    static final int STYLE_ROOMS_SMALL = 10;
    /** An order card: its "more" opens the order list. */
    static final int STYLE_ORDER = 27;
    /** A card built by a card factory (HallCardGridPlayer3PFactory): room hosts in a 3-column grid. */
    static final int STYLE_PLAYERS_3P = 3;
    private static final int HOT_ROOMS = 6;
    /** Card factories' styles: the my-bounty card and the bounty matches. */
    static final int STYLE_MY_BOUNTY = 28;
    static final int STYLE_BOUNTIES = 44;
    /** The bounty page's home type (the app's HallSvr asks its navigation again as 4) and its nav. */
    static final int BOUNTY_HOME = 4;
    static final int BOUNTY_NAV = 200;
    private static final int BOUNTY_PLAYERS = 10;
    /** A nav card (HallCardListNavFactory): its entries' names and the links they open. */
    static final int STYLE_NAVS = 1010;
    /** A broadcast card (HallCardBroadCastScrollFactory): the latest make-friends broadcasts. */
    static final int STYLE_BROADCASTS = 1013;
    /** A staggered grid (HallCardStaggeredGridFactory): the users in rooms, a tap follows one in. */
    static final int STYLE_STAGGERED = 1015;
    /** A slide card (HallCardListRoomSlideFactory): the rooms one over another, a tap enters the top one. */
    static final int STYLE_SLIDE = 1016;
    /** The further card factories (精选): two-column activities, the room matrix paged by eight, a sliding matrix, the broadcasts as danmu and as an inserting list, the empty nearby card, the quick enter card. */
    static final int STYLE_BANNER_2P = 1017, STYLE_MATRIX_24 = 1018, STYLE_MATRIX_N = 1019, STYLE_DANMU = 1020,
            STYLE_INSERT = 1021, STYLE_NEAR_EMPTY = 1022, STYLE_QUICK_ENTER = 1023;
    /** The hand-in-hand card (HallCardHandInHandFactory): the intimate pairs, each once. */
    static final int STYLE_HAND_IN_HAND = 1024;
    /** The grid order card (HallCardGridOrderFactory): the players who take orders, each with his first skill's price. */
    static final int STYLE_GRID_ORDER = 1025;
    /** The order list card (HallCardOrderListFactory) and its rotating form (HallCardOrderListInsertScrollFactory): the players who take orders, a row each. */
    static final int STYLE_ORDER_LIST = 1026, STYLE_ORDER_INSERT = 1027;
    static final String[][] NAVS = {{"排行榜", "miya://app?dyaction=ranking"}, {"搜索", "miya://app?dyaction=search"},
            {"附近的人", "miya://app?dyaction=home_near_more"}};
    private static final long STARTED = System.currentTimeMillis() / 1000;

    /**
     * The cards of a hall tab, from the rooms and users the server holds: 推荐 (1) the hot rooms
     * (most members first) and all rooms; 交友 (2) the players who take orders and the other users; 娱乐 (193) the users in a room,
     * the rooms and the rooms' hosts, each its second-level nav's card. Other tabs have no cards.
     */
    private PhomeExt.NavItemBean[] hallMods(int navId, long viewer, boolean whole, int filter) {
        java.util.List<State.Room> rooms = new java.util.ArrayList<>(state.rooms.values());
        rooms.removeIf(State.Room::hidden);
        rooms.sort((a, b) -> b.members.size() - a.members.size());
        java.util.List<State.User> others = new java.util.ArrayList<>();
        java.util.List<State.User> inRooms = new java.util.ArrayList<>();
        for (State.User user : state.users.values()) {
            if (user.id == viewer) continue;
            others.add(user);
            if (user.roomId != 0) inRooms.add(user);
        }
        switch (navId) {
            case 1:
                PhomeExt.NavItemBean hot = roomCard(navId, 1, STYLE_ROOMS_GRID, "热门房间",
                        whole ? rooms : rooms.subList(0, Math.min(HOT_ROOMS, rooms.size())));
                // Its "more" (1) opens the card's own page with every room.
                hot.moreType = whole ? 0 : 1;
                return new PhomeExt.NavItemBean[]{navCard(navId, 3), hot, roomCard(navId, 2, STYLE_ROOMS_LIST, "全部房间", rooms),
                        slideCard(navId, 4, rooms)};
            case 2:
                PhomeExt.NavItemBean friends = playerCard(navId, 2, STYLE_PLAYERS_LIST, "交友", others);
                // Its "more" (7) opens the make-friends broadcasts.
                friends.moreType = 7;
                return new PhomeExt.NavItemBean[]{broadcastCard(navId, 3), orderCard(navId, 1, whole, filter, others), friends, staggeredCard(navId, 4, inRooms)};
            case 193:
                return new PhomeExt.NavItemBean[]{
                        playerCard(navId, 1, STYLE_PLAYERS_GRID, "房间里的人", inRooms),
                        roomCard(navId, 2, STYLE_ROOMS_SMALL, "娱乐房间", rooms),
                        hostsCard(navId, 3, rooms)};
            case 200:
                return new PhomeExt.NavItemBean[]{ticketCard(navId, 1, viewer), bountyCard(navId, 2)};
            case 201:
                PhomeExt.NavItemBean insertOrders = orderListCard(navId, 11, STYLE_ORDER_INSERT, "陪玩轮播", others);
                insertOrders.lineCount = Math.max(1, Math.min(3, insertOrders.cards.length));
                PhomeExt.NavItemBean danmu = broadcastCard(navId, 3), insert = broadcastCard(navId, 4);
                danmu.style = STYLE_DANMU;
                insert.style = STYLE_INSERT;
                insert.lineCount = Math.max(1, Math.min(3, insert.broadcasts.length));
                return new PhomeExt.NavItemBean[]{quickEnterCard(navId, 1, rooms), matrixCard(navId, 2, rooms), danmu, insert,
                        linksMatrixCard(navId, 5), nearEmptyCard(navId, 6), handInHandCard(navId, 7), activitiesCard(navId, 8), gridOrderCard(navId, 9, others),
                        orderListCard(navId, 10, STYLE_ORDER_LIST, "陪玩列表", others), insertOrders};
            default:
                return new PhomeExt.NavItemBean[0];
        }
    }

    /** A further page of a tab: the cards after those the tab has (the cursor); none, once it has them all. */
    static PhomeExt.NavItemBean[] nextPage(HallBeans.HallModsRequest req, PhomeExt.NavItemBean[] mods) {
        return java.util.Arrays.copyOfRange(mods, Math.min(req.cursor, mods.length), mods.length);
    }

    /** The distance in metres between two places given as longitude and latitude (haversine). */
    private static int metres(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[1]), lat2 = Math.toRadians(to[1]);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(to[0] - from[0]) / 2), 2);
        return (int) Math.round(2 * 6378137 * Math.asin(Math.sqrt(a)));
    }

    private static PhomeExt.NavItemBean navCard(int navId, int index) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_NAVS, "快捷入口");
        card.navs = new proto.nano.hall.HallNavBean[NAVS.length];
        for (int i = 0; i < NAVS.length; i++) {
            card.navs[i] = new proto.nano.hall.HallNavBean();
            card.navs[i].id = i + 1;
            card.navs[i].name = NAVS[i][0];
            card.navs[i].imageUrl = "nav/" + (i + 1) + ".png";
            card.navs[i].jumpType = 3;
            card.navs[i].skipUrl = NAVS[i][1];
        }
        return card;
    }

    private static PhomeExt.NavItemBean staggeredCard(int navId, int index, java.util.List<State.User> users) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_STAGGERED, "人气推荐");
        card.skills = new proto.hall.HallData.Skill[users.size()];
        for (int i = 0; i < users.size(); i++) {
            proto.hall.HallData.Skill skill = card.skills[i] = new proto.hall.HallData.Skill();
            skill.index = i + 1;
            skill.playerId = users.get(i).id;
            skill.roomId = users.get(i).roomId;
            skill.name = users.get(i).name;
            skill.iconUrl = users.get(i).icon;
        }
        return card;
    }

    private PhomeExt.NavItemBean broadcastCard(int navId, int index) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_BROADCASTS, "交友广播");
        synchronized (broadcasts) {
            card.broadcasts = new proto.hall.msg.BroadcastData[broadcasts.size()];
            for (int i = 0; i < broadcasts.size(); i++) {
                app.proto.ChairMessages.Broadcasts item = broadcasts.get(i);
                proto.hall.msg.BroadcastData data = card.broadcasts[i] = new proto.hall.msg.BroadcastData();
                data.id = item.playerId;
                data.roomId = item.roomId;
                data.name = item.name;
                data.icon = item.icon;
                data.sex = item.sex;
                data.content = item.broadcastContent;
                data.recordId = item.id;
            }
        }
        return card;
    }

    /** The user's bounty winnings and tickets (HallCardMyBountyTicketFactory): no winnings are paid here; the tickets the user holds. */
    private PhomeExt.NavItemBean ticketCard(int navId, int index, long viewer) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_MY_BOUNTY, "我的赏金");
        card.ticket = new HallBeans.MyBountyTicket();
        card.ticket.ticketCount = server.bountyCalls.tickets.getOrDefault(viewer, 0);
        return card;
    }

    /**
     * The bounty matches (HallCardListBountyFactory): one of each kind (BountyCalls.configs), the
     * first starting at the next full hour, the others an hour apart; each signs up until it starts,
     * runs for its kind's minutes, then has ended.
     */
    private static PhomeExt.NavItemBean bountyCard(int navId, int index) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_BOUNTIES, "赏金赛");
        long now = System.currentTimeMillis() / 1000;
        card.bounties = new HallBeans.BountyItem[BountyCalls.configs.length];
        for (int i = 0; i < BountyCalls.configs.length; i++) {
            HallBeans.BountyItem item = new HallBeans.BountyItem();
            item.id = item.bountyId = BountyCalls.configs[i][0];
            item.configId = BountyCalls.configs[i][0];
            item.name = "赏金赛" + item.id;
            item.content = BountyCalls.configs[i][1] + "分钟赛";
            item.startTime = STARTED / 3600 * 3600 + 3600 * (i + 1);
            item.endTime = item.startTime + BountyCalls.configs[i][1] * 60;
            item.status = now < item.startTime ? 1 : now < item.endTime ? 2 : 4;
            item.signUpLimit = BOUNTY_PLAYERS;
            card.bounties[i] = item;
        }
        return card;
    }

    /** The quick enter card: how many are in the rooms and their icons, up to five. */
    private PhomeExt.NavItemBean quickEnterCard(int navId, int index, java.util.List<State.Room> rooms) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_QUICK_ENTER, "快速进房");
        PhomeExt.PHomeQuickEntryRoomInfo info = new PhomeExt.PHomeQuickEntryRoomInfo();
        java.util.List<String> icons = new java.util.ArrayList<>();
        for (State.Room room : rooms) {
            info.onlineCount += room.members.size();
            for (long member : room.members) {
                State.User user = state.users.get(member);
                if (user != null && icons.size() < 5) icons.add(user.icon);
            }
        }
        info.bgImage = "hall/quick_enter.png";
        info.icon = icons.toArray(new String[0]);
        card.quickEntries = new PhomeExt.PHomeQuickEntryRoomInfo[]{info};
        return card;
    }

    private PhomeExt.NavItemBean gridOrderCard(int navId, int index, java.util.List<State.User> users) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_GRID_ORDER, "大神推荐");
        java.util.List<HallBeans.HallCardItemBean> items = new java.util.ArrayList<>();
        for (State.User user : users) {
            app.proto.OrderProto.BillPlayerCard player = server.playerCard(user.id);
            if (player == null) continue;
            HallBeans.HallCardItemBean item = new HallBeans.HallCardItemBean();
            item.playerId = user.id;
            item.name = user.name;
            item.iconUrl = user.icon;
            item.orderInfo = new HallBeans.OrderInfo();
            item.orderInfo.price = player.items[0].price;
            items.add(item);
        }
        card.cards = items.toArray(new HallBeans.HallCardItemBean[0]);
        return card;
    }

    private PhomeExt.NavItemBean handInHandCard(int navId, int index) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_HAND_IN_HAND, "牵手");
        java.util.List<HallBeans.HandInHandData> pairs = new java.util.ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (java.util.Map.Entry<Long, java.util.List<app.proto.GoodsProto.IntimateFriend>> entry : server.mallCalls.intimates.entrySet()) {
            for (app.proto.GoodsProto.IntimateFriend friend : entry.getValue()) {
                State.User first = state.users.get(entry.getKey()), second = state.users.get(friend.friendId);
                if (first == null || second == null || !seen.add(Math.min(first.id, second.id) + ":" + Math.max(first.id, second.id))) continue;
                HallBeans.HandInHandData pair = new HallBeans.HandInHandData();
                pair.firstUid = first.id;
                pair.firstName = first.name;
                pair.secondUid = second.id;
                pair.secondName = second.name;
                pairs.add(pair);
            }
        }
        card.handInHands = pairs.toArray(new HallBeans.HandInHandData[0]);
        return card;
    }

    /** The players who take orders as an order list (HallCardOrderListFactory, or its rotating form): each with his first skill, its price and unit. */
    private PhomeExt.NavItemBean orderListCard(int navId, int index, int style, String title, java.util.List<State.User> users) {
        PhomeExt.NavItemBean card = card(navId, index, style, title);
        java.util.List<HallBeans.HallCardItemBean> items = new java.util.ArrayList<>();
        for (State.User user : users) {
            app.proto.OrderProto.BillPlayerCard player = server.playerCard(user.id);
            if (player == null) continue;
            Object[] skill = OrderCalls.skill(player.items[0].type);
            HallBeans.HallCardItemBean item = new HallBeans.HallCardItemBean();
            item.userId = user.id;
            item.nickname = user.name;
            item.icon = user.icon;
            item.skillInfo = new HallBeans.SkillInfo();
            item.skillInfo.skillId = (int) skill[0];
            item.skillInfo.description = (String) skill[1];
            HallBeans.Price price = new HallBeans.Price();
            price.price = player.items[0].price;
            price.unit = (String) skill[2];
            item.skillInfo.prices = new HallBeans.Price[]{price};
            items.add(item);
        }
        card.cards = items.toArray(new HallBeans.HallCardItemBean[0]);
        return card;
    }

    /** The hall's links as two-column activities, each opening its page. */
    private static PhomeExt.NavItemBean activitiesCard(int navId, int index) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_BANNER_2P, "热门活动");
        card.activities = new HallBeans.HallActivityItem[NAVS.length];
        for (int i = 0; i < NAVS.length; i++) {
            card.activities[i] = new HallBeans.HallActivityItem();
            card.activities[i].name = NAVS[i][0];
            card.activities[i].url = NAVS[i][1];
            card.activities[i].imagePath = "activity/" + (i + 1) + ".png";
        }
        return card;
    }

    /** The rooms as a matrix, eight to a page: a tap opens the room's link. */
    private static PhomeExt.NavItemBean matrixCard(int navId, int index, java.util.List<State.Room> rooms) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_MATRIX_24, "房间矩阵");
        card.banners = new hall.proto.banner.BannerItem[rooms.size()];
        for (int i = 0; i < rooms.size(); i++) {
            hall.proto.banner.BannerItem item = card.banners[i] = new hall.proto.banner.BannerItem();
            item.name = rooms.get(i).name;
            item.imageUrl = "room/" + rooms.get(i).id + ".png";
            item.route = "miya://app?dyaction=room&roomid=" + rooms.get(i).id;
        }
        return card;
    }

    /** The hall's links as a sliding matrix. */
    private static PhomeExt.NavItemBean linksMatrixCard(int navId, int index) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_MATRIX_N, "常用入口");
        card.banners = new hall.proto.banner.BannerItem[NAVS.length];
        for (int i = 0; i < NAVS.length; i++) {
            hall.proto.banner.BannerItem item = card.banners[i] = new hall.proto.banner.BannerItem();
            item.name = NAVS[i][0];
            item.imageUrl = "nav/" + (i + 1) + ".png";
            item.route = NAVS[i][1];
        }
        return card;
    }

    /** The nearby card when no one near is known (the server keeps no locations): its picture. */
    private static PhomeExt.NavItemBean nearEmptyCard(int navId, int index) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_NEAR_EMPTY, "附近的人");
        card.emptyImage = "hall/near_empty.png";
        return card;
    }

    /**
     * The bounty page's navigation (HallBountyFragment, home type 4): 赏金赛 (200), whose
     * second-level navs are the kinds of match (BountyCalls.configs, ids from 1), named by their game.
     */
    private static HallNavResponse bountyNav() {
        HallNavItem item = new HallNavItem();
        item.navId = item.id = BOUNTY_NAV;
        item.name = "赏金赛";
        item.isDefault = true;
        item.items = new PhomeExt.NavItemBean[]{subNavHead(item.navId, BountyCalls.configGames)};
        HallNavResponse rsp = new HallNavResponse();
        rsp.navList = new HallNavItem[]{item};
        rsp.md5 = Integer.toHexString(java.util.Arrays.toString(BountyCalls.configGames).hashCode());
        return rsp;
    }

    /** The entry (type 4) that carries a tab's second-level navs, ids from 1; the first is chosen. */
    private static PhomeExt.NavItemBean subNavHead(int navId, String[] names) {
        PhomeExt.NavItemBean head = new PhomeExt.NavItemBean();
        head.id = navId * 100;
        head.type = 4;
        head.subNavs = new PhomeExt.SubNavBean[names.length];
        for (int i = 0; i < head.subNavs.length; i++) {
            head.subNavs[i] = new PhomeExt.SubNavBean();
            head.subNavs[i].id = i + 1;
            head.subNavs[i].name = names[i];
            head.subNavs[i].selected = i == 0;
        }
        return head;
    }

    private static PhomeExt.NavItemBean card(int navId, int index, int style, String title) {
        PhomeExt.NavItemBean card = new PhomeExt.NavItemBean();
        card.id = navId * 100 + index;
        card.type = 1;
        card.position = index;
        card.index = index;
        card.style = style;
        card.name = title;
        card.title = title;
        return card;
    }

    private PhomeExt.NavItemBean roomCard(int navId, int index, int style, String title, java.util.List<State.Room> rooms) {
        PhomeExt.NavItemBean card = card(navId, index, style, title);
        card.rooms = new proto.hall.model.FootPrintData[rooms.size()];
        for (int i = 0; i < rooms.size(); i++) {
            State.Room room = rooms.get(i);
            State.User owner = state.users.get(room.ownerId);
            proto.hall.model.FootPrintData item = new proto.hall.model.FootPrintData();
            item.id = room.id;
            item.roomId = room.id;
            item.ownerId = room.ownerId;
            item.name = room.name;
            item.onlineNum = room.members.size();
            item.icon = owner == null ? "" : owner.icon;
            item.iconUrl = item.icon;
            item.coverPic = item.icon;
            item.sex = owner == null ? 0 : owner.sex;
            item.rank = i + 1;
            card.rooms[i] = item;
        }
        return card;
    }

    /** The rooms as a slide card's items; a tap opens the card's link with the room's id. */
    private PhomeExt.NavItemBean slideCard(int navId, int index, java.util.List<State.Room> rooms) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_SLIDE, "滑动推荐");
        card.jumpUrl = "miya://app?dyaction=room&roomid=_playid_";
        card.roomItems = new HallBeans.RoomItem[rooms.size()];
        for (int i = 0; i < rooms.size(); i++) {
            State.Room room = rooms.get(i);
            State.User owner = state.users.get(room.ownerId);
            HallBeans.RoomItem item = new HallBeans.RoomItem();
            item.playId = item.roomId = room.id;
            item.roomName = item.name = room.name;
            item.hotCount = room.members.size();
            item.coverUrl = owner == null ? "" : owner.icon;
            item.hostInfo = new proto.model.RoomExtras.HostInfo();
            item.hostInfo.nickname = owner == null ? "" : owner.name;
            card.roomItems[i] = item;
        }
        return card;
    }

    /**
     * The players who take orders, each with his first skill: the feed's card shows them as skills
     * (name, price, unit); its "more" page asks for the card whole, filtered (1 girls only, 2 boys
     * only), as order cards.
     */
    private PhomeExt.NavItemBean orderCard(int navId, int index, boolean whole, int filter, java.util.List<State.User> users) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_ORDER, "陪玩");
        card.moreType = 1;
        card.filterIndex = filter;
        java.util.List<HallBeans.HallCardItemBean> items = new java.util.ArrayList<>();
        java.util.List<proto.hall.HallData.Skill> skills = new java.util.ArrayList<>();
        for (State.User user : users) {
            app.proto.OrderProto.BillPlayerCard player = server.playerCard(user.id);
            if (player == null || filter == 1 && user.sex == 1 || filter == 2 && user.sex != 1) continue;
            Object[] skill = OrderCalls.skill(player.items[0].type);
            if (!whole) {
                proto.hall.HallData.Skill shown = new proto.hall.HallData.Skill();
                shown.playerId = user.id;
                shown.name = user.name;
                shown.iconUrl = user.icon;
                shown.orderSkill = new hall.proto.HallProto.OrderSkill();
                shown.orderSkill.id = player.items[0].type;
                shown.price = new proto.hall.HallData.Price();
                shown.price.amount = player.items[0].price;
                shown.price.unit = (String) skill[2];
                skills.add(shown);
                continue;
            }
            HallBeans.HallCardItemBean item = new HallBeans.HallCardItemBean();
            item.playerId = user.id;
            item.name = user.name;
            item.avatarUrl = user.icon;
            item.sex = user.sex;
            item.skillInfo = new HallBeans.SkillInfo();
            item.skillInfo.skillId = player.items[0].type;
            item.skillInfo.description = (String) skill[1];
            item.skillInfo.unit = (String) skill[2];
            item.skillInfo.price = player.items[0].price;
            items.add(item);
        }
        card.cards = items.toArray(new HallBeans.HallCardItemBean[0]);
        card.skills = skills.toArray(new proto.hall.HallData.Skill[0]);
        return card;
    }

    /** The hosts of the rooms, most members first, ranked: a tap enters the host's room. */
    private PhomeExt.NavItemBean hostsCard(int navId, int index, java.util.List<State.Room> rooms) {
        PhomeExt.NavItemBean card = card(navId, index, STYLE_PLAYERS_3P, "热门房主");
        java.util.List<HallBeans.HallCardItemBean> items = new java.util.ArrayList<>();
        for (State.Room room : rooms) {
            State.User owner = state.users.get(room.ownerId);
            if (owner == null) continue;
            HallBeans.HallCardItemBean item = new HallBeans.HallCardItemBean();
            item.rank = items.size() + 1;
            item.playerId = owner.id;
            item.name = owner.name;
            item.iconUrl = owner.icon;
            item.roomId = room.id;
            items.add(item);
        }
        card.cards = items.toArray(new HallBeans.HallCardItemBean[0]);
        return card;
    }

    private PhomeExt.NavItemBean playerCard(int navId, int index, int style, String title, java.util.List<State.User> users) {
        PhomeExt.NavItemBean card = card(navId, index, style, title);
        card.players = new HallRoomItem[users.size()];
        for (int i = 0; i < users.size(); i++) {
            State.User user = users.get(i);
            State.Room room = state.rooms.get(user.roomId);
            HallRoomItem item = new HallRoomItem();
            item.id = user.id;
            item.playerId = user.id;
            item.roomId = user.roomId;
            item.name = user.name;
            item.icon = user.icon;
            item.iconUrl = user.icon;
            item.coverPic = user.icon;
            item.sex = user.sex;
            item.skill = user.signature;
            item.onlineNum = room == null ? 0 : room.members.size();
            item.rank = i + 1;
            card.players[i] = item;
        }
        return card;
    }

    /** One page (from 0) of the rooms by id, rooms gone left out, each with its 1-based place. */
    private HallBeans.RoomItem[] roomPage(java.util.List<Long> roomIds, int page, int pageSize) {
        java.util.List<HallBeans.RoomItem> items = new java.util.ArrayList<>();
        int size = pageSize > 0 ? pageSize : 20;
        int index = 0;
        for (long roomId : roomIds) {
            State.Room room = state.rooms.get(roomId);
            if (room == null) continue;
            index++;
            if (index <= page * size || index > (page + 1) * size) continue;
            State.User owner = state.users.get(room.ownerId);
            HallBeans.RoomItem item = new HallBeans.RoomItem();
            item.roomId = room.id;
            item.playerId = room.ownerId;
            item.name = room.name;
            item.roomName = room.name;
            item.onlineCount = room.members.size();
            item.nickName = owner == null ? "" : owner.name;
            item.avatar = owner == null ? "" : owner.icon;
            item.iconUrl = item.avatar;
            item.footprintIndex = index;
            items.add(item);
        }
        return items.toArray(new HallBeans.RoomItem[0]);
    }

    /** The users with a value for the rank type, highest first, each 1-based ranking set. */
    private RankModels.RankEntry[] rankEntries(int rankType) {
        java.util.List<RankModels.RankEntry> list = new java.util.ArrayList<>();
        for (State.User user : state.users.values()) {
            if (rankType == 3) {
                for (java.util.Map.Entry<Integer, Long> gift : user.giftsReceived.entrySet()) {
                    RankModels.RankEntry entry = entry(user, gift.getValue());
                    entry.giftId = gift.getKey();
                    entry.giftNum = gift.getValue().intValue();
                    list.add(entry);
                }
            } else {
                long value = rankType == 2 ? user.spent : user.charm;
                if (value > 0) {
                    list.add(entry(user, value));
                }
            }
        }
        list.sort((a, b) -> Integer.compare(b.value, a.value));
        if (rankType == 3) {
            // A gift's king: the one who received the most of it.
            java.util.Set<Long> gifts = new java.util.HashSet<>();
            list.removeIf(entry -> !gifts.add(entry.giftId));
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).ranking = i + 1;
            list.get(i).gapVal = i == 0 ? 0 : list.get(i - 1).value - list.get(i).value;
        }
        return list.toArray(new RankModels.RankEntry[0]);
    }

    private static RankModels.RankEntry entry(State.User user, long value) {
        RankModels.RankEntry entry = new RankModels.RankEntry();
        entry.id = user.id;
        entry.name = user.name;
        entry.sex = user.sex;
        entry.icon = user.icon;
        entry.value = (int) value;
        entry.roomId = user.roomId;
        return entry;
    }

    /** Who received the gift, the most first: each with the count (value) and 1-based ranking. */
    private RankModels.RankEntry[] giftEntries(int giftId) {
        java.util.List<RankModels.RankEntry> list = new java.util.ArrayList<>();
        for (State.User user : state.users.values()) {
            Long count = user.giftsReceived.get(giftId);
            if (count == null || count <= 0) continue;
            RankModels.RankEntry entry = entry(user, count);
            entry.giftId = giftId;
            entry.giftNum = count.intValue();
            list.add(entry);
        }
        list.sort((a, b) -> Integer.compare(b.value, a.value));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).ranking = i + 1;
            list.get(i).gapVal = i == 0 ? 0 : list.get(i - 1).value - list.get(i).value;
        }
        return list.toArray(new RankModels.RankEntry[0]);
    }

    /** The caller's own entry; unranked (ranking 0) with the gap to the last place when absent. */
    private RankModels.RankEntry myEntry(RankModels.RankEntry[] entries, long uid) throws StubServer.CallError {
        for (RankModels.RankEntry entry : entries) {
            if (entry.id == uid) {
                return entry;
            }
        }
        RankModels.RankEntry me = entry(state.user(uid), 0);
        me.gapVal = entries.length > 0 ? entries[entries.length - 1].value : 0;
        return me;
    }

    /** One gift of State.giftRecords as the app reads it (time in seconds). */
    private app.proto.ChairMessages.GiftRecord giftRecord(long[] gift) throws StubServer.CallError {
        State.User sender = state.user(gift[1]), receiver = state.user(gift[2]);
        app.proto.ChairMessages.GiftRecord record = new app.proto.ChairMessages.GiftRecord();
        record.senderId = sender.id;
        record.senderName = sender.name;
        record.senderIcon = sender.icon;
        record.senderSex = sender.sex;
        record.receiverId = receiver.id;
        record.receiverName = receiver.name;
        record.receiverIcon = receiver.icon;
        record.receiverSex = receiver.sex;
        record.giftId = (int) gift[3];
        record.giftNum = (int) gift[4];
        record.totalValue = gift[5];
        record.lastTime = gift[0] / 1000;
        return record;
    }
}
