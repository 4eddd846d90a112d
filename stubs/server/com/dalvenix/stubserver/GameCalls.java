package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import app.proto.GameProto;
import pb.nano.game.GameCreateRoomReq;
import pb.nano.game.GameJoinReq;
import pb.nano.game.GameListReq;
import pb.nano.game.GameListRes;
import pb.nano.game.GameOpenIdCodeReq;
import pb.nano.game.GameReadyReq;
import pb.nano.game.GameStartReq;
import pb.nano.game.GameUserExitReq;
import pb.nano.game.GetGameInfoByIdReq;
import pb.nano.game.GetGameInfoByIdRes;
import proto.game.GameMessages;
import proto.model.HallModels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Games: the games the server offers (the list, one by id), the login codes a game page asks for,
 * one per player and game, which a game's own server would redeem for the player's open id, and
 * the games played in rooms: the owner puts a game in the room, players join its seats, get ready
 * and start; a player who leaves a running game loses it, and once one player is left the game ends
 * and its result is pushed to the room. A match finds a room playing one of the asked games.
 * A player's open id in a game is the player's user id.
 */
final class GameCalls {
    static final String SERVANT = "game.GameExtObj";

    private final StubServer server;
    final Map<Long, GameProto.GameInfo> games = new LinkedHashMap<>();
    /** Login codes given out: code to {user id, cp id, game id}. */
    final Map<String, long[]> codes = new ConcurrentHashMap<>();
    /** The game played in each room, by room id. */
    final Map<Long, Play> plays = new ConcurrentHashMap<>();
    /** Each player's finished games, the latest first. */
    final Map<Long, List<GameProto.GameRecord>> records = new ConcurrentHashMap<>();
    /**
     * Each player's game experience: a won game gains WIN_EXP, any other LOSS_EXP; a level is every
     * LEVEL_EXP, from level 1 (0..99 is level 1).
     */
    final Map<Long, Integer> experience = new ConcurrentHashMap<>();
    static final int WIN_EXP = 30;
    static final int LOSS_EXP = 10;
    static final int LEVEL_EXP = 100;

    static final int RESULT_PUSH = 110001;
    static final int ROOM_INFO_PUSH = 110004;
    static final int START_RESULT_PUSH = 110005;
    /** The game of a game room changed (BroadGameChangeGameId): its game page loads the new one. */
    static final int GAME_CHANGE_PUSH = 110006;
    /** Seats of a room's game. */
    static final int GAME_SEATS = 4;
    /** A game's status: waiting for players, and playing. */
    static final int WAITING = 1;
    static final int PLAYING = 4;

    /** A room's game: the game, its owner, the players in seat order, who is ready, its status. */
    static final class Play {
        final long roomId;
        final long gameId;
        final long ownerId;
        final List<Long> players = new ArrayList<>();
        final java.util.Set<Long> ready = new java.util.HashSet<>();
        /** The players this server seats, as if from other phones. */
        final java.util.Set<Long> seatedByServer = new java.util.HashSet<>();
        int status = WAITING;

        Play(long roomId, long gameId, long ownerId) {
            this.roomId = roomId;
            this.gameId = gameId;
            this.ownerId = ownerId;
        }
    }

    GameCalls(StubServer server, Map<String, byte[]> uploads) {
        this.server = server;
        // gameType 1: a web game, loaded from its page.
        addGame(2, "桌球", "两人轮流击球，先打进己方全部的球再打进黑八者获胜", 1, 2);
        addGame(7, "状元", "轮流掷骰子，点数组合最大者夺得状元", 1, 2, 3, 4);
        // Games whose files come as a zip in the upload area, in the form the app unzips and checks,
        // with its md5: 状元's page (index.html, res, src), and a Cocos game (engine type 1: a folder
        // with jsb-adapter, main.js, res and src).
        zip(uploads, games.get(7L), "res/", "src/", "index.html");
        addGame(9, "跳一跳", "按住蓄力，松开起跳，跳得越远得分越高", 1, 2);
        games.get(9L).engineType = 1;
        games.get(9L).folder = 1;
        zip(uploads, games.get(9L), "jsb-adapter/", "res/", "src/", "jsb-adapter/jsb-builtin.js", "jsb-adapter/tt-inner.js", "main.js");
        // Players who sit ready in a room's game whenever it has one, as if from other phones (the
        // setting stubserver.gamePlayers, ROOM:USER,..., e.g. 100001:90002).
        for (String entry : System.getProperty("stubserver.gamePlayers", "").split(",")) {
            String[] f = entry.split(":");
            if (f.length == 2) gamePlayers.computeIfAbsent(Long.parseLong(f[0]), k -> new ArrayList<>()).add(Long.parseLong(f[1]));
        }
    }

    /** Puts the game's files (a name ending in / a folder) as a zip in the upload area. */
    private static void zip(Map<String, byte[]> uploads, GameProto.GameInfo game, String... names) {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            for (String name : names) {
                out.putNextEntry(new java.util.zip.ZipEntry(name));
                if (!name.endsWith("/")) out.write(("<!-- " + game.name + ": " + name + " -->\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                out.closeEntry();
            }
            out.finish();
            uploads.put("/upload/game/" + game.gameId + ".zip", zip.toByteArray());
            game.md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(zip.toByteArray())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The players seated ready in each room's new game (stubserver.gamePlayers). */
    private final Map<Long, List<Long>> gamePlayers = new ConcurrentHashMap<>();
    /** How long a started game runs before the game's own server ends it (stubserver.gameSeconds; 0: until a player leaves). */
    private static final long GAME_SECONDS = Long.getLong("stubserver.gameSeconds", 0);

    /** A room's new game, with the players the setting seats ready in it. */
    private Play newPlay(long roomId, long gameId, long ownerId) {
        Play play = new Play(roomId, gameId, ownerId);
        for (long player : gamePlayers.getOrDefault(roomId, new ArrayList<>())) {
            play.players.add(player);
            play.ready.add(player);
            play.seatedByServer.add(player);
        }
        return play;
    }

    /** A game, with its way of play and the numbers of players it is played by. */
    private void addGame(long id, String name, String style, int type, int... players) {
        GameProto.GameInfo game = new GameProto.GameInfo();
        game.gameId = id;
        game.gameid = id;
        game.name = name;
        game.gameName = name;
        game.gameType = type;
        game.playerNums = players;
        game.gameNumList = players;
        game.gameStyle = new GameProto.GameStyle();
        game.gameStyle.desc = style;
        games.put(id, game);
    }

    /** A game as answered: its page is under this server's own address. */
    private GameProto.GameInfo answer(GameProto.GameInfo game) {
        game.gameUrl = "http://localhost:" + server.getShortLinkPort() + "/game/" + game.gameId + "/index.html";
        if (!game.md5.isEmpty()) game.gameUrlZip = game.zipUrl = game.downloadUrl = "http://localhost:" + server.getShortLinkPort() + "/upload/game/" + game.gameId + ".zip";
        return game;
    }

    /** The games offered, as answered. */
    GameProto.GameInfo[] offered() {
        return games.values().stream().map(this::answer).toArray(GameProto.GameInfo[]::new);
    }

    /** The room's game as the app reads it (status and seats under both names the app uses). */
    private GameProto.GameRoomInfo info(Play play) {
        GameProto.GameRoomInfo info = new GameProto.GameRoomInfo();
        info.roomId = play.roomId;
        info.gameId = play.gameId;
        info.ownerId = String.valueOf(play.ownerId);
        info.status = play.status;
        info.gameStatus = play.status;
        info.playerNum = play.players.size();
        GameProto.GameInfo game = games.get(play.gameId);
        info.gameType = game == null ? 0 : (int) game.gameType;
        info.gameChairList = new GameMessages.GameChairInfo[play.players.size()];
        info.seats = new GameProto.GameSeat[play.players.size()];
        for (int i = 0; i < play.players.size(); i++) {
            long player = play.players.get(i);
            info.gameChairList[i] = new GameMessages.GameChairInfo();
            info.gameChairList[i].playerId = player;
            // 1: seated and ready, 0: seated.
            info.gameChairList[i].status = play.ready.contains(player) ? 1 : 0;
            info.seats[i] = new GameProto.GameSeat();
            info.seats[i].state = info.gameChairList[i].status;
        }
        info.chairs = info.gameChairList;
        return info;
    }

    /** Everyone in the room hears the room's game as it now stands. */
    private void pushInfo(Play play) {
        GameMessages.BroadcastGameRoomInfo push = new GameMessages.BroadcastGameRoomInfo();
        push.gameRoomInfo = info(play);
        push.roomInfo = push.gameRoomInfo;
        State.Room room = server.state.rooms.get(play.roomId);
        if (room == null) return;
        for (long member : new ArrayList<>(room.members)) server.push(member, ROOM_INFO_PUSH, push);
    }

    private Play playOf(long roomId) throws StubServer.CallError {
        Play play = plays.get(roomId);
        if (play == null) throw new StubServer.CallError(404, "房间里没有游戏");
        return play;
    }

    /** A player leaves the game; in a running game that is a loss, and the last one left wins. */
    private void leave(Play play, long player) {
        List<Long> seated = new ArrayList<>(play.players);
        if (!play.players.remove(player)) return;
        play.ready.remove(player);
        if (play.status == PLAYING && play.players.size() <= 1) finish(play, seated, new ArrayList<>(play.players), player);
        pushInfo(play);
    }

    /**
     * The game ends: the winners first, then the others, each with its record (fled: the player
     * who left, 0 if none); the game waits again and the room hears the result.
     */
    private void finish(Play play, List<Long> seated, List<Long> winners, long fled) {
        GameProto.GameResult result = new GameProto.GameResult();
        result.gameType = play.gameId;
        List<GameProto.PlayerResults> each = new ArrayList<>();
        List<GameMessages.GamePlayer> players = new ArrayList<>();
        List<Long> order = new ArrayList<>(winners);
        for (long player : seated) if (!winners.contains(player)) order.add(player);
        for (long player : order) {
            each.add(playerResult(player, winners.contains(player)));
            players.add(gamePlayer(player, winners.contains(player)));
        }
        result.playerResults = each.toArray(new GameProto.PlayerResults[0]);
        result.gameResult = players.toArray(new GameMessages.GamePlayer[0]);
        play.status = WAITING;
        play.ready.clear();
        // The other phones' game pages load again and say they are ready (gameAllReady), and their
        // apps get the seated players ready for the next round.
        for (long player : play.players) if (play.seatedByServer.contains(player)) play.ready.add(player);
        record(seated, winners, fled);
        State.Room room = server.state.rooms.get(play.roomId);
        if (room != null) {
            for (long member : new ArrayList<>(room.members)) server.push(member, RESULT_PUSH, result);
        }
    }

    /**
     * A started game that stubserver.gameSeconds times ends then, as the game's own server reports
     * it: each player casts six dice (状元's way) and the highest sum wins.
     */
    private void endLater(Play play) {
        if (GAME_SECONDS <= 0) return;
        new java.util.Timer("StubServerGame", true).schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                synchronized (play) {
                    if (play.status != PLAYING || plays.get(play.roomId) != play) return;
                    java.util.Random dice = new java.util.Random();
                    long winner = 0;
                    int best = -1;
                    for (long player : play.players) {
                        int sum = dice.ints(6, 1, 7).sum();
                        if (sum > best) {
                            best = sum;
                            winner = player;
                        }
                    }
                    finish(play, new ArrayList<>(play.players), java.util.Collections.singletonList(winner), 0);
                    pushInfo(play);
                }
            }
        }, GAME_SECONDS * 1000);
    }

    /** Each player of a finished game gets its record: the winners won, the one who left fled, the others lost. */
    private void record(List<Long> seated, List<Long> winners, long fled) {
        GameProto.RecordMatch match = new GameProto.RecordMatch();
        GameProto.RecordPlayer[] players = new GameProto.RecordPlayer[4];
        for (int i = 0; i < seated.size() && i < players.length; i++) {
            players[i] = new GameProto.RecordPlayer();
            players[i].uid = seated.get(i);
            State.User user = server.state.users.get(seated.get(i));
            players[i].avatar = user == null ? "" : user.icon;
            players[i].fled = seated.get(i) == fled;
        }
        match.firstPlayer = players[0];
        match.secondPlayer = players[1];
        match.thirdPlayer = players[2];
        match.fourthPlayer = players[3];
        for (long player : seated) {
            GameProto.GameRecord one = new GameProto.GameRecord();
            one.result = player == fled ? 3 : winners.contains(player) ? 0 : 1;
            one.mode = seated.size() == 2 ? 1 : 2;
            if (one.mode == 1) one.soloMatch = match; else one.teamMatch = match;
            one.time = System.currentTimeMillis() / 1000;
            records.computeIfAbsent(player, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, one);
        }
    }

    /** The player's result: the experience the game adds, with the level before and after it. */
    private GameProto.PlayerResults playerResult(long player, boolean win) {
        GameProto.LevelDetail detail = new GameProto.LevelDetail();
        detail.expGain = win ? WIN_EXP : LOSS_EXP;
        int now = experience.merge(player, detail.expGain, Integer::sum);
        int old = now - detail.expGain;
        detail.oldPercent = old % LEVEL_EXP * 100 / LEVEL_EXP;
        detail.curExp = now % LEVEL_EXP;
        detail.levelExp = LEVEL_EXP;
        detail.oldLeaveCount = 1 + old / LEVEL_EXP;
        detail.leaveCount = 1 + now / LEVEL_EXP;
        GameProto.LevelRecord record = new GameProto.LevelRecord();
        record.userId = player;
        record.win = win;
        record.result = new GameProto.LevelResult();
        record.result.detail = detail;
        GameProto.PlayerResults one = new GameProto.PlayerResults();
        one.playerId = player;
        one.levelInfo = new GameProto.LevelInfo();
        one.levelInfo.level = (int) detail.leaveCount;
        one.levelInfo.records = new GameProto.LevelRecord[] {record};
        return one;
    }

    private static GameMessages.GamePlayer gamePlayer(long player, boolean win) {
        GameMessages.GamePlayer one = new GameMessages.GamePlayer();
        one.playerId = player;
        one.userId = player;
        one.win = win;
        return one;
    }

    /** The user sits in the room's game, ready. */
    void seat(long roomId, long uid) {
        Play play = plays.get(roomId);
        if (!play.players.contains(uid)) play.players.add(uid);
        play.ready.add(uid);
        play.seatedByServer.add(uid);
        pushInfo(play);
    }

    void register() {
        // The game rooms the server starts with (the hosts' rooms of template 81) play its first
        // game, waiting for players.
        long firstGame = games.keySet().iterator().next();
        for (State.Room room : server.state.rooms.values()) {
            if (room.pattern == 81) plays.put(room.id, newPlay(room.id, firstGame, room.ownerId));
        }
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
            // The room's mode list (SettingCtrl) reads the same under these names.
            rsp.roomModels = rsp.games;
            rsp.roomPatterns = rsp.gameList;
            return rsp;
        });
        server.on(SERVANT, "GameList", call -> {
            call.uid();
            GameListReq req = call.body(new GameListReq());
            List<GameProto.GameInfo> all = new ArrayList<>(games.values());
            int size = req.pageSize > 0 ? req.pageSize : all.size();
            // Pages count from 1, as the app asks (GameService.getGameList: page 1).
            int from = Math.min(all.size(), Math.max(0, req.page - 1) * size);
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
        // The room's game, if it has one.
        server.on(SERVANT, "GameRoomInfo", call -> {
            call.uid();
            Play play = plays.get(call.body(new GameProto.GameRoomInfoReq()).roomId);
            GameProto.GameRoomInfoRsp rsp = new GameProto.GameRoomInfoRsp();
            if (play != null) rsp.gameRoomInfo = info(play);
            return rsp;
        });
        // The room's owner puts a game in the room (gameRoomId names the room); a game already
        // there gives way to it.
        server.on(SERVANT, "GameCreateRoom", call -> {
            long uid = call.uid();
            GameCreateRoomReq req = call.body(new GameCreateRoomReq());
            State.Room room = server.state.rooms.get(req.gameRoomId);
            if (room == null) throw new StubServer.CallError(404, "房间不存在");
            if (room.ownerId != uid) throw new StubServer.CallError(403, "只有房主可以切换游戏");
            if (!games.containsKey(req.gameId)) throw new StubServer.CallError(404, "游戏不存在");
            Play play = newPlay(room.id, req.gameId, uid);
            plays.put(room.id, play);
            pushInfo(play);
            // In a game room already (template 81) the room stays and only its game changes.
            if (room.pattern == 81) {
                GameMessages.BroadGameChangeGameId change = new GameMessages.BroadGameChangeGameId();
                change.gameId = req.gameId;
                for (long member : new ArrayList<>(room.members)) server.push(member, GAME_CHANGE_PUSH, change);
            }
            return new GameProto.CreateGameRoomRsp();
        });
        // A match: the first game room playing one of the asked games with a free seat and no game
        // running; else a game room (template 81) with no game yet, or an idle one (its game waiting with
        // nobody seated), which takes the first asked game; else none (room id 0).
        server.on(SERVANT, "GameMatch", call -> {
            call.uid();
            GameProto.MatchGameReq req = call.body(new GameProto.MatchGameReq());
            java.util.Set<Long> asked = new java.util.HashSet<>();
            for (long id : req.gameIds) if (games.containsKey(id)) asked.add(id);
            GameProto.MatchGameRsp rsp = new GameProto.MatchGameRsp();
            for (Play play : plays.values()) {
                if (asked.contains(play.gameId) && play.status == WAITING && play.players.size() < GAME_SEATS) {
                    rsp.roomId = play.roomId;
                    return rsp;
                }
            }
            if (asked.isEmpty()) return rsp;
            for (State.Room room : server.state.rooms.values()) {
                Play idle = plays.get(room.id);
                // A game room with no game, or whose game waits with nobody seated, takes the
                // first asked game.
                if (room.pattern == 81 && (idle == null || idle.status == WAITING && idle.players.isEmpty())) {
                    plays.put(room.id, newPlay(room.id, req.gameIds[0], room.ownerId));
                    rsp.roomId = room.id;
                    return rsp;
                }
            }
            return rsp;
        });
        server.on(SERVANT, "GameJoin", call -> {
            long uid = call.uid();
            GameJoinReq req = call.body(new GameJoinReq());
            Play play = playOf(req.roomId);
            if (play.status == PLAYING) throw new StubServer.CallError(409, "游戏已开始");
            if (!play.players.contains(uid)) {
                if (play.players.size() >= GAME_SEATS) throw new StubServer.CallError(409, "座位已满");
                play.players.add(uid);
            }
            pushInfo(play);
            return new GameProto.JoinGameRsp();
        });
        server.on(SERVANT, "GameReady", call -> {
            long uid = call.uid();
            Play play = playOf(call.body(new GameReadyReq()).roomId);
            if (!play.players.contains(uid)) throw new StubServer.CallError(409, "请先加入游戏");
            play.ready.add(uid);
            pushInfo(play);
            return new GameProto.ReadyGameRsp();
        });
        // The game's owner starts it once at least two players are seated and all are ready.
        server.on(SERVANT, "GameStart", call -> {
            long uid = call.uid();
            Play play = playOf(call.body(new GameStartReq()).roomId);
            if (play.ownerId != uid && !play.players.contains(uid)) throw new StubServer.CallError(403, "不在游戏中");
            GameMessages.BroadGameStartResult start = new GameMessages.BroadGameStartResult();
            start.isStartSucceed = play.players.size() >= 2 && play.ready.containsAll(play.players);
            if (start.isStartSucceed) {
                play.status = PLAYING;
                endLater(play);
            }
            State.Room room = server.state.rooms.get(play.roomId);
            if (room != null) {
                for (long member : new ArrayList<>(room.members)) server.push(member, START_RESULT_PUSH, start);
            }
            pushInfo(play);
            if (!start.isStartSucceed) throw new StubServer.CallError(409, "玩家未全部准备");
            return new GameProto.StartGameRsp();
        });
        // A player's life card: who the player is and the games the player finished.
        server.on(SERVANT, "GamePlayerInfo", call -> {
            call.uid();
            long playerId = call.body(new pb.nano.game.GamePlayerInfoReq()).playerId;
            app.proto.ZhuoqiuProto.ZhuoQiuLifeCardInfo card = new app.proto.ZhuoqiuProto.ZhuoQiuLifeCardInfo();
            List<GameProto.GameRecord> mine = records.getOrDefault(playerId, new ArrayList<>());
            card.records = mine.toArray(new GameProto.GameRecord[0]);
            card.totalGames = card.records.length;
            card.totalWins = (int) mine.stream().filter(r -> r.result == 0).count();
            State.User user = server.state.users.get(playerId);
            if (user != null) {
                card.userInfo = new app.proto.ZhuoqiuProto.LifeCardUser();
                card.userInfo.playerId = playerId;
                card.userInfo.nickname = user.name;
                card.userInfo.nickName = user.name;
                card.userInfo.headImg = user.icon;
            }
            return card;
        });
        server.on(SERVANT, "GameUserExit", call -> {
            long uid = call.uid();
            Play play = playOf(call.body(new GameUserExitReq()).roomId);
            leave(play, uid);
            return new GameProto.ExitGameRsp();
        });
    }
}
