package com.dalvenix.stubserver;

import app.proto.ActivityPushes;
import app.proto.EntranceProto;
import app.proto.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities' entrances (the room's activity banner), from the setting `stubserver.entrances`:
 * entries `title|link|signUpType` separated by `,`, each running for 30 days from the server's
 * start. An activity rooms sign up for (signUpType 1) ranks the asker's room among the rooms by the
 * gold given in each since the activity began: its place (0 while nothing was given) and that gold;
 * gifts in a room tell everyone in a room to ask again (push 202101).
 */
final class EntranceCalls {
    private static final String INDEX = "index.IndexExtObj";
    static final int RANK_PUSH = 202101;
    private static final long RUNS = 30L * 24 * 3600;
    /** Fixed entrances: the ones the room's banner shows. */
    private static final int FIXED = 3;

    private final StubServer server;
    private final long start = System.currentTimeMillis() / 1000;

    EntranceCalls(StubServer server) {
        this.server = server;
    }

    private List<EntranceProto.Entrance> entrances() {
        List<EntranceProto.Entrance> entrances = new ArrayList<>();
        String setting = System.getProperty("stubserver.entrances", "");
        for (String entry : setting.isEmpty() ? new String[0] : setting.split(",")) {
            String[] fields = entry.split("\\|");
            EntranceProto.Entrance entrance = new EntranceProto.Entrance();
            entrance.activityId = entrances.size() + 1;
            entrance.title = fields[0];
            entrance.link = fields.length > 1 ? fields[1] : "";
            entrance.signUpType = fields.length > 2 ? Integer.parseInt(fields[2]) : 0;
            entrance.imageUrl = "activity/" + entrance.activityId + ".png";
            entrance.entranceType = FIXED;
            entrance.startTime = start;
            entrance.endTime = start + RUNS;
            entrances.add(entrance);
        }
        return entrances;
    }

    /** After gifts in a room: the rooms' places in the sign-up activities may have moved. */
    void given() {
        ActivityPushes.RankUpdate push = new ActivityPushes.RankUpdate();
        push.activityIds = entrances().stream().filter(e -> e.signUpType > 0).mapToInt(e -> e.activityId).toArray();
        if (push.activityIds.length == 0) return;
        for (State.Room room : server.state.rooms.values()) {
            for (long member : room.members) server.push(member, RANK_PUSH, push);
        }
    }

    void register() {
        server.on(INDEX, "EntranceQuery", call -> {
            EntranceProto.EntranceRsp rsp = new EntranceProto.EntranceRsp();
            rsp.entrances = entrances().toArray(new EntranceProto.Entrance[0]);
            return rsp;
        });
        server.on("activity.ActivityExtObj", "ActivityRoomSubInfo", call -> {
            Messages.Point2 req = call.body(new Messages.Point2());
            List<EntranceProto.Entrance> entrances = entrances();
            if (req.row < 1 || req.row > entrances.size()) throw new StubServer.CallError(3001, "活动不存在");
            State.User me = server.state.user(call.uid());
            if (me.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            long since = entrances.get(req.row - 1).startTime * 1000;
            long mine = given(server.state.room(me.roomId), since);
            Messages.Span rsp = new Messages.Span();
            rsp.high = mine;
            if (mine > 0) {
                rsp.low = 1;
                for (State.Room room : server.state.rooms.values()) {
                    if (given(room, since) > mine) rsp.low++;
                }
            }
            return rsp;
        });
    }

    private static long given(State.Room room, long since) {
        long gold = 0;
        for (long[] gift : room.gifts) {
            if (gift[0] >= since) gold += gift[3];
        }
        return gold;
    }
}
