package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import app.proto.GameProto;
import pb.nano.game.GameListReq;
import pb.nano.game.GameListRes;
import pb.nano.game.GameOpenIdCodeReq;
import pb.nano.game.GetGameInfoByIdReq;
import pb.nano.game.GetGameInfoByIdRes;
import proto.model.HallModels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Games: the games the server offers (the list, one by id) and the login codes a game page asks
 * for, one per player and game, which a game's own server would redeem for the player's open id.
 */
final class GameCalls {
    static final String SERVANT = "game.GameExtObj";

    private final StubServer server;
    final Map<Long, GameProto.GameInfo> games = new LinkedHashMap<>();
    /** Login codes given out: code to {user id, cp id, game id}. */
    final Map<String, long[]> codes = new ConcurrentHashMap<>();

    GameCalls(StubServer server) {
        this.server = server;
        // gameType 1: a web game, loaded from its page.
        addGame(2, "桌球", 1);
        addGame(7, "状元", 1);
    }

    private void addGame(long id, String name, int type) {
        GameProto.GameInfo game = new GameProto.GameInfo();
        game.gameId = id;
        game.gameid = id;
        game.name = name;
        game.gameName = name;
        game.gameType = type;
        games.put(id, game);
    }

    /** A game as answered: its page is under this server's own address. */
    private GameProto.GameInfo answer(GameProto.GameInfo game) {
        game.gameUrl = "http://localhost:" + server.getShortLinkPort() + "/game/" + game.gameId + "/index.html";
        return game;
    }

    /** The games offered, as answered. */
    GameProto.GameInfo[] offered() {
        return games.values().stream().map(this::answer).toArray(GameProto.GameInfo[]::new);
    }

    void register() {
        // The modes a room can switch to: the room templates the server has (RoomTypeCalls), the
        // game room among them, and the games it offers.
        server.on("room.RoomExtObj", "RoomModelList", call -> {
            call.uid();
            State.Room room = server.state.rooms.get(call.body(new ChairMessages.RoomModelListReq()).roomId);
            if (room == null) throw new StubServer.CallError(404, "房间不存在");
            ChairMessages.RoomModelListRsp rsp = new ChairMessages.RoomModelListRsp();
            rsp.games = new HallModels.GameBeanData[RoomTypeCalls.PATTERNS.length];
            for (int i = 0; i < RoomTypeCalls.PATTERNS.length; i++) {
                rsp.games[i] = new HallModels.GameBeanData();
                rsp.games[i].id = RoomTypeCalls.PATTERNS[i];
                rsp.games[i].name = RoomTypeCalls.NAMES[i];
            }
            rsp.gameList = offered();
            return rsp;
        });
        server.on(SERVANT, "GameList", call -> {
            call.uid();
            GameListReq req = call.body(new GameListReq());
            List<GameProto.GameInfo> all = new ArrayList<>(games.values());
            int size = req.pageSize > 0 ? req.pageSize : all.size();
            int from = Math.min(all.size(), Math.max(0, req.page) * size);
            GameListRes rsp = new GameListRes();
            rsp.gameList = all.subList(from, Math.min(all.size(), from + size)).toArray(new GameProto.GameInfo[0]);
            for (GameProto.GameInfo game : rsp.gameList) answer(game);
            return rsp;
        });
        server.on(SERVANT, "GetGameInfoById", call -> {
            call.uid();
            GameProto.GameInfo game = games.get(call.body(new GetGameInfoByIdReq()).gameId);
            if (game == null) throw new StubServer.CallError(404, "游戏不存在");
            GetGameInfoByIdRes rsp = new GetGameInfoByIdRes();
            rsp.gameInfo = answer(game);
            return rsp;
        });
        server.on(SERVANT, "GameOpenIdCode", call -> {
            long uid = call.uid();
            // The page names its maker (playerId carries the cp id) and its game (targetId).
            GameOpenIdCodeReq req = call.body(new GameOpenIdCodeReq());
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, new long[] {uid, req.playerId, req.targetId});
            GameProto.OpenIdRsp rsp = new GameProto.OpenIdRsp();
            rsp.openId = uid;
            rsp.code = code;
            return rsp;
        });
    }
}
