/*
 * Keeps no relations of its own: follows and blocks live in the shared State, and each list, count
 * or search answer is rebuilt by scanning every known user, with a friend being a mutual follow
 * worked out on each call rather than stored. Blocking drops the follows in both directions, and a
 * follow is refused when the target has blocked the caller. Only a follow sends the followed user
 * a push, carrying the caller as that user sees them.
 */
package com.dalvenix.stubserver;

import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends: follow, unfollow, block and unblock (two who follow each other are friends; the one
 * followed hears it by a push), and the lists of follows, friends, fans and blocked users.
 */
class SocialCalls {
    static final int FRIEND_PUSH = 200103;
    static final int FOLLOW = 1, UNFOLLOW = 2, BLOCK = 3, UNBLOCK = 4;
    static final int LIST_BLOCKED = -1, LIST_FOLLOWS = 1, LIST_FRIENDS = 2, LIST_FANS = 3;
    /** friendType of a mutual follow. */
    static final int FRIEND = 2;
    private static final String FRIEND_SERVANT = "friend.FriendExtObj";

    private final StubServer server;
    private final State state;

    SocialCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on(FRIEND_SERVANT, "friendOper", call -> {
            long uid = call.uid();
            GoodsProto.ModifyFriendShipReq req = call.body(new GoodsProto.ModifyFriendShipReq());
            State.User other = state.user(req.userId);
            if (other.id == uid) throw new StubServer.CallError(3001, "不能对自己操作");
            switch (req.operType) {
                case FOLLOW:
                    if (state.blocks(other.id).contains(uid)) throw new StubServer.CallError(3002, "对方已将你拉黑");
                    state.follows(uid).add(other.id);
                    break;
                case UNFOLLOW:
                    state.follows(uid).remove(other.id);
                    break;
                case BLOCK:
                    state.blocks(uid).add(other.id);
                    state.follows(uid).remove(other.id);
                    state.follows(other.id).remove(uid);
                    break;
                case UNBLOCK:
                    state.blocks(uid).remove(other.id);
                    break;
                default:
                    throw new StubServer.CallError(400, "未知操作：" + req.operType);
            }
            GoodsProto.ModifyFriendShipRsp rsp = new GoodsProto.ModifyFriendShipRsp();
            rsp.friend = fans(uid, other);
            rsp.friend.operType = req.operType;
            if (req.operType == FOLLOW) {
                GoodsProto.FansInfo push = fans(other.id, state.user(uid));
                push.operType = FOLLOW;
                server.push(other.id, FRIEND_PUSH, push);
            }
            return rsp;
        });
        server.on(FRIEND_SERVANT, "friendList", call -> {
            long uid = call.uid();
            GoodsProto.SocialListReq req = call.body(new GoodsProto.SocialListReq());
            List<Long> ids = new ArrayList<>();
            for (long id : state.users.keySet()) {
                boolean follows = state.follows(uid).contains(id);
                boolean fan = state.follows(id).contains(uid);
                if (req.type == LIST_BLOCKED ? state.blocks(uid).contains(id)
                        : req.type == LIST_FOLLOWS ? follows
                        : req.type == LIST_FRIENDS ? follows && fan
                        : req.type == LIST_FANS && fan) {
                    ids.add(id);
                }
            }
            // Pages count from 1, as every caller asks.
            GoodsProto.SocialListRsp rsp = new GoodsProto.SocialListRsp();
            rsp.friends = ids.stream().skip((long) Math.max(0, req.page - 1) * PAGE).limit(PAGE)
                    .map(id -> fans(uid, state.users.get(id))).toArray(GoodsProto.FansInfo[]::new);
            return rsp;
        });
        // The fans page: the app asks for the page it wants (counting from 1) under the request's
        // userId; each fan comes with how the user stands to them (relationType 1: not followed
        // back, 2: mutual). An empty page with total 0 tells it there are no more.
        server.on(FRIEND_SERVANT, "FansAndFriendList", call -> {
            long uid = call.uid();
            long page = Math.max(1, call.body(new GoodsProto.FansListReq()).userId);
            List<Long> fans = new ArrayList<>();
            synchronized (state) {
                for (long id : state.users.keySet()) {
                    if (id != uid && state.follows(id).contains(uid)) fans.add(id);
                }
            }
            GoodsProto.FansAndFriendListResponse rsp = new GoodsProto.FansAndFriendListResponse();
            rsp.list = fans.stream().skip((page - 1) * PAGE).limit(PAGE)
                    .map(id -> fanRow(uid, state.users.get(id)))
                    .toArray(proto.friend.FriendRelationProtos.FriendItem2[]::new);
            rsp.total = rsp.list.length == 0 ? 0 : fans.size();
            return rsp;
        });
        server.on(FRIEND_SERVANT, "FansNum", call -> {
            long uid = call.uid();
            GoodsProto.FansNumRsp rsp = new GoodsProto.FansNumRsp();
            synchronized (state) {
                for (long id : state.users.keySet()) {
                    if (id == uid) continue;
                    boolean follows = state.follows(uid).contains(id);
                    boolean fan = state.follows(id).contains(uid);
                    if (fan) rsp.fansCount++;
                    if (follows) rsp.focusCount++;
                    if (follows && fan) rsp.friendCount++;
                }
            }
            return rsp;
        });
        // The message tab's search: the user's friends (mutual follows, group 2), follows (3) and
        // fans (4) whose name or id matches the word; search type 1 asks for every group with at
        // most SEARCH_PREVIEW in each (showMore when it holds more), 2 to 4 for one whole group.
        server.on(FRIEND_SERVANT, "SearchFriend", call -> {
            long uid = call.uid();
            GoodsProto.SearchFriendReq req = call.body(new GoodsProto.SearchFriendReq());
            String word = req.searchStr == null ? "" : req.searchStr.trim();
            GoodsProto.SearchFriendRsp rsp = new GoodsProto.SearchFriendRsp();
            rsp.searchType = req.searchType;
            List<GoodsProto.FriendGroup> groups = new ArrayList<>();
            synchronized (state) {
                for (int type = 2; type <= 4 && !word.isEmpty(); type++) {
                    if (req.searchType != 1 && req.searchType != type) continue;
                    List<proto.user.UserProto.FansInfo> found = new ArrayList<>();
                    for (State.User other : state.users.values()) {
                        boolean follows = state.follows(uid).contains(other.id);
                        boolean fan = state.follows(other.id).contains(uid);
                        int group = follows && fan ? 2 : follows ? 3 : fan ? 4 : 0;
                        if (group != type || !(String.valueOf(other.id).equals(word)
                                || other.name != null && other.name.contains(word))) continue;
                        proto.user.UserProto.FansInfo info = new proto.user.UserProto.FansInfo();
                        info.uid = other.id;
                        info.avatar = other.icon;
                        info.nickname = other.name;
                        info.description = other.signature;
                        info.roomId = other.roomId;
                        found.add(info);
                    }
                    if (found.isEmpty()) continue;
                    GoodsProto.FriendGroup g = new GoodsProto.FriendGroup();
                    g.type = type;
                    g.showMore = req.searchType == 1 && found.size() > SEARCH_PREVIEW;
                    g.friendList = found.stream().limit(req.searchType == 1 ? SEARCH_PREVIEW : found.size())
                            .toArray(proto.user.UserProto.FansInfo[]::new);
                    groups.add(g);
                }
            }
            rsp.friends = groups.toArray(new GoodsProto.FriendGroup[0]);
            return rsp;
        });
    }

    private static final int SEARCH_PREVIEW = 3;
    private static final int PAGE = 20;

    /** A fan as the user's fans page shows them. */
    private proto.friend.FriendRelationProtos.FriendItem2 fanRow(long uid, State.User fan) {
        proto.friend.FriendRelationProtos.FriendItem2 row = new proto.friend.FriendRelationProtos.FriendItem2();
        row.id = fan.id;
        row.userId = fan.id;
        row.name = fan.name;
        row.nickname = fan.name;
        row.icon = fan.icon;
        row.avatarUrl = fan.icon;
        row.sex = fan.sex;
        row.relationType = state.follows(uid).contains(fan.id) ? 2 : 1;
        row.friendType = row.relationType == 2 ? FRIEND : 0;
        row.online = fan.roomId != 0 || state.tokens.containsValue(fan.id);
        row.isOnline = row.online;
        row.sceneId = fan.roomId;
        return row;
    }

    /** The other user as the user sees them. */
    private GoodsProto.FansInfo fans(long uid, State.User other) {
        GoodsProto.FansInfo info = new GoodsProto.FansInfo();
        info.id = other.id;
        info.name = other.name;
        info.icon = other.icon;
        info.sex = other.sex;
        info.friendType = state.follows(uid).contains(other.id) && state.follows(other.id).contains(uid) ? FRIEND : 0;
        info.online = other.roomId != 0 || state.tokens.containsValue(other.id);
        info.isOnline = info.online;
        info.sceneId = other.roomId;
        return info;
    }
}
