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
        /** As the owner or the visitor set it (VisitorOpt): 0 plain, 1 hidden, 2 made invisible. */
        int status;
    }

    /** Levels (wealth or charm) above this may hide a visit. */
    static final int OPT_LEVEL = 2;
    /** When each owner last looked at the visitor counts (s), for the new visitors since. */
    private final Map<Long, Long> statSeen = new HashMap<>();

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
                    visit.time = System.currentTimeMillis();
                    mine.put(uid, visit);
                }
                rsp.total = mine.size();
            }
            return rsp;
        });
        // The visit record's red point (OrderServiceImpl.onOrderAccepted): the visitors new since
        // the owner last looked at the counts, all the owner's visitors, and the latest of them.
        server.on("order.OrderExtObj", "VisitLogV2Red", call -> {
            long uid = call.uid();
            CommentProtos.RedPointPush rsp = new CommentProtos.RedPointPush();
            synchronized (this) {
                long seen = statSeen.getOrDefault(uid, 0L);
                Visit latest = null;
                for (Visit visit : visits.getOrDefault(uid, new LinkedHashMap<>()).values()) {
                    rsp.visitorNum++;
                    if (visit.time > seen) rsp.num++;
                    latest = visit;
                }
                if (latest != null) rsp.desc = state.user(latest.visitor).name + "看过你的主页";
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
                    record.visitTime = visit.time / 1000;
                    rsp.list[i - from] = record;
                }
            }
            rsp.nextPage = to < latestFirst.size() ? page + 1 : -1;
            return rsp;
        });
    }

    /** A visit as the visitor pages show it: the other person (userId, uid), the zone's owner (reportId) and visitor (operateId). */
    private app.proto.CommonProtos.VisitInfo info(long owner, Visit visit, long shown) throws StubServer.CallError {
        State.User user = state.user(shown);
        app.proto.CommonProtos.VisitInfo info = new app.proto.CommonProtos.VisitInfo();
        info.userId = info.uid = user.id;
        info.nickname = user.name;
        info.avatar = user.icon;
        info.sex = user.sex;
        info.level = UserCalls.level(user.charm);
        info.wealth = UserCalls.level(user.spent);
        info.roomId = user.roomId;
        info.reportId = owner;
        info.operateId = visit.visitor;
        info.status = info.visitType = visit.status;
        info.visitCount = visit.count;
        info.visitTime = visit.time / 1000;
        return info;
    }

    /** One page (from 1) of a list, ten a page. */
    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min((Math.max(page, 1) - 1) * PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    /** The visitor pages: a zone's visitors, the zones the caller visited, the counts, and hiding or removing a visit. */
    void registerVisitorPages() {
        server.on("user.UserExtObj", "VisitorList", call -> {
            PushProto.VisitorListRequest req = call.body(new PushProto.VisitorListRequest());
            PushProto.VisitorListResponse rsp = new PushProto.VisitorListResponse();
            List<app.proto.CommonProtos.VisitInfo> list = new ArrayList<>();
            synchronized (this) {
                List<Visit> latestFirst = new ArrayList<>(visits.getOrDefault(req.playerId, new LinkedHashMap<>()).values());
                java.util.Collections.reverse(latestFirst);
                for (Visit visit : page(latestFirst, req.type)) list.add(info(req.playerId, visit, visit.visitor));
            }
            rsp.visitors = list.toArray(new app.proto.CommonProtos.VisitInfo[0]);
            return rsp;
        });
        server.on("user.UserExtObj", "MyVisitList", call -> {
            long uid = call.uid();
            PushProto.MyVisitListRequest req = call.body(new PushProto.MyVisitListRequest());
            PushProto.MyVisitListResponse rsp = new PushProto.MyVisitListResponse();
            List<long[]> mine = new ArrayList<>();
            List<app.proto.CommonProtos.VisitInfo> list = new ArrayList<>();
            synchronized (this) {
                List<Visit> all = new ArrayList<>();
                for (Map.Entry<Long, LinkedHashMap<Long, Visit>> owner : visits.entrySet()) {
                    Visit visit = owner.getValue().get(uid);
                    if (visit != null) {
                        all.add(visit);
                        mine.add(new long[]{owner.getKey(), visit.time});
                    }
                }
                mine.sort((x, y) -> Long.compare(y[1], x[1]));
                for (long[] each : page(mine, req.type)) {
                    list.add(info(each[0], visits.get(each[0]).get(uid), each[0]));
                }
            }
            rsp.visitors = list.toArray(new app.proto.CommonProtos.VisitInfo[0]);
            return rsp;
        });
        server.on("user.UserExtObj", "VisitorStat", call -> {
            long uid = call.uid();
            PushProto.VisitorStatResponse rsp = new PushProto.VisitorStatResponse();
            long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            synchronized (this) {
                long seen = statSeen.getOrDefault(uid, 0L);
                for (Visit visit : visits.getOrDefault(uid, new LinkedHashMap<>()).values()) {
                    rsp.totalCount++;
                    if (visit.time > seen) rsp.increaseCount++;
                    if (visit.time >= today) {
                        rsp.browsePeopleCount++;
                        rsp.browseCount += visit.count;
                    }
                }
                statSeen.put(uid, System.currentTimeMillis());
            }
            return rsp;
        });
        server.on("user.UserExtObj", "VisitorOptLimit", call -> {
            PushProto.VisitorOptLimitResponse rsp = new PushProto.VisitorOptLimitResponse();
            rsp.limitType = rsp.type = 3;
            rsp.levelLimit = rsp.limitLevel = rsp.minLevel = OPT_LEVEL;
            rsp.ruleText = rsp.tips = rsp.text = "财富或魅力等级达到" + (OPT_LEVEL + 1) + "级才可隐藏访问记录";
            return rsp;
        });
        // Types: 1 hide, 2 show again (the owner), 3 make one's visit invisible, 4 undo it (the
        // visitor), 5 remove the visit. Only the owner or the visitor may touch a visit.
        server.on("user.UserExtObj", "VisitorOpt", call -> {
            long uid = call.uid();
            PushProto.VisitorOptRequest req = call.body(new PushProto.VisitorOptRequest());
            if (uid != req.playerId && uid != req.visitorPlayerId) throw new StubServer.CallError(3001, "无权操作");
            PushProto.VisitorOptResponse rsp = new PushProto.VisitorOptResponse();
            synchronized (this) {
                LinkedHashMap<Long, Visit> log = visits.get(req.playerId);
                Visit visit = log == null ? null : log.get(req.visitorPlayerId);
                if (visit == null) {
                    rsp.result = 1;
                } else if (req.type == 5) {
                    log.remove(req.visitorPlayerId);
                } else {
                    visit.status = req.type == 1 ? 1 : req.type == 3 ? 2 : 0;
                }
            }
            return rsp;
        });
    }

    /** Who has visited the owner's zone. */
    synchronized java.util.Set<Long> visitors(long owner) {
        return new java.util.HashSet<>(visits.getOrDefault(owner, new LinkedHashMap<>()).keySet());
    }
}
