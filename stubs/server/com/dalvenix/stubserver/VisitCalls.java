package com.dalvenix.stubserver;

import app.proto.PushProto;
import proto.nano.CommentProtos;
import proto.user.UserProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Visits: a user's zone asks for the visitor count of the zone's owner as it opens (user VisitNum);
 * the server takes that ask as a visit of the caller to the owner (one's own zone is no visit).
 * Each owner's visit log (order VisitLogV2) lists the visitors, the latest first, each with how
 * often and when last, ten a page (nextPage -1 after the last).
 */
class VisitCalls {
    static final int PAGE_SIZE = 10;

    private static final class Visit {
        long visitor;
        int count;
        long time;
    }

    private final StubServer server;
    private final State state;
    /** Each owner's visitors, the latest visit last. */
    private final Map<Long, LinkedHashMap<Long, Visit>> visits = new HashMap<>();

    VisitCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on("user.UserExtObj", "VisitNum", call -> {
            long uid = call.uid();
            PushProto.VisitNumRequest req = call.body(new PushProto.VisitNumRequest());
            PushProto.VisitNumResponse rsp = new PushProto.VisitNumResponse();
            synchronized (this) {
                LinkedHashMap<Long, Visit> mine = visits.computeIfAbsent(req.playerId, k -> new LinkedHashMap<>());
                if (req.playerId != uid) {
                    Visit visit = mine.remove(uid);
                    if (visit == null) {
                        visit = new Visit();
                        visit.visitor = uid;
                        rsp.increase = 1;
                    }
                    visit.count++;
                    visit.time = System.currentTimeMillis() / 1000;
                    mine.put(uid, visit);
                }
                rsp.total = mine.size();
            }
            return rsp;
        });
        server.on("order.OrderExtObj", "VisitLogV2", call -> {
            long uid = call.uid();
            CommentProtos.VisitLogV2Req req = call.body(new CommentProtos.VisitLogV2Req());
            int page = Math.max(req.page, 1);
            List<Visit> latestFirst;
            synchronized (this) {
                latestFirst = new ArrayList<>(visits.getOrDefault(uid, new LinkedHashMap<>()).values());
            }
            java.util.Collections.reverse(latestFirst);
            int from = Math.min((page - 1) * PAGE_SIZE, latestFirst.size());
            int to = Math.min(from + PAGE_SIZE, latestFirst.size());
            CommentProtos.VisitLogV2Res rsp = new CommentProtos.VisitLogV2Res();
            rsp.list = new UserProto.VisitRecord[to - from];
            synchronized (state) {
                for (int i = from; i < to; i++) {
                    Visit visit = latestFirst.get(i);
                    State.User visitor = state.user(visit.visitor);
                    UserProto.VisitRecord record = new UserProto.VisitRecord();
                    record.playerId = visitor.id;
                    record.name = visitor.name;
                    record.icon = visitor.icon;
                    record.sex = visitor.sex;
                    record.content = "看过你的主页";
                    record.visitCount = visit.count;
                    record.visitTime = visit.time;
                    rsp.list[i - from] = record;
                }
            }
            rsp.nextPage = to < latestFirst.size() ? page + 1 : -1;
            return rsp;
        });
    }

    /** Who has visited the owner's zone. */
    synchronized java.util.Set<Long> visitors(long owner) {
        return new java.util.HashSet<>(visits.getOrDefault(owner, new LinkedHashMap<>()).keySet());
    }
}
