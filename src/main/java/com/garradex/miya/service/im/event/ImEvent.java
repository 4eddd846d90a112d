/*
 * Defines the event payloads for the IM layer as static nested classes inside ImEvent. The base
 * class holds an int code. Subclasses that extend it write mCode directly in their constructors
 * and define their own static constants to read it against. Other nested classes stand alone and
 * carry their own fields: Tencent IM SDK messages, app message beans, list pages with page
 * numbers, conversation lists, protobuf responses, or a Fragment. Data goes in through
 * constructors, or public fields and setters, and comes out through getters. Several classes have
 * no fields at all, so the class type alone tells the receiver what happened.
 */
package com.garradex.miya.service.im.event;

import androidx.fragment.app.Fragment;

import com.garradex.miya.service.im.bean.Conversation;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.bean.GreetContentListBean;
import com.garradex.miya.service.im.bean.Message;
import com.garradex.miya.service.im.bean.NomalConversation;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.imElem.BroadcastGreet;
import com.garradex.miya.service.im.imElem.InviteBean;
import com.garradex.miya.service.user.bean.IntiFriend;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.proto.CommonProtos;
import app.proto.GoodsProto;
import app.proto.SystemProto;

import java.util.List;

/**
 * Base event with an int code. It does not fix what the code means: each extending subclass
 * assigns mCode itself and reads it against its own constants.
 */
public class ImEvent {
    /**
     * Protected so that nested subclasses can assign it without the setter. It stays 0 when a
     * subclass constructor does not set it, as in BlackListChangeEvent, the list-update events and
     * GreetToRoom.
     */
    protected int mCode;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    /***
     * 登录IM 成功 失败  退出 成功 失败 ..等事件
     */
    public static class ImLoginEvent extends ImEvent {

        /**
         * Values stored in mCode. The four codes are distinct, so a receiver can switch on
         * getCode() to tell login from logout and success from failure, for example code 3 for a
         * failed login.
         */
        public static int EVENT_LOGIN_SUCCESS = 1;
        public static int EVENT_LOGOUT_SUCCESS = 2;
        public static int EVENT_LOGIN_FAIL = 3;
        public static int EVENT_LOGOUT_FAIL = 4;

        /**
         * Set by the two-argument constructor or by setMessage. It is null after the one-argument
         * constructor, so receivers must allow for a missing message.
         */
        private String message;

        /**
         * Code-only form, which leaves message null.
         */
        public ImLoginEvent(int code) {
            this.mCode = code;
        }

        public ImLoginEvent(int code, String message) {
            mCode = code;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * 登录状态事件 被踢出 在其他设备登录，票据过期
     */
    public static class UserStatusEvent extends ImEvent {

        /**
         * Stored in mCode by the constructor. A receiver compares getCode() against 1 for a forced
         * offline and 2 for an expired signature.
         */
        public static int EVENT_FORCE_OFFLINE = 1;
        public static int EVENT_USER_SIG_EXPIRED = 2;

        public UserStatusEvent(int code) {
            this.mCode = code;
        }
    }

    /**
     * send message event，
     */
    public static class MessageStatusEvent extends ImEvent {
        /**
         * Sending is 1 and success is 0. No failure constant is defined here, so the
         * three-argument constructor takes whatever error code the caller passes along with the
         * error text.
         */
        public static int EVENT_SEND_ING = 1;
        public static int EVENT_SEND_SCUESS = 0;

        /**
         * Null unless the three-argument constructor or setErrorMsg supplies it.
         */
        private String mErrorMsg;
        /**
         * App-level Message bean, not the SDK message type. It is null after the one-argument
         * constructor.
         */
        private Message mMessage;

        /**
         * Status-only form, with no message bean and no error text.
         */
        public MessageStatusEvent(int requestCode) {
            mCode = requestCode;
        }

        public MessageStatusEvent(int requestCode, Message msg) {
            mCode = requestCode;
            mMessage = msg;
        }

        /**
         * Failure form: it stores the caller's code, the error text and the message the failure
         * refers to.
         */
        public MessageStatusEvent(int code, String errorMsg, Message msg) {
            mCode = code;
            mErrorMsg = errorMsg;
            mMessage = msg;
        }

        public String getErrorMsg() {
            return mErrorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            mErrorMsg = errorMsg;
        }

        public Message getMessage() {
            return mMessage;
        }

        public void setMessage(Message message) {
            this.mMessage = message;
        }
    }

    /**
     * 收到TIM消息事件
     */
    public static class TIMMessageEvent extends ImEvent {

        /**
         * Fields are package-private, so classes in this package can read them directly as well as
         * through the getters.
         */
        V2TIMMessage mMessage;
        /**
         * The one-argument constructor leaves the tag id at 0.
         */
        long mTagId;
        /**
         * No constructor sets this flag. It stays false until setOrderMsg(true) is called after
         * construction.
         */
        boolean isOrderMsg;
        /**
         * Only the three-argument constructor sets this flag. The other two constructors leave it
         * false.
         */
        boolean isFollowMsg;

        public TIMMessageEvent(V2TIMMessage message, long tagId) {
            this.mMessage = message;
            this.mTagId = tagId;
        }

        public TIMMessageEvent(V2TIMMessage message) {
            this.mMessage = message;
        }

        /**
         * Same as the two-argument form, plus the follow flag. For example, (msg, 42L, true)
         * yields getTagId() 42 and isFollowMsg() true.
         */
        public TIMMessageEvent(V2TIMMessage message, long tagId, boolean isFollowMsg) {
            this.mMessage = message;
            this.mTagId = tagId;
            this.isFollowMsg = isFollowMsg;
        }
        public V2TIMMessage getMessage() {
            return mMessage;
        }

        public long getTagId() {
            return mTagId;
        }

        /**
         * Public int that every constructor here leaves at 0. Code that builds the event assigns
         * it directly on the instance.
         */
        public int elemType;

        public boolean isFollowMsg() {
            return isFollowMsg;
        }

        public boolean isOrderMsg() {
            return isOrderMsg;
        }

        public void setOrderMsg(boolean orderMsg) {
            isOrderMsg = orderMsg;
        }
    }



    /**
     * 拉黑操作事件
     */
    public static class BlackListChangeEvent extends ImEvent {

        /**
         * The no-argument constructor leaves this at 0. A bare notification therefore reads as
         * type 0, and mCode also stays 0.
         */
        private int operType;

        public BlackListChangeEvent() {

        }

        public BlackListChangeEvent(int operType) {
            this.operType = operType;
        }

        public int getOperType() {
            return operType;
        }
    }
    /**
     * 从服务器获取黑名单列表更新adapter
     */
    public static class BlackListEvent extends ImEvent {
        /**
         * The list reference is kept as passed, not copied, so later changes made to it by the
         * sender are visible to the receiver.
         */
        private List<FriendItem> blackList;
        private int page;
        /**
         * Argument order is page first, then the list, which is the reverse of the field order
         * above.
         */
        public BlackListEvent(int page, List<FriendItem> blackList) {
            this.blackList = blackList;
            this.page = page;
        }
        public List<FriendItem> getBlackList() {
            return blackList;
        }
        public int getPage() {
            return page;
        }
    }

    /**
     * 朋友状态变化
     */
    public static class SocialFriendStatusChangeEvent {
        /**
         * Standalone payload that does not extend ImEvent, so it has no code and carries only the
         * new friend flag.
         */
        private boolean isFriend;

        public boolean isFriend() {
            return isFriend;
        }

        public SocialFriendStatusChangeEvent(boolean isFriend) {
            this.isFriend = isFriend;
        }
    }

    /**
     * 关注状态变化
     */
    public static class SocialFollowStatusChangeEvent {
        private boolean follow;
        /**
         * Protobuf fans info for the user whose follow state changed, paired with the new follow
         * flag.
         */
        private GoodsProto.FansInfo friend;

        public boolean isFollow() {
            return follow;
        }

        public GoodsProto.FansInfo getFriend() {
            return friend;
        }

        public SocialFollowStatusChangeEvent(boolean follow, GoodsProto.FansInfo friend) {
            this.follow = follow;
            this.friend = friend;
        }
    }

    /**
     * 在线状态变化
     */
    public static class SocialOnlineStatusChangeEvent {

        /**
         * Protobuf fans info for the user whose online state changed. The new state is read from
         * this object, because the event has no separate flag.
         */
        private GoodsProto.FansInfo friend;

        public GoodsProto.FansInfo getFriend() {
            return friend;
        }

        public SocialOnlineStatusChangeEvent(GoodsProto.FansInfo friend) {
            this.friend = friend;
        }
    }

    /**
     * 关注列表操作事件
     */
    public static class FocuseListChangeEvent extends ImEvent {

        /**
         * The constructors fill these in steps. The no-argument form leaves both at 0, the
         * one-argument form sets only operType, and the two-argument form sets both. The setters
         * can change either field later.
         */
        private int operType;
        private int uid;

        public FocuseListChangeEvent() {

        }

        public FocuseListChangeEvent(int operType) {
            this.operType = operType;
        }

        /**
         * For example, (1, 1001) gives getOperType() 1 and getUid() 1001.
         */
        public FocuseListChangeEvent(int operType, int uid) {
            this.operType = operType;
            this.uid = uid;
        }

        public int getOperType() {
            return operType;
        }

        public void setOperType(int operType) {
            this.operType = operType;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * 从服务器获取好友列表更新adapter
     */
    public static class UpdateFriendListEvent extends ImEvent {
        /**
         * One page of friends, stored by reference as passed.
         */
        private List<FriendItem> mFriendList;
        private int page;

        /**
         * Takes the page number first and then the list. mCode is not set, so getCode() returns 0.
         */
        public UpdateFriendListEvent(int pge, List<FriendItem> friendlist) {
            this.page = pge;
            this.mFriendList = friendlist;
        }

        public List<FriendItem> getFriendList() {
            return mFriendList;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * 从服务器获取关注列表更新adapter
     */
    public static class UpdateFocusListEvent extends ImEvent {
        /**
         * Same page-plus-list shape as UpdateFriendListEvent, but for the follow list.
         */
        private int page;
        private List<FriendItem> mFocusList;

        public UpdateFocusListEvent(int pge, List<FriendItem> mFocusList) {
            this.page = pge;
            this.mFocusList = mFocusList;
        }

        public List<FriendItem> getFocusList() {
            return mFocusList;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * 更新消息adapter事件
     */
    public static class UpdateMessageAdapterEvent{

    }

    /**
     * 系统消息事件
     */
    public static class SystemMsgEvent extends ImEvent {
    }

    /**
     * 直播间邀请观察事件
     */
    public static class InviteInRoomEvent extends ImEvent {
        /**
         * Long id fixed at construction. The constructor does not set mCode, so the inherited code
         * stays 0.
         */
        private long id;

        public InviteInRoomEvent(long id) {
            this.id = id;
        }
    }

    /**
     * 关注点击
     */
    public static class FocusEvent {
        /**
         * Fixed at construction. The flag, target id and display name have getters only, so the
         * event cannot change after it is created.
         */
        private boolean isFocus;
        private long id;
        private String name;

        public FocusEvent(boolean isFocus, long id, String name) {
            this.isFocus = isFocus;
            this.id = id;
            this.name = name;
        }

        public boolean isFocus() {
            return isFocus;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 直播间点击关注事件
     */
    public static class FocusChatInRoomEvent {
        /**
         * isOperater is the action flag as named. id and name identify the target. None of the
         * three can change after construction.
         */
        private boolean isOperater;
        private long id;
        private String name;

        public FocusChatInRoomEvent(boolean isOperater, long id, String name) {
            this.isOperater = isOperater;
            this.id = id;
            this.name = name;
        }

        public boolean isOperater() {
            return isOperater;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 拉黑点击
     */
    public static class BlockEvent {
        /**
         * Single block flag. It has no target id, so the receiver must already know which user it
         * concerns.
         */
        private boolean isBlock;
        public BlockEvent(boolean isBlock) {
            this.isBlock = isBlock;
        }
        public boolean isBlock() {
            return isBlock;
        }
    }

    /**
     * 获取到系统提醒
     */
    public static class SystemNoticeEvent {
        /**
         * Protobuf system log push, stored unchanged for receivers.
         */
        private SystemProto.SystemLogPush msgNotice;
        public SystemNoticeEvent( SystemProto.SystemLogPush msgNotice) {
            this.msgNotice = msgNotice;
        }

        public SystemProto.SystemLogPush getMsgNotice() {
            return msgNotice;
        }
    }

    /**
     * 历史消息
     */
    public static class HistoryMessageEvent {

        /**
         * An array rather than a list. The reference is shared with whoever built the event, so
         * writes to that array after construction show up here.
         */
        private GoodsProto.HistoryMessage[] historyMessageList;

        public HistoryMessageEvent(GoodsProto.HistoryMessage[] historyMessageList) {
            this.historyMessageList = historyMessageList;
        }

        public GoodsProto.HistoryMessage[] getHistoryMessageList() {
            return historyMessageList;
        }
    }

    /**
     * 用户修改名字事件
     */
    public static class UserChangeNameEvent {

        /**
         * Only the user id is carried, not the new name.
         */
        private long userId;


        public UserChangeNameEvent(long userId) {
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }
    }

    /**
     * 修改好友名称
     */
    public static class ModifyFriendNameEvent {
        /**
         * isSuccess reports the rename result, reName is the new name, and userId is the friend it
         * applies to. The constructor takes them in that order.
         */
        private boolean isSuccess;
        private String reName;
        private long userId;
        public ModifyFriendNameEvent(boolean isSuccess, String reName, long userId) {
            this.isSuccess = isSuccess;
            this.reName = reName;
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }

        public String getReName() {
            return reName;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }


    /**
     * 发送系统消息事件
     */
    public static class SendSystemImEvent {
        /**
         * Public mutable fields. type is an int chosen by the sender, and no constants for it are
         * defined here.
         */
        public long toId;
        public int type;

        public SendSystemImEvent(long toId, int type) {
            this.toId = toId;
            this.type = type;
        }
    }

    /**
     * 出现问题，导致弹窗
     */
    public static class ImErrorToast {

        /**
         * Text for an error popup. It is package-private and can be replaced through setToast.
         */
        String toast;

        public ImErrorToast(String toast) {
            this.toast = toast;
        }

        public String getToast() {
            return toast;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }
    }

    /**
     * 更新消息数量事件
     */
    public static class UpdateMsgCountEvent {
    }

    /**
     * 已读事件
     */
    public static class OnImReadEvent {

        /**
         * Numeric tag id that the read state applies to.
         */
        public long tagId;

        public OnImReadEvent(long tagId) {
            this.tagId = tagId;
        }
    }

    /**
     * 通知会话更新
     */
    public static class OnUpdateConversationEvent {

        /**
         * A String tag id, unlike the long in OnImReadEvent, so comparing the two needs a
         * conversion.
         */
        public String tagId;

        public OnUpdateConversationEvent(String tagId) {
            this.tagId = tagId;
        }
    }

    /**
     * push 更新会话
     */
    public static class FlushFriendConversationEvent {
        /**
         * Conversation list, stored by reference as passed.
         */
        private List<Conversation> conversationList;

        public List<Conversation> getConversationList() {
            return conversationList;
        }

        public FlushFriendConversationEvent(List<Conversation> list) {
            this.conversationList = list;
        }
    }

    /**
     * 通知陌生人会话更新 点亮
     */
    public static class FlushStrangerConversationEvent {
        /**
         * Uses NomalConversation rather than Conversation, unlike the friend variant above.
         */
        private List<NomalConversation> conversationList;

        public List<NomalConversation> getConversationList() {
            return conversationList;
        }

        public FlushStrangerConversationEvent(List<NomalConversation> list) {
            this.conversationList = list;
        }
    }

    /**
     * 通知陌生人会话更新 未读消息数
     */
    public static class FlushStrangerConversationMessageCount {
    }

    /**
     * 显示打招呼弹窗
     */
    public static class GreetDialogEvent extends ImEvent {
    }

    /**
     * Carries a broadcast greeting bean. It extends ImEvent but never sets mCode, so getCode()
     * returns 0.
     */
    public static class GreetToRoom extends ImEvent {

        /**
         * Package-private and mutable through setGreetBean.
         */
        BroadcastGreet mBroadBean;

        public GreetToRoom(BroadcastGreet broadBean) {
            this.mBroadBean = broadBean;
        }

        public BroadcastGreet getGreetBean() {
            return mBroadBean;
        }

        public void setGreetBean(BroadcastGreet broadBean) {
            this.mBroadBean = broadBean;
        }
    }

    //邮件查询完成
    public static class OnQueryMailFinish {


    }

    /**
     * Carries an invite bean. Like GreetToRoom it extends ImEvent without setting mCode.
     */
    public static class ChatToRoom extends ImEvent {
        InviteBean mInviteBean;

        public ChatToRoom(InviteBean inviteBean) {
            this.mInviteBean = inviteBean;
        }

        public InviteBean getInviteBean() {
            return mInviteBean;
        }

        public void setInviteBean(InviteBean inviteBean) {
            this.mInviteBean = inviteBean;
        }
    }

    //私聊图片下载完成事件
    public static class OnChatImageDownloadCompleteAction {
        /**
         * Result codes for this class's own code field, since it does not extend ImEvent. Success
         * is 1 and failure is 2.
         */
        public static int EVENT_LOAD_SUCCESS = 1;
        public static int EVENT_LOAD_FAIL = 2;
        int code;
        /**
         * Ids of the thumbnail and the original image as named, stored without checks, so either
         * may be null.
         */
        String thumbUuid;
        String originalId;

        public OnChatImageDownloadCompleteAction(int code, String thumbUuid, String originalId) {
            this.code = code;
            this.thumbUuid = thumbUuid;
            this.originalId = originalId;
        }

        public int getCode() {
            return code;
        }

        public String getThumbUuid() {
            return thumbUuid;
        }

        public String getOriginalId() {
            return originalId;
        }
    }


    public static class ReceiveSuccessAction {
        /**
         * Reward text, stored as received.
         */
        private String mReward;

        public ReceiveSuccessAction(String Reward) {
            this.mReward = Reward;

        }

        public String getReward() {
            return mReward;
        }
    }

    /**
     * 新建打招呼对象事件
     */
    public static class MessageGreetEvent {
        /**
         * Greeting text, set once at construction.
         */
        private String mGreetText;

        public String getGreetText() {
            return mGreetText;
        }

        public MessageGreetEvent(String greetText) {
            this.mGreetText = greetText;
        }
    }

    /**
     * 打招呼关闭事件
     */
    public static class MessageGreetCloseEvent {
    }

    /**
     * 打招呼事件关闭页面事件
     */
    public static class MessageGreetViewCloseEvent {
    }

    /**
     * Holds a strong reference to the Fragment for as long as the event object is reachable.
     */
    public static class AddFragmentToImFragmentDialogEvent {
        Fragment mFragment;

        public AddFragmentToImFragmentDialogEvent(Fragment fragment) {
            this.mFragment = fragment;
        }

        public Fragment getFragment() {
            return mFragment;
        }
    }

    /**
     * Marker event with no fields, so its type is the whole signal.
     */
    public static class OnBlackFragmentToImFragmentDialogEvent {
    }

    /**
     * Another field-free marker, for a back-button click.
     */
    public static class ClickImFragmentBackBtn {
    }

    /**
     * 打招呼数量事件
     */
    public static class MessageGreetCountEvent {
        /**
         * Greeting count, set at construction and changeable through setCount.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public MessageGreetCountEvent(int count) {
            this.count = count;
        }
    }

    /**
     * Wraps a list of IntiFriend beans, stored by reference. The getter keeps the m-prefixed name
     * getmIntiFriendList.
     */
    public static class IntiFriendListRsp {
        private List<IntiFriend> mIntiFriendList;
        public IntiFriendListRsp(List<IntiFriend> intiFriendLsit) {
            mIntiFriendList = intiFriendLsit;
        }

        public List<IntiFriend> getmIntiFriendList() {
            return mIntiFriendList;
        }
    }

    //获取打招呼文案列表事件
    public static class GetGreetListSuccessEvent {
        /**
         * Greeting content bean, passed through unchanged.
         */
        private GreetContentListBean mBean;

        public GetGreetListSuccessEvent(GreetContentListBean contentListBean) {
            this.mBean = contentListBean;
        }

        public GreetContentListBean getContentListBean() {
            return mBean;
        }
    }

    ///忽略全部未读消息
    public static class IgnoreAllMessageEvent {

    }

    public static class BroadcastNoviceEvent {
        /**
         * For example, new BroadcastNoviceEvent(list) gives getType() 1, and new
         * BroadcastNoviceEvent(list, REDUCE) gives 2.
         */
        public static final int REDUCE = 2;
        public static final int ADD = 1;
        /**
         * The initializer 1 matches ADD. The one-argument constructor also sets ADD, so the type
         * defaults to add unless the two-argument form passes another value.
         */
        private int mType = 1;

        private List<GoodsProto.BroadcastNovice> broadcastNoviceList;

        public BroadcastNoviceEvent(List<GoodsProto.BroadcastNovice> broadcastNoviceList) {
            this.broadcastNoviceList = broadcastNoviceList;
            this.mType = ADD;
        }

        /**
         * Accepts any int as the type. Nothing here checks it against ADD or REDUCE.
         */
        public BroadcastNoviceEvent(List<GoodsProto.BroadcastNovice> broadcastNoviceList, int type) {
            this.broadcastNoviceList = broadcastNoviceList;
            this.mType = type;
        }

        public int getType() {
            return mType;
        }

        public List<GoodsProto.BroadcastNovice> getBroadcastNoviceList() {
            return broadcastNoviceList;
        }
    }

    public static class BroadcastInnerNoviceEvent {
        private List<GoodsProto.BroadcastNovice> broadcastNoviceList;
        /**
         * Expire time as an int, set only by the constructor. Its unit is not stated here.
         */
        private int mExpireTime;

        public List<GoodsProto.BroadcastNovice> getBroadcastNoviceList() {
            return broadcastNoviceList;
        }

        public int getExpireTime() {
            return mExpireTime;
        }

        public BroadcastInnerNoviceEvent(List<GoodsProto.BroadcastNovice> broadcastNoviceList, int mExpireTime) {
            this.broadcastNoviceList = broadcastNoviceList;
            this.mExpireTime = mExpireTime;
        }
    }

    public static class OnUpdateUserInfoEvent {
        /**
         * Public protobuf player info with no getter, so receivers read the field directly.
         */
        public CommonProtos.PlayerInfo playerInfo;

        public OnUpdateUserInfoEvent(CommonProtos.PlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }
    }

    /**
     * 关注成功事件
     */
    public static class FollowSuccess {

    }

    /**
     * 对方是否好友关系
     */
    public static class FriendRelation {
        /**
         * Public field with a getter and setter, so it can be read or replaced either way.
         */
        public GoodsProto.FriendRelationResponse response;

        public FriendRelation(GoodsProto.FriendRelationResponse response) {
            this.response = response;
        }

        public GoodsProto.FriendRelationResponse getResponse() {
            return response;
        }

        public void setResponse(GoodsProto.FriendRelationResponse response) {
            this.response = response;
        }
    }

    /**
     * 获取大厅正在直播的关注列表
     */
    public static class GetOnlineRoomFriendRes {
        /**
         * Same public-field-plus-accessor shape as FriendRelation, here for the online room friend
         * response.
         */
        public GoodsProto.OnlineRoomFriendResponse response;

        public GetOnlineRoomFriendRes(GoodsProto.OnlineRoomFriendResponse response) {
            this.response = response;
        }

        public GoodsProto.OnlineRoomFriendResponse getResponse() {
            return response;
        }

        public void setResponse(GoodsProto.OnlineRoomFriendResponse response) {
            this.response = response;
        }
    }

    /**
     * 私聊界面显示礼物点击
     */
    public static class OnShowImGiftDisplayViewEvent {
        /**
         * Explicit empty constructor on a class that has no fields.
         */
        public OnShowImGiftDisplayViewEvent() {
        }
    }

    /**
     * 获取玩家标签事件
     */
    public static class ImPlayerInfoLabelEvent {
        /**
         * Null when the two-argument constructor is used, until setResponse supplies it. Receivers
         * should check getResponse() before using it.
         */
        private GoodsProto.PlayerInfoLabelResponse response;
        private List<TMessage> mList;
        private long playerId;

        /**
         * Carries the message list and player id only. The label response is added later or left
         * null.
         */
        public ImPlayerInfoLabelEvent(List<TMessage> list, long playerId) {
            this.mList = list;
            this.playerId = playerId;
        }

        /**
         * Full form that carries the response together with the message list and player id.
         */
        public ImPlayerInfoLabelEvent(GoodsProto.PlayerInfoLabelResponse response, List<TMessage>
                list, long playerId) {
            this.response = response;
            this.mList = list;
            this.playerId = playerId;
        }

        public List<TMessage> getList() {
            return mList;
        }

        public void setList(List<TMessage> list) {
            mList = list;
        }

        public GoodsProto.PlayerInfoLabelResponse getResponse() {
            return response;
        }

        public void setResponse(GoodsProto.PlayerInfoLabelResponse response) {
            this.response = response;
        }

        public long getPlayerId() {
            return playerId;
        }
    }

    /**
     * 成为好友事件
     */
    public static class BeFriendEvent {
        /**
         * Id and name of the new friend, fixed at construction.
         */
        private long id;
        private String name;

        public BeFriendEvent(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 重新发送消息事件
     */
    public static class ImResendMsgEvent {
        /**
         * SDK message to send again, stored unchanged.
         */
        private V2TIMMessage message;

        public ImResendMsgEvent(V2TIMMessage message) {
            this.message = message;
        }

        public V2TIMMessage getMessage() {
            return message;
        }
    }

    /**
     * 拉取自己粉丝数量
     */
    public static class ImFansNumEvent {
        /**
         * All three counts are ints in the order fans, follow, friend. Swapping constructor
         * arguments would mislabel the counts without any error.
         */
        private int fansNum;
        private int followNum;
        private int friendNum;

        /**
         * For example, (10, 5, 2) gives getFansNum() 10, getFollowNum() 5 and getFriendNum() 2.
         */
        public ImFansNumEvent(int fansNum, int followNum, int friendNum) {
            this.fansNum = fansNum;
            this.followNum = followNum;
            this.friendNum = friendNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getFriendNum() {
            return friendNum;
        }
    }

    /**
     * 粉丝获取关注人/好友数量
     */
    public static class ImRequestFansNumEvent {
        /**
         * Request marker with no payload.
         */
        public ImRequestFansNumEvent() {
        }
    }

    /**
     * 推送会话过期的系统消息事件
     */
    public static class ImOverdueSysMsgEvent {
    }

    /**
     * 粉丝操作失败
     */
    public static class ImFansFailedEvent {
    }

    /**
     * 拉取关注列表
     */
    public static class ImFansAndFriendListEvent {

        /**
         * Protobuf response for the follow and friend list, passed through.
         */
        private GoodsProto.FansAndFriendListResponse res;

        public ImFansAndFriendListEvent(GoodsProto.FansAndFriendListResponse res) {
            this.res = res;
        }

        public GoodsProto.FansAndFriendListResponse getRes() {
            return res;
        }
    }

    /**
     * 粉丝列表
     */
    public static class ImFansListEvent {

        /**
         * Protobuf fans list response, passed through.
         */
        private GoodsProto.FansListResponse res;

        public ImFansListEvent(GoodsProto.FansListResponse res) {
            this.res = res;
        }

        public GoodsProto.FansListResponse getRes() {
            return res;
        }
    }

    /**
     * 搜索列表事件
     */
    public static class ImSearchResultEvent {

        private List<GoodsProto.FriendGroup> list;

        /**
         * Tells the receiver which kind of search produced the list. No values are defined for it
         * here.
         */
        private int searchType;

        public ImSearchResultEvent(List<GoodsProto.FriendGroup> list, int searchType) {
            this.list = list;
            this.searchType = searchType;
        }

        public List<GoodsProto.FriendGroup> getList() {
            return list;
        }

        public int getSearchType() {
            return searchType;
        }
    }

    /**
     * 搜索失败
     */
    public static class ImSearchFailedEvent {

    }

    /**
     * 大厅关注事件
     */
    public static class ImHallPatchFllowEvent {
        /**
         * Success is 1 and failure is -1. This class does not extend ImEvent and keeps its own
         * public code and msg.
         */
        public static final int success = 1;
        public static final int fail = -1;
        public int code;
        public String msg;

        /**
         * Code and message can also be changed afterwards, through the public fields or the
         * setters.
         */
        public ImHallPatchFllowEvent(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * 批量取消关注结果事件
     */
    public static class UnFollowBatchFriends extends ImEvent {
        /**
         * Success is 0 and failure is 1, stored in the inherited mCode. An ImEvent whose code was
         * never set also reads 0.
         */
        public static final int SUCCESS = 0;
        public static final int FAIL = 1;

        public UnFollowBatchFriends(int code) {
            this.mCode = code;
        }
    }

}
