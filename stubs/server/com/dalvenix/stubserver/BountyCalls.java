package com.dalvenix.stubserver;

import app.proto.BountyConfigs;
import app.proto.BountyProtocol;
import app.proto.bounty.BountyGameTypeRsp;
import app.proto.bounty.BountyPlayerIdListReq;
import app.proto.bounty.BountyPlayerIdListRsp;
import app.proto.bounty.BountyRegisterReq;
import app.proto.bounty.BountyRegisterRsp;
import app.proto.bounty.BountyRoomRsp;
import app.proto.bounty.BountySubscribeReq;
import app.proto.bounty.BountySubscribeRsp;
import app.proto.bounty.GameAccountInfoRsp;
import app.proto.bounty.GameCardInfoReq;
import app.proto.bounty.GameCardInfoRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bounty matches: the bounty configs (the kinds of match, by id), each player's bound game
 * accounts, and the e-sport room's match with its sign-ups and bookings.
 */
final class BountyCalls {
    static final String SERVANT = "bountygame.BountyGameExtObj";
    static final int ESPORT_PATTERN = 103;

    private final StubServer server;
    /** The kinds of bounty match: id and length in minutes. */
    static final long[][] configs = {{1, 30}, {2, 60}};
    /** The game of each kind (the name a game card shows). */
    static final String[] configGames = {"王者荣耀", "和平精英"};
    /**
     * Each user's game cards, from the setting stubserver.gameCards: cards by ',', each
     * UID:GAMETYPE:NICKNAME:ATTRS, the attributes by '+', each TYPE.NAME=VALUE/VALUE
     * (e.g. 90002:1:小七:4.段位=王者+1.位置=打野/辅助).
     */
    final Map<Long, List<BountyProtocol.GameCard>> gameCards = new ConcurrentHashMap<>();
    final Map<Long, List<Long>> gameAccounts = new ConcurrentHashMap<>();
    /** The e-sport room's match (the first kind): who signed up and who booked it. */
    final Set<Long> registered = ConcurrentHashMap.newKeySet();
    final Set<Long> subscribed = ConcurrentHashMap.newKeySet();
    /** The match signs up from the server's start, closes ten minutes before it starts, an hour on. */
    private static final long OPENED = System.currentTimeMillis() / 1000;
    private static final long MATCH_START = OPENED + 3600;
    private static final long MATCH_ENTER = MATCH_START - 600;
    private static final int MATCH_PLAYERS = 10;
    /** The tickets a sign-up takes (the match's 门票). */
    static final int MATCH_TICKET = 1;
    /** The user's tickets changed (PlayerTicket: how many are left). */
    static final int TICKET_PUSH = 100606;
    /** Each user's bounty tickets (赏金券), from the setting stubserver.tickets (UID:COUNT,...). */
    final Map<Long, Integer> tickets = new ConcurrentHashMap<>();

    BountyCalls(StubServer server) {
        this.server = server;
        addGameCards(System.getProperty("stubserver.gameCards", ""));
        for (String entry : System.getProperty("stubserver.tickets", "").split(",")) {
            String[] f = entry.split(":");
            if (f.length == 2) tickets.put(Long.parseLong(f[0]), Integer.parseInt(f[1]));
        }
    }

    /** Adds the game cards of the spec, as the setting stubserver.gameCards gives them. */
    void addGameCards(String specs) {
        for (String spec : specs.split(",")) {
            String[] f = spec.split(":", 4);
            if (f.length < 3) continue;
            BountyProtocol.GameCard card = new BountyProtocol.GameCard();
            List<BountyProtocol.GameCard> cards = gameCards.computeIfAbsent(Long.parseLong(f[0]), k -> new ArrayList<>());
            card.cardId = cards.size() + 1;
            card.gameType = Long.parseLong(f[1]);
            card.nickName = f[2];
            List<BountyProtocol.GameCardAttr> attrs = new ArrayList<>();
            for (String a : f.length > 3 ? f[3].split("\\+") : new String[0]) {
                String[] typeAndRest = a.split("\\.", 2), nameAndValues = typeAndRest[1].split("=", 2);
                BountyProtocol.GameCardAttr attr = new BountyProtocol.GameCardAttr();
                attr.type = Integer.parseInt(typeAndRest[0]);
                attr.name = nameAndValues[0];
                String[] values = nameAndValues[1].split("/");
                attr.items = new BountyProtocol.GameCardAttrItem[values.length];
                for (int i = 0; i < values.length; i++) {
                    attr.items[i] = new BountyProtocol.GameCardAttrItem();
                    attr.items[i].name = values[i];
                }
                attrs.add(attr);
            }
            card.attrs = attrs.toArray(new BountyProtocol.GameCardAttr[0]);
            cards.add(card);
        }
    }

    void register() {
        server.on(SERVANT, "BountyGameType", call -> {
            call.uid();
            BountyGameTypeRsp rsp = new BountyGameTypeRsp();
            rsp.configs = new BountyConfigs.BountyConfig[configs.length];
            for (int i = 0; i < configs.length; i++) {
                BountyConfigs.BountyConfig config = new BountyConfigs.BountyConfig();
                config.id = configs[i][0];
                config.durationMinutes = (int) configs[i][1];
                config.duration = (int) configs[i][1] * 60;
                config.name = configGames[i];
                config.icon = "/bounty/game" + config.id + ".png";
                rsp.configs[i] = config;
            }
            return rsp;
        });
        // A user's game cards (the zone's game card view), for the user asked about.
        server.on(SERVANT, "GameCardInfo", call -> {
            call.uid();
            GameCardInfoReq req = call.body(new GameCardInfoReq());
            GameCardInfoRsp rsp = new GameCardInfoRsp();
            rsp.cards = gameCards.getOrDefault(req.uid, new ArrayList<>()).toArray(new BountyProtocol.GameCard[0]);
            return rsp;
        });
        server.on(SERVANT, "GameAccountInfo", call -> {
            List<BountyConfigs.PlayerGameInfo> accounts = new ArrayList<>();
            for (long account : gameAccounts.getOrDefault(call.uid(), new ArrayList<>())) {
                BountyConfigs.PlayerGameInfo info = new BountyConfigs.PlayerGameInfo();
                info.playerId = account;
                accounts.add(info);
            }
            GameAccountInfoRsp rsp = new GameAccountInfoRsp();
            rsp.accounts = accounts.toArray(new BountyConfigs.PlayerGameInfo[0]);
            return rsp;
        });
        // The match of the e-sport room the caller is in (RoomESportView): its state by the
        // time, whether the caller signed up and booked it, how many signed up.
        server.on(SERVANT, "BountyRoom", call -> {
            long uid = call.uid();
            State.Room room = server.state.rooms.get(server.state.user(uid).roomId);
            if (room == null || room.pattern != ESPORT_PATTERN) throw new StubServer.CallError(34010, "房间暂无赛事");
            long now = System.currentTimeMillis() / 1000;
            BountyConfigs.GameInfo info = new BountyConfigs.GameInfo();
            info.id = configs[0][0];
            info.name = "赏金赛" + info.id;
            info.desc = configs[0][1] + "分钟赛";
            info.registerStartTime = OPENED;
            info.enterRoomTime = MATCH_ENTER;
            info.startTime = MATCH_START;
            long end = MATCH_START + configs[0][1] * 60;
            info.status = now < MATCH_ENTER ? 1 : now < MATCH_START ? 2 : now < end ? 3 : 6;
            info.maxPlayer = MATCH_PLAYERS;
            info.ticket = MATCH_TICKET;
            info.isSubscribed = subscribed.contains(uid);
            BountyConfigs.RoundInfo round = new BountyConfigs.RoundInfo();
            round.gameInfo = info;
            round.registerStatus = registered.contains(uid) ? 1 : 0;
            round.registerCount = registered.size();
            round.serverTime = now;
            BountyRoomRsp rsp = new BountyRoomRsp();
            rsp.rounds = new BountyConfigs.RoundInfo[]{round};
            return rsp;
        });
        server.on(SERVANT, "BountyRegister", call -> {
            long uid = call.uid();
            BountyRegisterReq req = call.body(new BountyRegisterReq());
            if (req.gameId != configs[0][0]) throw new StubServer.CallError(34011, "赛事不存在");
            if (System.currentTimeMillis() / 1000 >= MATCH_ENTER) throw new StubServer.CallError(34012, "报名已截止");
            if (registered.contains(uid)) return new BountyRegisterRsp();
            if (registered.size() >= MATCH_PLAYERS) throw new StubServer.CallError(34013, "报名人数已满");
            // A sign-up takes the match's tickets, and the user hears how many are left.
            int left = tickets.getOrDefault(uid, 0) - MATCH_TICKET;
            if (left < 0) throw new StubServer.CallError(34014, "门票不足");
            tickets.put(uid, left);
            registered.add(uid);
            BountyConfigs.PlayerTicket ticket = new BountyConfigs.PlayerTicket();
            ticket.ticket = left;
            server.push(uid, TICKET_PUSH, ticket);
            return new BountyRegisterRsp();
        });
        // Who signed up for the match (ESportService marks them).
        server.on(SERVANT, "BountyPlayerIdList", call -> {
            call.uid();
            if (call.body(new BountyPlayerIdListReq()).gameId != configs[0][0]) throw new StubServer.CallError(34011, "赛事不存在");
            BountyPlayerIdListRsp rsp = new BountyPlayerIdListRsp();
            rsp.playerIds = registered.stream().mapToLong(Long::longValue).toArray();
            return rsp;
        });
        server.on(SERVANT, "BountySubscribe", call -> {
            long uid = call.uid();
            BountySubscribeReq req = call.body(new BountySubscribeReq());
            if (req.gameId != configs[0][0]) throw new StubServer.CallError(34011, "赛事不存在");
            subscribed.add(uid);
            return new BountySubscribeRsp();
        });
    }
}
