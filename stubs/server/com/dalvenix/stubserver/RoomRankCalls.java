package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A room's rank lists, from the gifts given in it: type 1 prestige (gold given), type 2 charm (gold
 * received), type 7 a personal room's (gold given), over a period (2 today, 3 the last 7 days, 4 the last 30 days, 6 all). The caller
 * also gets their own place and the gap to the one above (or to the last listed when not listed).
 * And the hourly list of rooms, by the gold given in each, and a room's online count.
 */
final class RoomRankCalls {
    private static final String ROOM = "room.RoomExtObj";
    private static final long DAY = 24L * 3600 * 1000;
    private static final int LIST_SIZE = 50;
    private static final long HOUR = 3600L * 1000;
    /** Seconds until the room's hourly place is asked again. */
    private static final int HOUR_REFRESH = 60;
    /** A personal room's list: those who gave, as the prestige list. */
    private static final int PERSONAL = 7;

    private final StubServer server;

    RoomRankCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(ROOM, "GetRoomRankList", call -> {
            State.User me = server.state.user(call.uid());
            if (me.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            State.Room room = server.state.room(me.roomId);
            ChairMessages.GetRoomRankListReq req = call.body(new ChairMessages.GetRoomRankListReq());
            return rankList(room, me, req.type, req.rankFlag);
        });
        // The room's online count (the toolbar's badge; the rank sheet's 在线榜 reads the same count).
        server.on(ROOM, "GetTopThreeRoomOnlineNum", call -> {
            State.User me = server.state.user(call.uid());
            if (me.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            ChairMessages.GetTopThreeRoomOnlineNumRsp rsp = new ChairMessages.GetTopThreeRoomOnlineNumRsp();
            rsp.totalNum = server.state.room(me.roomId).members.size();
            return rsp;
        });
        server.on(ROOM, "getMyRoomRankingHour", call -> {
            State.User me = server.state.user(call.uid());
            if (me.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            return hourRank(me.roomId, System.currentTimeMillis());
        });
        // The hourly list itself (HourRankListFragment): the rooms by the gold given in each this
        // hour, and the caller's room with its place (0 when not listed) and gap.
        server.on(ROOM, "GetRoomRankingHour", call -> {
            State.User me = server.state.user(call.uid());
            if (me.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            List<Map.Entry<Long, Long>> sorted = hourScores(System.currentTimeMillis());
            ChairMessages.GetRoomRankingHourRsp rsp = new ChairMessages.GetRoomRankingHourRsp();
            rsp.a = new ChairMessages.RoomRankingHour[Math.min(sorted.size(), LIST_SIZE)];
            for (int i = 0; i < rsp.a.length; i++) {
                rsp.a[i] = new ChairMessages.RoomRankingHour();
                rsp.a[i].a = roomInfo(server.state.room(sorted.get(i).getKey()));
                rsp.a[i].b = owner(server.state.room(sorted.get(i).getKey()));
                rsp.a[i].c = hourPlace(sorted, i);
            }
            rsp.rankingHour = rsp.a;
            int mine = -1;
            for (int i = 0; i < sorted.size(); i++) if (sorted.get(i).getKey() == me.roomId) mine = i;
            rsp.c = roomInfo(server.state.room(me.roomId));
            rsp.d = owner(server.state.room(me.roomId));
            rsp.b = mine >= 0 ? hourPlace(sorted, mine) : new CommonProtos.RankInfo();
            if (mine < 0 && !sorted.isEmpty()) rsp.b.g = (int) (long) sorted.get(sorted.size() - 1).getValue();
            return rsp;
        });
    }

    private List<Map.Entry<Long, Long>> hourScores(long now) {
        long since = now - now % HOUR;
        Map<Long, Long> scores = new LinkedHashMap<>();
        for (State.Room room : server.state.rooms.values()) {
            long score = 0;
            for (long[] gift : room.gifts) {
                if (gift[0] >= since) score += gift[3];
            }
            if (score > 0) scores.put(room.id, score);
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return sorted;
    }

    /** A room's place on the hourly list: rank (k the same), its gold (e) and the gap to the room above (g). */
    private static CommonProtos.RankInfo hourPlace(List<Map.Entry<Long, Long>> sorted, int i) {
        CommonProtos.RankInfo rank = new CommonProtos.RankInfo();
        rank.rank = rank.k = i + 1;
        rank.e = (int) (long) sorted.get(i).getValue();
        rank.g = i == 0 ? 0 : (int) (sorted.get(i - 1).getValue() - sorted.get(i).getValue());
        return rank;
    }

    private ChairMessages.RoomInfo roomInfo(State.Room room) {
        ChairMessages.RoomInfo info = new ChairMessages.RoomInfo();
        info.id = room.id;
        info.name = room.name;
        State.User owner = server.state.users.get(room.ownerId);
        info.roomImage = owner == null ? "" : owner.icon;
        return info;
    }

    private ChairMessages.ChairNickInfo owner(State.Room room) {
        ChairMessages.ChairNickInfo nick = new ChairMessages.ChairNickInfo();
        State.User owner = server.state.users.get(room.ownerId);
        nick.icon = owner == null ? "" : owner.icon;
        return nick;
    }

    /**
     * The caller's room among all rooms by the gold given in each this hour: its place (0 when
     * nothing was given in it) and the gap to the room above; asked again after interval seconds.
     */
    ChairMessages.GetMyRoomRankingHourRsp hourRank(long roomId, long now) {
        List<Map.Entry<Long, Long>> sorted = hourScores(now);
        ChairMessages.GetMyRoomRankingHourRsp rsp = new ChairMessages.GetMyRoomRankingHourRsp();
        rsp.interval = HOUR_REFRESH;
        rsp.myRank = new ChairMessages.MyRank();
        for (int i = 0; i < sorted.size(); i++) {
            if (sorted.get(i).getKey() == roomId) {
                rsp.myRank.rank = i + 1;
                rsp.myRank.score = i == 0 ? 0 : (int) (sorted.get(i - 1).getValue() - sorted.get(i).getValue());
            }
        }
        return rsp;
    }

    private ChairMessages.GetRoomRankListRsp rankList(State.Room room, State.User me, int type, int flag) throws StubServer.CallError {
        long now = System.currentTimeMillis();
        long since = flag == 2 ? LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                : flag == 3 ? now - 7 * DAY : flag == 4 ? now - 30 * DAY : 0;
        Map<Long, Long> scores = new LinkedHashMap<>();
        for (long[] gift : room.gifts) {
            if (gift[0] >= since) scores.merge(type == 1 || type == PERSONAL ? gift[1] : gift[2], gift[3], Long::sum);
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        if (sorted.size() > LIST_SIZE) sorted = sorted.subList(0, LIST_SIZE);

        ChairMessages.GetRoomRankListRsp rsp = new ChairMessages.GetRoomRankListRsp();
        rsp.roomId = room.id;
        rsp.rankFlag = rsp.rankType = flag;
        // The charm list draws charm badges (style 1), the prestige list wealth badges (style 2).
        rsp.rankStyle = rsp.paradigm = type == 2 ? 1 : 2;
        rsp.rankList = new CommonProtos.RankItem[sorted.size()];
        int myRank = 0;
        long myScore = 0;
        for (int i = 0; i < sorted.size(); i++) {
            State.User user = server.state.user(sorted.get(i).getKey());
            long score = sorted.get(i).getValue();
            CommonProtos.RankItem item = new CommonProtos.RankItem();
            item.userId = user.id;
            item.nickname = item.nickName = item.name = user.name;
            item.icon = item.headImg = user.icon;
            item.sex = user.sex;
            item.level = UserCalls.level(type == 1 ? user.spent : user.charm);
            item.value = score;
            item.score = (int) score;
            item.gap = i == 0 ? 0 : (int) (sorted.get(i - 1).getValue() - score);
            rsp.rankList[i] = item;
            if (user.id == me.id) {
                myRank = i + 1;
                myScore = score;
            }
        }
        rsp.ranks = rsp.rankList;
        long above = myRank > 1 ? sorted.get(myRank - 2).getValue() : myRank == 0 && !sorted.isEmpty() ? sorted.get(sorted.size() - 1).getValue() : myScore;
        int gap = (int) (above - myScore);
        int level = UserCalls.level(type == 1 ? me.spent : me.charm);

        rsp.headInfo = new ChairMessages.RankHeadInfo();
        rsp.headInfo.userId = me.id;
        rsp.headInfo.nickname = me.name;
        rsp.headInfo.icon = me.icon;
        rsp.headInfo.sex = me.sex;
        rsp.headInfo.level = level;
        rsp.headInfo.rankIndex = myRank;
        rsp.headInfo.score = (int) myScore;
        rsp.headInfo.distanceScore = gap;

        rsp.selfRank = new ChairMessages.SelfRankInfo();
        rsp.selfRank.userId = me.id;
        rsp.selfRank.name = me.name;
        rsp.selfRank.headImg = me.icon;
        rsp.selfRank.sex = me.sex;
        rsp.selfRank.level = level;
        rsp.selfRank.rank = myRank;
        rsp.selfRank.score = (int) myScore;
        rsp.selfRank.gap = gap;
        rsp.selfRank.wealthLevel = UserCalls.level(me.spent);
        rsp.selfRank.charmLevel = UserCalls.level(me.charm);
        // The personal room's list (RoomPersonalRankView) reads the rows and the caller's place here.
        rsp.roomRankList = rsp.rankList;
        rsp.myRank = new ChairMessages.RoomRankItem();
        rsp.myRank.id = me.id;
        rsp.myRank.name = me.name;
        rsp.myRank.icon = me.icon;
        rsp.myRank.sex = me.sex;
        rsp.myRank.rank = myRank;
        rsp.myRank.score = myScore;
        rsp.myRank.gap = gap;
        rsp.myRank.wealthLevel = rsp.selfRank.wealthLevel;
        return rsp;
    }
}
