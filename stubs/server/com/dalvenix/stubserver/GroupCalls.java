package com.dalvenix.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import proto.community.CommunityMsgProto;

/**
 * Community groups: a user creates (or, as its owner, edits) a group, others join it and leave it,
 * the owner removes members; a user's joined and collected groups; a group's members page by page.
 * The setting "stubserver.groups" makes some from the start, e.g. "90002:100001" (its owner, then
 * its members; groups separated by commas, numbered from 1).
 */
class GroupCalls {
    private static final String SERVANT = "phome.PHomeExtObj";
    static final int PAGE = 20;
    /** The player group lists a user asks for: the groups joined, the groups collected. */
    static final int JOINED = 1;
    static final int COLLECTED = 2;
    /** Who may create a group: wealth or charm level 1 and up, at most 3 groups owned. */
    static final int LEVEL_LIMIT = 1;
    static final int MAX_OWNED = 3;
    static final int MAX_MEMBERS = 50;
    /** The pictures a trend may carry. */
    static final int MAX_MEDIAS = 9;
    /** The leave option that disbands the group (its owner's). */
    static final int DISBAND = 3;

    static final class Group {
        final long id;
        final long owner;
        String name;
        String intro;
        String photo;
        final Set<Long> members = new LinkedHashSet<>();
        /** Who applied to join and is not yet let in, with the message each left. */
        final Map<Long, String> applicants = new LinkedHashMap<>();
        /** When each applied, in seconds. */
        final Map<Long, Long> appliedAt = new HashMap<>();

        Group(long id, long owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    private final StubServer server;
    private final State state;
    private final CommunityCalls community;
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Set<Long>> collected = new HashMap<>();
    private long nextId = 1;

    GroupCalls(StubServer server, CommunityCalls community) {
        this.server = server;
        this.state = server.state;
        this.community = community;
        for (String setting : System.getProperty("stubserver.groups", "").split(",")) {
            if (setting.isEmpty()) continue;
            String[] ids = setting.split(":");
            Group group = new Group(nextId++, Long.parseLong(ids[0]));
            group.name = "社团" + group.id;
            group.intro = "";
            group.photo = "";
            for (String id : ids) group.members.add(Long.parseLong(id));
            groups.put(group.id, group);
        }
    }

    void register() {
        // A player's counts: TrendCtrl reads likeNum as the groups the player joined (a trends
        // page's N 个社团), so it counts those, not the likes on the player's trends.
        StubServer.Handler stat = server.handler(SERVANT, "CommunityPlayerStat");
        server.on(SERVANT, "CommunityPlayerStat", call -> {
            CommunityMsgProto.CommunityStatResponse rsp = (CommunityMsgProto.CommunityStatResponse) stat.handle(call);
            long player = call.body(new CommunityMsgProto.CommunityStatRequest()).playerId;
            synchronized (this) {
                for (Group group : groups.values()) {
                    if (group.members.contains(player)) rsp.likeNum++;
                }
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityGroupLimit", call -> {
            long uid = call.uid();
            CommunityMsgProto.GetGroupCreatLimitResponse rsp = new CommunityMsgProto.GetGroupCreatLimitResponse();
            rsp.wealthLevelLimit = LEVEL_LIMIT;
            rsp.charmLevelLimit = LEVEL_LIMIT;
            rsp.maxActivityGroupNum = MAX_OWNED;
            rsp.maxGroupMemberNum = MAX_MEMBERS;
            rsp.createMsg = whyNot(uid);
            rsp.showCreatGroupButton = rsp.createMsg.isEmpty();
            return rsp;
        });
        // The levels and groups owned are the config's to tell (its createMsg, on the rules page's 申请).
        server.on(SERVANT, "CheckCreateGroup", call -> new CommunityMsgProto.CheckCreateGroupResponse());
        server.on(SERVANT, "CommunityCreateOrUpdateGroup", call -> {
            CommunityMsgProto.CreateOrUpdateGroupRequest req = call.body(new CommunityMsgProto.CreateOrUpdateGroupRequest());
            long uid = call.uid();
            if (req.groupName.trim().isEmpty()) throw new StubServer.CallError(1, "请填写社团名称");
            CommunityMsgProto.CreateOrUpdateGroupResponse rsp = new CommunityMsgProto.CreateOrUpdateGroupResponse();
            synchronized (this) {
                for (Group other : groups.values()) {
                    if (other.id != req.groupId && other.name.equals(req.groupName)) {
                        throw new StubServer.CallError(2, "社团名称已被使用");
                    }
                }
                Group group;
                if (req.groupId == 0) {
                    String why = whyNot(uid);
                    if (!why.isEmpty()) throw new StubServer.CallError(6, why);
                    group = new Group(nextId++, uid);
                    group.members.add(uid);
                    groups.put(group.id, group);
                } else {
                    group = find(req.groupId);
                    if (group.owner != uid) throw new StubServer.CallError(403, "只有社长可以修改社团");
                }
                group.name = req.groupName;
                group.intro = req.groupIntroduce;
                group.photo = req.groupPhoto;
                rsp.groupId = group.id;
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityGroupInfo", call -> {
            CommunityMsgProto.GetGroupInfoRequest req = call.body(new CommunityMsgProto.GetGroupInfoRequest());
            long uid = call.uid();
            CommunityMsgProto.GetGroupInfoResponse rsp = new CommunityMsgProto.GetGroupInfoResponse();
            synchronized (this) {
                Group group = find(req.groupId);
                rsp.group = group(group, uid);
                rsp.base = rsp.group;
                rsp.id = group.id;
                rsp.groupId = group.id;
                rsp.name = group.name;
                rsp.icon = group.photo;
                rsp.headUrl = group.photo;
                rsp.memberNum = group.members.size();
                rsp.memberCount = rsp.memberNum;
                rsp.owner = user(group.owner);
                rsp.creator = new CommunityMsgProto.CommunityUser();
                rsp.creator.name = rsp.owner.name;
                rsp.creator.headImg = rsp.owner.headImg;
                rsp.baseDetail = rsp.group;
                rsp.trendCount = community.groupTrends(group.id).size();
                rsp.applyNum = group.owner == uid ? group.applicants.size() : 0;
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityJoinGroup", call -> {
            CommunityMsgProto.ApplyJoinGroupRequest req = call.body(new CommunityMsgProto.ApplyJoinGroupRequest());
            long uid = call.uid();
            if (req.applyMsg.trim().isEmpty()) throw new StubServer.CallError(7, "请填写申请理由");
            synchronized (this) {
                Group group = find(req.groupId);
                if (group.members.contains(uid)) throw new StubServer.CallError(3, "已经是社团成员");
                if (group.members.size() >= MAX_MEMBERS) throw new StubServer.CallError(8, "社团人数已满");
                group.applicants.put(uid, req.applyMsg.trim());
                group.appliedAt.put(uid, System.currentTimeMillis() / 1000);
            }
            return new CommunityMsgProto.ApplyJoinGroupResponse();
        });
        // The owner's list of who applied, a page from the index; -1 when it is the last.
        server.on(SERVANT, "CommunityVerifyList", call -> {
            CommunityMsgProto.GetApplyListRequest req = call.body(new CommunityMsgProto.GetApplyListRequest());
            CommunityMsgProto.GetApplyListResponse rsp = new CommunityMsgProto.GetApplyListResponse();
            synchronized (this) {
                Group group = owned(req.groupId, call.uid());
                List<Long> ids = new ArrayList<>(group.applicants.keySet());
                int from = Math.max(req.index, 0);
                List<CommunityMsgProto.GroupApplyInfo> page = new ArrayList<>();
                for (int i = from; i < ids.size() && page.size() < PAGE; i++) {
                    long uid = ids.get(i);
                    CommunityMsgProto.GroupApplyInfo info = new CommunityMsgProto.GroupApplyInfo();
                    State.User user = state.users.get(uid);
                    info.player = new CommunityMsgProto.PlayerInfo();
                    info.player.id = uid;
                    info.player.name = user != null ? user.name : "user" + uid;
                    info.player.icon = user != null ? user.icon : "";
                    info.apply = new CommunityMsgProto.ApplyRecord();
                    info.apply.message = group.applicants.get(uid);
                    info.apply.applyTime = String.valueOf(group.appliedAt.get(uid));
                    info.apply.playerId = uid;
                    info.apply.groupId = group.id;
                    page.add(info);
                }
                rsp.applyList = page.toArray(new CommunityMsgProto.GroupApplyInfo[0]);
                rsp.nextIndex = from + page.size() < ids.size() ? from + page.size() : -1;
            }
            return rsp;
        });
        // The owner answers an application: 1 refuses, 2 lets the user in, 3 refuses them all.
        server.on(SERVANT, "CommunityVerifyJoin", call -> {
            CommunityMsgProto.VerifyGroupJoinRequest req = call.body(new CommunityMsgProto.VerifyGroupJoinRequest());
            synchronized (this) {
                Group group = owned(req.groupId, call.uid());
                if (req.verifyStatus == 3) {
                    group.applicants.clear();
                } else {
                    if (!group.applicants.containsKey(req.userId)) throw new StubServer.CallError(404, "申请不存在");
                    if (req.verifyStatus == 2) {
                        if (group.members.size() >= MAX_MEMBERS) throw new StubServer.CallError(8, "社团人数已满");
                        group.members.add(req.userId);
                    }
                    group.applicants.remove(req.userId);
                }
            }
            return new CommunityMsgProto.VerifyGroupJoinResponse();
        });
        // A member invites a friend; the invitation itself goes to the friend as a chat message.
        server.on(SERVANT, "InviteJoinGroup", call -> {
            CommunityMsgProto.InviteJoinGroupRequest req = call.body(new CommunityMsgProto.InviteJoinGroupRequest());
            synchronized (this) {
                Group group = find(req.groupId);
                if (!group.members.contains(call.uid())) throw new StubServer.CallError(403, "只有社团成员可以邀请");
                if (group.members.contains(req.invitedId)) throw new StubServer.CallError(3, "已经是社团成员");
            }
            return new CommunityMsgProto.InviteJoinGroupResponse();
        });
        server.on(SERVANT, "ImmediateJoinGroup", call -> {
            CommunityMsgProto.ImmediateJoinGroupRequest req = call.body(new CommunityMsgProto.ImmediateJoinGroupRequest());
            long uid = call.uid();
            synchronized (this) {
                if (!find(req.groupId).members.add(uid)) throw new StubServer.CallError(3, "已经是社团成员");
            }
            return new CommunityMsgProto.ImmediateJoinGroupResponse();
        });
        server.on(SERVANT, "CommunityLeaveGroup", call -> {
            CommunityMsgProto.LeaveGroupRequest req = call.body(new CommunityMsgProto.LeaveGroupRequest());
            long uid = call.uid();
            synchronized (this) {
                Group group = find(req.groupId);
                if (req.option == DISBAND) {
                    if (group.owner != uid) throw new StubServer.CallError(403, "只有社长可以解散社团");
                    groups.remove(group.id);
                    for (Set<Long> mine : collected.values()) mine.remove(group.id);
                    return new CommunityMsgProto.LeaveGroupResponse();
                }
                long leaving = req.playerId == 0 ? uid : req.playerId;
                if (leaving != uid && group.owner != uid) throw new StubServer.CallError(403, "只有社长可以移出成员");
                if (leaving == group.owner) throw new StubServer.CallError(4, "社长不能退出社团");
                if (!group.members.remove(leaving)) throw new StubServer.CallError(5, "不是社团成员");
            }
            return new CommunityMsgProto.LeaveGroupResponse();
        });
        server.on(SERVANT, "CommunityStoreGroup", call -> {
            CommunityMsgProto.CollectGroupRequest req = call.body(new CommunityMsgProto.CollectGroupRequest());
            long uid = call.uid();
            synchronized (this) {
                find(req.groupId);
                Set<Long> mine = collected.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                // 0 collects (as the group's page sends a checked box), 1 lets go.
                if (req.option == 0) mine.add(req.groupId);
                else mine.remove(req.groupId);
            }
            return new CommunityMsgProto.CollectGroupResponse();
        });
        server.on(SERVANT, "CommunityGroupPlayerList", call -> {
            CommunityMsgProto.GetGroupMemberListRequest req = call.body(new CommunityMsgProto.GetGroupMemberListRequest());
            CommunityMsgProto.GetGroupMemberListResponse rsp = new CommunityMsgProto.GetGroupMemberListResponse();
            synchronized (this) {
                List<Long> members = new ArrayList<>(find(req.groupId).members);
                int from = Math.max(req.index, 0);
                List<CommunityMsgProto.GroupMember> page = new ArrayList<>();
                for (int i = from; i < members.size() && page.size() < PAGE; i++) {
                    CommunityMsgProto.GroupMember member = new CommunityMsgProto.GroupMember();
                    member.info = member(members.get(i));
                    State.User user = state.users.get(members.get(i));
                    member.roomId = user != null ? user.roomId : 0;
                    page.add(member);
                }
                rsp.members = page.toArray(new CommunityMsgProto.GroupMember[0]);
                rsp.nextIndex = from + page.size();
            }
            return rsp;
        });
        server.on(SERVANT, "CommunityPlayerGroupList", call -> {
            CommunityMsgProto.GetPlayerGroupListRequest req = call.body(new CommunityMsgProto.GetPlayerGroupListRequest());
            long viewer = call.uid();
            long player = req.playerId == 0 ? viewer : req.playerId;
            CommunityMsgProto.GetPlayerGroupListResponse rsp = new CommunityMsgProto.GetPlayerGroupListResponse();
            List<CommunityMsgProto.PlayerGroup> items = new ArrayList<>();
            synchronized (this) {
                Set<Long> ids = new HashSet<>();
                if (req.groupType == COLLECTED) {
                    ids.addAll(collected.getOrDefault(player, new HashSet<>()));
                } else {
                    for (Group group : groups.values()) {
                        if (group.members.contains(player)) ids.add(group.id);
                    }
                }
                for (Group group : groups.values()) {
                    if (!ids.contains(group.id)) continue;
                    CommunityMsgProto.PlayerGroup item = new CommunityMsgProto.PlayerGroup();
                    item.group = group(group, viewer);
                    item.detail = item.group;
                    item.baseDetail = item.group;
                    item.memberCount = group.members.size();
                    item.memberNum = String.valueOf(item.memberCount);
                    item.isOwner = group.owner == player;
                    items.add(item);
                }
            }
            rsp.item = items.toArray(new CommunityMsgProto.GroupItem[0]);
            rsp.groups = items.toArray(new CommunityMsgProto.PlayerGroup[0]);
            rsp.total = items.size();
            rsp.nextIndex = -1;
            return rsp;
        });
        // The publish button's check (TrendCtrl.requestCommunityPublishPermission): a logged-in
        // user may publish, with as many groups as joined (-1, none joined: the page hides the
        // group row), every topic, and MAX_MEDIAS pictures.
        server.on(SERVANT, "CommunityPublishPermission", call -> {
            long uid = call.uid();
            CommunityMsgProto.PublishPermissionResponse rsp = new CommunityMsgProto.PublishPermissionResponse();
            rsp.allowPublish = true;
            synchronized (this) {
                for (Group group : groups.values()) {
                    if (group.members.contains(uid)) rsp.maxGroupNum++;
                }
            }
            if (rsp.maxGroupNum == 0) rsp.maxGroupNum = -1;
            synchronized (community) {
                rsp.maxLabelNum = community.tags.size();
            }
            rsp.maxMediaNum = MAX_MEDIAS;
            return rsp;
        });
    }

    /** Why uid may not create a group now, empty when it may. */
    private String whyNot(long uid) throws StubServer.CallError {
        State.User user = state.user(uid);
        if (UserCalls.level(user.spent) < LEVEL_LIMIT && UserCalls.level(user.charm) < LEVEL_LIMIT) {
            return "财富或魅力等级达到" + LEVEL_LIMIT + "级才能创建社团";
        }
        int owned = 0;
        synchronized (this) {
            for (Group group : groups.values()) if (group.owner == uid) owned++;
        }
        return owned < MAX_OWNED ? "" : "最多创建" + MAX_OWNED + "个社团";
    }

    private Group find(long groupId) throws StubServer.CallError {
        Group group = groups.get(groupId);
        if (group == null) throw new StubServer.CallError(404, "社团不存在");
        return group;
    }

    private Group owned(long groupId, long uid) throws StubServer.CallError {
        Group group = find(groupId);
        if (group.owner != uid) throw new StubServer.CallError(403, "只有社长可以审核申请");
        return group;
    }

    private CommunityMsgProto.CommunityGroup group(Group group, long viewer) {
        CommunityMsgProto.CommunityGroup msg = new CommunityMsgProto.CommunityGroup();
        msg.id = group.id;
        msg.groupId = group.id;
        msg.name = group.name;
        msg.groupName = group.name;
        msg.intro = group.intro;
        msg.groupDescribe = group.intro;
        msg.groupIntroduce = group.intro;
        msg.groupImg = group.photo;
        msg.icon = group.photo;
        msg.cover = group.photo;
        // 4 a member, 2 applied and waiting, 1 may apply.
        msg.joinStatus = group.members.contains(viewer) ? 4 : group.applicants.containsKey(viewer) ? 2 : 1;
        // 4 its owner, 3 a member, 0 a visitor.
        msg.role = group.owner == viewer ? 4 : group.members.contains(viewer) ? 3 : 0;
        msg.isCollected = collected.getOrDefault(viewer, new HashSet<>()).contains(group.id);
        return msg;
    }

    private CommunityMsgProto.MemberInfo member(long uid) {
        CommunityMsgProto.MemberInfo info = new CommunityMsgProto.MemberInfo();
        State.User user = state.users.get(uid);
        info.id = uid;
        info.userId = uid;
        info.name = user != null ? user.name : "user" + uid;
        info.headImg = user != null ? user.icon : "";
        info.sex = user != null ? user.sex : 0;
        return info;
    }

    private CommunityMsgProto.TrendLikeUser user(long uid) {
        CommunityMsgProto.TrendLikeUser user = new CommunityMsgProto.TrendLikeUser();
        State.User known = state.users.get(uid);
        user.id = uid;
        user.userId = uid;
        user.uid = uid;
        user.name = known != null ? known.name : "user" + uid;
        user.nickname = user.name;
        user.headImg = known != null ? known.icon : "";
        user.icon = user.headImg;
        user.sex = known != null ? known.sex : 0;
        return user;
    }
}
