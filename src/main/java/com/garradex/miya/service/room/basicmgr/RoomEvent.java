/*
 * Defines the message types for the room screen as static nested classes of one holder class, so
 * each kind of room change, request result or UI request is its own type and is told apart by
 * class alone. Most set their data once in the constructor and expose it through getters or public
 * fields, a few add setters, and many have no fields, so their arrival is the whole message. No
 * class here keeps static mutable state, and the only constants are the three page indices in
 * ChangeRoomPage. Every list, array, bean or protobuf message passed in is stored by reference, so
 * later changes the sender makes to that object show through to whoever reads the event.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.room.bean.TalkMessage;

import app.proto.AnchorProto;
import app.proto.ChairMessages;
import app.proto.CommonProtos;
import app.proto.GameProto;
import app.proto.OrderProto;
import app.proto.PushProto;
import app.proto.RelationProto;
import proto.model.HallModels;

import java.util.List;

/**
 * 房间相关的事件
 */

public class RoomEvent {


    /**
     * 抱麦事件，携带用户的id和名称
     */
    public static class  RoomHoldMicEvent{

        /**
         * Public and writable like name below, so receivers read it without getters; a write by
         * one receiver is seen by every other holder of the same event instance.
         */
        public long id;
        /**
         * Display text stored as given; nothing here checks that it matches the id, and null is
         * accepted.
         */
        public String  name;

        public RoomHoldMicEvent(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /***
     * 最近一次礼物变化事件
     */
    public static class  LastGiftChangeEvent{

    }

    /***
     * 房间的tab变化
     */
    public static class RoomScreenTabEvent{
        /**
         * Tab index stored without any range check; it is not tied to ChangeRoomPage's
         * HOME_EXPENSE, HOME_MAIN or HOME_RANK values by this class.
         */
        public int tab;
       /**
        * Set in the same constructor call as tab, so a sender always delivers the two values as
        * one pair.
        */
       public boolean isDialogMode;

        public RoomScreenTabEvent(int tab, boolean isDialogMode) {
            this.tab = tab;
            this.isDialogMode=isDialogMode;
        }
    }

    /**
     * Carries no fields, so all it conveys is its type arriving; two instances cannot be told
     * apart.
     */
    public static class OnRoomUiResume{

    }
    /**
     * 打开音频
     */
    public static class OpenAudioEvent{


        /**
         * Boxed Long, so the sender may pass null; unboxing the result of getRoomId() into a long
         * would then throw NullPointerException.
         */
        public Long roomId;

        public OpenAudioEvent(Long roomId){
            this.roomId=roomId;
        }

        /**
         * Reads the same field that is also public, so both routes always return one value.
         */
        public Long getRoomId() {
            return roomId;
        }
    }
    /***
     * 房间模式更新
     */
    public static class UpdateRoomModelEvent{

        /**
         * Plain int with no range check here; the constructor stores whatever number the sender
         * passes.
         */
        public int roomPattern;

        public UpdateRoomModelEvent( int roomPattern){
            this.roomPattern = roomPattern;
        }

    }

    public static class UpdateBottomBgColor{

        /**
         * Primitive boolean, so unlike a boxed value it has exactly two states and can never be
         * null.
         */
        public boolean isTransParent;
        public UpdateBottomBgColor(boolean isTransParent){
            this.isTransParent=isTransParent;
        }
    }

    /***
     * 房间内送礼后变化事件
     */
    public static class UpdatePresentGiftUiEvent{

    }

    /***
     * 送礼时房间礼物消息提示
     */
    public static class RoomGiftTipsEvent{
        /**
         * Kept by reference, so the receiver works on the very GiftAnimBean the sender built and
         * sees any later change to it.
         */
        public GiftAnimBean giftAnimBean;
        public RoomGiftTipsEvent(GiftAnimBean giftAnimBean){
            this.giftAnimBean=giftAnimBean;
        }
    }

    /**
     * Flag-only event: true and false are its two possible payloads, set once in the constructor
     * through the public field.
     */
    public static class ShowRoomForegroundContainerMask{

        public boolean  isMask;

        public ShowRoomForegroundContainerMask(boolean  isMask){
            this.isMask=isMask;
        }
    }

    /***
     * 分享对话框打开的消息
     */
    public static class ShowRoomShareDialog{

    }
    /***
     * 显示退出房间对话框
     */
    public static class  ShowExitRoomDialog{

    }


    /**
     * No fields; the class type alone is the request a receiver reacts to.
     */
    public static class CancelEmojiDialogEvent{
    }

    public static class  BroadcastLevelUpPopupEvent{
        /**
         * Protobuf GradeUpInfo stored as given and public; the constructor does not check for
         * null, so a receiver must handle a null message itself.
         */
        public PushProto.GradeUpInfo message;
        public BroadcastLevelUpPopupEvent(PushProto.GradeUpInfo message){
            this.message = message;
        }
    }

    public static class ShowUserGradeUpDialogEvent{
       /**
        * Public boolean set once by the constructor; receivers read the field directly since there
        * is no getter.
        */
       public boolean isShowing;
        public ShowUserGradeUpDialogEvent(boolean isShowing){
            this.isShowing =isShowing;
        }
    }

    /***
     * 房间Activity销毁
     */
    public static class OnRoomActivityDestroy{
    }

    /**
     * Empty marker class declared on one line; it carries nothing beyond its own type.
     */
    public static class OnRealIdAuthPopUpDismiss{}


    public static class OnShowRoomVipCardEvent {

        /**
         * Private with a setter, unlike most events here, so the player can be replaced after
         * construction; a replacement is seen by every holder of this instance.
         */
        private ChairMessages.ChairNickInfo mPlayer;

        /**
         * Stored separately from the player; nothing in this class checks that the card data
         * belongs to that player.
         */
        private ChairMessages.VipCardInfo  mUserVipInfo;



        public OnShowRoomVipCardEvent(ChairMessages.ChairNickInfo player,ChairMessages.VipCardInfo userVipInfo){
            mPlayer=player;
            mUserVipInfo=userVipInfo;
        }

        public ChairMessages.ChairNickInfo getPlayer() {
            return mPlayer;
        }

        public void setPlayer(ChairMessages.ChairNickInfo player) {
            mPlayer = player;
        }

        public ChairMessages.VipCardInfo getUserVipInfo() {
            return mUserVipInfo;
        }

        public void setUserVipInfo(ChairMessages.VipCardInfo userVipInfo) {
            mUserVipInfo = userVipInfo;
        }
    }


    /***
     * 收藏房间的返回
     */
    public static class CollectionRoomRspEvent{
    }

    /***
     * 显示收藏房间的提示
     */
    public static class ShowCollectionRoomTipEvent{
    }

    /***
     * 显示邀请上麦对话框
     */
    public static class  ShowInviteSitChairDialogEvent{
    }

    /***
     * 显示收藏房间对话框
     */
    public static class ShowCollectionRoomDialogEvent{
    }
    /***
     * 房间输入框的显示状态
     */
    public static class OnRoomInputDialogShow{

        /**
         * Single public flag; the constructor is the only place it is set, though any receiver can
         * overwrite the public field.
         */
        public boolean isShow;
        public OnRoomInputDialogShow(boolean isShow){
            this.isShow=isShow;
        }
    }

    public static class OnRoomKeyBoardEvent{
        /**
         * Passed together with keyBoardHeight; nothing ties the two, so OnRoomKeyBoardEvent(false,
         * 600) is accepted as is.
         */
        public boolean  isShow;
        /**
         * Height as the sender measured it, with no unit or range enforced here; 0 and negative
         * values are stored unchanged.
         */
        public int keyBoardHeight;
        public OnRoomKeyBoardEvent(boolean  isShow,int keyBoardHeight)
        {
            this.isShow=isShow;
            this.keyBoardHeight=keyBoardHeight;
        }
    }

    /**
     * 房间右侧活动入口
     */
    public static class RoomRightActivityEntranceEvent{

        /**
         * No constructor sets this, so a new instance starts with show false, and only
         * setShow(true) makes isShow() return true.
         */
        private boolean show;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }

    public static class ToChangeRoomPageTab {

        /**
         * Index stored as given; the setter lets one instance be reused for a different index
         * without building a new event.
         */
        private int index;
        public ToChangeRoomPageTab(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public static class OnMasterChairChangeEvent{

    }

    /***
     * 房间的房间类型切换失败
     */
    public static class  OnChangeRoomPatternFail{

    }
    /***
     * 房间的房间类型切换成功
     */
    public static class OnChangeRoomPatternSuccess{
    }


    public static class OnRoomPattern{

        /**
         * Both lists are stored by reference and independently; nothing here requires them to have
         * the same size or order.
         */
        private List<HallModels.GameBeanData> roomPatternList;

        /**
         * May be null if the sender passes null; getGameInfoList() returns exactly what was
         * stored.
         */
        private List<GameProto.GameInfo> gameInfoList;
        public OnRoomPattern(List<HallModels.GameBeanData> roomPatternList,List<GameProto.GameInfo> gameInfoList){
            this.roomPatternList=roomPatternList;
            this.gameInfoList=gameInfoList;
        }

        public List<GameProto.GameInfo> getGameInfoList() {
            return gameInfoList;
        }

        public List<HallModels.GameBeanData> getRoomPatternList() {
            return roomPatternList;
        }
    }



    public static class ShowCpRankListDialogEvent{
        /**
         * The 0 start value is always overwritten, because the only constructor assigns position.
         */
        private int position=0;

        public ShowCpRankListDialogEvent(int position){
            this.position=position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class OnMyMicEmotionPlayStateChanged {

        /**
         * The false start value is always replaced by the constructor argument b.
         */
        private boolean isPlaying = false;

        public OnMyMicEmotionPlayStateChanged(boolean b) {
            this.isPlaying = b;
        }

        public boolean isPlaying() {
            return isPlaying;
        }
    }

    // PK状态改变
    public static class RoomPkStateChanged {
        /**
         * Both values are stored exactly as passed; this class adds no mapping or check between
         * them.
         */
        private int value;
        private boolean b;

        public RoomPkStateChanged(int value, boolean b) {
            this.value = value;
            this.b = b;
        }

        public int getValue() {
            return value;
        }

        public boolean isB() {
            return b;
        }
    }

    /**
     * 获取用户的黑名单
     */
    public static class GetUserBlackListEvent{
        /**
         * Protobuf response kept by reference and returned unchanged by getBlackListRes().
         */
        private RelationProto.UserBlackListRes blackListRes;
        public GetUserBlackListEvent(RelationProto.UserBlackListRes blackListRes){
            this.blackListRes = blackListRes;
        }

        public RelationProto.UserBlackListRes getBlackListRes() {
            return blackListRes;
        }
    }

    /**
     * 获取房间黑名单
     */
    public static class GetRoomBlackListEvent{
        /**
         * Same getter name as in GetUserBlackListEvent but a different protobuf type, so the two
         * events cannot be read through one shared accessor.
         */
        private ChairMessages.RoomUserListRsp blackListRes;
        public GetRoomBlackListEvent(ChairMessages.RoomUserListRsp blackListRes){
            this.blackListRes = blackListRes;
        }

        public ChairMessages.RoomUserListRsp getBlackListRes() {
            return blackListRes;
        }
    }


    public static class ShowRoomUserDialogEvent{

       /**
        * Shares its shape with ShowRankChairDialogEvent and ShowBossRankChairDialogEvent; only the
        * class type tells a receiver which dialog is wanted, so the chair id alone does not route
        * the event.
        */
       private int chairId;
        public ShowRoomUserDialogEvent(int chairId){
            this.chairId = chairId;
        }

        public int getChairId() {
            return chairId;
        }

        /**
         * Lets a holder change the chair id after construction; the change is visible to everyone
         * holding this instance.
         */
        public void setChairId(int chairId) {
            this.chairId = chairId;
        }
    }

    public static class ShowRankChairDialogEvent{
       /**
        * Same int chair id field as ShowRoomUserDialogEvent; the events differ only by class.
        */
       private int chairId;
        public ShowRankChairDialogEvent(int chairId){
            this.chairId = chairId;
        }

        public int getChairId() {
            return chairId;
        }

        public void setChairId(int chairId) {
            this.chairId = chairId;
        }
    }
    public static class ShowBossRankChairDialogEvent{
       /**
        * Third class with the identical chair id layout; receivers must subscribe by type to
        * separate it from the other two.
        */
       private int chairId;
        public ShowBossRankChairDialogEvent(int chairId){
            this.chairId = chairId;
        }

        public int getChairId() {
            return chairId;
        }

        public void setChairId(int chairId) {
            this.chairId = chairId;
        }
    }


    public static class GetRoomListInfoEvent {
        /**
         * Protobuf room list response stored by reference with no copy.
         */
        private ChairMessages.GetRoomInfoListRsp roomInfoListRes;
        public GetRoomListInfoEvent(ChairMessages.GetRoomInfoListRsp roomInfoListRes){
            this.roomInfoListRes  = roomInfoListRes;
        }

        public ChairMessages.GetRoomInfoListRsp getRoomInfoListRes() {
            return roomInfoListRes;
        }
    }

    /**
     * 获取房间管理员信息
     */
    public static class GetRoomAdminInfoEvent{

        /**
         * Private but settable, so the response can be swapped after the event is built.
         */
        private ChairMessages.RoomAdminInformationRsp roomAdminInformationRes;
        public GetRoomAdminInfoEvent(ChairMessages.RoomAdminInformationRsp roomAdminInformationRes){

            this.roomAdminInformationRes = roomAdminInformationRes;
        }

        public ChairMessages.RoomAdminInformationRsp getRoomAdminInformationRes() {
            return roomAdminInformationRes;
        }

        public void setRoomAdminInformationRes(ChairMessages.RoomAdminInformationRsp roomAdminInformationRes) {
            this.roomAdminInformationRes = roomAdminInformationRes;
        }
    }

    /**
     * 麦位魅力值显示状态
     */
    public static class RoomChairCountEvent{
        /**
         * The constructor parameter is named status and lands here unchanged; there is no range
         * check on the int.
         */
        private int chairCharmStatus;
        public RoomChairCountEvent(int status){
            this.chairCharmStatus=status;
        }

        public int getChairCharmStatus() {
            return chairCharmStatus;
        }

        public void setChairCharmStatus(int chairCharmStatus) {
            this.chairCharmStatus = chairCharmStatus;
        }
    }

    /**
     * 麦位模式变化
     */
    public static class RoomChairModeEvent{
        /**
         * Stored as given; the setter lets the mode be replaced later on the same instance.
         */
        private int chairMode;
        public RoomChairModeEvent(int chairMode){
            this.chairMode =chairMode;
        }

        public int getChairMode() {
            return chairMode;
        }

        public void setChairMode(int chairMode) {
            this.chairMode = chairMode;
        }
    }

    /***
     * 跳转到下一个奖励房间
     */
    public static class JumpNextRewardRoomEvent{
        /**
         * Primitive long, so unlike OpenAudioEvent this room id can never be null; an absent id
         * could only be shown by a chosen number.
         */
        private long mRoomId;

        public long getRoomId() {
            return mRoomId;
        }

        public JumpNextRewardRoomEvent(long roomId){
            this.mRoomId=roomId;
        }
    }


    /**
     * 设置房间名成功
     */
    public static class setRoomNameSuccessEvent{
        /**
         * Holds only the protobuf response; there is no success flag, so the class that arrives is
         * itself the outcome.
         */
        private ChairMessages.SetRoomNameRsp  mRoomNameRes;
        public setRoomNameSuccessEvent(ChairMessages.SetRoomNameRsp roomNameRsp){
            this.mRoomNameRes =roomNameRsp;
        }

        public ChairMessages.SetRoomNameRsp getRoomNameRes() {
            return mRoomNameRes;
        }
    }





    /**
     * 设置房间公告成功
     */
    public static class SetNoticeSuccessEvent{

        /**
         * Response stored by reference; as with the room name event, there is no separate flag to
         * test.
         */
        private ChairMessages.SetRoomNoticeRsp  mRoomNoticeRes;
        public SetNoticeSuccessEvent(ChairMessages.SetRoomNoticeRsp roomNoticeRsp){

            this.mRoomNoticeRes =roomNoticeRsp;

        }

        public ChairMessages.SetRoomNoticeRsp getRoomNoticeRes() {
            return mRoomNoticeRes;
        }
    }

    /**
     * 设置接待成功
     */
    public static class SetReceptionSuccessEvent {

        /**
         * Set in the constructor and read by getReceptionRes(); no setter, so it stays as
         * constructed.
         */
        private ChairMessages.SetReceptionRsp mReceptionRes;

        public SetReceptionSuccessEvent(ChairMessages.SetReceptionRsp setReceptionRsp){
            mReceptionRes =setReceptionRsp;

        }

        public ChairMessages.SetReceptionRsp getReceptionRes() {
            return mReceptionRes;
        }
    }

    /**
     * 设置房间成功
     */
    public static class SetRoomSuccessEvent{

        /**
         * Protobuf SetRoomRsp kept unchanged; receivers read it through getRoomRes().
         */
        private ChairMessages.SetRoomRsp mRoomRes;

        public SetRoomSuccessEvent(ChairMessages.SetRoomRsp setRoomRsp) {

            mRoomRes = setRoomRsp;
        }

        public ChairMessages.SetRoomRsp getRoomRes() {
            return mRoomRes;
        }
    }

    /***
     * 玩家房间状态查询消息返回
     */
    public static class PlayerRoomStatusRsp{

    }

    /**
     * 获取房间装饰配置
     */
    public static class GetRoomDecorateConfigEvent{
    }


    /**
     * 通知房间使用主题
     */
    public static class UseRoomThemeBroadcast{
    }


    /***
     * 购买房间主题
     */
    public static class BuyRoomThemeEvent{
        /**
         * Independent of mErrorMsg: BuyRoomThemeEvent(true, "x") is accepted as is, so the flag,
         * not a null message, marks the outcome.
         */
        private boolean mIsSuccess;
        /**
         * May be null on success or failure alike, since the constructor stores whatever string it
         * receives.
         */
        private String mErrorMsg;

        public BuyRoomThemeEvent(boolean isSuccess, String errorMsg) {
            mIsSuccess = isSuccess;
            mErrorMsg = errorMsg;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public String getErrorMsg() {
            return mErrorMsg;
        }
    }


    /***
     * 使用房间主题的结果
     */
    public static class UseRoomThemeEvent{
        /**
         * Same layout as BuyRoomThemeEvent; only the class type separates a use result from a buy
         * result.
         */
        private boolean mIsSuccess;
        private String mErrorMsg;

        public UseRoomThemeEvent(boolean isSuccess, String errorMsg) {
            mIsSuccess = isSuccess;
            mErrorMsg = errorMsg;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public String getErrorMsg() {
            return mErrorMsg;
        }
    }


    /**
     * 获取所有的房间的皮肤主题事件
     */
    public static class GetAllRoomThemeEvent{

        /**
         * Set together with the list and message, but nothing links them, so a receiver reading
         * the list must handle whatever was passed, including null.
         */
        private boolean mIsSuccess;
        /**
         * List of ThemeInfo stored by reference; changes the sender later makes to it show through
         * getRoomAllDecorateItems().
         */
        private List<ChairMessages.ThemeInfo> mRoomAllDecorateItems;
        private String mErrorMsg;

        public GetAllRoomThemeEvent(boolean isSuccess, List<ChairMessages.ThemeInfo> items, String msg) {

            mIsSuccess = isSuccess;
            mRoomAllDecorateItems = items;
            mErrorMsg = msg;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public List<ChairMessages.ThemeInfo>  getRoomAllDecorateItems() {
            return mRoomAllDecorateItems;
        }

        public String getErrorMsg() {
            return mErrorMsg;
        }
    }

    /***
     * 当前房间的皮肤是否已经阅读过
     */
    public static class RoomThemeIsReadedChangeEvent{

    }

    //派单进入房间事件
    public static class DispatchOrderEnterEvent{
        
        /**
         * Public primitive long, read directly as a field since the class has no getter.
         */
        public long room_id;
        
        public DispatchOrderEnterEvent(long room_id){
            this.room_id = room_id;
        }
        
    }

    //是否可以派单
    public static class IfDispatchOrderEvent{

        /**
         * Held as an int, so values above 2147483647 cannot be carried in this field.
         */
        public int next_unix;

        public IfDispatchOrderEvent(int next_unix){
            this.next_unix = next_unix;
        }

    }

    // 派单配置信息
    public static class DispatchOrderConfigEvent{

        /**
         * Public protobuf config stored by reference and read directly by receivers.
         */
        public OrderProto.DispatchWindowConf dispatchWindowConfRes;

        public DispatchOrderConfigEvent(OrderProto.DispatchWindowConf dispatchWindowConfRes){
            this.dispatchWindowConfRes = dispatchWindowConfRes;
        }

    }

    /***
     * 房间开关状态变化
     */
    public static class RoomOnOffStatusEvent{

        /**
         * Type code stored without check; it is paired with mIsOpen so one event class serves
         * several switches told apart by this number.
         */
        private int mType;

        /**
         * Open state for the switch named by mType; both are fixed after construction since there
         * are no setters.
         */
        private boolean mIsOpen;

        public RoomOnOffStatusEvent(int type,boolean isOpen){
           mType=type;
           mIsOpen=isOpen;
        }

        public int getType() {
            return mType;
        }

        public boolean isOpen() {
            return mIsOpen;
        }
    }



    /***
     * 公会麦位限制提示
     */
    public static class  ChairLimitEvent{

        /**
         * Returned by isIsShowClanChairLimit(); the getter name repeats "Is" and must be called as
         * it stands.
         */
        private boolean mIsShowClanChairLimit;

        public ChairLimitEvent(boolean isShowClanChairLimit){
           mIsShowClanChairLimit=isShowClanChairLimit;
        }

        public boolean isIsShowClanChairLimit() {
            return mIsShowClanChairLimit;
        }
    }

    /***
     * 提示对话框弹出
     */
    public static class TipDialogEvent{

        /**
         * Text for the tip dialog stored unchanged; null is not rejected.
         */
        private String mMessage;

        public TipDialogEvent(String message){
            mMessage=message;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    /***
     * 设置会长欢迎语回调
     */
    public static class SetPresidentWelcomeInfoEvent{

        /**
         * Paired with mMessage; the two are independent, so the flag alone reports whether the set
         * call worked.
         */
        private boolean mIsSuccess;

        private String mMessage;

        public SetPresidentWelcomeInfoEvent(boolean isSuccess,String message){
            mIsSuccess=isSuccess;
            mMessage=message;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    /***
     * 获取会长欢迎语回调
     */
    public static class  GetPresidentWelcomeInfoEvent{

        /**
         * Read this before getWelcomeInfo(), since a failed result may carry whatever info object
         * the sender passed, including null.
         */
        private boolean mIsSuccess;

        /**
         * Protobuf PresenterWelcomeInfoRsp stored by reference with no copy.
         */
        private ChairMessages.PresenterWelcomeInfoRsp  mWelcomeInfo;

        private String mMessage;

        public GetPresidentWelcomeInfoEvent(boolean isSuccess,ChairMessages.PresenterWelcomeInfoRsp info,String message){
            mIsSuccess=isSuccess;
            mWelcomeInfo=info;
            mMessage=message;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public ChairMessages.PresenterWelcomeInfoRsp getWelcomeInfo() {
            return mWelcomeInfo;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    /***
     * 会长所在麦位变化
     */
    public static class PresidentChangeEvent{
        /**
         * Chair id as an int with no range check; it is fixed once built since there is no setter.
         */
        private int mChairId;

        public PresidentChangeEvent(int chairId){
            mChairId=chairId;
        }

        public int getChairId() {
            return mChairId;
        }
    }

    /***
     * 房间用户信息
     */
    public static class ScenePlayerEvent{
        /**
         * Protobuf ChairNickInfo stored by reference and returned unchanged by getScenePlayer().
         */
        private ChairMessages.ChairNickInfo scenePlayer;

        public ScenePlayerEvent(ChairMessages.ChairNickInfo player){
            scenePlayer=player;
        }

        public ChairMessages.ChairNickInfo getScenePlayer() {
            return scenePlayer;
        }
    }
    /***
     * 设置会长的结果
     */
    public static class SetPresidentEvent{

        /**
         * First of four values all set by the one constructor; none has a setter, so the event is
         * fixed after construction.
         */
        private boolean mIsSuccess;

        private String mMessage;

        private long mPlayerId;

        /**
         * Option code passed as opt; stored as a plain int and returned by getPresidentOpt()
         * without mapping.
         */
        private int mPresidentOpt;

        public SetPresidentEvent(boolean result,String msg,long playerId,int opt){
            mIsSuccess=result;
            mMessage=msg;
            mPlayerId=playerId;
            mPresidentOpt=opt;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public String getMessage() {
            return mMessage;
        }

        public long getPlayerId() {
            return mPlayerId;
        }

        public int getPresidentOpt() {
            return mPresidentOpt;
        }
    }

    /**
     * 获取会长列表
     */
    public static class GetPresidentsEvent{

        /**
         * List stored by reference; note the getters for this class are named getPresidents(),
         * isSusscess() and getMessages() and must be called by those exact names.
         */
        private List<ChairMessages.ChairNickInfo>  mList;

        private boolean mIsSuccess;

        private String  mMessage;


        public GetPresidentsEvent(List<ChairMessages.ChairNickInfo> list,boolean isSuccess,String msg){
            mList=list;
            mIsSuccess=isSuccess;
            mMessage=msg;
        }

        public List<ChairMessages.ChairNickInfo> getPresidents() {
            return mList;
        }

        public boolean isSusscess() {
            return mIsSuccess;
        }

        public String getMessages() {
            return mMessage;
        }
    }

    /**
     * 房主的魅力值变化
     */
    public static class RoomOwnerCharmChange{

    }

    /**
     * 坑位的魅力值有变化
     */
    public static class ChairCharmChange{

        /**
         * The only data this event carries; no setter, so the chair id is fixed at construction.
         */
        private int mChairId;

        public ChairCharmChange(int chairId){
            mChairId=chairId;
        }

        public int getChairId() {
            return mChairId;
        }

    }

    /**
     * 添加聊天消息
     */
    public static class AddNewestChatMessageEvent{

        /**
         * List of TalkMessage kept by reference, so later additions by the sender appear through
         * getMessages().
         */
        private List<TalkMessage> mMessages;

        public AddNewestChatMessageEvent(List<TalkMessage> chats){
            this.mMessages = chats;
        }

        public List<TalkMessage> getMessages() {
            return mMessages;
        }
    }

    /**
     * 最新的聊天消息
     */
    public static class NewestChatMessageEvent{

        /**
         * Array kept by reference, not cloned, so writes to its elements by the sender or a
         * receiver are shared.
         */
        private ChairMessages.ChatBroadcast[] mChats;

        public NewestChatMessageEvent(ChairMessages.ChatBroadcast[] chats){
            this.mChats = chats;
        }

        public ChairMessages.ChatBroadcast[] getChats() {
            return mChats;
        }
    }


    /**
     * 进入房间的返回事件
     */
    public static class EnterRealRoomEvent{
        /**
         * One of eight values set together by the constructor; most have setters, but followType
         * does not.
         */
        private boolean success;
        private long playerid;
        private long roomid;
        private int modid;
        private String followName;
        private String modeName;
        private int followType;
        private String followMessage;


        /**
         * Argument order differs from field order: modid is second, before playerid and roomid.
         * Passing a long id into the int modid slot fails to compile, but an int value placed in
         * the playerid or roomid slot widens silently, so argument order must be checked by eye.
         */
        public EnterRealRoomEvent(boolean success, int modid, long playerid, long roomid, String followName, String modeName, int followType,String followMessage){

            this.success    = success;
            this.playerid   = playerid;
            this.roomid     = roomid;
            this.modid      = modid;
            this.followName = followName;
            this.modeName   = modeName;
            this.followType = followType;
            this.followMessage = followMessage;
        }

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public long getPlayerid() {
            return playerid;
        }

        public void setPlayerid(long playerid) {
            this.playerid = playerid;
        }

        public String getFollowName() {
            return followName;
        }

        public void setFollowName(String followName) {
            this.followName = followName;
        }

        public int getModid() {
            return modid;
        }

        public void setModid(int modid) {
            this.modid = modid;
        }

        /**
         * No setter exists for followType, so it always keeps the constructor value.
         */
        public int getFollowType() {
            return followType;
        }

        public String getFollowMessage() {
            return followMessage;
        }

        /**
         * Unlike the other setters it returns this, so a call can be chained inline, for example
         * building the event and setting the follow message in one expression.
         */
        public EnterRealRoomEvent setFollowMessage(String followMessage) {
            this.followMessage = followMessage;
            return this;
        }
    }

    public static class ShowRankButtonEvent{

    }

    public static class CreateNewRoomRsp{
        /**
         * Response and success flag are independent; a receiver should branch on isSuccess() since
         * the response may be whatever the sender passed.
         */
        private ChairMessages.CreateNewRoomRsp mResponse;
        private boolean isSuccess;
        public ChairMessages.CreateNewRoomRsp getResponse() {
            return mResponse;
        }

        public CreateNewRoomRsp( ChairMessages.CreateNewRoomRsp response,boolean success) {
            this.mResponse = response;
            this.isSuccess = success;
        }

        public boolean isSuccess(){
            return isSuccess;
        }
    }

    public static class GetMyRoomRankingHour{
        /**
         * Same response plus flag pattern as CreateNewRoomRsp, for the hourly ranking request of
         * the current user's room.
         */
        private ChairMessages.GetMyRoomRankingHourRsp mResponse;
        private boolean isSuccess;

        public ChairMessages.GetMyRoomRankingHourRsp getResponse(){
            return  mResponse;
        }

        public GetMyRoomRankingHour(ChairMessages.GetMyRoomRankingHourRsp response ,boolean success){
            mResponse =response;
            isSuccess=success;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /***
     * 获取房间小时榜
     */
    public static class  GetRankHourRsp{
        /**
         * Protobuf GetRoomRankingHourRsp stored by reference; isSuccess() reports the outcome
         * separately.
         */
        private ChairMessages.GetRoomRankingHourRsp mResponse;
        private boolean isSuccess;

        public ChairMessages.GetRoomRankingHourRsp getResponse(){
            return  mResponse;
        }

        public GetRankHourRsp(ChairMessages.GetRoomRankingHourRsp response,boolean success){
            this.mResponse =response;
            isSuccess=success;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }
    /***
     * 清除房间聊天消息
     */
    public static class ClearRoomTalkMsgEvent{

    }

    /**
     * 获取房间排行的icon
     */
    public static class GetRankIcon{
        /**
         * Only a response, with no flag; the class arriving means the data is there.
         */
        private ChairMessages.GetTopThreeRoomOnlineNumRsp mResponse;
        public ChairMessages.GetTopThreeRoomOnlineNumRsp getResponse(){
            return  mResponse;
        }

        public GetRankIcon(ChairMessages.GetTopThreeRoomOnlineNumRsp response){
            this.mResponse =response;

        }
    }

    public static class GetRankSuccess{
        /**
         * Ranking list response stored unchanged; failures arrive as GetRankFail instead.
         */
        private ChairMessages.GetRoomRankListRsp mResponse;
        public ChairMessages.GetRoomRankListRsp getResponse(){
            return  mResponse;
        }

        public GetRankSuccess(ChairMessages.GetRoomRankListRsp response){
            this.mResponse =response;
        }
    }

    public static class GetRankFail{
        /**
         * The message is the only value this class keeps and returns.
         */
        private String  mMessage;
        public String getMessage(){
            return mMessage;
        }
        public GetRankFail(int errorCode, String msg){
            mMessage =msg;
        }
    }

    public static class OnRoomImageChange{

    }

    public static class OnRoomImagesFail {

        /**
         * Error code stored next to its message; both have setters, so either can be changed on an
         * existing instance.
         */
        private int mErrorCode;
        private String mMessage;

        public OnRoomImagesFail(int code, String message) {
            mErrorCode = code;
            mMessage = message;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public void setErrorCode(int errorCode) {
            this.mErrorCode = errorCode;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String message) {
            this.mMessage = message;
        }
    }

    public static class OnRoomImagesSuccess{
        /**
         * Array kept by reference in both the constructor and setImages, so no copy protects it
         * from later writes.
         */
        private ChairMessages.RoomImage[] mImages;

        public ChairMessages.RoomImage[] getImages() {
            return mImages;
        }

        public void setImages(ChairMessages.RoomImage[] images) {
            this.mImages = images;
        }

        public OnRoomImagesSuccess(ChairMessages.RoomImage[] images) {
            mImages = images;
        }
    }

    public static class RoomPatternConfig{
        /**
         * Protobuf GetRoomConfRsp stored as given and returned by getRoomConfRes().
         */
        private ChairMessages.GetRoomConfRsp mRoomConfRes;
        public RoomPatternConfig(ChairMessages.GetRoomConfRsp roomConfRes){
            mRoomConfRes = roomConfRes;
        }

        public ChairMessages.GetRoomConfRsp getRoomConfRes() {
            return mRoomConfRes;
        }
    }

    public static class OnAddOrRemoveChairQueue {

        /**
         * Int type code stored unchanged; the one class covers both adding and removing, told
         * apart only by this value.
         */
        private int mType;

        public int getType() {
            return mType;
        }


        public OnAddOrRemoveChairQueue(int type) {
            mType = type;
        }


    }

    /**
     * No fields; the type alone reports a successful query.
     */
    public static class QuerryBossChairQueueSuccess{

    }

    public static class QuerryChairQueueSuccess{

    }

    public static class OnClearChairQueueFail{

        /**
         * Failure text stored as given; success is reported by the separate empty
         * OnClearChairQueueSuccess class.
         */
        private String mMessage;

        public String getMessage() {
            return mMessage;
        }

        public OnClearChairQueueFail(String message) {

            mMessage = message;
        }
    }

    public static class OnClearChairQueueSuccess{

    }

    public static class OnSetBanQueueFail {

        /**
         * Failure message returned unchanged by getMessage(); there is no error code.
         */
        private String mMessage;

        public String getMessage() {
            return mMessage;
        }

        public OnSetBanQueueFail(String msg) {
            mMessage = msg;
        }
    }

    public static class OnSetBanQueueSuccess {

    }

    public static class OnPcAssitMode{

        /**
         * Set once from the constructor argument and read through isAssistMode(); there is no
         * setter.
         */
        private boolean mAssistMode;

        public boolean isAssistMode() {
            return mAssistMode;
        }

        public OnPcAssitMode(boolean assitMode) {
            mAssistMode = assitMode;
        }
    }

    public static class OnQueryScenePlayerSuccess{

    }

    public static class OnQueryScenePlayerFail{

        /**
         * Failure text for the player query; the success case is the empty
         * OnQueryScenePlayerSuccess class.
         */
        private String mMessage;

        public String getMessage() {
            return mMessage;
        }

        public OnQueryScenePlayerFail(String message) {
            mMessage = message;
        }
    }

    public static class UserInRoomInfoChange{

        /**
         * Chair id paired with mUid; both come from one constructor call and have no setters.
         */
        private int mChairId;

        private long mUid;
        public long getUid() {
            return mUid;
        }

        public UserInRoomInfoChange(int chairId,long uid){
            mChairId=chairId;
            mUid=uid;
        }

        public int getChairId() {
            return mChairId;
        }
    }

    /***
     * 房间设置错误
     */
    public static class RoomSettingError {
        /**
         * Error code and message stored side by side; neither is checked, so any int is accepted.
         */
        private int  mErrorCode;
        private String mMessage;

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getMessage() {
            return mMessage;
        }

        public RoomSettingError(int errorCode,String message){
            mErrorCode=errorCode;
            mMessage=message;
        }
    }

    public static class ChairAdminOpt{
        /**
         * Protobuf broadcast stored by reference and exposed through getChairAdminOpt().
         */
        private ChairMessages.BroadcastChairAdminOptEvent mChairAdminOpt;
        public ChairAdminOpt(ChairMessages.BroadcastChairAdminOptEvent chairAdminOpt){
            mChairAdminOpt=chairAdminOpt;
        }

        public ChairMessages.BroadcastChairAdminOptEvent getChairAdminOpt() {
            return mChairAdminOpt;
        }
    }

    public static class ClearRankInfo {

    }

    public static class EnterRoomMemberEvent{
        /**
         * The constructor parameter is named name but is stored here as the tips text, returned by
         * getRoomMemberTips().
         */
        private String mRoomMemberTips;

        public EnterRoomMemberEvent(String name){
            mRoomMemberTips=name;
        }

        public String getRoomMemberTips() {
            return mRoomMemberTips;
        }
    }

    /**
     * 房间的房间样式的改变
     */
    public static class RoomPatternChange {
    }

    public static class OnNetWorkStatusEvent{
        /**
         * Delay as an int with no unit enforced here; getDelay() returns it unchanged.
         */
        private int mDelay;
        public int getDelay(){
            return mDelay;
        }
        public OnNetWorkStatusEvent(int delay){
            mDelay=delay;
        }
    }

    /**
     * 房间用户搜索
     */
    public static class PlayerSearchNew {

        /**
         * Protobuf search result held whole, whereas PlayerSearch holds a list of items.
         */
        private PushProto.PlayerSearchRes searchPlayers;

        public PushProto.PlayerSearchRes getSearchPlayers() {
            return searchPlayers;
        }

        public PlayerSearchNew(PushProto.PlayerSearchRes searchPlayers) {

            this.searchPlayers = searchPlayers;
        }
    }

    public static class PlayerSearch {//房间用户搜索

        /**
         * List of SearchPlayerItem stored by reference; read it with getSearhEntries(), the exact
         * getter name.
         */
        private List<CommonProtos.SearchPlayerItem> searhEntries;

        public PlayerSearch(List<CommonProtos.SearchPlayerItem> sis) {

            this.searhEntries = sis;
        }

        public List<CommonProtos.SearchPlayerItem> getSearhEntries() {
            return searhEntries;
        }
    }

    /**
     * Has an explicit empty constructor and no fields, so it behaves like the other marker
     * classes.
     */
    public static class OnNotifyBanMicTips{
        public OnNotifyBanMicTips(){
        }
    }

    public static class OnRoomAdminSetFail {
        /**
         * Failure text only; success is the separate empty OnRoomAdminSetSuccess class.
         */
        private String mErrorMessage;

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public OnRoomAdminSetFail(String errorMessage) {
          mErrorMessage = errorMessage;
        }
    }

    public static class OnRoomAdminSetSuccess{

    }

    public static class OnRoomReceptionBack{

        /**
         * Content text paired with the operator id; both are fixed after construction.
         */
        private String mContent;

        private long mOperatorId;
        public OnRoomReceptionBack(String content,long operatorId){
            mContent=content;
            mOperatorId=operatorId;
        }

        public String getContent() {
            return mContent;
        }

        public long getOperatorId() {
            return mOperatorId;
        }
    }
    /**
     * 心动配置
     */
    public static class OnIntimateHeartConfig{
        private boolean success;//请求是否成功
        private String heartbeatMan;//男方话术
        private String heartbeatWoman;//女方话术

        /**
         * This one-argument form leaves both text fields null, so getHeartbeatMan() and
         * getHeartbeatWoman() return null unless a setter fills them.
         */
        public OnIntimateHeartConfig(boolean success) {
            this.success = success;
        }
        public OnIntimateHeartConfig(boolean success, String heartbeatMan,String heartbeatWoman) {
            this.success = success;
            this.heartbeatMan=heartbeatMan;
            this.heartbeatWoman=heartbeatWoman;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getHeartbeatMan() {
            return heartbeatMan;
        }

        public void setHeartbeatMan(String hb_man) {
            this.heartbeatMan = hb_man;
        }

        public String getHeartbeatWoman() {
            return heartbeatWoman;
        }

        public void setHeartbeatWoman(String hb_woman) {
            this.heartbeatWoman = hb_woman;
        }
    }
    /**
     * 心动数据更新通知
     */
    public static class OnIntimateUpdate{
    }

    /**
     * 房主上线
     */
    public static class OnRoomOwnerOnline{
    }

    /**
     * 选择人数变化
     */
    public static class OnMateChoiceNum {
    }

    /**
     * 三秒倒计时结束
     */
    public static class OnMateThreeSecondsCountFnished {
    }

    /**
     * 三秒倒计时
     */
    public static class OnMateThreeSecondsCount {
        /**
         * Long count passed in and returned unchanged by getSeconds(); no range check is made.
         */
        private long mSeconds;
        public OnMateThreeSecondsCount(long seconds) {
            mSeconds=seconds;
        }
        public long getSeconds() {
            return mSeconds;
        }
    }

    /**
     * 开启选择失败事件
     */
    public static class OnMateChoiceStartFail {
        /**
         * Error code kept with its message for the failed start; success is the empty
         * OnMateChoiceStartSuccess class.
         */
        private int  mErrorCode;
        private String mMessage;

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getMessage() {
            return mMessage;
        }

        public OnMateChoiceStartFail(int errorCode,String message){
            mErrorCode=errorCode;
            mMessage=message;
        }
    }

    /**
     * 开启选择成功事件
     */
    public static class OnMateChoiceStartSuccess {
    }

    /**
     * 选择阶段的金币流水
     */
    public static class OnMateChoiceGoldStream{
    }


    /**
     * 匹配结果
     */
    public static class OnMateChoiceMatch {

        /**
         * Protobuf DateNotice stored by reference and returned by getMatch().
         */
        private ChairMessages.DateNotice mMatch;

        public ChairMessages.DateNotice getMatch() {
            return mMatch;
        }

        public OnMateChoiceMatch(ChairMessages.DateNotice match) {
            mMatch = match;
        }
    }

    /**
     * 选择的结果
     */
    public static class OnMateChoiceResult {
    }

    /**
     * 更新麦位状态
     */
    public static class OnMateUpdateChairStatus {

    }

    /**
     * 倒计时回调
     */
    public static class OnMateCountIick {

        /**
         * Remaining time as a long, stored and returned unchanged by getMillisUntilFinished().
         */
        private long mMillisUntilFinished;

        public OnMateCountIick(long millisUntilFinished) {
            mMillisUntilFinished=millisUntilFinished;
        }

        public long getMillisUntilFinished() {
            return mMillisUntilFinished;
        }
    }

    /**
     * 开启选择
     */
    public static class OnMateChoiceStart {
    }


    /***
     * 显示龙珠
     */
    public static class ShowDragonBoll {
        private long mPlayerId;
        /**
         * Array kept by reference, not cloned, so changes to its elements after construction are
         * seen by getDragonBall() callers.
         */
        private int[] mDragonBall;
        private int mShowType;

        public long getPlayerId() {
            return mPlayerId;
        }

        public int[] getDragonBall() {
            return mDragonBall;
        }

        public int getShowType() {
            return mShowType;
        }

        /**
         * The third parameter is named layoutType and is stored as mShowType, read back through
         * getShowType().
         */
        public ShowDragonBoll(long playerId, int[] dragonBall, int layoutType) {
            mPlayerId = playerId;
            mDragonBall = dragonBall;
            mShowType = layoutType;
        }
    }


    public static class OnEmojiShow{
        /**
         * Text stored as given; null is not rejected by the constructor.
         */
        private String mEmojiStr;

        public OnEmojiShow(String emojiStr){
            mEmojiStr=emojiStr;
        }

        public String getEmojiStr() {
            return mEmojiStr;
        }
    }



    public static class RoomClosed {
        /**
         * Primitive long room id, so it cannot be null; getRoomId() returns it unchanged.
         */
        private long  mRoomId;
        public long getRoomId() {
            return mRoomId;
        }

        public RoomClosed(long roomId) {
            mRoomId = roomId;
        }
    }

    public static class RoomPlayerIconRefresh {
        /**
         * Protobuf icon change message kept by reference and returned by getMsg().
         */
        private PushProto.RoomPlayerIconModify msg;
        public RoomPlayerIconRefresh(PushProto.RoomPlayerIconModify msg){
            this.msg=msg;
        }
        public PushProto.RoomPlayerIconModify getMsg() {
            return msg;
        }
    }

    public static class RoomPlayerNameRefresh {
        /**
         * Same shape as RoomPlayerIconRefresh but for the name change message type.
         */
        private PushProto.RoomPlayerNameModify msg;
        public RoomPlayerNameRefresh(PushProto.RoomPlayerNameModify msg){
            this.msg=msg;
        }
        public PushProto.RoomPlayerNameModify getMsg() {
            return msg;
        }
    }

    /**
     * 房间关闭
     */
    public static class OnRoomCloseUI{
    }

    /**
     * 强制房间内用户下麦
     */
    public static class ForcedDownChair{
    }


    public static class OnSendChatFail{

        /**
         * Code paired with a message returned by getErrorMessege(), the getter's exact spelling.
         */
        private int mErrorCode;
        private String mErrorMessege;
        public int getErrorCode() {
            return mErrorCode;
        }
        public String getErrorMessege() {
            return mErrorMessege;
        }
        public OnSendChatFail(int error,String message) {
            mErrorCode=error;
            mErrorMessege=message;
        }
    }

    /**
     * 房间的聊天消息发送成功
     */
    public static class OnSendChatSuccess{
    }

    public static class OnUserListInit {


    }

    public static class ChairAccompanyChange {

        /**
         * Only data carried; fixed after construction since there is no setter.
         */
        private int mChairId;

        public int getChairId() {
            return mChairId;
        }

        public ChairAccompanyChange(int chairId) {
            mChairId=chairId;
        }
    }
    public static class ChairSoundUpdate {
        /**
         * Holds a whole ChairMessages.ChairInfo, not an int id, and getChair() returns that
         * object.
         */
        private ChairMessages.ChairInfo mChairId;
        public ChairMessages.ChairInfo getChair() {
            return mChairId;
        }

        public ChairSoundUpdate(ChairMessages.ChairInfo chairId) {
            mChairId = chairId;
        }
    }


    /**
     * 掷骰子的结果
     */
    public static class PlayDiceBack{

        private long mPlayerId;

        /**
         * Point value as an int stored unchanged; the class does no range check.
         */
        private int mPoint;

        public long getPlayerId() {
            return mPlayerId;
        }

        public int getPoint() {
            return mPoint;
        }

        public PlayDiceBack(long playerId,int point){
            mPlayerId=playerId;
            mPoint=point;
        }
    }


    /***
     * 房间的通知提示事件反馈
     */
    public static class RoomSettingTipsMessage{

        /**
         * TalkMessage kept by reference, so the receiver shows the same object the sender built.
         */
        private TalkMessage mTalkMessage;

        public RoomSettingTipsMessage(TalkMessage talkMessage){
            mTalkMessage=talkMessage;
        }

        public TalkMessage getTalkMessage() {
            return mTalkMessage;
        }
    }

    /**
     * 房间的本地提示消息
     */
    public static class OnLocalMessage{

        /**
         * Same single TalkMessage layout as RoomSettingTipsMessage; only the class type separates
         * them.
         */
        private TalkMessage mTalkMessage;

        public TalkMessage getTalkMessage() {
            return mTalkMessage;
        }

        public OnLocalMessage(TalkMessage talkMessage){
            mTalkMessage=talkMessage;
        }
    }
    public static class OnTalkMessages {

        /**
         * List stored by reference and returned by getTalkMessage(), which despite its singular
         * name returns the whole list.
         */
        private List<TalkMessage> mTalkMessages;

        public List<TalkMessage> getTalkMessage() {
            return mTalkMessages;
        }

        public OnTalkMessages(List<TalkMessage> talkMessages) {
            mTalkMessages=talkMessages;
        }
    }

    public static class PswdSuccess {
        /**
         * String kept as passed and returned unchanged by getPswd().
         */
        private String mPswd;

        public String getPswd() {
            return mPswd;
        }

        public PswdSuccess(String pswd) {
            mPswd=pswd;
        }
    }

    public static class ForbidSpeak{//房间禁言某人
        /**
         * Package-private, so code in this package can read or change it without the getter.
         */
        long mPlayerId;
        String mPlayerName;
        long mManagerId;



        public long getPlayerId() {
            return mPlayerId;
        }

        public String getPlayerName() {
            return mPlayerName;
        }

        public long getManagerId() {
            return mManagerId;
        }

        public ForbidSpeak(long playerId, String playerName, long managerId) {
          mPlayerId=playerId;
          mPlayerName=playerName;
          mManagerId=managerId;

        }
    }

    /**
     * 房间成功踢人事件
     */
    public static class KickUserOutSuccess{

        /**
         * Primitive long id of the removed user, fixed after construction.
         */
        private long targetId;

        public KickUserOutSuccess(long targetId) {
            this.targetId = targetId;
        }

        public long getTargetId() {
            return targetId;
        }
    }

    public static class KickedRoomOut {//房间某人被踢
        /**
         * Starts true, so the four-argument constructor yields isShowMsg() true; only the
         * five-argument constructor or setShowMsg can turn it off.
         */
        private boolean isShowMsg=true;//判断踢人是否显示聊天信息
         /**
          * Package-private like mManagerId and mPlayerName, while mManagerName is private.
          */
         long mPlayerId;
         long mManagerId;
         String mPlayerName;

        private String mManagerName;




        public long getPlayerId() {
            return mPlayerId;
        }
        public long getManagerId() {
            return mManagerId;
        }
        public String getPlayerName() {
            return mPlayerName;
        }

        public KickedRoomOut(long playerId, long managerId, String playerName,String manager) {
            mPlayerId=playerId;
            mManagerId=managerId;
            mPlayerName=playerName;
            mManagerName=manager;

        }
        public KickedRoomOut(long playerId, long managerId, String playerName,String managerName,boolean isShowMsg) {
            mPlayerId=playerId;
            mManagerId=managerId;
            mPlayerName=playerName;
            mManagerName=managerName;
            this.isShowMsg=isShowMsg;

        }

        public String getManagerName() {
            return mManagerName;
        }

        public boolean isShowMsg() {
            return isShowMsg;
        }

        public void setShowMsg(boolean showMsg) {
            isShowMsg = showMsg;
        }
    }


    public static class AnchorRoomTopRankChangeEvent {
        /**
         * Package-private and also settable, so the response can be swapped after the event is
         * built.
         */
        AnchorProto.TopRankRes mRes;
        public AnchorProto.TopRankRes getRes() {
            return mRes;
        }
        public void setRes(AnchorProto.TopRankRes res) {
            mRes = res;
        }
        public AnchorRoomTopRankChangeEvent(AnchorProto.TopRankRes res) {
            mRes=res;
        }
    }

    /*******************主播端直播状态******************/
    public static class EndLiveEvent{
    }//本轮直播结束

    public static class OnVipPlayerEnter {
    }//VIP用户进入


    public static class OnPlayerEnter {//直播房间有人进入提示

        /**
         * Type from proto.room, named in full because it is not imported at the top.
         */
        private proto.room.RoomProto.PlayerEnterBroadcast mPlayerEnter;

        public proto.room.RoomProto.PlayerEnterBroadcast getPlayerEnter() {
            return mPlayerEnter;
        }

        public OnPlayerEnter(proto.room.RoomProto.PlayerEnterBroadcast playerEnter) {
          this.mPlayerEnter=playerEnter;
        }

    }

    public static class AdminChange {

        /**
         * Admin type code paired with the player id; both are fixed after construction.
         */
        private int mAdminType;
        private long mPlayerId;

        public int getAdminType() {
            return mAdminType;
        }

        public long getPlayerId() {
            return mPlayerId;
        }

        public AdminChange(int adminType, long playerId) {
           mAdminType=adminType;
            mPlayerId=playerId;

        }

    }
    /*房间设置回调*/
    public static class RoomNewSettingBack {
        /**
         * Package-private protobuf event kept by reference and returned by
         * getBroadcastNewRoomSet().
         */
        ChairMessages.RoomNewSettingEvent broadcastNewRoomSet;
        public RoomNewSettingBack(ChairMessages.RoomNewSettingEvent broadcastNewRoomSet) {
            this.broadcastNewRoomSet = broadcastNewRoomSet;
        }
        public ChairMessages.RoomNewSettingEvent getBroadcastNewRoomSet() {
            return broadcastNewRoomSet;
        }
    }


    /**
     * 房间设置的返回
     */

    public static class RoomSettingBack {

        /**
         * First of four values set together; none has a setter, so the event is fixed after
         * construction.
         */
        private int mRoomPattern;
        private int mRoomVoiceMode;
        private boolean mSuccess;
        /**
         * Separate flag from mRoomPattern, so a receiver learns whether the pattern changed
         * without comparing it to a stored value.
         */
        private boolean mIsPatternChange;

        public RoomSettingBack(int roomPattern, int roomVoiceMode, boolean success, boolean isPatternChange) {

            mRoomPattern = roomPattern;
            mRoomVoiceMode = roomVoiceMode;
            mSuccess = success;
            mIsPatternChange = isPatternChange;
        }

        public int getRoomVoiceMode() {
            return mRoomVoiceMode;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public int getRoomPattern() {
            return mRoomPattern;
        }

        public boolean isPatternChange() {
            return mIsPatternChange;
        }
    }

    public static class GetBackList {

        /**
         * List of FansInfo stored by reference and returned by getBackList().
         */
        private List<RelationProto.FansInfo> mBackList;

        public List<RelationProto.FansInfo> getBackList() {
            return mBackList;
        }

        public GetBackList(List<RelationProto.FansInfo> backList) {

            mBackList = backList;
        }
    }

    public static class GetAdminList {

        /**
         * List stored by reference; later changes by the sender show through getAdminList().
         */
        private List<ChairMessages.ChairNickInfo> mAdminList;

        public GetAdminList(List<ChairMessages.ChairNickInfo> adminList) {
            mAdminList = adminList;
        }

        public List<ChairMessages.ChairNickInfo> getAdminList() {
            return mAdminList;
        }
    }

    public static class ChairSpeakOnOff {

        /**
         * Target, switch state and chair id all come from one constructor call and have no
         * setters.
         */
        private long mTargetId;

        private boolean mChairSpeakOnOff;

        private int mChairId;

        public long getTargetId() {
            return mTargetId;
        }

        public boolean isChairSpeakOnOff() {
            return mChairSpeakOnOff;
        }

        public ChairSpeakOnOff(long targetId, boolean speakOnOff, int chairId) {
            mTargetId = targetId;
            mChairSpeakOnOff = speakOnOff;
            this.mChairId=chairId;
        }

        public int getChairId() {
            return mChairId;
        }
    }

    public static class ChairMoveChange {

        /**
         * Source and destination stored separately; equal values, for example ChairMoveChange(2,
         * 2), are accepted without check.
         */
        private int mFromChairId;
        private int mToChairId;



        public ChairMoveChange(int fromChairId, int toChairId) {
            mFromChairId = fromChairId;
            mToChairId=toChairId;
        }

        public int getFromChairId() {
            return mFromChairId;
        }
        public int getToChairId() {
            return mToChairId;
        }

    }

    public static class ChairCanSpeakChange {

        /**
         * Protobuf ban event kept with a separate chair id, so the receiver does not need to read
         * the id from the message.
         */
        private ChairMessages.ChairBanSpeakEvent mChairSpeak;
        private int mChairId;

        public ChairCanSpeakChange(ChairMessages.ChairBanSpeakEvent chairSpeak, int chairId) {
          mChairSpeak=chairSpeak;
          mChairId=chairId;
        }

        public ChairMessages.ChairBanSpeakEvent getChairSpeak() {
            return mChairSpeak;
        }

        public int getChairId() {
           return mChairId;
        }
    }

    public static class RefreshAllChairPlayer {

    }

    public static class ChairPlayerChange {
        /**
         * There is no setter, so this flag and mPlayer stay in step for the life of the event:
         * isSitChair() is false exactly when getPlayer() is null. For example,
         * ChairPlayerChange(3, null) reports chair 3 as not sat.
         */
        private boolean mIsSitChair;

        private int mChairId;

        private ChairMessages.ChairNickInfo mPlayer;
        
        public int getChairId() {
            return mChairId;
        }

        public boolean isSitChair() {
            return mIsSitChair;
        }

        public ChairMessages.ChairNickInfo getPlayer() {
            return mPlayer;
        }

        /**
         * The chair id and the player are set here, and the sit flag is true when the player is
         * not null. The player reference is stored as given and may be null.
         */
        public ChairPlayerChange(int chairId, ChairMessages.ChairNickInfo player) {
          mChairId=chairId;
          mPlayer=player;
          mIsSitChair=player!=null;
        }
    }

    public static class ChairStatusChange {

        /**
         * Chair id paired with an int status; both are stored unchanged with no range check.
         */
        private int mChairId;
        private int mStatus;

        public int getChairId() {
            return mChairId;
        }
        public int getStatus() {
            return mStatus;
        }

        public ChairStatusChange(int chairId, int status) {
           mChairId=chairId;
           mStatus=status;
        }
    }

    public static class RankChairQueueStatusUpdate {

        /**
         * Int type code stored as given and returned by getType().
         */
        private int mType;

        public int getType() {
            return mType;
        }

        public RankChairQueueStatusUpdate(int type) {
            mType=type;
        }
    }



    public static class ForcedOnMicDialog {

        /**
         * Chair id and player id fixed after construction, both read through getters.
         */
        private int  chairId;
        private long playerId;

        public int getChairId() {
            return chairId;
        }

        public long getPlayerId() {
            return playerId;
        }

        public ForcedOnMicDialog(int chairId, long playerId) {
            this.chairId = chairId;
            this.playerId = playerId;
        }
    }
    /***
     * 切换房间`tab`的eventBus
     */
    public static class ChangeRoomPage {
        /**
         * Names the page indices 0, 1 and 2, so a sender can write new
         * ChangeRoomPage(ChangeRoomPage.HOME_RANK) instead of the bare number 2.
         */
        public final static int HOME_EXPENSE = 0;
        public final static int HOME_MAIN = 1;
        public final static int HOME_RANK = 2;

        /**
         * Every instance takes its index from the constructor, which overwrites this HOME_MAIN
         * start value; setCurIndex can change it later.
         */
        private int curIndex = HOME_MAIN;

        public ChangeRoomPage(int index) {
            curIndex = index;
        }

        public int getCurIndex() {
            return curIndex;
        }

        public void setCurIndex(int curIndex) {
            this.curIndex = curIndex;
        }
    }

    /**
     * 更新房间用户，携带是否为机器人
     */
    public static class UpdateRoomUserEvent{
        /**
         * Public flag set once in the constructor and read directly as a field.
         */
        public boolean isRobot;
        public UpdateRoomUserEvent(boolean isRobot){
            this.isRobot =isRobot;
        }
    }

    /**
     * 获取用户列表失败
     */
    public static class GetPlayerListFail {

        private int code;

        public GetPlayerListFail(int code) {
            this.code = code;
        }
    }

    /**
     * 获得用户列表
     */
    public static class GetPlayerListSuccess {

        /**
         * List stored by reference; read it through getmScenePlayers(), the getter's exact name.
         */
        private List<ChairMessages.ChairNickInfo> mScenePlayers;
        public GetPlayerListSuccess(List<ChairMessages.ChairNickInfo> scenePlayers) {
            mScenePlayers = scenePlayers;
        }

        public List<ChairMessages.ChairNickInfo> getmScenePlayers() {
            return mScenePlayers;
        }
    }

    /**
     * 获得真实用户列表
     */
    public static class GetRealPlayerListSuccess {
    }

    /**
     *  禁言某人收到服务器的返回
     */
    public static class ChairSpeakFail {//禁言某人

        private int code;

        public ChairSpeakFail(int code) {
            this.code = code;
        }
    }

    /**
     * 禁言某人收到服务器的返回
     */
    public static class ChairSpeakSuccess {//禁言某人

        private int code;

        public ChairSpeakSuccess(int code) {
            this.code = code;
        }
    }

    /**
     * 设置麦位发言开关失败
     */
    public static class ChairSpeakOnOffFail {

        private int code;

        public ChairSpeakOnOffFail(int code) {
            this.code = code;
        }
    }

    /**
     * 设置麦位发言开关成功
     */
    public static class ChairSpeakOnOffSuccess {

        private int code;

        public ChairSpeakOnOffSuccess(int code) {
            this.code = code;
        }
    }

    /**
     * 直播间跳跃排麦队列失败
     */
    public static class JumpChairQueueFail {

        /**
         * Failure text returned unchanged by getMessage(); the success case is
         * JumpChairQueueSuccess.
         */
        private String mMessage;

        public JumpChairQueueFail(String message) {
            mMessage = message;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    /**
     * 直播间跳跃排麦队列成功
     */
    public static class JumpChairQueueSuccess {

        private int code;

        public JumpChairQueueSuccess(int code) {
            this.code = code;
        }
    }

    /**
     * 排麦操作失败
     */
    public static class OptChairQueueFail {

        private String mMessage;

        public String getMessage() {
            return mMessage;
        }

        public OptChairQueueFail(String message) {
            mMessage = message;
        }
    }

    /**
     * 排麦操作成功
     */
    public static class OptChairQueueSuccess {

        private boolean mIsHoldOther;//是否为操作他人才触发的
        private int code;

        /**
         * Set with mIsHoldOther in one constructor call, so the two flags arrive together and are
         * fixed after construction.
         */
        private boolean mIsJoin;

        public OptChairQueueSuccess(boolean isHoldOther, int code,boolean isJoin) {
            mIsHoldOther = isHoldOther;
            this.code = code;
            mIsJoin=isJoin;
        }

        public boolean isHoldOther() {
            return mIsHoldOther;
        }

        public boolean isJoin() {
            return mIsJoin;
        }
    }


    /**
     * 房间内的移动椅子失败事件
     */
    public static class MoveChairFail {

        private int code;

        public MoveChairFail(int code) {
            this.code = code;
        }
    }

    /**
     * 房间内的移动椅子成功事件，携带新的椅子id
     */
    public static class MoveChairSuccess {

        private int code;
        /**
         * New chair id paired with the result code; both have setters, so either can change on an
         * existing instance.
         */
        private int newChairId;

        public MoveChairSuccess(int code, int newChairId) {
            this.code = code;
            this.newChairId = newChairId;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getNewChairId() {
            return newChairId;
        }

        public void setNewChairId(int newChairId) {
            this.newChairId = newChairId;
        }
    }

    /**
     * 主动下麦失败
     */
    public static class LeaveChairFail {//主动下麦失败

        private int code;

        public LeaveChairFail(int code) {
            this.code = code;
        }
    }

    public static class LeaveChairEvent {

    }

    /**
     * 主动下麦成功
     */
    public static class LeaveChairSuccess {//主动下麦成功

        private int code;
        /**
         * Primitive long id of the player who left, returned by getTargetPlayerId().
         */
        private long targetPlayerId;


        public LeaveChairSuccess(int code, long targetPlayerId ) {
            this.code = code;
            this.targetPlayerId=targetPlayerId;

        }

        public int getCode() {
            return code;
        }

        public long getTargetPlayerId() {
            return targetPlayerId;
        }
    }

    /**
     * 申请椅子失败
     */
    public static class SitChairFail {//申请椅子失败

        private int mCode;
        /**
         * Error text stored beside the code; both are returned unchanged by their getters.
         */
        private String mErrorMsg;

        public SitChairFail(int code, String errorMsg) {
            mCode = code;
            mErrorMsg = errorMsg;
        }

        public int getCode() {
            return mCode;
        }

        public String getErrorMsg() {
            return mErrorMsg;
        }
    }

    /**
     * 申请椅子成功
     */
    public static class SitChairSuccess {//申请椅子成功

        private int code;
        /**
         * Chair id returned by getChairId() together with the result code from getCode().
         */
        private int chairId;

        public SitChairSuccess(int code, int chairId) {
            this.code = code;
            this.chairId = chairId;
        }

        public int getCode() {
            return code;
        }

        public int getChairId() {
            return chairId;
        }
    }


    /**
     * 离开房间
     */
    public static class OnRoomLeave {
    }

    /**
     * 离开房间失败
     */
    public static class RoomLeaveFail {

        private long roomId;
        public RoomLeaveFail(long roomId) {
            this.roomId = roomId;
        }
    }

    /**
     *  离开房间成功
     */
    public static class RoomLeaveSuccess {

        private int mCode;
        public RoomLeaveSuccess(int result) {
            mCode=result;
        }
    }

    /**
     * 加入房间失败
     */
    public static class RoomJoinFail {
        /**
         * The constructor parameter is named status but lands here and is returned by getResult().
         */
        private int result;
        private String mMessege;

        public String getMessege() {
            return mMessege;
        }


        public RoomJoinFail(int status,String messege) {
            result = status;
            mMessege=messege;
        }

        public int getResult() {
            return result;
        }

    }

    /**
     * 房间长连接加入成功
     */
    public static class RoomJoinLongSuccess {

    }

    /**
     *  房间的成功加入事件
     */
    public static class RoomJoinSuccess {

        /**
         * Result code stored as given and returned unchanged by getCode().
         */
        private int mCode;
        public RoomJoinSuccess(int result) {
            mCode=result;
        }

        public int getCode() {
            return mCode;
        }
    }
}
