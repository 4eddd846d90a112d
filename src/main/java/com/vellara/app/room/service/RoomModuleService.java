/*
 * Runs the room module. It accepts every room-entry request, sets up the local chat and popup
 * reactions while the user is in a room, and keeps the state for resending the last gift. Each
 * overload that takes a room id builds an EnterRoomParam and passes it to enterRoomIfAllowed. That
 * gate reads the shared room state from IRoomService, marks it as entering, and then either opens
 * the room screen, leaves the current room first, or asks for confirmation. When entry has to wait
 * for a leave to finish, the target is parked in leaveGameRoomParam and onLeaveRoomSuccess
 * consumes it. Bus subscribers add local chat lines for kicks, mic operations, level changes and
 * bubbles, and queue level-up popups. A lazily created main-looper Handler runs the delayed
 * invite-to-seat and collect-room prompts, and leaving the room clears it.
 */
package com.vellara.app.room.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.lansabex.utils.TextUtil;
import com.dalsarel.KerryApp;
import com.dalvenix.core.util.StringUtils;
import com.dalsarel.data.SharedData;
import com.vellara.app.common.LevelData;
import com.vellara.app.common.foregroundservice.ForegroundServiceHelper;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.RoomPatternHolder;
import com.vellara.app.room.RoomSeatsCallback;
import com.vellara.app.room.entry.PkPluginService;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.room.api.bean.EnterRoomCallback;
import com.vellara.app.room.param.EnterRoomParam;
import com.vellara.app.room.data.event.ChatEventCatalog;
import com.vellara.app.room.dialog.ChargeDialog;
import com.vellara.app.room.dialog.RoomVipCardDialog;
import com.vellara.app.room.dialog.UserGradeUpDialog;
import com.vellara.app.room.home.toolbar.RecommendRoomCache;
import com.vellara.app.room.plugin.cake.CakeManager;
import com.vellara.app.room.plugin.cake.CakeDialogView;
import com.vellara.app.room.plugin.chairpk.ChairPkChooseDialog;
import com.vellara.app.room.plugin.chairpk.ChairPkEvents;
import com.vellara.app.room.plugin.chairpk.ChairPkMgr;
import com.vellara.app.widgets.dialog.CommonTipsDialog;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.time.clock.SystemClock2;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.CommonDialog;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.DateUtils;
import com.dalvenix.core.util.DialogManager;
import com.dalvenix.core.util.DialogShowHelper;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.proto.ChairMessages;
import app.proto.GameProto;
import app.proto.PushProto;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomModuleService extends AbsXService implements RoomService {
    /**
     * 房间插件管理器
     */
    private ShareZeroChairService pkPluginService = new ShareZeroChairService();

    /**
     * 红豆管理器
     */
    private CakeManager cakeMgr = new CakeManager();

    /**
     * 椅子pk管理器
     */
    private ChairPkMgr chairPkMgr = new ChairPkMgr();

    /**
     * 房间推荐管理器
     */
    private RecommendRoomCache recommendMgr = new RecommendRoomCache();

    /**
     * 上次赠送礼物记录
     */
    private GiftsBean lastSendGift;
    /**
     * 离开房间成功后要进入的游戏房间参数
     */
    private EnterRoomParam leaveGameRoomParam;

    /**
     * Guard so the invite-to-seat timer is set up at most once per room join. onRoomJoinSuccess
     * and leaveRoom reset it to false, and scheduleInviteSitChairDialog sets it to true.
     */
    private boolean isInitInvite = false;

    /**
     * Timestamp taken from SystemClock2.now() in setLastSendGift and returned as the first element
     * of getLastSendGift. leaveRoom does not reset it.
     */
    private long lastSendGiftTime = 0L;
    /**
     * Send-times count of the last gift, never below 1 once set. sendLastGiftAgain sends with this
     * value plus one.
     */
    private int curGiftSendTimes = 0;
    /**
     * Player who received the last gift; sendLastGiftAgain sends to this player again.
     */
    private long lastGiftReceiverId = 0L;

    /**
     * FIFO queue: items are appended at the end and showNextGradeUpDialog always removes index 0.
     */
    private ArrayList<PushProto.GradeUpInfo> gradeUpList = new ArrayList<>();//用户等级升级详情Pop Dialog对列
    /**
     * Changed only by onShowUserGradeUpDialogEvent. While true, showNextGradeUpDialog leaves the
     * queue untouched.
     */
    private boolean gradeDialogShowing = false;



    private static final String TAG = "RoomModuleService";
    /**
     * Per-room, per-user key: the first %d is the room id and the second the user id. For example,
     * room 1001 and user 42 give "ROOM_INVITE_LAST_TIME_1001_42".
     */
    private static final String ROOM_INVITE_LAST_TIME = "ROOM_INVITE_LAST_TIME_%d_%d";//弹出邀请上麦弹框上次弹框的时间 参数 1  直播间ID ，参数2 用户ID
    /**
     * Both canShowInviteSitChairDialog and saveInviteDialogTime open this store, so the time that
     * one writes is the time the other reads.
     */
    private static final String ROOM_INVITE_CONFIG_KEY = "ROOM_INVITE_CONFIG_KEY";//弹出邀请上麦弹框的配置文件key


    @Override
    public void onStart(ApiRequest... params) {
        super.onStart(params);
        Logger.info(TAG, "onStart --");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop --");
    }

    @Override
    public void onHallModeDataLoadComplete() {
        super.onHallModeDataLoadComplete();
        // Cake configuration is requested once hall-mode data has finished loading.
        getCakeMgr().requestCakeConfig();

    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Logging out leaves any current room through the full leave path, which tells the server
        // and clears the gift and invite state.
        leaveRoom();
    }

    /**
     * Created on first use with the main looper, so posted runnables run on the UI thread even
     * when scheduling happens on a background thread. The invite and collect timers share it, and
     * leaveRoomInternal removes everything still pending.
     */
    private Handler mainHandler;


    /**
     * 获取红豆管理器
     */
    @Override
    public CakeManager getCakeMgr() {
        return cakeMgr;
    }

    /**
     * The recommendation cache is exposed through its RoomPatternHolder type.
     */
    public RoomPatternHolder getRoomRecommendMgr() {
        return recommendMgr;
    }

    /**
     * 获取椅子pk管理器
     */
    @Override
    public RoomSeatsCallback getChairPkMgr() {
        return chairPkMgr;
    }

    @Override
    public View createCakeDialog(final Context context, BaseViewStub viewStub) {

        // A new view is built on every call. It is attached to the stub only when a stub is
        // passed, and it is returned either way.
        CakeDialogView cakeView2 = new CakeDialogView(context);
        if (viewStub != null) {
            viewStub.setStubView(cakeView2);
        }
        return cakeView2;
    }


    /**
     * 允许进入房间的条件判断
     *
     * @param enterRoomParam
     */
    private void enterRoomIfAllowed(EnterRoomParam enterRoomParam, boolean isJump) {
        // Room id 0 is rejected before the shared room state is read or changed, so nothing has to
        // be restored.
        if (enterRoomParam.getRoomId() == 0L) {
            Logger.info(TAG, "cancel enter room , roomId is 0 ");
            return;
        }
        //正在进入房间
        int roomState = ServiceLocator2.get(IRoomService.class).getRoomStateMgr().getState();
        // State 2 is logged as ROOM_STATE_ENTERING: another entry is already in progress, so this
        // one is dropped.
        if (roomState == 2) {
            Logger.info(TAG, "RoomState is ROOM_STATE_ENTERING ,cancel enter ");
            return;
        }
        // 1: ROOM_STATE_REQING
        if (roomState == 1 && !enterRoomParam.isRequestBack()) {
            Logger.info(TAG, "RoomState is ROOM_STATE_REQING and not request back ,cancel enter ");
            return;
        }
        // Together with the check above, the state and isRequestBack must agree. A request-back
        // entry passes only while the state is 1; any other entry passes only when the state is
        // neither 1 nor 2. For example, state 0 with isRequestBack false passes, while state 0
        // with true is dropped.
        if (roomState != 1 && enterRoomParam.isRequestBack()) {
            Logger.info(TAG, "RoomState is not ROOM_STATE_REQING and  request back ,cancel enter ");
            return;
        }

        Logger.infoFormat(TAG, "to enter room , RoomState is %d ,  isRequestBack %b", roomState, enterRoomParam.isRequestBack());

        // Marks the state as entering before branching. Each branch below that stops without
        // opening a room puts the saved roomState back, so later entries are not blocked by a
        // stale 2.
        ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(2);

        // A current id above 0 means the user is already in some room, so switching rooms must go
        // through a leave first.
        long curRoomId = getCurrentRoomId();
        if (curRoomId > 0) {
            if (curRoomId != enterRoomParam.getRoomId()) {

                //当前房间是游戏房
                GameProto.GameRoomInfo gameRoomInfo = ServiceLocator2.get(IGameService.class).getGameSession().getCurrentGameRoomInfo();
                boolean meOnGameChair = ServiceLocator2.get(IGameService.class).getGameSession().isMeOnGameChair();
                // Confirmation is needed only when all three hold: game room info exists with
                // status 4, that game room differs from the target, and the user sits on a game
                // chair. The state is restored because the dialog may be dismissed without
                // entering; confirming sets it back to 2.
                if (gameRoomInfo != null && gameRoomInfo.status == 4
                        && gameRoomInfo.roomId != enterRoomParam.getRoomId() && meOnGameChair) {
                    ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(roomState);
                    confirmLeaveCurrentRoom(enterRoomParam);
                } else {
                    // In a game room but not in the confirm case, the target is parked and entry
                    // waits for RoomLeaveSuccess, so the new room opens only after the leave has
                    // completed.
                    if (gameRoomInfo != null) {
                        leaveGameRoomParam = enterRoomParam;
                        leaveRoom();
                    } else {
                        // No game room info: the leave is issued and the new room is opened right
                        // away, without waiting for the leave result.
                        leaveRoom();
                        RoomActivity.enterRoom7(enterRoomParam);
                    }

                }
            } else if (isJump) {//当前房间发现与进入房间相同且是跳转房间
                // Jumping to the room the user is already in only restores the state and shows a
                // toast.
                ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(roomState);
                ToastUtils.show3("已经在同一个房间");
            } else {//当前房间发现与进入房间相同
                // Same room with a RoomActivity still on the stack: nothing to reopen, so the
                // state is restored and a toast is shown.
                if (BaseApp.gStack.hasActivity(RoomActivity.class)) {
                    ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(roomState);
                    ToastUtils.show3("您已在房间");
                    return;
                }

                // Same room but no room screen on the stack: the screen is reopened with source
                // reset to 0, and the state stays at entering.
                enterRoomParam.setSource(0);
                RoomActivity.enterRoom7(enterRoomParam);

            }
        } else {
            // Not in any room, so the room screen opens directly.
            RoomActivity.enterRoom7(enterRoomParam);
        }


    }

    private void confirmLeaveCurrentRoom(final EnterRoomParam param) {
        // Without a top activity no dialog is shown. The caller has already restored the state, so
        // the request is simply dropped.
        if (BaseApp.gStack.getTopActivity() != null) {
            DialogManager.INSTANCE.show(new DialogShowHelper() {
                @Override
                public CommonDialog createDialog(Activity activity) {
                    CommonTipsDialog dialog = new CommonTipsDialog();
                    dialog.setContent(activity.getString(R.string.wram_remind), activity.getString(R.string.exit_game_room_hint),
                            activity.getString(R.string.cancel), activity.getString(R.string.confirm), null);
                    dialog.setConfirmListener(new CommonTipsDialog.ConfirmListener<String>() {
                        @Override
                        public void onConfirm(String o) {
                            //离开当前游戏房
                            ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(2);
                            // The state was restored before the dialog appeared, so confirming
                            // marks it entering again. The target is parked for
                            // onLeaveRoomSuccess, which opens it once the leave succeeds.
                            leaveGameRoomParam = param;
                            leaveRoom();
                        }
                    });
                    return dialog;
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveRoomSuccess(RoomEvent.RoomLeaveSuccess event) {
        // Opens the room only when an entry was parked by enterRoomIfAllowed or the confirm
        // dialog. The field is cleared afterwards, so a later unrelated leave does not re-enter
        // the same room.
        if (leaveGameRoomParam != null) {
            RoomActivity.enterRoom7(leaveGameRoomParam);
            leaveGameRoomParam = null;
        }
    }


    @Subscribe
    public void onLeaveRoomFail(RoomEvent.RoomLeaveFail event) {
        // A failed leave drops the parked entry, so a later successful leave does not open it.
        leaveGameRoomParam = null;
    }

    @Override
    public void enterRoom(long roomId) {
        // No-callback form that goes through the same entry gate.
        enterRoom(roomId, null);
    }

    @Override
    public void enterRoom(long roomId, final EnterRoomCallback callback) {
        // Every entry overload follows this pattern: a fresh EnterRoomParam with the room id and
        // callback, passed to the gate with isJump false unless noted.
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        param.callback = callback;
        enterRoomIfAllowed(param, false);
    }

    /**
     * 根据类型进入房间
     */
    @Override
    public void enterRoom(long roomId, int roomType, final EnterRoomCallback callback) {
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        // Same as the plain entry, except the room type is carried on the parameter.
        param.setRoomType2(roomType);
        param.callback = callback;
        enterRoomIfAllowed(param, false);
    }


    /**
     * 进入自己的房间
     */
    @Override
    public void enterMyRoom() {
        // Only requests the list of the user's own rooms. The reply arrives as
        // GetRoomListInfoEvent and onRoomListRsp decides what to open.
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getRoomList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomListRsp(RoomEvent.GetRoomListInfoEvent roomListInfoEvent) {

        ChairMessages.Interval[] intervalArr = roomListInfoEvent.getRoomInfoListRes().roomInfos;

        // Clan masters, or users with more than one room, get the room list screen. Otherwise zero
        // rooms shows an error toast and exactly one room is entered directly.
        if (ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().isClanMaster() || intervalArr.length > 1) {
            // Falls back to the application context when no activity is on top. The response is
            // passed to the list screen as serialized bytes under "room_list_res".
            ContextWrapper context = BaseApp.gStack.getTopActivity();
            if (context == null) {
                context = BaseApp.getApplication();
            }
            if (context != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/room/RoomList/RoomListActivity")
                        .withByteArray("room_list_res", MessageNano.toByteArray(roomListInfoEvent.getRoomInfoListRes()))
                        .greenChannel()
                        .navigation(context);
            }

        } else {
            if (intervalArr.length == 0) {

                ToastUtils.show3(BaseApp.getContext().getResources().getString(R.string.err_no_room));

            } else {
                // Enters the single room through the located RoomService with no callback, so it
                // passes the same gate as any other entry.
                RoomService roomService = ServiceLocator2.get(RoomService.class);
                roomService.enterRoom(intervalArr[0].roomId, null);
            }
        }


    }


    @Override
    public void jumpRoom(long roomId, EnterRoomCallback callback) {
        jumpRoom(roomId, false, callback);
    }

    @Override
    public void jumpRoom(long roomId, boolean followed, final EnterRoomCallback callback) {
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        param.setFollowed(followed);
        // requestBack mirrors followed, so a followed jump passes the gate only while the room
        // state is 1. isJump true turns a same-room jump into the "already in the same room"
        // toast.
        param.setRequestBack(followed);
        param.callback = callback;
        enterRoomIfAllowed(param, true);
    }

    /**
     * @param showTipsUid 房间顶部提示用户id
     */
    @Override
    public void enterRoom(long roomId, long showTipsUid, String followName, final EnterRoomCallback callback) {
        // Carries the user id and name shown in the room's top tip, then uses the ordinary entry
        // gate.
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        param.setShowTipsUid(showTipsUid);
        param.setFollowName(followName);
        param.callback = callback;
        enterRoomIfAllowed(param, false);
    }

    @Override
    public void enterGreetRoom(long roomId, long showTipsUid, String followName, int enterType, final EnterRoomCallback callback) {
        // Empty mode name and follow message are filled in, and the call goes to the full greeting
        // overload.
        enterGreetRoom(roomId, showTipsUid, followName, "", enterType, "", callback);
    }

    @Override
    public void enterGreetRoom(long roomId, long showTipsUid, String followName, String modeName, int enterType, String followMsg, final EnterRoomCallback callback) {
        // Greeting entry: tip user, follow name, enter type, mode name and follow message are
        // stored on the parameter before the gate runs.
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        param.setShowTipsUid(showTipsUid);
        param.setFollowName(followName);
        param.setEnterType(enterType);
        param.setModeName(modeName);
        param.setFollowMessage(followMsg);
        param.callback = callback;
        enterRoomIfAllowed(param, false);
    }

    @Override
    public void enterHallRoom(long roomId, long showTipsUid, String showTipsNickname, String modeName, int showTipsEnterType, String followMsg, String jumpParam1, String jumpParam2, int fromType, int source, final EnterRoomCallback callback) {
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        param.setShowTipsUid(showTipsUid);
        param.setFollowName(showTipsNickname);
        param.setEnterType(showTipsEnterType);

        param.setModeName(modeName);

        param.setJumpParam1(jumpParam1);
        param.setJumpParam2(jumpParam2);
        // The source argument is stored on the parameter, while the bundle below always gets
        // "source" 1 and "from" set to fromType.
        param.setSource(source);
        param.setFollowMessage(followMsg);

        Bundle bundle = new Bundle();
        bundle.putInt("from", fromType);
        bundle.putInt("source", 1);
        param.setBundle(bundle);
        param.callback = callback;
        enterRoomIfAllowed(param, false);
    }

    @Override
    public void enterHallRoomFromReq(long roomId, long showTipsUid, String showTipsNickname, String modeName, int showTipsEnterType, String followMsg, String jumpParam1, String jumpParam2, int fromType, int source, final EnterRoomCallback callback) {
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        param.setShowTipsUid(showTipsUid);
        param.setFollowName(showTipsNickname);
        param.setEnterType(showTipsEnterType);

        param.setModeName(modeName);

        param.setJumpParam1(jumpParam1);
        param.setJumpParam2(jumpParam2);
        param.setSource(source);
        param.setFollowMessage(followMsg);

        // Only difference from enterHallRoom: as a request-back entry it passes the gate only
        // while the room state is 1.
        param.setRequestBack(true);

        Bundle bundle = new Bundle();
        bundle.putInt("from", fromType);
        bundle.putInt("source", 1);
        param.setBundle(bundle);
        param.callback = callback;
        enterRoomIfAllowed(param, false);
    }

    @Override
    public void enterHallRoom(long roomId, long showTipsUid, String showTipsNickname, int talkMsgId, EnterRoomCallback callback) {
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        param.setShowTipsUid(showTipsUid);
        param.setFollowName(showTipsNickname);
        Bundle bundle = new Bundle();
        // In this form the bundle's "from" key holds the talk message id.
        bundle.putInt("from", talkMsgId);
        param.setBundle(bundle);
        param.callback = callback;
        enterRoomIfAllowed(param, false);
    }

    @Override
    public void enterRoom(long roomId, boolean followed, Bundle bundle, int source, EnterRoomCallback callback) {
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(roomId);
        param.setBundle(bundle);
        param.setSource(source);
        param.callback = callback;
        // followed is passed as the gate's isJump flag, so with true a same-room request shows the
        // jump toast.
        enterRoomIfAllowed(param, followed);

    }

    @Override
    public void enterRoom(long roomId, boolean followed, Bundle bundle, String roomKey, EnterRoomCallback callback) {
        // The source comes from the bundle's "source" key, or 0 when there is no bundle. For
        // example, a bundle built by enterHallRoom yields 1.
        enterRoom(roomId, followed, bundle, bundle == null ? 0 : bundle.getInt("source"), callback);
    }

    // The navigator's forms (RoomEntryNavigator): the same enters with no callback.

    @Override
    public void enterRoom(long roomId, int source) {
        // Navigator form without a callback: followed is false and there is no bundle.
        enterRoom(roomId, false, null, source, null);
    }

    @Override
    public void enterRoom(long roomId, boolean followed, Bundle bundle, int source) {
        enterRoom(roomId, followed, bundle, source, null);
    }

    @Override
    public void enterRoom(long roomId, long showTipsUid, String followName) {
        enterRoom(roomId, showTipsUid, followName, null);
    }

    @Override
    public void jumpRoom(long roomId) {
        jumpRoom(roomId, null);
    }

    @Override
    public void jumpRoom(long roomId, boolean followed) {
        jumpRoom(roomId, followed, null);
    }

    @Override
    public void enterGreetRoom(long roomId, long showTipsUid, String followName, int enterType) {
        enterGreetRoom(roomId, showTipsUid, followName, enterType, null);
    }

    @Override
    public void enterGreetRoom(long roomId, long showTipsUid, String followName, String modeName, int enterType, String followMsg) {
        enterGreetRoom(roomId, showTipsUid, followName, modeName, enterType, followMsg, null);
    }

    @Override
    public void enterHallRoom(long roomId, long showTipsUid, String showTipsNickname, int talkMsgId) {
        enterHallRoom(roomId, showTipsUid, showTipsNickname, talkMsgId, null);
    }

    @Override
    public void enterHallRoom(long roomId, long showTipsUid, String showTipsNickname, String modeName, int showTipsEnterType, String followMsg, String jumpParam1, String jumpParam2, int fromType, int source) {
        enterHallRoom(roomId, showTipsUid, showTipsNickname, modeName, showTipsEnterType, followMsg, jumpParam1, jumpParam2, fromType, source, null);
    }

    @Override
    public void enterHallRoomFromReq(long roomId, long showTipsUid, String showTipsNickname, String modeName, int showTipsEnterType, String followMsg, String jumpParam1, String jumpParam2, int fromType, int source) {
        enterHallRoomFromReq(roomId, showTipsUid, showTipsNickname, modeName, showTipsEnterType, followMsg, jumpParam1, jumpParam2, fromType, source, null);
    }

    private long getCurrentRoomId() {
        // Read from the session's base info. Callers treat any value of 0 or below as not being in
        // a room.
        return ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();

    }


    @Override
    public void leaveRoom() {
        // The last gift is cleared before leaving, so sendLastGiftAgain finds nothing after a
        // leave. The invite guard is reset afterwards, so the next join can schedule the invite
        // again.
        lastSendGift = null;
        leaveRoomInternal(true);
        isInitInvite = false;
    }


    /**
     * 离开房间
     */
    private void leaveRoomInternal(boolean notifyServer) {
        // The stored exceptionRoomId is reset and music resources are released before
        // LeavingRoomEvent is posted, and that event is posted before the basic manager leaves the
        // room.
        SharedData.getInstance().putLong("exceptionRoomId", 0L);

        ServiceLocator2.get(IMusicService.class).getMusicContext().realseAll();

        CoreEventBus.post(new RoomEvents.LeavingRoomEvent());

        // Clears three flags on the master info so they do not carry over into the next room.
        ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo().setDragonShowing(false);
        ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo().setShaking(false);
        ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo().setSecondSend(false);
        CoreEventBus.post(new ChatEventCatalog.LeaveRoomEvent());
        // notifyServer is forwarded unchanged; leaveRoom always passes true.
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().leaveRoom(notifyServer);
        // Per-room cake rocket data and PK state are reset after the basic leave.
        cakeMgr.clearRocketInfo();
        chairPkMgr.resetPkState();

        // Removes every pending runnable on the shared handler, so the invite and collect prompts
        // never fire after leaving. The handler is null if no timer was ever scheduled.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void toCharge(Activity activity, long roomId, long playerId, boolean isShowTips, boolean isSendGift, int sendType, Function0 closeBack, final Function1<Integer, Integer> toCharge) {
        // A new charge dialog is built on each call, and the close and charge callbacks are handed
        // through unchanged.
        new ChargeDialog(activity, roomId, playerId, isShowTips, isSendGift, sendType, closeBack, toCharge).show();
    }

    /**
     * 房间插件管理器
     */
    @Override
    public PkPluginService getPkPluginService() {
        // Returns the single plugin service instance created with this module.
        return pkPluginService;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showChairPkChoosePlayerDialog(ChairPkEvents.ChairPkEmptyEvent event) {
        Activity activity = BaseApp.gStack.getTopActivity();
        ChairPkChooseDialog dialog = new ChairPkChooseDialog();
        // The dialog needs a support fragment manager, so nothing is shown unless the top activity
        // is a FragmentActivity.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        dialog.show(fragmentActivity.getSupportFragmentManager(), "ChairPkChoosePlayerDialog");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kickedOutRoomEvent(RoomEvent.KickedRoomOut event) {
        // If the kicked player is me, a toast is shown when the event asks for one and then the
        // full leave runs. Otherwise only admins or the room owner get a local chat line.
        if (ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo().isMe(event.getPlayerId())) {
            if (event.isShowMsg()) {
                // The "$" placeholder in the kick text is replaced with a second resource string
                // before the toast is shown.
                ToastUtils.show3(StringUtils.replace(KerryApp.getString(R.string.room_player_out_1),
                        "$", KerryApp.getString(R.string.u)));
            }
            leaveRoom();
        } else if (ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo().isSelfAdmin()
                || ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo().isMeRoomOwner()) {
            String content;
            if (ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo().isMe(event.getManagerId())) {
                ToastUtils.show3(KerryApp.getString(R.string.room_player_out_2));
            }
            // The chat line is added only to the local chat with type 1 and an empty TalkBean; its
            // sender id is the kicked player.
            content = String.format(KerryApp.getString(R.string.room_kick_out), event.getPlayerName());
            TalkMessage msg = new TalkMessage(event.getPlayerId());
            msg.setContent(content);
            msg.setData(new TalkBean());
            msg.setType(1);
            ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMember(RoomEvent.EnterRoomMemberEvent event) {
        // Arrival hints for members entering are forwarded to the talk controller.
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addEnterHintRoomMember(event.getRoomMemberTips());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairAdminOpt(RoomEvent.ChairAdminOpt event) {
        ChairMessages.BroadcastChairAdminOptEvent chairAdminOpt = event.getChairAdminOpt();
        IRoomSession roomSession = ServiceLocator2.get(IRoomService.class).getRoomSession();
        // The line is shown only to the operator, the target player, admins and the room owner;
        // everyone else sees nothing.
        if (roomSession.getMasterInfo().isMe(chairAdminOpt.operatorId)
                || roomSession.getMasterInfo().isSelfAdmin()
                || roomSession.getMasterInfo().isMeRoomOwner()
                || roomSession.getMasterInfo().isMe(chairAdminOpt.playerId)) {
            // optType 0 selects the first action label; any other value selects the second.
            String action = BaseApp.getApplication().getResources().getString(R.string.room_talk_operation_content, chairAdminOpt.operatorName, chairAdminOpt.playerName, chairAdminOpt.optType == 0 ? " 抱麦" : " 移麦");
            // The message sender here is my own id, whereas chairSpeakChange uses the operator's
            // id.
            TalkMessage msg = new TalkMessage(roomSession.getMasterInfo().getMyId());
            TalkBean bean = new TalkBean();
            msg.setContent(action);
            msg.setData(bean);
            msg.setType(1);
            ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(msg);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairSpeakChange(RoomEvent.ChairCanSpeakChange event) {
        ChairMessages.ChairBanSpeakEvent chairSpeak = event.getChairSpeak();
        IRoomSession roomSession = ServiceLocator2.get(IRoomService.class).getRoomSession();
        if (roomSession.getMasterInfo().isMeRoomOwner()
                || roomSession.getMasterInfo().isMe(chairSpeak.operatorId)
                || roomSession.getMasterInfo().isSelfAdmin()
                || roomSession.getMasterInfo().isMe(chairSpeak.playerId)) {
            // The banned flag picks between the two action labels, which go into the same format
            // string as the mic operation line.
            String action = BaseApp.getApplication().getResources().getString(R.string.room_talk_operation_content, chairSpeak.operatorName, chairSpeak.playerName, chairSpeak.banned ? " 禁麦" : " 解麦");
            TalkMessage msg = new TalkMessage(chairSpeak.operatorId);
            TalkBean bean = new TalkBean();
            msg.setContent(action);
            msg.setData(bean);
            msg.setType(1);
            ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairChairMicSpeakChange(ChairMessages.ChairMicSpeakEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomBanSpeak(RoomEvent.ForbidSpeak event) {
        if (event.getManagerId() == ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId()) {
            ToastUtils.show3(" 禁言成功");
        }
        if (event.getPlayerId() == ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId()) {
            ToastUtils.show3(" 您被禁言3分钟");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCharmLevelChange(EventProfile.CharmLevelChange event) {
        // An empty level description means no chat line is added.
        String charmLevelName = LevelData.getCharmLevelDesc(event.getEvent().level, event.getEvent().subLevel);
        if (TextUtil.isEmpty(charmLevelName))
            return;
        String noticeTxt = " 魅力升级到" + charmLevelName;
        // 12: 魅力等级
        TalkMessage msg = buildLevelChangeMessage(event.getEvent().id, event.getEvent().name, 12, event.getEvent().level);
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(msg);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWealthLevelChange(EventProfile.WealthLevelChange event) {
        String wealthLevelName = LevelData.getWealthLevelDesc(event.getEvent().level, event.getEvent().subLevel);
        if (TextUtil.isEmpty(wealthLevelName))
            return;

        // 11: 财富等级
        TalkMessage msg = buildLevelChangeMessage(event.getEvent().id, event.getEvent().name, 11, event.getEvent().level);
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnIntimateBubbleNotice(ChairMessages.IntimateBubbleNotice event) {
        // Null events are ignored. fromUser and toUser are read field by field inside
        // sendBubbleNotice.
        if (event != null)
            sendBubbleNotice(event.fromUser, event.toUser, event.value, event.text, event.showBg);

    }

    private void sendBubbleNotice(ChairMessages.ChairNickInfo main, ChairMessages.ChairNickInfo sub, int value, String content, boolean showBg) {
        // The sender is fromUser. The TalkBean carries the target's id and name, the value, the
        // text, the background flag and the sender's wealth and charm levels. The message is type
        // 28 with empty content.
        long mainUid = main.id;
        long subId = sub.id;
        String mainName = main.name;
        String subNickName = sub.name;
        TalkBean bean = new TalkBean();
        bean.setToId(subId);
        bean.setValue(value);
        bean.setName(subNickName);
        bean.setPublicText(content);
        bean.setShowBg(showBg);
        bean.setWealthLevel(main.wealthLevel);
        bean.setCharmLevel(main.charmLevel);
        TalkMessage msg = new TalkMessage(mainUid);
        msg.setName(mainName);
        msg.setContent("");
        msg.setType(28);
        msg.setData(bean);
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(msg);
    }


    /**
     * Type 11 stores the level as wealth and any other type stores it as charm; the type is also
     * stored as the bean's free flag. The message is created with my id and then its id is set to
     * the changed user's uid.
     */
    private TalkMessage buildLevelChangeMessage(long uid, String userName, int type, int level) {
        Logger.info(TAG, "getCrakeShiftNoticeMsg()");
        TalkBean bean = new TalkBean();
        bean.setName(userName);
        if (type == 11) {
            bean.setWealthLevel(level);
        } else {
            bean.setCharmLevel(level);
        }
        bean.setFreeFlag(type);
        TalkMessage msg = new TalkMessage(ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());
        msg.setId(uid);
        msg.setType(1);
        msg.setData(bean);
        return msg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastPushEvent(RoomEvent.EnterRealRoomEvent event) {
        if (event.isSuccess()) {
            // Goes through the located RoomService as a request-back hall entry, so it passes the
            // gate only while the room state is 1. Jump params are null, and fromType and source
            // are 0.
            ServiceLocator2.get(RoomService.class).enterHallRoomFromReq(event.getRoomid(), event.getPlayerid(),
                    event.getFollowName(), event.getModeName(), event.getFollowType(), event.getFollowMessage(), null, null, 0, 0, null);
        }
    }

    @Override
    public void onForeground() {
        super.onForeground();
        // Returning to the foreground always stops the foreground notification service.
        ForegroundServiceHelper.instance.stopForegroundService();

    }

    @Override
    public void onBackground() {
        super.onBackground();
        // The foreground service starts only while in a room (id above 0). Its text includes the
        // room name, or uses a fallback string when the name is empty.
        long roomId = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
        if (roomId > 0) {
            String roomName = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomName();
            String content;
            if (!TextUtils.isEmpty(roomName)) {
                content = String.format(BaseApp.getApplication().getString(R.string.room_in_room), roomName);
            } else {
                content = BaseApp.getContext().getString(R.string.skin_notification_desc);
            }
            ForegroundServiceHelper.instance.startForegroundService(content);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess event) {
        // Runs on a background thread; the prompts are posted through the main-looper handler, so
        // they fire on the UI thread.
        Logger.info(TAG, "onRoomJoinSuccess");
        if (event.getCode() == 0) {
            // The collect prompts are scheduled only while today's stored count for this user and
            // room is below 2. This method reads the count and does not change it.
            if(getCollectDayCount() < 2){
                scheduleCollectionRoomDialog();
            }
            // Reset before the invite check so this join can schedule the invite once.
            isInitInvite = false;
            inviteSitChairIfEligible();
        }
    }

    private void inviteSitChairIfEligible() {
        // If the user is eligible, the invite is scheduled now when the real player list is
        // already loaded. Otherwise the list is requested and onGetRealPlayerListSuccess schedules
        // the invite when it arrives.
        if (!canShowInviteSitChairDialog()) return;
        requestRealPlayerListIfEmpty();
    }

    private void scheduleInviteSitChairDialog() {
        // The guard is set before the admin check, so a room without an admin is not checked again
        // on later player-list events until the next join or leave.
        if (isInitInvite) return;
        isInitInvite = true;
        // The invite is offered only when some real player in the room has adminType above 10.
        if (!hasAdminPlayerInRoom()) return;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Fires after 5000 ms and checks eligibility again at that moment, because the user may
        // have taken a seat or left in the meantime.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "InviteSitChairTimer delay");
                if (!canShowInviteSitChairDialog()) return;
                CoreEventBus.post(new RoomEvent.ShowInviteSitChairDialogEvent());
            }
        }, 5000);
    }

    private void requestRealPlayerListIfEmpty() {
        // A non-empty loaded list lets the invite be scheduled immediately; an empty one triggers
        // a fetch whose success event schedules it.
        if (ServiceLocator2.get(IRoomService.class).getRoomSession().getUserListInfo().getRealPlayerList().size() > 0) {
            scheduleInviteSitChairDialog();
        } else {
            ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getUserListCtrl().getRealPlayerList();
        }
    }

    private boolean hasAdminPlayerInRoom() {
        androidx.collection.LongSparseArray<ChairMessages.ChairNickInfo> chairNickInfoSparseArray = ServiceLocator2.get(IRoomService.class).getRoomSession().getUserListInfo().getRealPlayerList();
        int n = chairNickInfoSparseArray.size();
        for (int i = 0; i < n; i++) {
            // The LongSparseArray is walked by index through keyAt, and null entries are skipped.
            ChairMessages.ChairNickInfo nickInfo = chairNickInfoSparseArray.get(chairNickInfoSparseArray.keyAt(i));
            if (nickInfo != null && nickInfo.adminType > 10) {
                Logger.info(TAG, "isShowInviteSitChairDialog  true  , admin player in room , Id: " + nickInfo.id);
                return true;
            }
        }
        Logger.info(TAG, "isShowInviteSitChairDialog  has no admin player in room ");
        return false;
    }

    private boolean canShowInviteSitChairDialog() {
        // Users whose own adminType is above 10 never get the invite; the log names them admin or
        // room owner.
        if (ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo().getAdminType() > 10) {
            Logger.info(TAG, "isShowInviteSitChairDialog  is admin or roomOwner");
            return false;
        }
        RoomBaseInfo baseInfo = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
        // A missing base info or room id 0 means no room, so no invite.
        if (baseInfo == null || baseInfo.getRoomId() == 0) {
            return false;
        }
        // findMyChairId above -1 means the user already sits on a chair.
        if (ServiceLocator2.get(IRoomService.class).getRoomSession().getChairsInfo().findMyChairId() > -1) {
            Logger.info(TAG, "isShowInviteSitChairDialog  my chair id > -1");
            return false;
        }
        // Room mode 1 and public rooms are excluded; the log calls these rank mode and public
        // room.
        if (baseInfo.getRoomMode() == 1 || baseInfo.isPublicRoom()) {
            Logger.info(TAG, "isShowInviteSitChairDialog  is public room or in rankMode");
            return false;
        }
        // A null room pattern, or pattern 80, 21 or 101, is treated as not eligible.
        if (baseInfo.getRoomPatternCommon() == null
                || baseInfo.getRoomPatternCommon().pattern == 80
                || baseInfo.getRoomPatternCommon().pattern == 21
                || baseInfo.getRoomPatternCommon().pattern == 101) {
            Logger.info(TAG, "isShowInviteSitChairDialog  not valid room pattern");
            return false;
        }

        // There must be at least one empty chair position besides the host's.
        if (ServiceLocator2.get(IRoomService.class).getRoomSession().getChairsInfo().findEmptyChairPositionExceptHost() <= 0) {
            Logger.info(TAG, "isShowInviteSitChairDialog  has no empty chair");
            return false;
        }


        ConfigStore mConfigStore = ConfigStore.get(BaseApp.getContext(), ROOM_INVITE_CONFIG_KEY);
        long myId = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();
        // A missing key reads as 0, so a user who has never seen the invite in this room passes
        // the time check.
        long lastTime = mConfigStore.getLong(String.format(ROOM_INVITE_LAST_TIME, baseInfo.getRoomId(), myId), 0l);
        // One-hour throttle per room and user: with a stored time of 1,000,000 ms the invite can
        // show again only once the current time exceeds 4,600,000 ms.
        if (System.currentTimeMillis() - lastTime <= 60 * 60 * 1000l) {
            Logger.info(TAG, "isShowInviteSitChairDialog  has no an hour");
            return false;
        }

        return true;
    }

    @Override
    public void saveInviteDialogTime() {
        // Writes the current time under the same room and user key that
        // canShowInviteSitChairDialog reads, which starts the one-hour throttle. Callers decide
        // when the invite counts as shown.
        ConfigStore mConfigStore = ConfigStore.get(BaseApp.getContext(), ROOM_INVITE_CONFIG_KEY);
        long myId = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();
        mConfigStore.putLong(String.format(ROOM_INVITE_LAST_TIME,
                ServiceLocator2.get(IRoomService.class).getRoomSession()
                        .getRoomBaseInfo().getRoomId(), myId), System.currentTimeMillis());
    }


    public IRoomBasicMgr getRoomBaseMgr() {
        return null;
    }

    public IRoomSession getRoomSession() {
        return null;
    }


    /**
     * 获取最后一次赠送的礼物以及时间
     */
    @Override
    public Pair<Long, GiftsBean> getLastSendGift() {
        // Pairs the send time with the gift. After leaveRoom the gift is null, while the time
        // keeps its last value.
        return new Pair<>(lastSendGiftTime, lastSendGift);
    }

    @Override
    public void setLastSendGift(GiftsBean giftsBean, int lastSendGiftTimes, long receiverId) {
        // The send time comes from SystemClock2, not the wall clock used elsewhere in this class.
        this.lastSendGiftTime = SystemClock2.now();
        this.lastSendGift = giftsBean;
        //上次礼物至少赠送1个
        this.curGiftSendTimes = lastSendGiftTimes <= 0 ? 1 : lastSendGiftTimes;
        this.lastGiftReceiverId = receiverId;
        // Posts LastGiftChangeEvent after all four fields are updated, so listeners read a
        // consistent pair.
        CoreEventBus.post(new RoomEvent.LastGiftChangeEvent());
    }

    @Override
    public void sendLastGiftAgain() {
        Logger.info(TAG, "sendLastGiftAgain ");
        // Nothing can be resent before any gift was recorded or after a leave cleared it.
        if (lastSendGift == null) {
            Logger.error(TAG, "sendLastGiftAgain error ,  lastSendGift is null ");
            return;
        }
        // Sends one gift to the last receiver with send times set to the stored count plus one;
        // for example, 3 sends 4. The stored count is not updated here. The last argument is the
        // negation of the gift's banner-type flag.
        ServiceLocator2.get(IGiftService.class).sendGift(lastGiftReceiverId, lastSendGift.getGiftId(), 1, "", 0, curGiftSendTimes + 1, !lastSendGift.isShowSendTimesBannerType());
    }

    @Override
    public int curGiftSendTimes() {
        return curGiftSendTimes;
    }


    private int getCollectDayCount() {
        final String key = "room_collect_day_count";
        ConfigStore mConfigStore = ConfigStore.get(BaseApp.getContext(), key);
        IUserService iUserService = ServiceLocator2.get(IUserService.class);
        long userId = iUserService.getUserSession().getMasterProfile().getId();

        IRoomService iRoomService = ServiceLocator2.get(IRoomService.class);
        IRoomSession roomSession = iRoomService.getRoomSession();
        long roomId = roomSession.getRoomBaseInfo().getRoomId();

        // The key joins user id, room id and the formatted day with no separator; for example,
        // user 42 in room 1001 gives "421001" followed by the day string. A missing key counts as
        // 0.
        String timeKey = String.valueOf(userId) + String.valueOf(roomId) + DateUtils.formatDay(System.currentTimeMillis());
        int count = mConfigStore.getInt(timeKey, 0);
        return count;
    }


    private void scheduleCollectionRoomDialog() {
        // Two collect prompts are posted, at 60,000 ms and at 300,000 ms after the join. Both are
        // dropped if the room is left before they fire.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CoreEventBus.post(new RoomEvent.ShowCollectionRoomDialogEvent());
            }
        }, 60 * 1000);

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CoreEventBus.post(new RoomEvent.ShowCollectionRoomDialogEvent());
            }
        }, 5 * 60 * 1000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRealPlayerListSuccess(RoomEvent.GetRealPlayerListSuccess event) {
        // Completes the branch in requestRealPlayerListIfEmpty that had to fetch the list. The
        // isInitInvite guard stops repeated list events from scheduling more timers.
        scheduleInviteSitChairDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomEvent.RoomPatternChange event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRoomVipCardEvent(RoomEvent.OnShowRoomVipCardEvent event) {
        // The VIP card dialog opens on the top activity, and only when one exists.
        if (BaseApp.gStack.getTopActivity() != null) {
            new RoomVipCardDialog(BaseApp.gStack.getTopActivity())
                    .setPlayer(event.getPlayer())
                    .setVipCard(event.getUserVipInfo())
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserLevelUpPopList(RoomEvent.BroadcastLevelUpPopupEvent event) {
        // A level-up is queued only when the room screen is on top and the event belongs to the
        // current room; then the queue is drained if possible.
        if (isGradeUpForCurrentRoom(event.message)) {
            gradeUpList.add(event.message);
            showNextGradeUpDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUserGradeUpDialogEvent(RoomEvent.ShowUserGradeUpDialogEvent event) {
        if (event == null) return;
        // The showing flag comes only from this event. Once the flag is false, the next queued
        // level-up can be shown.
        gradeDialogShowing = event.isShowing;
        showNextGradeUpDialog();
    }


    private boolean isGradeUpForCurrentRoom(PushProto.GradeUpInfo info) {
        // Compares the top activity's simple class name with "RoomActivity" and the event's room
        // id with the current room id.
        return BaseApp.gStack.getTopActivity() != null
                && "RoomActivity".equals(BaseApp.gStack.getTopActivity().getClass().getSimpleName())
                && info.roomId == ServiceLocator2.get(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().getRoomId();
    }

    private void showNextGradeUpDialog() {
        // Shows at most one dialog per call, taken from the head of the queue, and only when there
        // is a top activity and no level-up dialog is marked as showing.
        if (gradeUpList.isEmpty()) return;
        if (BaseApp.gStack.getTopActivity() == null) {
            return;
        }
        if (gradeDialogShowing) return;
        PushProto.GradeUpInfo info = gradeUpList.remove(0);
        // The item is checked again when dequeued and is dropped silently if the user has since
        // left the room screen or switched rooms.
        if (isGradeUpForCurrentRoom(info)) {
            new UserGradeUpDialog(BaseApp.gStack.getTopActivity())
                    .setGradeData(info)
                    .show();
        }
    }
}
