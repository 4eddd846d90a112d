package com.dalvenix.stubserver;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room themes: the catalogue (config and list), buying a theme for gold (the room owner buys; the
 * theme is then the owner's for the bought days, or for ever) and putting it to use in the room.
 */
final class ThemeCalls {
    private static final String ROOM = "room.RoomExtObj";
    /** Days of a theme bought "for ever". */
    private static final int FOREVER = 9999;
    /** The theme a room uses changed (BroadcastUseDecorate, to the room's members). */
    static final int USE_PUSH = 100160;

    /** A theme of the catalogue and its ways to buy: {shopId, days (-1 for ever), price}. */
    private static final class Theme {
        final long id;
        final String name;
        final String image;
        final long[][] shops;

        Theme(long id, String name, String image, long[]... shops) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.shops = shops;
        }
    }

    private static final List<Theme> CATALOGUE = List.of(
            new Theme(101, "星空", "theme/101.png", new long[]{1011, 7, 100}, new long[]{1012, 30, 300}),
            new Theme(102, "海洋", "theme/102.png", new long[]{1021, 7, 200}, new long[]{1022, -1, 2000}),
            new Theme(103, "森林", "theme/103.png", new long[]{1031, 7, 0}));

    private final StubServer server;
    /** Owner id to the themes the owner has and the days left on each. */
    private final Map<Long, Map<Long, Integer>> owned = new HashMap<>();
    /** Room id to the theme it uses (absent: none). */
    private final Map<Long, Long> using = new HashMap<>();

    ThemeCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(ROOM, "BaseDecorateConf", call -> {
            ChairMessages.BaseDecorateConfRsp rsp = new ChairMessages.BaseDecorateConfRsp();
            rsp.md5 = "themes-" + CATALOGUE.size();
            List<ChairMessages.DecorateConfigItem> items = new ArrayList<>();
            for (Theme theme : CATALOGUE) {
                ChairMessages.DecorateConfigItem item = new ChairMessages.DecorateConfigItem();
                item.id = theme.id;
                item.name = theme.name;
                item.imageUrl = theme.image;
                item.bgUrl = theme.image;
                items.add(item);
            }
            rsp.item = items.toArray(new ChairMessages.DecorateConfigItem[0]);
            return rsp;
        });
        server.on(ROOM, "AllDecorateConf", call -> {
            State.Room room = room(call.uid());
            Map<Long, Integer> mine = owned.getOrDefault(room.ownerId, Map.of());
            long inUse = using.getOrDefault(room.id, 0L);
            List<ChairMessages.ThemeInfo> list = new ArrayList<>();
            for (Theme theme : CATALOGUE) {
                ChairMessages.ThemeInfo info = new ChairMessages.ThemeInfo();
                info.id = theme.id;
                info.tips = theme.name;
                info.imageUrl = theme.image;
                int days = mine.getOrDefault(theme.id, 0);
                info.ownedTime = days;
                info.surplusTime = days == 0 ? "" : days >= FOREVER ? "永久" : days + "天";
                info.using = inUse == theme.id;
                info.canBuy = days < FOREVER;
                info.prices = new ChairMessages.PriceInfo[theme.shops.length];
                for (int i = 0; i < theme.shops.length; i++) {
                    ChairMessages.PriceInfo price = new ChairMessages.PriceInfo();
                    price.id = theme.shops[i][0];
                    price.num = (int) theme.shops[i][1];
                    price.unit = price.num == -1 ? "" : "天";
                    price.price = (int) theme.shops[i][2];
                    info.prices[i] = price;
                }
                list.add(info);
            }
            ChairMessages.AllDecorateConfRsp rsp = new ChairMessages.AllDecorateConfRsp();
            rsp.item = list.toArray(new ChairMessages.ThemeInfo[0]);
            return rsp;
        });
        server.on(ROOM, "UseDecorate", call -> {
            long uid = call.uid();
            State.Room room = room(uid);
            if (room.ownerId != uid) throw new StubServer.CallError(2006, "只有房主可以设置主题");
            long themeId = call.body(new ChairMessages.UseDecorateReq()).decorateId;
            if (themeId == 0) {
                using.remove(room.id);
            } else {
                if (owned.getOrDefault(uid, Map.of()).getOrDefault(themeId, 0) == 0) {
                    throw new StubServer.CallError(2011, "还没有这个主题");
                }
                using.put(room.id, themeId);
            }
            ChairMessages.BroadcastUseDecorate push = new ChairMessages.BroadcastUseDecorate();
            push.decorateId = themeId;
            for (long member : new ArrayList<>(room.members)) server.push(member, USE_PUSH, push);
            return new ChairMessages.UseDecorateRsp();
        });
        server.on(ROOM, "BuyDecorate", call -> {
            long uid = call.uid();
            State.Room room = room(uid);
            if (room.ownerId != uid) throw new StubServer.CallError(2006, "只有房主可以购买主题");
            long shopId = call.body(new ChairMessages.BuyDecorateReq()).shopId;
            for (Theme theme : CATALOGUE) {
                for (long[] shop : theme.shops) {
                    if (shop[0] != shopId) continue;
                    State.User user = server.state.user(uid);
                    if (user.gold < shop[2]) throw new StubServer.CallError(34117, "余额不足");
                    user.gold -= shop[2];
                    app.proto.MoneyProto.MoneyChangePush money = new app.proto.MoneyProto.MoneyChangePush();
                    money.gold = user.gold;
                    server.push(uid, GiftCalls.MONEY_PUSH, money);
                    Map<Long, Integer> mine = owned.computeIfAbsent(uid, k -> new HashMap<>());
                    int days = shop[1] == -1 ? FOREVER : Math.min(FOREVER, mine.getOrDefault(theme.id, 0) + (int) shop[1]);
                    mine.put(theme.id, days);
                    return new ChairMessages.BuyDecorateRsp();
                }
            }
            throw new StubServer.CallError(2012, "没有这个商品");
        });
    }

    /** The theme the room uses (0: none) and its picture, which a setting push of its pattern carries. */
    void background(long roomId, ChairMessages.RoomNewSettingEvent push) {
        push.bgImageId = using.getOrDefault(roomId, 0L);
        for (Theme theme : CATALOGUE) {
            if (theme.id == push.bgImageId) push.bgUrl = theme.image;
        }
    }

    private State.Room room(long uid) throws StubServer.CallError {
        State.User user = server.state.user(uid);
        if (user.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
        return server.state.room(user.roomId);
    }
}
