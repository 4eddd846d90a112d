/*
 * Groups the event value classes the community code passes around, one static nested class per
 * outcome, such as a fetch of group trends, a comment being added or a message list arriving. Each
 * class only carries data: constructors store their arguments in fields, and getters return the
 * stored values without checks, so a null or failed response travels through unchanged. Five
 * classes add a second constructor that takes an int mask and an ignored Object marker; when one
 * bit of the mask is set, it substitutes a default for one argument and delegates to the main
 * constructor. ChooseGroupListEvent, ChooseTagListEvent and TagListEvent copy the caller's list
 * into a new ArrayList, while CommunityTrendDataEvent keeps the list it is given.
 */
package com.garradex.miya.community.event;

import com.garradex.miya.service.im.bean.FriendItem;


import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Final holder with no fields or methods of its own; it only groups the nested event classes, each
 * of which is static and so can be built without a CommunityEvent instance.
 */
public final class CommunityEvent {

    /**
     * 获取社群动态
     */
    public static final class GetGroupTrendsEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        private final int errorCode;
        /**
         * The array is kept by reference, not copied, so writes into it after construction show
         * through getGroupTrends; a null array is stored as null.
         */
        private final CommunityMsgProto.Trend[] groupTrends;

        /**
         * Stores all four values exactly as given; nothing ties isSuccess to the other fields, so
         * a failure that carries trends, or a success that carries an error message, is accepted
         * as is.
         */
        public GetGroupTrendsEvent(boolean isSuccess, String errorMsg, int errorCode, CommunityMsgProto.Trend[] groupTrends) {
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
            this.errorCode = errorCode;
            this.groupTrends = groupTrends;
        }

        /**
         * If the bit with value 4 is set in mask, errorCode is replaced by 0 before delegating;
         * the other bits and the marker are ignored. Example: mask 4 or 5 gives errorCode 0, while
         * mask 3 keeps the passed errorCode, since 3 & 4 is 0.
         */
        public GetGroupTrendsEvent(boolean isSuccess, String errorMsg, int errorCode, CommunityMsgProto.Trend[] groupTrends, int mask, Object marker) {
            this(isSuccess, errorMsg, (mask & 4) != 0 ? 0 : errorCode, groupTrends);
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public CommunityMsgProto.Trend[] getGroupTrends() {
            return groupTrends;
        }
    }


    /**
     * 收藏社群/取消收藏社群
     * CollectGroupEvent
     */
    public static final class CollectGroupEvent {
        private final boolean isSuccess;
        /**
         * option is stored as a raw int with no range check; getOption returns whatever value the
         * creator passed.
         */
        private final int option;// 收藏操作
        private final String errorMsg;

        public CollectGroupEvent(boolean isSuccess, int  option, String errorMsg) {
            this.isSuccess = isSuccess;
            this.option = option;
            this.errorMsg = errorMsg;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getOption() {
            return option;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /**
     * 发布动态
     */
    public static final class PublishTrendEvent {
        private final boolean isSuccess;
        private final String msg;
        /**
         * msg and content are separate strings, each stored as given, so either may be null.
         */
        private final String content;

        public PublishTrendEvent(boolean isSuccess, String msg, String content) {
            this.isSuccess = isSuccess;
            this.msg = msg;
            this.content = content;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getMsg() {
            return msg;
        }

        public String getContent() {
            return content;
        }
    }


    /**
     * 选择社群生成
     *
     */
    public static final class ChooseGroupListEvent {
        /**
         * Not final, but assigned only in the constructor; the class offers no setter.
         */
        private List<CommunityMsgProto.CommunityGroup> groupList;

        public ChooseGroupListEvent(List<CommunityMsgProto.CommunityGroup> list) {
            // A fresh ArrayList is filled from the argument, so later adds or removes on the
            // caller's list do not reach this event, but the elements themselves are shared, not
            // copied. A null list makes addAll throw NullPointerException.
            groupList = new ArrayList<>();
            groupList.addAll(list);
        }

        /**
         * Returns the event's own list, not a copy, so a change made through it is seen by every
         * later caller of this getter.
         */
        public List<CommunityMsgProto.CommunityGroup> getGroupList() {
            return groupList;
        }

    }

    /**
     * 选择标签生成
     *
     */
    public static final class ChooseTagListEvent {
        private List<CommunityMsgProto.TrendTag> tagList;

        /**
         * Copies the tags the same way as ChooseGroupListEvent: a new list filled by addAll, which
         * throws NullPointerException on a null argument.
         */
        public ChooseTagListEvent(List<CommunityMsgProto.TrendTag> list) {
            tagList = new ArrayList<>();
            tagList.addAll(list);
        }

        public List<CommunityMsgProto.TrendTag> getTagList() {
            return tagList;
        }

    }

    /**
     * 我创建或收藏的社群所生成的列表
     * GroupListEvent
     */
    public static final class GroupListEvent {
        /**
         * Not final, but assigned only in the constructor and never changed afterwards within this
         * class.
         */
        private CommunityMsgProto.MyGroupListResponse myGroupListRes;

        public GroupListEvent(CommunityMsgProto.MyGroupListResponse myGroupListRes) {
            // Stores the response object itself, not a copy, so the receiver sees the same
            // instance the creator holds.
            this.myGroupListRes = myGroupListRes;
        }

        public CommunityMsgProto.MyGroupListResponse getGroupList() {
            return myGroupListRes;
        }
    }

    /*
     * 创建 更新社群
     * CreatOrUpdataGroupEvent
     */
    public static final class CreatOrUpdataGroupEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        private final long groupId;
        private final String remoteGroupPhoto;
        private final String groupName;

        public CreatOrUpdataGroupEvent(boolean isSuccess, String errorMsg, long groupId, String remoteGroupPhoto, String groupName) {
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
            this.groupId = groupId;
            this.remoteGroupPhoto = remoteGroupPhoto;
            this.groupName = groupName;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getRemoteGroupPhoto() {
            return remoteGroupPhoto;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    public static final class TagListEvent {
        private List<CommunityMsgProto.TrendTag> tagList;

        /**
         * Same copying as ChooseTagListEvent: the caller's tags go into a new ArrayList, so later
         * changes to the caller's list are not seen here.
         */
        public TagListEvent(List<CommunityMsgProto.TrendTag> list) {
            this.tagList = new ArrayList<>();
            this.tagList.addAll(list);
        }

        public List<CommunityMsgProto.TrendTag> getTagList() {
            return tagList;
        }
    }

    /**
     * 退出社群
     * LeaveGroupEvent
     */
    public static final class LeaveGroupEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        private final CommunityMsgProto.LeaveGroupRequest leaveGroupReq;
        /**
         * Keeps the LeaveGroupRequest itself alongside the outcome, so this event carries the
         * request's data rather than a separate response object.
         */
        public LeaveGroupEvent(boolean isSuccess, String errorMsg, CommunityMsgProto.LeaveGroupRequest  leaveGroupReq){
            this.isSuccess = isSuccess;
            this.errorMsg=errorMsg;
            this.leaveGroupReq=leaveGroupReq;
        }
        public boolean isSuccess() {
            return isSuccess;
        }
        public String getErrorMsg() {
            return errorMsg;
        }
        public CommunityMsgProto.LeaveGroupRequest  getLeaveGroupReq() {
            return leaveGroupReq;
        }
    }

    /**
     * 获取社群icon与名字
     * GetGroupInfoEvent
     */
    public static final class GetGroupInfoEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        private final int errorCode;
        private final CommunityMsgProto.GroupInfo groupInfo;

        /**
         * Same four-value shape as GetGroupTrendsEvent, carrying a single GroupInfo instead of an
         * array.
         */
        public GetGroupInfoEvent(boolean isSuccess, String errorMsg, int errorCode, CommunityMsgProto.GroupInfo groupInfo ) {
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
            this.errorCode = errorCode;
            this.groupInfo = groupInfo;
        }

        /**
         * Same default rule as GetGroupTrendsEvent: a non-zero mask & 4 sets errorCode to 0. For
         * example, mask 6 gives 0, while mask 2 keeps the given errorCode.
         */
        public GetGroupInfoEvent(boolean isSuccess, String errorMsg, int errorCode, CommunityMsgProto.GroupInfo groupInfo, int mask, Object marker) {
            this(isSuccess, errorMsg, (mask & 4) != 0 ? 0 : errorCode, groupInfo);
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
        public int getErrorCode() {
            return errorCode;
        }
        public CommunityMsgProto.GroupInfo  getGroupInfo() {
            return groupInfo;
        }
    }

    /**
     * 取用户所有加入的公会
     * GetPlayerGroupListEvent
     */
    public static final class GetPlayerGroupListEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        private final int errorCode;
        private final CommunityMsgProto.MyGroupListResponse myGroupList;

        /**
         * The argument order differs from the sibling events: the response comes before errorCode,
         * so callers must not assume the isSuccess, errorMsg, errorCode order used elsewhere.
         */
        public GetPlayerGroupListEvent(boolean isSuccess, String errorMsg, CommunityMsgProto.MyGroupListResponse myGroupList, int errorCode ) {
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
            this.myGroupList = myGroupList;
            this.errorCode = errorCode;
        }

        /**
         * The tested bit here is 8, not 4, because errorCode is the fourth argument. In each mask
         * constructor in this class, the bit is 1 shifted left by the zero-based position of the
         * defaulted argument: position 2 gives 4, and position 3 gives 8. So mask 8 or 12 gives
         * errorCode 0, while mask 4 keeps it.
         */
        public GetPlayerGroupListEvent(boolean isSuccess, String errorMsg, CommunityMsgProto.MyGroupListResponse myGroupList, int errorCode, int mask, Object marker) {
            this(isSuccess, errorMsg, myGroupList, (mask & 8) != 0 ? 0 : errorCode);
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
        public CommunityMsgProto.MyGroupListResponse  getMyGroupList() {
            return myGroupList;
        }
    }

    /*
     *获取公会成员
     */
    public static final class GetGroupMembersEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        private final int errorCode;
        private final CommunityMsgProto.GroupMembers groupMembers;

        /**
         * Stores the GroupMembers object as given; as with the other result events, nothing checks
         * that a failed outcome carries no members.
         */
        public GetGroupMembersEvent(boolean isSuccess, String errorMsg, int errorCode, CommunityMsgProto.GroupMembers groupMembers) {
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
            this.errorCode = errorCode;
            this.groupMembers = groupMembers;
        }

        /**
         * errorCode becomes 0 when mask & 4 is non-zero, as in the other errorCode defaults above.
         */
        public GetGroupMembersEvent(boolean isSuccess, String errorMsg, int errorCode, CommunityMsgProto.GroupMembers groupMembers, int mask, Object marker) {
            this(isSuccess, errorMsg, (mask & 4) != 0 ? 0 : errorCode, groupMembers);
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public CommunityMsgProto.GroupMembers getGroupMembers() {
            return groupMembers;
        }
    }

    /*
     *审核加群
     */
    public static final class VerifyGroupJoinEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        private final CommunityMsgProto.GroupVerifyInfo verifyInfo;
        /**
         * The parameter is named verifyJoinReq but is stored in the field verifyInfo;
         * getVerifyJoinReq returns that same field.
         */
        public VerifyGroupJoinEvent(boolean isSuccess, String errorMsg, CommunityMsgProto.GroupVerifyInfo verifyJoinReq){
            this.isSuccess = isSuccess;
            this.errorMsg=errorMsg;
            this.verifyInfo=verifyJoinReq;
        }
        public boolean isSuccess() {
            return isSuccess;
        }
        public String getErrorMsg() {
            return errorMsg;
        }
        public CommunityMsgProto.GroupVerifyInfo  getVerifyJoinReq() {
            return verifyInfo;
        }
    }

    /*
     *获取申请加群列表
     */
    public static final class GetApplyJoinGroupListEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        private final CommunityMsgProto.GroupVerifyList verifyList;

        /**
         * Keeps the GroupVerifyList by reference; getVerifyList hands back that same object.
         */
        public GetApplyJoinGroupListEvent(boolean isSuccess, String errorMsg, CommunityMsgProto.GroupVerifyList verifyList) {
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
            this.verifyList = verifyList;
        }
        public boolean isSuccess() {
            return isSuccess;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public CommunityMsgProto.GroupVerifyList getVerifyList() {
            return verifyList;
        }
    }

    /*
     *申请加群
     */
    public static final class ApplyJoinGroupEvent {
        private final boolean isSuccess;
        private final String errorMsg;
        /**
         * Only a flag and a message; there is no payload, so a receiver can read nothing beyond
         * success and errorMsg.
         */
        public ApplyJoinGroupEvent(boolean isSuccess, String errorMsg){
            this.isSuccess = isSuccess;
            this.errorMsg=errorMsg;
        }
        public boolean isSuccess() {
            return isSuccess;
        }
        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /*
     * 社群配置信息改变（公告，备注）
     */
    public static final class CommunityGroupConfigChangeEvent {
        /**
         * Carries no data at all, so its type alone is the signal; a receiver has nothing to read
         * from the instance, and every instance is interchangeable.
         */
        public CommunityGroupConfigChangeEvent() {}
    }

    /*
     * 创建 社群 成功
     */
    public static final class CreateGroupSuccessEvent {
        /**
         * Also empty: only the class identifies the event.
         */
        public CreateGroupSuccessEvent() {}
    }


    /**
     *查看分区群组事件 事件
     *
     */
    public static final class ZoneGroupRefreshDataEvent {
        private final long playerId;

        /**
         * playerId is a long copied by value and final, so it cannot change after construction.
         */
        public ZoneGroupRefreshDataEvent(long playerId) {
            this.playerId = playerId;
        }

        public long getPlayerId() {
            return playerId;
        }
    }

    /**
     *查看分区动态事件 事件
     *
     */
    public static final class ZoneTrendRefreshDataEvent {
        private final long playerId;

        /**
         * Same single-field shape as ZoneGroupRefreshDataEvent; the two differ only in type, so a
         * receiver tells them apart by class.
         */
        public ZoneTrendRefreshDataEvent(long playerId) {
            this.playerId = playerId;
        }

        public long getPlayerId() {
            return playerId;
        }
    }

    /**
     * 创建社群校验
     */
    public static final class CheckCreateGroupEvent {
        private final boolean isSuccess;
        private final String errorMsg;

        public CheckCreateGroupEvent(boolean isSuccess,String errorMsg) {
            this.isSuccess=isSuccess;
            this.errorMsg=errorMsg;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /**
     * 邀请好友回调
     */
    public static final class InviteFriendJoinGroupEvent {
        private final FriendItem friend;
        private final int position;
        private final boolean isSuccess;
        private final String errorMsg;

        /**
         * friend is kept by reference, and position is stored with no range check, so getPosition
         * returns any int the creator passed, including a negative one.
         */
        public InviteFriendJoinGroupEvent(FriendItem friend, int position, boolean isSuccess, String errorMsg) {
            this.friend = friend;
            this.position = position;
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
        }

        public FriendItem getFriendItem() {
            return friend;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /***
     * 最新动态
     */
    public static final class SelfLastedTrendEvent {
        private final boolean isChange;
        public SelfLastedTrendEvent(boolean isChange){
            this.isChange=isChange;
        }

        public boolean isChange() {
            return isChange;
        }
    }

    /**
     * 新增评论失败，对该条事件移除
     */
    public static final class AddCommentFailureEvent {
        private final long trendId;
        private final int commentId;
        private final String comment;

        /**
         * The parameter is named trendsId but is stored in trendId; commentId and comment are
         * stored as given.
         */
        public AddCommentFailureEvent(long trendsId, int commentId, String comment) {
            this.trendId = trendsId;
            this.commentId = commentId;
            this.comment = comment;
        }

        public long getTrendId() {
            return trendId;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getComment() {
            return comment;
        }
    }

    /**
     * 新增评论成功
     */
    public static final class AddCommentEvent {
        private final long trendId;
        private final int commentId;
        private final int realCommentId;
        private final String comment;

        public AddCommentEvent(long trendId, int commentId, int realCommentId, String comment) {
            this.trendId = trendId;
            this.commentId = commentId;
            this.realCommentId = realCommentId;
            this.comment = comment;
        }

        public long getTrendId() {
            return trendId;
        }

        public int getCommentId() {
            return commentId;
        }

        public int getRealCommentId() {
            return realCommentId;
        }

        public String getComment() {
            return comment;
        }

        /**
         * True only when commentId is strictly positive: commentId 12 gives true, while 0 or any
         * negative value gives false. It reads commentId, not realCommentId, so whatever is in
         * realCommentId does not affect the result.
         */
        public boolean isChildComment() {
            return commentId > 0;
        }
    }


    /**
     * 刷新一级评论(仅表加，点赞等操作时)，这是作为一级评论中的评论信息
     */
    public static final class RefreshCommentEvent {
        private final long trendId;
        private final int commentId;

        /**
         * Holds only identifiers; no comment text or count travels with this event.
         */
        public RefreshCommentEvent(long trendId, int commentId) {
            this.trendId = trendId;
            this.commentId = commentId;
        }

        public long getTrendId() {
            return trendId;
        }

        public int getCommentId() {
            return commentId;
        }
    }

    /**
     * 更新动态的评论数量
     */
    public static final class CommentCountUpdateEvent {
        private final int count;
        private final long trendId;
        private final int commentId;

        /**
         * The argument order is count, trendId, commentId, which differs from the trendId-first
         * order of the other comment events, so positional callers must match it.
         */
        public CommentCountUpdateEvent(int count, long trendId, int commentId) {
            this.count = count;
            this.trendId = trendId;
            this.commentId = commentId;
        }

        public int getCount() {
            return count;
        }

        public long getTrendId() {
            return trendId;
        }

        public int getCommentId() {
            return commentId;
        }
    }

    /**
     * 社团动态列表数据
     */
    public static final class CommunityTrendDataEvent {
        private final List<CommunityMsgProto.Trend> trendList;
        /**
         * A boxed Integer, so it can be null; unboxing a null nextIndex into an int throws
         * NullPointerException.
         */
        private final Integer nextIndex;

        public CommunityTrendDataEvent(List<CommunityMsgProto.Trend> trendList, Integer nextIndex) {
            // The list is stored by reference, unlike the copying list events above, so changes to
            // the caller's list show through getTrendList.
            this.trendList = trendList;
            this.nextIndex = nextIndex;
        }

        public List<CommunityMsgProto.Trend> getTrendList() {
            return trendList;
        }

        public Integer getNextIndex() {
            return nextIndex;
        }
    }

    /**
     * 最新动态
     */
    public static final class LatestTrendEvent {
        private final CommunityMsgProto.Trend latestTrend;
        private final long playerId;

        public LatestTrendEvent(CommunityMsgProto.Trend trend, long pid) {
            this.latestTrend = trend;
            this.playerId = pid;
        }
        public long getPlayerId() {
            return playerId;
        }

        public CommunityMsgProto.Trend getTrend() {
            return latestTrend;
        }

    }

    /**
     * 发布动态个数、加入圈子个数
     */
    public static final class CommunityStatEvent {
        /**
         * Both counts are boxed Integers and may be null; reading either into an int unboxes it
         * and throws NullPointerException on null.
         */
        private final Integer trendNum;
        private final Integer joinGroupNum;
        private final long playerId;


        public CommunityStatEvent(Integer trendNum, Integer joinGroupNum, long pid) {
            this.trendNum = trendNum;
            this.joinGroupNum = joinGroupNum;
            this.playerId = pid;
        }

        public Integer getTrendNum() {
            return trendNum;
        }

        public Integer getJoinGroupNum() {
            return joinGroupNum;
        }

        public long getPlayerId() {
            return playerId;
        }
    }

    /**
     * 发布社区权限
     */
    public static final class CommunityPublishPermissionEvent {
        private final CommunityMsgProto.PublishPermissionResponse response;
        private final int id;

        public CommunityPublishPermissionEvent(CommunityMsgProto.PublishPermissionResponse response, int id) {
            this.response = response;
            this.id=id;
        }

        public int getId() {
            return id;
        }

        public CommunityMsgProto.PublishPermissionResponse getResponse() {
            return response;
        }
    }

    /**
     * 获取动态评论
     * TrendComment
     */
    public static final  class TrendCommentsEvent{
        private final boolean mIsSuccess;
        private final long trendId;
        private final int commentId;
        private final CommunityMsgProto.CommentList comment;
        /**
         * index is stored as given, and getIndex returns it unchanged, with no bound against the
         * size of the comment list.
         */
        private final int index;

        public TrendCommentsEvent(boolean mIsSuccess, long trendsId, int commentId, CommunityMsgProto.CommentList comment, int index) {
            this.mIsSuccess = mIsSuccess;
            this.trendId = trendsId;
            this.commentId = commentId;
            this.comment = comment;
            this.index = index;
        }

        public long getTrendId() {
            return trendId;
        }

        public int getCommentId() {
            return commentId;
        }

        public CommunityMsgProto.CommentList getComment(){
            return this.comment;
        }
        public int getIndex() {
            return index;
        }

        public boolean isSuccess(){
            return mIsSuccess;
        }
    }

    /**
     * 处理操作
     *
     */
    public static final class TrendOperEvent {
        private final int type;
        private final long trendId;
        private final int commentId;
        private final String comment;

        public TrendOperEvent(int type, long trendId, int commentId, String comment) {
            this.type = type;
            this.trendId = trendId;
            this.commentId = commentId;
            this.comment = comment;
        }
        /**
         * If the bit with value 8 is set, comment is replaced by an empty string before
         * delegating. Mask 8 or 9 gives "", while mask 7 keeps the given comment, since 7 & 8 is
         * 0. The marker is ignored, and type, trendId and commentId pass through unchanged.
         */
        public TrendOperEvent(int type, long trendId, int commentId, String comment, int mask, Object marker){
            this(type, trendId, commentId, (mask & 8) != 0 ? "" : comment);
        }

        public int getType() {
            return type;
        }

        public long getTrendId() {
            return  trendId;
        }

        public int getCommentId() {
            return  commentId;
        }


        public String getComment() {
            return  comment;
        }
    }

    public static final class TrendDetailsEvent{
        /**
         * Wraps one TrendDetailResponse as given; nothing checks it, so a null passes straight
         * through to getDetails.
         */
        private final CommunityMsgProto.TrendDetailResponse details;

        public TrendDetailsEvent(CommunityMsgProto.TrendDetailResponse details) {
            this.details = details;
        }

        public CommunityMsgProto.TrendDetailResponse getDetails() {
            return details;
        }
    }

    public static final class TrendLikersEvent{

        private final boolean isSuccess;
        private final long trendId;
        private final int index;
        /**
         * The array is kept by reference, as in GetGroupTrendsEvent, so later writes into it are
         * visible through getItems.
         */
        private final CommunityMsgProto.TrendLike[] items;

        public TrendLikersEvent(boolean isSuccess, long trendId, int index, CommunityMsgProto.TrendLike[] items) {
            this.isSuccess = isSuccess;
            this.trendId = trendId;
            this.index = index;
            this.items = items;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public long getTrendId() {
            return trendId;
        }

        public CommunityMsgProto.TrendLike[] getItems() {
            return items;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 回复评论
     */
    public static final class ReplyCommentEvent{
        private final long trendId;
        private final int commentId;
        private final String playerName;

        public ReplyCommentEvent(long trendId, int commentId,  String playerName) {
            this.trendId = trendId;
            this.commentId = commentId;
            this.playerName = playerName;
        }

        public long getTrendId() {
            return trendId;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getPlayerName() {
            return playerName;
        }
    }

    /**
     * 根据id获取社区标签
     */
    public static final class GetCommunityTagByIdEvent {

        private final CommunityMsgProto.CommunityTagByIdResponse response;

        public GetCommunityTagByIdEvent(CommunityMsgProto.CommunityTagByIdResponse res) {
            response = res;
        }

        public CommunityMsgProto.CommunityTagByIdResponse getResponse() {
            return response;
        }
    }

    /**
     * 获取社区消息
     */
    public static final class GetCommunityMsgEvent {

        private final CommunityMsgProto.CommunityMsgListResponse response;

        public GetCommunityMsgEvent(CommunityMsgProto.CommunityMsgListResponse res) {
            response = res;
        }

        public CommunityMsgProto.CommunityMsgListResponse getResponse() {
            return response;
        }
    }

    /**
     * 获取社区消息 失败或空处理
     */
    public static final class GetCommunityMsgFailedEvent {

    }

    /**
     * 消除社区消息
     */
    public static final class ClearCommunityMsgEvent {

        /**
         * A single success flag with no message or payload.
         */
        private final boolean isSuccess;

        public ClearCommunityMsgEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * 红点推送
     */
    public static final class CommunityMsgRedPointPushEvent {
    }

}
