package com.dalvenix.stubserver;

import app.proto.blinddate.ChangeStateReq;
import app.proto.blinddate.ChangeStateRsp;
import app.proto.blinddate.ChooseLoveReq;
import app.proto.blinddate.ChooseLoveRsp;
import app.proto.blinddate.EndBlindDateRsp;
import app.proto.blinddate.PublicResultReq;
import app.proto.blinddate.PublicResultRsp;
import pb.nano.BlinddateExt;
import proto.cp.CpProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The blind-date (CP) room's date: the host (seat 0, or the room's owner) moves it through its
 * steps; at step 4 each guest (seats 1 to 8) picks the guest they like, at step 5 the host
 * publishes the picks. Each change is pushed to the room as the date's info.
 */
final class BlindDateCalls {
    static final int RESULT_PUSH = 900002;
    static final int INFO_PUSH = 900003;
    /** The CP room's template. */
    static final int PATTERN = 100;
    /** Guests on the seats: the date is at its introduction until the host moves it on. */
    static final int INTRO_STEP = 3;
    static final int CHOOSE_STEP = 4;
    static final int PUBLISH_STEP = 5;
    private static final String OBJ = "blinddate.BlindDateExtObj";

    private static final class Date {
        int state;
        /** Guest to the guest they picked. */
        final Map<Long, Long> picks = new HashMap<>();
        final Set<Long> published = new HashSet<>();
    }

    private final StubServer server;
    private final Map<Long, Date> dates = new HashMap<>();

    BlindDateCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on(OBJ, "BlindDateInfo", call -> {
            BlinddateExt.BlindDateInfoResponse rsp = new BlinddateExt.BlindDateInfoResponse();
            rsp.blindDateInfo = info(server.state.currentRoom(call.uid()));
            return rsp;
        });
        server.on(OBJ, "ChangeState", call -> {
            State.Room room = hostsRoom(call.uid());
            Date date = date(room);
            int state = call.body(new ChangeStateReq()).state;
            if (info(room).state == 0) throw new StubServer.CallError(36007, "麦上还没有嘉宾");
            if (state <= info(room).state) throw new StubServer.CallError(36002, "只能进入下一环节");
            if (state == CHOOSE_STEP) {
                date.picks.clear();
                date.published.clear();
            }
            date.state = state;
            pushInfo(room);
            return new ChangeStateRsp();
        });
        server.on(OBJ, "ChooseLove", call -> {
            State.Room room = server.state.currentRoom(call.uid());
            ChooseLoveReq req = call.body(new ChooseLoveReq());
            if (date(room).state != CHOOSE_STEP) throw new StubServer.CallError(36003, "现在不是心动选择环节");
            if (guestSeat(room, call.uid()) < 0) throw new StubServer.CallError(36004, "只有麦上嘉宾可以选择");
            if (req.uid == call.uid() || guestSeat(room, req.uid) < 0) throw new StubServer.CallError(36005, "只能选择麦上其他嘉宾");
            if (req.seat == 1) date(room).picks.put(call.uid(), req.uid);
            else date(room).picks.remove(call.uid());
            pushInfo(room);
            return new ChooseLoveRsp();
        });
        server.on(OBJ, "PublicResult", call -> {
            State.Room room = hostsRoom(call.uid());
            Date date = date(room);
            if (date.state != PUBLISH_STEP) throw new StubServer.CallError(36006, "现在不是公布心动环节");
            BlinddateExt.PublicResultRes push = new BlinddateExt.PublicResultRes();
            List<CpProto.DateUser> players = new ArrayList<>();
            for (long uid : call.body(new PublicResultReq()).uids) {
                if (guestSeat(room, uid) < 0) continue;
                date.published.add(uid);
                players.add(user(date, uid));
            }
            push.players = players.toArray(new CpProto.DateUser[0]);
            for (long member : new ArrayList<>(room.members)) server.push(member, RESULT_PUSH, push);
            return new PublicResultRsp();
        });
        server.on(OBJ, "EndBlindDate", call -> {
            State.Room room = hostsRoom(call.uid());
            dates.remove(room.id);
            pushInfo(room);
            return new EndBlindDateRsp();
        });
    }

    /** The date's info: its step and each guest on a seat with their pick. */
    private BlinddateExt.BlindDateInfo info(State.Room room) {
        Date date = date(room);
        BlinddateExt.BlindDateInfo info = new BlinddateExt.BlindDateInfo();
        info.id = room.id;
        List<CpProto.DateUser> users = new ArrayList<>();
        for (int seat = 1; seat < room.seats.length; seat++) {
            if (room.seats[seat] != 0) users.add(user(date, room.seats[seat]));
        }
        info.users = users.toArray(new CpProto.DateUser[0]);
        // Without guests there is no date (0); with them it is at least at its introduction.
        info.state = date.state >= CHOOSE_STEP ? date.state : users.isEmpty() ? 0 : INTRO_STEP;
        return info;
    }

    private static CpProto.DateUser user(Date date, long uid) {
        CpProto.DateUser user = new CpProto.DateUser();
        user.playerId = uid;
        user.targetPlayerId = date.picks.getOrDefault(uid, 0L);
        user.publishState = date.published.contains(uid) ? 1 : 0;
        return user;
    }

    /** A guest sat down or left a CP room's seat: the room hears the date's info again. */
    void seatsChanged(State.Room room) {
        if (room.pattern == PATTERN) pushInfo(room);
    }

    private void pushInfo(State.Room room) {
        BlinddateExt.BlindDateInfo info = info(room);
        for (long member : new ArrayList<>(room.members)) server.push(member, INFO_PUSH, info);
    }

    private Date date(State.Room room) {
        return dates.computeIfAbsent(room.id, id -> new Date());
    }

    /** The guest's seat (1 to 8), or -1 when they sit on none. */
    private static int guestSeat(State.Room room, long uid) {
        for (int seat = 1; seat < room.seats.length; seat++) {
            if (room.seats[seat] == uid && uid != 0) return seat;
        }
        return -1;
    }

    private State.Room hostsRoom(long uid) throws StubServer.CallError {
        State.Room room = server.state.currentRoom(uid);
        if (room.seats[0] != uid && room.ownerId != uid) throw new StubServer.CallError(36001, "只有主持可以操作");
        return room;
    }
}
