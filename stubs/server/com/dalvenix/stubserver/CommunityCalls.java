package com.dalvenix.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import plugin_pb.nano.CommunityExt;
import com.google.protobuf.nano.MessageNano;
import proto.community.CommunityMsgProto;
import proto.community.TagDetailProto;
import plugin_pb.nano.PhomeExt;
import proto.hall.HallBeans;
import proto.hall.msg.HallNavItem;
import proto.hall.msg.HallNavResponse;

/**
 * The community: topic tags, the trends users publish under them (text and pictures), likes and
 * comments on a trend, a tag's trend list page by page, a user's trend counts.
 */
class CommunityCalls {
    private static final String SERVANT = "phome.PHomeExtObj";
    /** The count of the user's unread messages (MsgRedPointPush), pushed as it changes. */
    static final int RED_POINT_PUSH = 204001;
    /** The topics a trend can be published under. */
    static final String[] TAG_NAMES = {"日常", "游戏", "音乐"};
    static final int PAGE = 10;
    /** The community tab's home type, its one nav, and the card styles of its modules. */
    static final int COMMUNITY_HOME = 1;
    static final int COMMUNITY_NAV = 101;
    static final int STYLE_TAGS = 29;
    static final int STYLE_TRENDS = 33;

    static final class Trend {
        final long id;
        final long author;
        final String content;
        final CommunityMsgProto.TrendMedia[] medias;
        final long[] tagIds;
        /** The groups it was published in. */
        long[] groupIds = {};
        /** How many times its page was opened (each detail request). */
        int views;
        final long createTime;
        final Set<Long> likers = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();

        Trend(long id, long author, String content, CommunityMsgProto.TrendMedia[] medias, long[] tagIds) {
            this.id = id;
            this.author = author;
            this.content = content;
            this.medias = medias;
            this.tagIds = tagIds;
            this.createTime = System.currentTimeMillis() / 1000;
        }
    }

    static final class Comment {
        final int id;
        final long author;
        final int replyTo;
        final String text;
        final long createTime = System.currentTimeMillis() / 1000;

        Comment(int id, long author, int replyTo, String text) {
            this.id = id;
            this.author = author;
            this.replyTo = replyTo;
            this.text = text;
        }
    }

    private final StubServer server;
    private final State state;
    final Map<Long, String> tags = new LinkedHashMap<>();
    /** Newest first. */
    final List<Trend> trends = new ArrayList<>();
    /** Per user, the messages cleared from the user's message page. */
    private final Map<Long, Set<String>> cleared = new HashMap<>();
    /** Per user, the messages counted as read (the red point cleared). */
    private final Map<Long, Set<String>> read = new HashMap<>();
    private long nextTrendId = 1;
    private int nextCommentId = 1;

    CommunityCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
        for (int i = 0; i < TAG_NAMES.length; i++) {
            tags.put((long) i + 1, TAG_NAMES[i]);
        }
    }

    void register() {
        // The community tab is the hall page of home type 1: one nav, whose modules are the topics
        // and the newest trends; other home types and navs go to the hall's own answers.
        StubServer.Handler hallNav = server.handler(SERVANT, "HomeNav");
        server.on(SERVANT, "HomeNav", call -> {
            if (call.body(new HallBeans.HallNavRequest()).homeType != COMMUNITY_HOME) {
                return hallNav.handle(call);
            }
            HallNavResponse rsp = new HallNavResponse();
            HallNavItem item = new HallNavItem();
            item.id = COMMUNITY_NAV;
            item.navId = COMMUNITY_NAV;
            item.name = "广场";
            item.isDefault = true;
            rsp.navList = new HallNavItem[]{item};
            rsp.md5 = "community" + COMMUNITY_NAV;
            return rsp;
        });
        StubServer.Handler hallMods = server.handler(SERVANT, "HomeMod");
        server.on(SERVANT, "HomeMod", call -> {
            HallBeans.HallModsRequest req = call.body(new HallBeans.HallModsRequest());
            if (req.navId != COMMUNITY_NAV) {
                return hallMods.handle(call);
            }
            long viewer = call.uid();
            HallBeans.HallModsResponse rsp = new HallBeans.HallModsResponse();
            synchronized (this) {
                HallBeans.TagDetailResponse tagDetail = new HallBeans.TagDetailResponse();
                tagDetail.tags = allTags();
                // A further page is the next page of trends, a module of its own after those the tab
                // has (the cursor: the topics, then a page each); none once all are shown.
                HallBeans.TagDetailResponse trendDetail = detail(0, req.loadMore ? Math.max(req.cursor - 1, 1) * PAGE : 0, viewer);
                trendDetail.tags = allTags();
                // A module's own page lists its trends from the first.
                trendDetail.offset = "";
                if (!req.loadMore) {
                    rsp.mods = new PhomeExt.NavItemBean[]{module(1, STYLE_TAGS, "热门话题", tagDetail), module(2, STYLE_TRENDS, "最新动态", trendDetail)};
                } else {
                    rsp.mods = trendDetail.trends.length == 0 ? new PhomeExt.NavItemBean[0] : new PhomeExt.NavItemBean[]{module(req.cursor + 1, STYLE_TRENDS, "", trendDetail)};
                }
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityAllTag", call -> {
            CommunityMsgProto.CommunityAllTagResponse rsp = new CommunityMsgProto.CommunityAllTagResponse();
            List<CommunityExt.TrendTag> list = new ArrayList<>();
            synchronized (this) {
                for (long id : tags.keySet()) list.add(tag(id));
            }
            rsp.item = list.toArray(new CommunityExt.TrendTag[0]);
            return rsp;
        });
        server.on("communitysvr.CommunityExtObj", "CommunityTagById", call -> {
            CommunityMsgProto.GetTagByIdReq req = call.body(new CommunityMsgProto.GetTagByIdReq());
            CommunityMsgProto.CommunityTagByIdResponse rsp = new CommunityMsgProto.CommunityTagByIdResponse();
            synchronized (this) {
                if (!tags.containsKey(req.tagId)) throw new StubServer.CallError(404, "话题不存在");
                rsp.tag = tag(req.tagId);
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityPublish", call -> {
            CommunityMsgProto.PublishTrendRequest req = call.body(new CommunityMsgProto.PublishTrendRequest());
            long uid = call.uid();
            if (req.content.trim().isEmpty() && req.medias.length == 0) {
                throw new StubServer.CallError(1, "动态内容不能为空");
            }
            synchronized (this) {
                for (long tagId : req.tagIds) {
                    if (!tags.containsKey(tagId)) throw new StubServer.CallError(404, "话题不存在");
                }
                Trend trend = new Trend(nextTrendId++, uid, req.content, req.medias, req.tagIds);
                trend.groupIds = req.groupIds;
                trends.add(0, trend);
            }
            CommunityMsgProto.PublishTrendResponse rsp = new CommunityMsgProto.PublishTrendResponse();
            rsp.tips = "发布成功";
            return rsp;
        });
        server.on(SERVANT, "CommunityTagDetail", call -> {
            HallBeans.TagDetailRequest req = call.body(new HallBeans.TagDetailRequest());
            long viewer = call.uid();
            // A hall module's own page (HallModDataRequest, sharing the topic and offset fields) of
            // a nav that is not the community's lists no trends.
            long nav = call.body(new HallBeans.HallModDataRequest()).navId;
            if (nav != 0 && nav != COMMUNITY_NAV) return new HallBeans.TagDetailResponse();
            int from = req.offset.isEmpty() || req.offset.equals("-1") ? 0 : Integer.parseInt(req.offset);
            synchronized (this) {
                HallBeans.TagDetailResponse rsp = detail(req.tagId, from, viewer);
                if (req.tagId != 0 && tags.containsKey(req.tagId)) {
                    rsp.tags = new CommunityExt.TrendTag[]{tag(req.tagId)};
                } else if (req.tagId == 0) {
                    // No topic: a community module's own page, with all the topics as on the home.
                    rsp.tags = allTags();
                }
                return rsp;
            }
        });
        // A group's trends, newest first, a page after the one whose index is given (-1: the first).
        server.on(SERVANT, "CommunityGroupDetail", call -> {
            TagDetailProto.TagDetailRequest req = call.body(new TagDetailProto.TagDetailRequest());
            long viewer = call.uid();
            CommunityMsgProto.TrendList list = new CommunityMsgProto.TrendList();
            synchronized (this) {
                List<Trend> inGroup = groupTrends(req.id);
                int from = req.index + 1;
                List<CommunityMsgProto.Trend> page = new ArrayList<>();
                for (int i = from; i < inGroup.size() && page.size() < PAGE; i++) {
                    CommunityMsgProto.Trend msg = trend(new CommunityMsgProto.Trend(), inGroup.get(i), viewer);
                    msg.index = i;
                    page.add(msg);
                }
                list.trends = page.toArray(new CommunityMsgProto.Trend[0]);
            }
            TagDetailProto.Response rsp = new TagDetailProto.Response();
            rsp.type = 13;
            rsp.data = MessageNano.toByteArray(list);
            return rsp;
        });
        server.on(SERVANT, "CommunityTrendsDetail", call -> {
            CommunityMsgProto.TrendDetailRequest req = call.body(new CommunityMsgProto.TrendDetailRequest());
            long viewer = call.uid();
            CommunityMsgProto.TrendDetailResponse rsp = new CommunityMsgProto.TrendDetailResponse();
            synchronized (this) {
                Trend trend = find(req.trendId);
                trend.views++;
                rsp.trend = trend(new CommunityMsgProto.Trend(), trend, viewer);
                List<CommunityMsgProto.TrendLikeUser> likers = new ArrayList<>();
                for (long uid : trend.likers) likers.add(likeUser(uid));
                rsp.likers = likers.toArray(new CommunityMsgProto.TrendLikeUser[0]);
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityTrendsLikers", call -> {
            // A page of a trend's likers from the index asked for; total is where the next page
            // starts, -1 after the last one.
            CommunityMsgProto.TrendLikersRequest req = call.body(new CommunityMsgProto.TrendLikersRequest());
            CommunityMsgProto.TrendLikersResponse rsp = new CommunityMsgProto.TrendLikersResponse();
            synchronized (this) {
                List<Long> likers = new ArrayList<>(find(req.trendId).likers);
                int to = Math.min(likers.size(), req.page + PAGE);
                List<CommunityMsgProto.TrendLike> page = new ArrayList<>();
                for (long uid : likers.subList(Math.min(req.page, to), to)) {
                    CommunityMsgProto.TrendLike like = new CommunityMsgProto.TrendLike();
                    like.user = userInfo(uid);
                    page.add(like);
                }
                rsp.likers = page.toArray(new CommunityMsgProto.TrendLike[0]);
                rsp.total = to < likers.size() ? to : -1;
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityTrendsOper", call -> {
            CommunityMsgProto.TrendOperationRequest req = call.body(new CommunityMsgProto.TrendOperationRequest());
            long uid = call.uid();
            CommunityMsgProto.TrendOperationResponse rsp = new CommunityMsgProto.TrendOperationResponse();
            synchronized (this) {
                Trend trend = find(req.trendId);
                switch (req.type) {
                    case 1:
                        trend.likers.add(uid);
                        break;
                    case 2:
                        trend.likers.remove(uid);
                        break;
                    case 3:
                        if (req.text.trim().isEmpty()) throw new StubServer.CallError(1, "评论内容不能为空");
                        Comment comment = new Comment(nextCommentId++, uid, req.editionId, req.text);
                        trend.comments.add(comment);
                        rsp.commentId = comment.id;
                        break;
                    case 5:
                        if (trend.author != uid) throw new StubServer.CallError(403, "只能删除自己的动态");
                        trends.remove(trend);
                        break;
                    default:
                        throw new StubServer.CallError(400, "未知操作：" + req.type);
                }
                if (trend.author != uid) pushRedPoint(trend.author);
            }
            return rsp;
        });
        // A page of a trend's comments (editionId 0) or of the replies under one comment, oldest
        // first; index is the offset, nextIndex -1 after the last page.
        server.on(SERVANT, "CommunityTrendsComments", call -> {
            CommunityMsgProto.TrendCommentsRequest req = call.body(new CommunityMsgProto.TrendCommentsRequest());
            CommunityMsgProto.TrendCommentsResponse rsp = new CommunityMsgProto.TrendCommentsResponse();
            synchronized (this) {
                Trend trend = find(req.trendId);
                List<Comment> floor = floor(trend, req.editionId);
                int end = Math.min(floor.size(), req.index + PAGE);
                List<CommunityMsgProto.TrendComment> page = new ArrayList<>();
                for (int i = req.index; i < end; i++) page.add(comment(trend, floor.get(i), req.editionId == 0));
                rsp.comments = new CommunityMsgProto.CommentList();
                rsp.comments.details = page.toArray(new CommunityMsgProto.TrendComment[0]);
                rsp.comments.count = floor.size();
                rsp.comments.trendPlayerId = trend.author;
                rsp.comments.nextIndex = end < floor.size() ? end : -1;
            }
            return rsp;
        });
        // A page of one user's trends, newest first, from the index asked for; total is where the
        // next page starts, -1 after the last one.
        server.on(SERVANT, "CommunityTrendsList", call -> {
            CommunityMsgProto.PlayerTrendDataRequest req = call.body(new CommunityMsgProto.PlayerTrendDataRequest());
            long viewer = call.uid();
            CommunityMsgProto.PlayerTrendDataResponse rsp = new CommunityMsgProto.PlayerTrendDataResponse();
            synchronized (this) {
                List<Trend> own = new ArrayList<>();
                for (Trend trend : trends) {
                    if (trend.author == req.playerId) own.add(trend);
                }
                int to = Math.min(own.size(), req.page + PAGE);
                List<CommunityMsgProto.Trend> page = new ArrayList<>();
                for (Trend trend : own.subList(Math.min(req.page, to), to)) {
                    page.add(trend(new CommunityMsgProto.Trend(), trend, viewer));
                }
                rsp.trends = page.toArray(new CommunityMsgProto.Trend[0]);
                rsp.total = to < own.size() ? to : -1;
            }
            return rsp;
        });
        // What others left the player, a page from start: comments and likes on the player's
        // trends, newest trend first, then the player's fans; less what the player cleared.
        server.on(SERVANT, "PlayerMsgList", call -> {
            CommunityMsgProto.CommunityMsgListRequest req = call.body(new CommunityMsgProto.CommunityMsgListRequest());
            CommunityMsgProto.CommunityMsgListResponse rsp = new CommunityMsgProto.CommunityMsgListResponse();
            synchronized (this) {
                List<CommunityMsgProto.CommunityMsg> all = messages(call.uid());
                int to = Math.min(all.size(), req.start + req.num);
                rsp.msgs = all.subList(Math.min(req.start, to), to).toArray(new CommunityMsgProto.CommunityMsg[0]);
            }
            return rsp;
        });
        server.on(SERVANT, "ClearCommunityPlayerMsg", call -> {
            long uid = call.uid();
            synchronized (this) {
                Set<String> gone = cleared.computeIfAbsent(uid, k -> new HashSet<>());
                for (CommunityMsgProto.CommunityMsg msg : messages(uid)) gone.add(key(msg));
                pushRedPoint(uid);
            }
            return new CommunityMsgProto.ClearCommunityPlayerMsgResponse();
        });
        // The community messages' red point: the user's messages not yet read; opening them
        // (ClearMsgRedPoint) reads them all. The count is pushed to the user as it changes.
        server.on(SERVANT, "MsgRedPoint", call -> {
            CommunityMsgProto.CommunityPlayerMsgRedPointResponse rsp = new CommunityMsgProto.CommunityPlayerMsgRedPointResponse();
            synchronized (this) {
                rsp.redPoint = redPoint(call.uid());
            }
            return rsp;
        });
        server.on(SERVANT, "ClearMsgRedPoint", call -> {
            long uid = call.uid();
            synchronized (this) {
                Set<String> seen = read.computeIfAbsent(uid, k -> new HashSet<>());
                for (CommunityMsgProto.CommunityMsg msg : messages(uid)) seen.add(key(msg));
                pushRedPoint(uid);
            }
            return new CommunityMsgProto.CommunityPlayerMsgClearRedPointResponse();
        });
        // A follow is a message to the one followed.
        StubServer.Handler friendOper = server.handler("friend.FriendExtObj", "friendOper");
        server.on("friend.FriendExtObj", "friendOper", call -> {
            MessageNano rsp = friendOper.handle(call);
            app.proto.GoodsProto.ModifyFriendShipReq req = call.body(new app.proto.GoodsProto.ModifyFriendShipReq());
            if (req.operType == SocialCalls.FOLLOW) {
                synchronized (this) {
                    pushRedPoint(req.userId);
                }
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityPlayerStat", call -> {
            CommunityMsgProto.CommunityStatRequest req = call.body(new CommunityMsgProto.CommunityStatRequest());
            CommunityMsgProto.CommunityStatResponse rsp = new CommunityMsgProto.CommunityStatResponse();
            synchronized (this) {
                for (Trend trend : trends) {
                    if (trend.author != req.playerId) continue;
                    rsp.trendNum++;
                }
            }
            return rsp;
        });
    }

    private CommunityMsgProto.MsgRedPointPush redPoint(long uid) {
        CommunityMsgProto.MsgRedPointPush redPoint = new CommunityMsgProto.MsgRedPointPush();
        Set<String> seen = read.getOrDefault(uid, Collections.emptySet());
        for (CommunityMsgProto.CommunityMsg msg : messages(uid)) {
            if (!seen.contains(key(msg))) redPoint.num++;
        }
        return redPoint;
    }

    private void pushRedPoint(long uid) {
        server.push(uid, RED_POINT_PUSH, redPoint(uid));
    }

    private List<CommunityMsgProto.CommunityMsg> messages(long uid) {
        List<CommunityMsgProto.CommunityMsg> all = new ArrayList<>();
        for (Trend trend : trends) {
            if (trend.author != uid) continue;
            for (int i = trend.comments.size() - 1; i >= 0; i--) {
                Comment comment = trend.comments.get(i);
                if (comment.author == uid) continue;
                CommunityMsgProto.CommunityMsg msg = message(2, comment.author, trend);
                msg.content = comment.text;
                msg.createTime = comment.createTime;
                msg.trendId = trend.id;
                all.add(msg);
            }
            for (long liker : trend.likers) {
                if (liker != uid) all.add(message(1, liker, trend));
            }
        }
        for (Map.Entry<Long, Set<Long>> follows : state.follows.entrySet()) {
            if (follows.getKey() != uid && follows.getValue().contains(uid)) all.add(message(3, follows.getKey(), null));
        }
        Set<String> gone = cleared.getOrDefault(uid, Collections.emptySet());
        all.removeIf(msg -> gone.contains(key(msg)));
        return all;
    }

    private CommunityMsgProto.CommunityMsg message(int type, long from, Trend trend) {
        CommunityMsgProto.CommunityMsg msg = new CommunityMsgProto.CommunityMsg();
        CommunityExt.TrendAuthor author = author(from);
        msg.type = type;
        msg.playerId = from;
        msg.nickname = author.name;
        msg.avatar = author.avatar;
        if (trend != null) {
            msg.trendId = trend.id;
            msg.trendContent = trend.content;
        }
        return msg;
    }

    /** What tells one message from another: its type, its sender and its trend (a comment by its time and text). */
    private static String key(CommunityMsgProto.CommunityMsg msg) {
        return msg.type + ":" + msg.playerId + ":" + msg.trendId + ":" + msg.createTime + ":" + msg.content;
    }

    /** A page of the trends under a tag (0: all), newest first, from the offset given. */
    private HallBeans.TagDetailResponse detail(long tagId, int from, long viewer) {
        HallBeans.TagDetailResponse rsp = new HallBeans.TagDetailResponse();
        List<CommunityExt.TrendProto> page = new ArrayList<>();
        int seen = 0;
        for (Trend trend : trends) {
            if (tagId != 0 && !hasTag(trend, tagId)) continue;
            if (seen++ < from) continue;
            if (page.size() == PAGE) break;
            CommunityExt.TrendProto item = new CommunityExt.TrendProto();
            item.msg = trend(new CommunityMsgProto.Trend(), trend, viewer);
            page.add(item);
        }
        rsp.trends = page.toArray(new CommunityExt.TrendProto[0]);
        rsp.offset = String.valueOf(from + page.size());
        return rsp;
    }

    /** The trend's top-level comments (root 0), or the replies whose chain leads to root. */
    private List<Comment> floor(Trend trend, int root) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : trend.comments) {
            if (root == 0 ? comment.replyTo == 0 : comment.replyTo != 0 && root(trend, comment) == root) list.add(comment);
        }
        return list;
    }

    /** The top-level comment a reply hangs under. */
    private int root(Trend trend, Comment comment) {
        while (comment.replyTo != 0) {
            Comment parent = null;
            for (Comment c : trend.comments) {
                if (c.id == comment.replyTo) parent = c;
            }
            if (parent == null) return comment.replyTo;
            if (parent.replyTo == 0) return parent.id;
            comment = parent;
        }
        return comment.id;
    }

    private CommunityMsgProto.TrendComment comment(Trend trend, Comment comment, boolean withReplies) {
        CommunityMsgProto.TrendComment msg = new CommunityMsgProto.TrendComment();
        msg.trendId = trend.id;
        msg.commentId = comment.id;
        msg.id = comment.id;
        msg.user = likeUser(comment.author);
        msg.content = comment.text;
        msg.createTime = comment.createTime;
        for (Comment c : trend.comments) {
            // a reply to a reply names whom it answers
            if (c.id == comment.replyTo && c.replyTo != 0) msg.replyUser = likeUser(c.author);
        }
        if (withReplies) {
            List<Comment> replies = floor(trend, comment.id);
            msg.comments = new CommunityMsgProto.CommentList();
            msg.comments.count = replies.size();
            msg.stat = new CommunityMsgProto.Stat();
            msg.stat.commentCount = replies.size();
            List<CommunityMsgProto.TrendComment> shown = new ArrayList<>();
            for (int i = 0; i < Math.min(2, replies.size()); i++) shown.add(comment(trend, replies.get(i), false));
            msg.comments.details = shown.toArray(new CommunityMsgProto.TrendComment[0]);
        }
        return msg;
    }

    private CommunityExt.TrendTag[] allTags() {
        List<CommunityExt.TrendTag> all = new ArrayList<>();
        for (long id : tags.keySet()) all.add(tag(id));
        return all.toArray(new CommunityExt.TrendTag[0]);
    }

    private static PhomeExt.NavItemBean module(int id, int style, String title, HallBeans.TagDetailResponse detail) {
        PhomeExt.NavItemBean mod = new PhomeExt.NavItemBean();
        // A community module's id is its style (CommunityMoreActivity registers its card so).
        mod.id = style;
        mod.type = 1;
        mod.position = id;
        mod.index = id;
        mod.style = style;
        mod.name = title;
        mod.title = title;
        mod.detail = detail;
        // Its "more" opens the module's own page (CommonBaseCardFactory's click action 1).
        mod.clickAction = 1;
        return mod;
    }

    private boolean hasTag(Trend trend, long tagId) {
        for (long id : trend.tagIds) {
            if (id == tagId) return true;
        }
        return false;
    }

    private Trend find(long trendId) throws StubServer.CallError {
        for (Trend trend : trends) {
            if (trend.id == trendId) return trend;
        }
        throw new StubServer.CallError(404, "动态不存在");
    }

    private CommunityExt.TrendTag tag(long id) {
        CommunityExt.TrendTag tag = new CommunityExt.TrendTag();
        tag.id = id;
        tag.tagId = id;
        tag.name = tags.get(id);
        tag.tagName = tag.name;
        int count = 0;
        for (Trend trend : trends) {
            if (hasTag(trend, id)) count++;
        }
        tag.count = count;
        tag.dynamicCount = count;
        return tag;
    }

    private <T extends CommunityExt.Trend> T trend(T msg, Trend trend, long viewer) {
        msg.id = trend.id;
        msg.trendId = trend.id;
        msg.content = trend.content;
        msg.medias = trend.medias;
        msg.createTime = trend.createTime;
        msg.likeNum = trend.likers.size();
        msg.likeCount = msg.likeNum;
        msg.commentCount = trend.comments.size();
        msg.viewCount = trend.views;
        msg.isLike = trend.likers.contains(viewer);
        msg.liked = msg.isLike;
        List<CommunityMsgProto.TrendTag> tagList = new ArrayList<>();
        for (long id : trend.tagIds) tagList.add(tag(id));
        msg.tags = tagList.toArray(new CommunityMsgProto.TrendTag[0]);
        msg.items = trend.medias;
        List<CommunityExt.MediaUrl> urls = new ArrayList<>();
        for (CommunityMsgProto.TrendMedia media : trend.medias) {
            CommunityExt.MediaUrl url = new CommunityExt.MediaUrl();
            url.url = media.url;
            urls.add(url);
        }
        msg.mediaUrls = urls.toArray(new CommunityExt.MediaUrl[0]);
        msg.author = author(trend.author);
        msg.publisher = msg.author;
        msg.user = msg.author;
        return msg;
    }

    /** The trends published in a group, newest first. */
    synchronized List<Trend> groupTrends(long groupId) {
        List<Trend> inGroup = new ArrayList<>();
        for (Trend trend : trends) {
            for (long id : trend.groupIds) if (id == groupId) inGroup.add(trend);
        }
        return inGroup;
    }

    private CommunityExt.TrendAuthor author(long uid) {
        CommunityExt.TrendAuthor author = new CommunityExt.TrendAuthor();
        State.User user = state.users.get(uid);
        author.id = uid;
        author.uid = uid;
        author.playerId = uid;
        author.name = user != null ? user.name : "user" + uid;
        author.nickname = author.name;
        author.avatar = user != null ? user.icon : "";
        author.avatarUrl = author.avatar;
        author.sex = user != null ? user.sex : 0;
        return author;
    }

    private CommunityMsgProto.UserInfo userInfo(long uid) {
        CommunityMsgProto.UserInfo info = new CommunityMsgProto.UserInfo();
        State.User user = state.users.get(uid);
        info.uid = uid;
        info.nickname = user != null ? user.name : "user" + uid;
        info.avatar = user != null ? user.icon : "";
        info.sex = user != null ? user.sex : 0;
        return info;
    }

    private CommunityMsgProto.TrendLikeUser likeUser(long uid) {
        CommunityMsgProto.TrendLikeUser liker = new CommunityMsgProto.TrendLikeUser();
        State.User user = state.users.get(uid);
        liker.userId = uid;
        liker.uid = uid;
        liker.id = uid;
        liker.name = user != null ? user.name : "user" + uid;
        liker.nickname = liker.name;
        liker.nickName = liker.name;
        liker.headImg = user != null ? user.icon : "";
        liker.icon = liker.headImg;
        liker.sex = user != null ? user.sex : 0;
        return liker;
    }
}
