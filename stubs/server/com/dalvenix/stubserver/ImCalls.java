package com.dalvenix.stubserver;

import app.proto.CommonProtos;
import app.proto.FriendProto;
import app.proto.GoodsProto;
import app.proto.PushProto;

import pb.nano.friend.AddUserIMCommonMsgReq;
import pb.nano.friend.AddUserIMCommonMsgRes;
import pb.nano.friend.DelUserIMCommonMsgReq;
import pb.nano.friend.DelUserIMCommonMsgRes;
import pb.nano.friend.GetIMCommonMsgRes;
import proto.friend.FriendRelationProtos;
import proto.model.HallModels;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Private messages: the IM signature that the app asks for before it logs in to IM
 * (friend.FriendExtObj/userSig), and the IM cloud that the host's stand-in for the Tencent IM SDK
 * talks to (src/test, com.vellara.app.im.cloud). The cloud knows an account by the signature this
 * server gave it, keeps each message it relays and hands it to both ends, and keeps the IM
 * profiles (nickname and face; the account's own name and icon until the app sets them).
 * Each call is an HTTP POST whose body and answer are DataOutput fields:
 * <pre>
 *   /imcloud/login    user, sig                      -> (nothing; 403 for a wrong signature)
 *   /imcloud/send     user, sig, to, payload         -> seq, time
 *   /imcloud/online   user, sig, to, payload         -> 0, time
 *                     (an online-only message: handed to the receiver's poll while the receiver
 *                     polls, with seq 0, and not kept)
 *   /imcloud/read     user, sig, peer, readSeq       -> (nothing)
 *                     (the user read the peer's messages up to readSeq: a read receipt relayed
 *                     from the user to the peer, in turn with the messages)
 *   /imcloud/poll     user, sig, afterSeq            -> n, (seq, from, to, time, payload) * n
 *                     (the messages and receipts from or to the user after afterSeq; a receipt's
 *                     payload is its length -1, then readSeq; waits up to 20 s for one)
 *   /imcloud/profile  user, sig, nick, face          -> (nothing)
 *   /imcloud/profiles user, sig, n, id * n           -> n, (id, nick, face) * n
 * </pre>
 * A payload is the message as the client wrote it; the cloud does not read it.
 */
class ImCalls {
    private static final long POLL_MILLIS = 20_000;

    private static class Relayed {
        long seq;
        String from;
        String to;
        long time;
        byte[] payload;
        /** A read receipt's (its payload null): the last message of the receiver's that the sender read. */
        long readSeq;
    }

    private final StubServer server;
    private final State state;
    private final Map<String, String> sigs = new HashMap<>();
    private final List<Relayed> messages = new ArrayList<>();
    /** The online-only messages waiting for each receiver's poll, and when each user last polled (a poll waiting: Long.MAX_VALUE). */
    private final Map<String, List<Relayed>> onlineOnly = new HashMap<>();
    private final Map<String, Long> lastPoll = new HashMap<>();
    private final Map<String, String[]> profiles = new HashMap<>();
    private final Map<Long, List<GoodsProto.CommonMsgInfo>> phrases = new HashMap<>();
    private int lastPhraseId;
    /** How many greetings of their own a user may keep, and the quick ones every user has. */
    static final int GREET_MAX = 3;
    static final String[] QUICK_GREETS = {"欢迎来到房间，一起玩呀", "你好呀，交个朋友吧", "新人你好，常来玩哦"};
    private final Map<Long, java.util.Map<Integer, String>> greets = new HashMap<>();
    private int lastGreetId;

    ImCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on("friend.FriendExtObj", "userSig", call -> {
            String uid = String.valueOf(call.uid());
            GoodsProto.GetImSigRes rsp = new GoodsProto.GetImSigRes();
            synchronized (this) {
                rsp.sig = sigs.computeIfAbsent(uid, k -> UUID.randomUUID().toString());
            }
            return rsp;
        });
        server.on("friend.FriendExtObj", "GetOnlineRoomFriend", call -> onlineRoomFriends(call.uid()));
        // The chat's relation to each player: 0 none, 1 followed, 2 friends (both follow), 5 a fan
        // (the player follows the caller only); the chat asks one not followed to follow back.
        server.on("friend.FriendExtObj", "CheckFriend", call -> {
            long uid = call.uid();
            GoodsProto.CheckFriendRelationReq req = call.body(new GoodsProto.CheckFriendRelationReq());
            GoodsProto.FriendRelationResponse rsp = new GoodsProto.FriendRelationResponse();
            rsp.idType = new FriendProto.IdType[req.playerIds.length];
            synchronized (state) {
                Set<Long> mine = state.follows(uid);
                for (int i = 0; i < req.playerIds.length; i++) {
                    boolean follows = mine.contains(req.playerIds[i]);
                    boolean followed = state.follows(req.playerIds[i]).contains(uid);
                    rsp.idType[i] = new FriendProto.IdType();
                    rsp.idType[i].type = follows ? (followed ? 2 : 1) : (followed ? 5 : 0);
                }
            }
            return rsp;
        });
        // The chat's card of its partner: the room the partner is in now, 0 for none (the chat
        // offers to follow them into it).
        server.on("friend.FriendExtObj", "GetChatCardInfo", call -> {
            call.uid();
            GoodsProto.GetChatCardInfoReq req = call.body(new GoodsProto.GetChatCardInfoReq());
            State.User partner = state.user(req.playerId);
            GoodsProto.PlayerInfoLabelResponse rsp = new GoodsProto.PlayerInfoLabelResponse();
            rsp.playerId = partner.id;
            rsp.roomId = partner.roomId;
            // The card above the chat: the partner's personal info (stature, emotion, education
            // as SetUserInfo keeps them) and own labels by name.
            rsp.userId = partner.id;
            rsp.height = partner.details.getOrDefault(13, 0);
            rsp.emotionStatus = partner.details.getOrDefault(14, 0);
            rsp.education = partner.details.getOrDefault(15, 0);
            rsp.labelList = java.util.Arrays.stream(partner.labels.getOrDefault(1, new int[0]))
                    .mapToObj(id -> UserCalls.LABELS[id - 1]).toArray(String[]::new);
            return rsp;
        });
        // Each user's quick phrases for chats, in the order added: listed whole (no further page,
        // nextKey -1), added, deleted by id.
        server.on("friend.FriendExtObj", "GetIMCommonMsg", call -> {
            GetIMCommonMsgRes rsp = new GetIMCommonMsgRes();
            rsp.commonMsgsList = phrases.getOrDefault(call.uid(), new ArrayList<>())
                    .toArray(new GoodsProto.CommonMsgInfo[0]);
            rsp.nextKey = -1;
            return rsp;
        });
        server.on("friend.FriendExtObj", "AddUserIMCommonMsg", call -> {
            AddUserIMCommonMsgReq req = call.body(new AddUserIMCommonMsgReq());
            if (req.content == null || req.content.trim().isEmpty()) throw new StubServer.CallError(3101, "常用语不能为空");
            GoodsProto.CommonMsgInfo info = new GoodsProto.CommonMsgInfo();
            info.id = ++lastPhraseId;
            info.msg = req.content;
            phrases.computeIfAbsent(call.uid(), k -> new ArrayList<>()).add(info);
            return new AddUserIMCommonMsgRes();
        });
        server.on("friend.FriendExtObj", "DelUserIMCommonMsg", call -> {
            DelUserIMCommonMsgReq req = call.body(new DelUserIMCommonMsgReq());
            List<GoodsProto.CommonMsgInfo> mine = phrases.getOrDefault(call.uid(), new ArrayList<>());
            if (!mine.removeIf(info -> info.id == req.msgId)) throw new StubServer.CallError(3102, "常用语不存在");
            return new DelUserIMCommonMsgRes();
        });
        // Each user's greetings (招呼语): up to GREET_MAX of their own, kept by id, and the fixed
        // quick ones; adding with an existing id of theirs replaces its text.
        server.on("friend.FriendExtObj", "GreetContentList", call -> {
            long uid = call.uid();
            GoodsProto.GreetListRsp rsp = new GoodsProto.GreetListRsp();
            rsp.customSize = GREET_MAX;
            synchronized (this) {
                rsp.list = new java.util.LinkedHashMap<>(greets.getOrDefault(uid, new java.util.LinkedHashMap<>()));
            }
            rsp.systemContent = QUICK_GREETS.clone();
            return rsp;
        });
        server.on("friend.FriendExtObj", "AddGreetContent", call -> {
            long uid = call.uid();
            GoodsProto.AddGreetReq req = call.body(new GoodsProto.AddGreetReq());
            if (req.content == null || req.content.trim().isEmpty()) throw new StubServer.CallError(3111, "招呼语不能为空");
            GoodsProto.AddGreetRsp rsp = new GoodsProto.AddGreetRsp();
            synchronized (this) {
                java.util.Map<Integer, String> mine = greets.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<>());
                if (req.type > 0 && mine.containsKey(req.type)) {
                    rsp.contentId = req.type;
                } else {
                    if (mine.size() >= GREET_MAX) throw new StubServer.CallError(3112, "招呼语已满");
                    rsp.contentId = ++lastGreetId;
                }
                mine.put(rsp.contentId, req.content);
            }
            return rsp;
        });
        server.on("friend.FriendExtObj", "DelGreetContent", call -> {
            long uid = call.uid();
            GoodsProto.DelGreetReq req = call.body(new GoodsProto.DelGreetReq());
            synchronized (this) {
                if (greets.getOrDefault(uid, new java.util.LinkedHashMap<>()).remove(req.contentId) == null) {
                    throw new StubServer.CallError(3113, "招呼语不存在");
                }
            }
            return new GoodsProto.DelGreetRsp();
        });
        // The players a conversation list names (its rows' names and faces); unknown ids are left out.
        server.on("user.UserExtObj", "GetPlayerInfoList", call -> {
            PushProto.GetPlayerInfoListRequest req = call.body(new PushProto.GetPlayerInfoListRequest());
            // Callers name the ids under either field and read the players under either form.
            List<CommonProtos.PlayerInfo> found = new ArrayList<>();
            List<CommonProtos.UserInfo> users = new ArrayList<>();
            synchronized (state) {
                for (long[] ids : new long[][]{req.playerIds, req.ids}) {
                    for (long id : ids) {
                        State.User user = state.users.get(id);
                        if (user == null) continue;
                        CommonProtos.PlayerInfo player = playerInfo(user);
                        // The caller's relation to the player: 1 following, 2 following each other.
                        player.relation = state.follows(call.uid()).contains(id) ? (state.follows(id).contains(call.uid()) ? 2 : 1) : 0;
                        found.add(player);
                        CommonProtos.UserInfo info = new CommonProtos.UserInfo();
                        info.id = user.id;
                        info.name = user.name;
                        info.headImg = user.icon;
                        info.player = AccountCalls.player(user);
                        // The profile reads the player from baseInfo and detailInfo.
                        info.baseInfo = new CommonProtos.BaseInfo();
                        info.baseInfo.id = user.id;
                        info.baseInfo.id2 = info.player.id2;
                        info.baseInfo.name = user.name;
                        info.baseInfo.icon = user.icon;
                        info.baseInfo.sex = user.sex;
                        info.baseInfo.wealth = info.player.wealth;
                        info.baseInfo.wealthLevel = info.player.wealthLevel;
                        info.baseInfo.charm = user.charm;
                        info.baseInfo.charmLevel = info.player.charmLevel;
                        info.baseInfo.isOnline = true;
                        info.detailInfo = new CommonProtos.DetailInfo();
                        info.detailInfo.playerId = user.id;
                        info.detailInfo.signature = user.signature;
                        info.detailInfo.soundCard = user.soundCard;
                        info.detailInfo.labelInfo = user.labels.getOrDefault(1, new int[0]);
                        info.detailInfo.labelExpectInfo = user.labels.getOrDefault(2, new int[0]);
                        info.roomId = user.roomId;
                        // The profile and the zone read the relation here: -1 blocked by the
                        // caller, else as above; and how many follow the player.
                        info.friendType = state.blocks(call.uid()).contains(id) ? -1 : player.relation;
                        for (long fan : state.users.keySet()) {
                            if (fan != id && state.follows(fan).contains(id)) info.fansNum++;
                        }
                        info.clanInfo = AccountCalls.clanInfo(user.id);
                        users.add(info);
                    }
                }
            }
            for (CommonProtos.UserInfo info : users) info.billPlayerCard = server.playerCard(info.id);
            PushProto.GetPlayerInfoListResponse rsp = new PushProto.GetPlayerInfoListResponse();
            rsp.playerInfos = found.toArray(new CommonProtos.PlayerInfo[0]);
            rsp.players = users.toArray(new CommonProtos.UserInfo[0]);
            return rsp;
        });
    }

    /**
     * The followed users who are in a room now (the one they sit in, else the one they own), as
     * the message tab's follow header lists them.
     */
    private GoodsProto.OnlineRoomFriendResponse onlineRoomFriends(long uid) {
        List<FriendRelationProtos.FriendItem2> list = new ArrayList<>();
        synchronized (state) {
            for (long id : state.follows(uid)) {
                State.User user = state.users.get(id);
                if (user == null) continue;
                State.Room room = state.rooms.get(user.roomId);
                if (room == null) {
                    for (State.Room r : state.rooms.values()) {
                        if (r.ownerId == id) room = r;
                    }
                }
                if (room == null) continue;
                FriendRelationProtos.FriendItem2 item = new FriendRelationProtos.FriendItem2();
                item.id = item.userId = id;
                item.name = item.nickname = user.name;
                item.icon = item.avatarUrl = user.icon;
                item.sex = user.sex;
                item.roomId = room.id;
                item.roomName = item.roomDesc = room.name;
                item.isOnline = item.online = true;
                list.add(item);
            }
        }
        GoodsProto.OnlineRoomFriendResponse rsp = new GoodsProto.OnlineRoomFriendResponse();
        rsp.list = list.toArray(new FriendRelationProtos.FriendItem2[0]);
        rsp.friendIds = list.stream().mapToLong(f -> f.id).toArray();
        return rsp;
    }

    private static CommonProtos.PlayerInfo playerInfo(State.User user) {
        CommonProtos.PlayerInfo info = new CommonProtos.PlayerInfo();
        info.baseInfo = new CommonProtos.BaseInfo();
        info.baseInfo.id = user.id;
        info.baseInfo.name = user.name;
        info.baseInfo.icon = user.icon;
        info.baseInfo.sex = user.sex;
        info.profile = new HallModels.Profile();
        info.profile.name = user.name;
        info.profile.avatar = user.icon;
        info.headImage = user.icon;
        return info;
    }

    void serveCloud(HttpServer http) {
        http.createContext("/imcloud/", exchange -> {
            String call = exchange.getRequestURI().getPath().substring("/imcloud/".length());
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            int code = 200;
            try (DataInputStream in = new DataInputStream(exchange.getRequestBody())) {
                String user = in.readUTF();
                if (!in.readUTF().equals(sig(user))) {
                    code = 403;
                } else {
                    answer(call, user, in, new DataOutputStream(answer));
                }
            } catch (IOException | InterruptedException e) {
                code = 400;
            }
            byte[] body = answer.toByteArray();
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
    }

    /**
     * A custom message from one account to another as the app's server sends it (an order's card
     * in the chat): in the payload's form (custom int, custom string, cloud data, the elements:
     * type 4, data, description, ext).
     */
    void sendCustom(long from, long to, String desc, byte[] data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(0);
            out.writeUTF("");
            out.writeUTF("");
            out.writeInt(1);
            out.writeInt(4);
            out.writeInt(data.length);
            out.write(data);
            out.writeUTF(desc);
            out.writeInt(-1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        relay(String.valueOf(from), String.valueOf(to), bytes.toByteArray(), 0);
    }

    private synchronized Relayed relay(String from, String to, byte[] payload, long readSeq) {
        Relayed m = new Relayed();
        m.from = from;
        m.to = to;
        m.payload = payload;
        m.readSeq = readSeq;
        m.seq = messages.size() + 1;
        m.time = System.currentTimeMillis() / 1000;
        messages.add(m);
        notifyAll();
        return m;
    }

    private synchronized String sig(String user) {
        return sigs.get(user);
    }

    private void answer(String call, String user, DataInputStream in, DataOutputStream out)
            throws IOException, InterruptedException {
        switch (call) {
            case "login":
                break;
            case "send": {
                Relayed m = relay(user, in.readUTF(), in.readNBytes(in.readInt()), 0);
                out.writeLong(m.seq);
                out.writeLong(m.time);
                break;
            }
            case "read":
                relay(user, in.readUTF(), null, in.readLong());
                break;
            case "online": {
                String to = in.readUTF();
                byte[] payload = in.readNBytes(in.readInt());
                out.writeLong(0);
                out.writeLong(online(user, to, payload));
                break;
            }
            case "poll": {
                List<Relayed> found = poll(user, in.readLong());
                out.writeInt(found.size());
                for (Relayed m : found) {
                    out.writeLong(m.seq);
                    out.writeUTF(m.from);
                    out.writeUTF(m.to);
                    out.writeLong(m.time);
                    if (m.payload == null) {
                        out.writeInt(-1);
                        out.writeLong(m.readSeq);
                        continue;
                    }
                    out.writeInt(m.payload.length);
                    out.write(m.payload);
                }
                break;
            }
            case "profile": {
                String[] profile = {in.readUTF(), in.readUTF()};
                synchronized (this) {
                    profiles.put(user, profile);
                }
                break;
            }
            case "profiles": {
                int n = in.readInt();
                out.writeInt(n);
                for (int i = 0; i < n; i++) {
                    String id = in.readUTF();
                    String[] profile = profile(id);
                    out.writeUTF(id);
                    out.writeUTF(profile[0]);
                    out.writeUTF(profile[1]);
                }
                break;
            }
            default:
                throw new IOException("unknown call " + call);
        }
    }

    private synchronized List<Relayed> poll(String user, long after) throws InterruptedException {
        long end = System.currentTimeMillis() + POLL_MILLIS;
        List<Relayed> found = new ArrayList<>();
        lastPoll.put(user, Long.MAX_VALUE);
        while (true) {
            for (int i = (int) Math.max(0, after); i < messages.size(); i++) {
                Relayed m = messages.get(i);
                if (m.from.equals(user) || m.to.equals(user)) found.add(m);
            }
            List<Relayed> online = onlineOnly.remove(user);
            if (online != null) found.addAll(online);
            long left = end - System.currentTimeMillis();
            if (!found.isEmpty() || left <= 0) {
                lastPoll.put(user, System.currentTimeMillis());
                return found;
            }
            wait(left);
        }
    }

    /**
     * An online-only message: it waits for the receiver's poll if the receiver is polling or polled
     * in the last 5 s (online), else it is dropped; it is never kept. Answers its time.
     */
    private synchronized long online(String from, String to, byte[] payload) {
        Relayed m = new Relayed();
        m.from = from;
        m.to = to;
        m.payload = payload;
        m.time = System.currentTimeMillis() / 1000;
        if (System.currentTimeMillis() - lastPoll.getOrDefault(to, 0L) < 5000) {
            onlineOnly.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
            notifyAll();
        }
        return m.time;
    }

    private String[] profile(String id) {
        synchronized (this) {
            String[] set = profiles.get(id);
            if (set != null) return set;
        }
        synchronized (state) {
            try {
                State.User user = state.user(Long.parseLong(id));
                return new String[]{user.name, user.icon};
            } catch (NumberFormatException | StubServer.CallError e) {
                return new String[]{"", ""};
            }
        }
    }
}
