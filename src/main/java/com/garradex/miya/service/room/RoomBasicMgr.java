/*
 * Coordinates entering, staying in and leaving a chat room. It owns a fixed list of room
 * controllers, gives each of them the shared handler and RoomSession, and passes the enter and
 * leave lifecycle on to all of them. Entering takes two steps: a short-link EnterRoomRequest whose
 * success fills the session and then sends a long-link copy of the same request. Server pushes
 * arrive through the event bus, are moved onto mHandler, and can trigger an automatic re-enter.
 * The remaining methods are one-shot protocol calls that report results as bus events or toasts.
 */
package com.garradex.miya.service.room;

import android.text.TextUtils;

import com.garradex.miya.service.activity.IActivityService;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.room.basicmgr.BaseCtrl;
import com.garradex.miya.service.room.basicmgr.EmotionDataManager;
import com.garradex.miya.service.room.basicmgr.IChairCtrl;
import com.garradex.miya.service.room.basicmgr.IMateCtrl;
import com.garradex.miya.service.room.basicmgr.IPasswordCtrl;
import com.garradex.miya.service.room.basicmgr.IRankCtrl;
import com.garradex.miya.service.room.basicmgr.IRoomStatusCtrl;
import com.garradex.miya.service.room.basicmgr.IRoomThemeCtrl;
import com.garradex.miya.service.room.basicmgr.ISettingCtrl;
import com.garradex.miya.service.room.basicmgr.ITipsCtrl;
import com.garradex.miya.service.room.basicmgr.IUserListCtrl;
import com.garradex.miya.service.room.basicmgr.MateCtrl;
import com.garradex.miya.service.room.basicmgr.NetWorkCtrl;
import com.garradex.miya.service.room.basicmgr.PasswordCtrl;
import com.garradex.miya.service.room.basicmgr.RankCtrl;
import com.garradex.miya.service.room.basicmgr.ReconnectCtrl;
import com.garradex.miya.service.room.basicmgr.RoomBasicConfigManager;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.RoomStatusCtrl;
import com.garradex.miya.service.room.basicmgr.RoomThemeCtrl;
import com.garradex.miya.service.room.basicmgr.SettingCtrl;
import com.garradex.miya.service.room.basicmgr.SystemNoticeCtrl;
import com.garradex.miya.service.room.basicmgr.TalkCtrl;
import com.garradex.miya.service.room.basicmgr.TipsCtrl;
import com.garradex.miya.service.room.basicmgr.chairCtrl.ChairCtrl;
import com.garradex.miya.service.room.basicmgr.chairCtrl.UserListCtrl;
import com.garradex.miya.service.room.session.RoomTicket;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventToast;
import com.fenlario.lib.liveapi.ILiveService;
import com.dalsarel.data.SharedData;
import com.vellara.app.room.service.RoomService;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.service.protocol.RoomProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.service.event.LongConnectStateEvent;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.request.NanoRpcRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.CoreHandler;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers must call setRoomSession before any room call, because almost every method reads
 * mRoomSession without a null check; the constructor only supplies the handler.
 */
public class RoomBasicMgr implements IRoomBasicMgr {
    private EmotionDataManager mEmotionManager;
    private RoomSession mRoomSession;
    private CoreHandler mHandler;

    /**
     * The order of this list is the order in which every controller receives setHandler,
     * setRoomSession, onEnterRoom and onLeaveRoom; it is filled only in the constructor.
     */
    private List<BaseCtrl> mCtrlList = new ArrayList<>();
    private RoomPush mRoomPush = new RoomPush();

    /**
     * mTalkCtrl is passed into several controller constructors below, so it must stay declared
     * above them: Java runs field initializers in textual order and rejects a forward reference to
     * it. Those controllers and getTalkCtrl() all share this one instance.
     */
    private TalkCtrl mTalkCtrl = new TalkCtrl();
    private ChairCtrl mChairCtrl = new ChairCtrl();
    private UserListCtrl mUserListCtrl = new UserListCtrl(mTalkCtrl);
    private PasswordCtrl mPasswordCtrl = new PasswordCtrl();
    private SettingCtrl mSettingCtrl = new SettingCtrl(mTalkCtrl);
    private MateCtrl mDateCtrl = new MateCtrl(mTalkCtrl);
    private SystemNoticeCtrl mSystemNoticeCtrl = new SystemNoticeCtrl(mTalkCtrl);
    private NetWorkCtrl mNetWorkCtrl = new NetWorkCtrl(mTalkCtrl);
    private final RankCtrl mRankCtrl = new RankCtrl();
    private RoomThemeCtrl mRoomThemeCtrl = new RoomThemeCtrl();
    private TipsCtrl mTipsCtrl = new TipsCtrl();
    private RoomStatusCtrl mRoomStatusCtrl = new RoomStatusCtrl();

    public RoomBasicMgr(CoreHandler handler) {
        mCtrlList.add(mChairCtrl);
        mCtrlList.add(mTalkCtrl);
        mCtrlList.add(mUserListCtrl);
        mCtrlList.add(mPasswordCtrl);
        // ReconnectCtrl is created inline and held only by the list, so it receives every
        // lifecycle call but has no getter.
        mCtrlList.add(new ReconnectCtrl());
        mCtrlList.add(mSettingCtrl);
        mCtrlList.add(mDateCtrl);
        mCtrlList.add(mSystemNoticeCtrl);
        mCtrlList.add(mNetWorkCtrl);
        mCtrlList.add(mRankCtrl);
        mCtrlList.add(mTipsCtrl);
        mCtrlList.add(mRoomThemeCtrl);
        mCtrlList.add(mRoomStatusCtrl);

        // mHandler is still null here, so this call counts as the first one and starts the push
        // listener. Bus registration comes after it, so four of the five subscribers, which post
        // to mHandler, only start receiving once a handler is stored.
        setHandler(handler);

        CoreEventBus.register(this);
    }

    /**
     * The first handler also starts the push listener, so the push side is listening as soon as a
     * handler is set; a later one (a restarted worker) replaces it without listening twice.
     */
    public void setHandler(CoreHandler handler) {
        // Captured before the assignment, because the test is whether a handler was already
        // stored; read after the assignment it would be false for any non-null handler.
        boolean first = mHandler == null;
        mHandler = handler;
        mRoomPush.setHandler(handler);
        if (first) {
            mRoomPush.startListen();
        }

        // After any call, this class, the push listener and every controller hold the same
        // handler.
        for (BaseCtrl ctrl : mCtrlList) {
            ctrl.setHandler(handler);
        }
    }

    /**
     * The same session object is shared with the push listener and every controller, so the state
     * that onEnterRoomSuccess writes into it is what they all read later.
     */
    public void setRoomSession(RoomSession roomSession) {
        mRoomSession = roomSession;
        mRoomPush.setRoomSession(roomSession);

        for (BaseCtrl ctrl : mCtrlList) {
            ctrl.setRoomSession(roomSession);
        }
    }

    /**
     * Only stored for getEmotionDataManager; nothing else in this class reads it.
     */
    public void setEmotionDataManager(EmotionDataManager emotionManager) {
        mEmotionManager = emotionManager;
    }

    @Override
    public EmotionDataManager getEmotionDataManager() {
        return mEmotionManager;
    }

    /**
     * Does no work on the caller's thread. The enter is posted to mHandler, so the session reads
     * and writes in doEnterRoom go through the same handler as the push subscribers' posted work.
     */
    @Override
    public void enterRoom(final RoomTicket roomTicket) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doEnterRoom(roomTicket);
            }
        });
    }

    /**
     * Returns the shared singleton, the same object that requestGameConfList and
     * requestRoomModelConfList fill when their responses arrive.
     */
    @Override
    public RoomBasicConfigManager getRoomBasicConfigManager() {
        return RoomBasicConfigManager.INSTANCE;
    }

    /**
     * Fire-and-forget. On success the response is stored into the singleton config. On failure
     * only a log line is written and nothing in the config is touched here.
     */
    @Override
    public void requestGameConfList() {
        new ProtocolCall.GetGangUpRoomGameInfo(new ChairMessages.GetGangUpRoomGameInfoReq()) {
            @Override
            public void onResponse(ChairMessages.GetGangUpRoomGameInfoRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);

                RoomBasicConfigManager.INSTANCE.setGameInfoConfig(response);
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.error("RoomService_", "requestGameConfList error");

            }
        }.execute();
    }

    /**
     * Same pattern as requestGameConfList, for the room model list.
     */
    @Override
    public void requestRoomModelConfList() {
        new ProtocolCall.RoomModelListConf(new ChairMessages.RoomModelListConfReq()) {
            @Override
            public void onResponse(ChairMessages.RoomModelListConfRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);

                RoomBasicConfigManager.INSTANCE.setRoomModelConfig(response);
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.error("RoomService_", "requestRoomModelConfList error");

            }
        }.execute();
    }

    /**
     * Chooses between a shortcut and a full enter. The shortcut runs only when the session is
     * already entered, the stored room id equals the ticket's, and the session does not report a
     * rejoin. It then sends acceptSendBill if the ticket's enter option is 1, marks the session
     * half-quit and posts RoomJoinSuccess(1) without any enter request. Example: already in room
     * 100 and asked for 100 again, no enter request goes out; asked for 200, the full path runs.
     */
    private void doEnterRoom(final RoomTicket roomTicket) {
        Logger.debug("RoomService_", "doEnterRoom %s", roomTicket);

        Logger.debug("RoomService_enterRoomLog", "doEnterRoom %s", roomTicket);

        // The ticket is stored before either branch, so even the shortcut leaves the newest ticket
        // in the session for the later re-enters from onLongLoginSuccess and onRoomClosed.
        mRoomSession.setRoomTicket(roomTicket);
        if (mRoomSession.isEnterRoom()
                && mRoomSession.getRoomBaseInfo().getRoomId() == roomTicket.getRoomId() && !mRoomSession.isRejoin()) {
            if (roomTicket.getmEnterRoomOpt()==1){
                acceptSendBill();
            }
            mRoomSession.setIsHalfQuitRoom(true);
            CoreEventBus.post(new RoomEvent.RoomJoinSuccess(1));
        } else {
            // An earlier enter request kept in the session is cancelled before a new one is built;
            // doShortEnterRoom then stores the new request in its place.
            NanoRpcRequest lastJoinRoomFunc = mRoomSession.getEnterRoomFunc();
            if (lastJoinRoomFunc != null) {
                Logger.warn("RoomService_", "has last enterRoomFunc");
                lastJoinRoomFunc.cancel();
            }

            // Only a real previous room (id above zero) that differs from the target is left, and
            // it is left with a server request. For the same room id, such as a rejoin of room
            // 100, no leave runs and the enter is simply repeated. doLeaveRoom is called directly
            // rather than leaveRoom, which would queue the leave behind this already-running task.
            if (mRoomSession.getRoomBaseInfo().getRoomId() > 0 && mRoomSession.getRoomBaseInfo().getRoomId() != roomTicket.getRoomId()) {
                Logger.warn("RoomService_enterRoomLog", "has last room  exit ");
                doLeaveRoom(true);
            }
            doShortEnterRoom(roomTicket);

        }
    }

    /**
     * Builds the body shared by the short and long enter calls; only isLongLink differs between
     * them. extra is copied only when non-empty, so an empty or null extra leaves the request's
     * own default in place.
     */
    private ChairMessages.EnterRoomReq getEnterRoomReq(RoomTicket roomTicket, boolean isLongLink) {
        ChairMessages.EnterRoomReq req = new ChairMessages.EnterRoomReq();
        req.roomId = roomTicket.getRoomId();
        req.password = roomTicket.getPassword();
        req.followId = roomTicket.getFollowId();
        req.followType = roomTicket.getFollowType();
        req.followMsg = roomTicket.getFollowMsg();
        req.modeName = roomTicket.getModeName();
        req.followName = roomTicket.getFollowName();
        req.enterRoomOpt = roomTicket.getmEnterRoomOpt();
        req.isLongLink = isLongLink;
        req.enterRoomWay = roomTicket.enterRoomWay;
        if (!TextUtils.isEmpty(roomTicket.extra)){
            req.extra=roomTicket.extra;
        }
        return req;
    }

    /**
     * First step of entering. A roomid header is added on top of the base headers. On success the
     * long-link enter is sent first, then the session is filled by onEnterRoomSuccess, then recent
     * chat and activity config are requested. On failure onEnterRoomFail reports the error code.
     */
    private void doShortEnterRoom(final RoomTicket roomTicket) {
        RoomProtocol.EnterRoomRequest protocol = new RoomProtocol.EnterRoomRequest(getEnterRoomReq(roomTicket, false)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = super.getHeaders();
                headers.put("roomid", String.valueOf(roomTicket.getRoomId()));
                return headers;
            }

            @Override
            public void onResponse(ChairMessages.EnterRoomRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                doLongEnterRoom(roomTicket);
                onEnterRoomSuccess(response);
                getNewestRoomChatMessage();
                ServiceLocator2.getService(IActivityService.class).queryActivityInfoConfig();
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                onEnterRoomFail(error.getCode(), error.getMessage());
            }
        };

        // Stored in the session so that a later doEnterRoom can cancel it. The enter request is
        // given mHandler explicitly, as is the leave request in doLeaveRoom.
        mRoomSession.setEnterRoomFunc(protocol);
        protocol.setHandler(mHandler).execute();
    }

    /**
     * Second step: the same enter body with isLongLink true, marked by the two methods below as
     * long-link only and not short-link. Success refreshes chairs and the live token and posts
     * RoomJoinLongSuccess. Failure goes through onEnterRoomFail just like the short step, so
     * listeners can receive RoomJoinFail after an earlier RoomJoinSuccess.
     */
    private void doLongEnterRoom(RoomTicket roomTicket) {
        new RoomProtocol.EnterRoomRequest(getEnterRoomReq(roomTicket, true)) {
            @Override
            public void onResponse(ChairMessages.EnterRoomRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                onLongEnterRoomSuccess(response);
                CoreEventBus.post(new RoomEvent.RoomJoinLongSuccess());
                Logger.info("RoomService_enterRoomLog", "doLongEnterRoom success.");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                onEnterRoomFail(error.getCode(), error.getMessage());
                Logger.warn("RoomService_enterRoomLog", "doLongEnterRoom --error: %s", error.toString());
            }

            public boolean longLinkSupport() {
                return true;
            }

            public boolean shortLinkSupport() {
                return false;
            }
        }.execute();
    }

    /**
     * Overwrites the chair data that onEnterRoomSuccess set, using the long-link response. The
     * live token is renewed from the top-level permissionKey when sdkType is 3, or from
     * liveAuth.permissionKey when sdkType is 2; any other sdkType, or an empty key, renews
     * nothing.
     */
    private void onLongEnterRoomSuccess(ChairMessages.EnterRoomRsp response) {
        mRoomSession.getChairsInfo().setChairBeans(response.chairs, response.chairPlayers);

        if (!TextUtils.isEmpty(response.permissionKey) && response.sdkType == 3) {
            Logger.verbose("LiveService", "onLongEnterRoomSuccess() renew permissionKey");
            ServiceLocator2.getService(ILiveService.class).renewToken(response.permissionKey);
        } else if (!TextUtils.isEmpty(response.liveAuth.permissionKey) && response.sdkType == 2) {
            Logger.verbose("LiveService", "onLongEnterRoomSuccess() renew permissionKey");
            ServiceLocator2.getService(ILiveService.class).renewToken(response.liveAuth.permissionKey);
        }
    }

    /**
     * Sends accept = 1 and no other fields. It is called only from the shortcut branch of
     * doEnterRoom, and its result is only logged.
     */
    private void acceptSendBill() {
        ChairMessages.AcceptSendBillReq req = new ChairMessages.AcceptSendBillReq();
        req.accept = 1;
        new ProtocolCall.AcceptSendBill(req) {
            @Override
            public void onResponse(ChairMessages.AcceptSendBillRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "acceptSendBill");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_enterRoomLog", "acceptSendBill --error: %s", error.toString());
            }
        }.execute();
    }

    /**
     * Fills the session in a fixed order: base info and owner first, then chairs, VIP list and
     * flags. Only after that is each controller's onEnterRoom called, so controllers already see a
     * complete session. RoomJoinSuccess(0) is posted last, after the shared room data has been
     * passed on; the 0 marks a full enter, against the 1 posted by the doEnterRoom shortcut.
     */
    private void onEnterRoomSuccess(ChairMessages.EnterRoomRsp response) {
        Logger.info("RoomService_", "onEnterRoomSuccess");
        Logger.debug("RoomService_", "share room data: " + response.shareRoomData);

        initRoomBaseInfo(response);
        initRoomOwnerInfo(response);

        if (response.master != null) {
            mRoomSession.getMasterInfo().setRoomOwner(response.master.id);
        }
        mRoomSession.getChairsInfo().setChairBeans(response.chairs, response.chairPlayers);
        mRoomSession.getUserListInfo().initRoomVipList(response.vipList);
        // Setting this flag is what later lets doEnterRoom take the shortcut for the same room,
        // and lets the push handlers and the pause/resume methods act.
        mRoomSession.setIsEnterRoom(true);
        mRoomSession.setIsHalfQuitRoom(false);
        mRoomSession.setEnterRoomRes(response);
        mRoomSession.getRoomBaseInfo().setIsClanChairLimit(response.isClanChairLimit);

        for (BaseCtrl ctrl : mCtrlList) {
            ctrl.onEnterRoom(response);
        }
        ServiceLocator2.getService(RoomService.class).getPkPluginService().onShareRoomData(response.shareRoomData);
        Logger.info("RoomService_enterRoomLog", " joinSuccess-----------send  ");

        CoreEventBus.post(new RoomEvent.RoomJoinSuccess(0));
    }

    // 初始化房主信息
    private void initRoomOwnerInfo(ChairMessages.EnterRoomRsp response) {
        // When master is missing, an error is logged and the owner id is left unchanged.
        // onEnterRoomSuccess guards setRoomOwner separately, so a missing master skips both owner
        // writes without failing the enter.
        if (response == null || response.master == null) {
            CoreEventBus.logError("RoomService_", "initRoomOwnerInfo error: response.master is null!");
            return;
        }
        mRoomSession.getRoomOwnerInfo().setRoomOwnerId(response.master.id);
    }

    // 初始化房间基础信息
    private void initRoomBaseInfo(ChairMessages.EnterRoomRsp response) {
        // A straight copy of the response into RoomBaseInfo. The room id set here is what
        // doEnterRoom later compares against the ticket's room id, and the password set here is
        // what the re-enter handlers put back on the ticket.
        mRoomSession.getRoomBaseInfo().setRoomId(response.roomId);
        mRoomSession.getRoomBaseInfo().setRoomId2(response.roomId2);
        mRoomSession.getRoomBaseInfo().setRoomName(response.roomName);
        mRoomSession.getRoomBaseInfo().setRoomGreeting(response.roomGreeting);
        mRoomSession.getRoomBaseInfo().setViewerNum(response.viewerNum);
        mRoomSession.getRoomBaseInfo().setRoomCategory(response.roomCategory);
        mRoomSession.getRoomBaseInfo().setPassword(response.password);
        mRoomSession.getRoomBaseInfo().setRoomPattern(response.roomPattern);
        mRoomSession.getRoomBaseInfo().setRoomVoiceMode(response.roomVoiceMode);
        mRoomSession.getRoomBaseInfo().setReception(response.reception);
        mRoomSession.getRoomBaseInfo().setNotice(response.notice);
        mRoomSession.getRoomBaseInfo().setBgImageId(response.bgImageId);
        mRoomSession.getRoomBaseInfo().setIsShowRankButton(response.isShowRankButton);
        mRoomSession.getRoomBaseInfo().setSdkType(response.sdkType);
        mRoomSession.getRoomBaseInfo().setChairCharmStatus(response.chairCharmStatus);
        mRoomSession.getRoomBaseInfo().setChairCharm(response.chairCharm);
        mRoomSession.getRoomBaseInfo().setRoomCover(response.roomCover);
        mRoomSession.getRoomBaseInfo().setCollect(response.collect);
        mRoomSession.getRoomBaseInfo().setUsingDecorateListMap(response.usingDecorateMap);
        mRoomSession.getRoomBaseInfo().setRoomMode(response.roomMode);
        mRoomSession.getRoomBaseInfo().setPublicRoom(response.publicRoom);
        // ownerInRoom arrives as an int; only the value 1 becomes true, and every other value
        // becomes false.
        mRoomSession.setOwnerInRoom(response.ownerInRoom == 1);
        mRoomSession.getRoomBaseInfo().setIs_hour_list(response.isHourList);
        mRoomSession.getRoomBaseInfo().setRoomPatternCommon(response.roomPatternCommon);
        mRoomSession.getRoomBaseInfo().setRoomBgUrl(response.roomBgUrl);
        mRoomSession.getRoomBaseInfo().setShowSmallGift(response.showSmallGift);
        mRoomSession.getRoomBaseInfo().setSetTalkInterval(response.talkInterval);
        // A null onOffStatus array skips the loop and leaves earlier statuses untouched. Otherwise
        // each entry is stored under its type, and type 18 is also logged.
        if(response.onOffStatus!=null) {
            for (ChairMessages.RoomOnOffStatus itemOff : response.onOffStatus) {
                if (18 == itemOff.type) {
                    Logger.info("RoomBasicMgr", "vip开关状态 进房" + itemOff.status);
                }
                mRoomSession.getRoomBaseInfo().setRoomOnOffStatus(itemOff.type, itemOff.status);
            }
        }
    }

    /**
     * Called by both enter steps. Code 34134 is turned into UpdateTipDialogEvent instead of
     * RoomJoinFail. Every failure, that one included, is reported as ROOM_JOIN_FAIL with its code.
     */
    private void onEnterRoomFail(int errCode, String errMsg) {
        Logger.info("RoomService_", "onEnterRoomFail");
        if (errCode == 34134) {
            CoreEventBus.post(new AppEvent.UpdateTipDialogEvent());
        } else {
            CoreEventBus.post(new RoomEvent.RoomJoinFail(errCode, errMsg));
        }
        ReportEntry reportEntry = new ReportEntry("ROOM_JOIN_FAIL");
        ServiceLocator2.getService(IReportService.class).reportEntry(reportEntry.netState().errorCode(errCode));
    }

    /**
     * Like enterRoom, this only posts to mHandler. sendReq false tears the room down locally
     * without telling the server.
     */
    @Override
    public void leaveRoom(final boolean sendReq) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doLeaveRoom(sendReq);
            }
        });
    }

    /**
     * Runs on mHandler. The playerId captured by the closure is echoed back in KickUserOutSuccess,
     * and failures are shown to the user as a toast.
     */
    @Override
    public void kickoutRoom(final long playerId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.KickoutRoomReq req = new ChairMessages.KickoutRoomReq();
                req.playerId = playerId;
                Logger.debug("RoomService_", "kickoutRoom playerId: %d", req.playerId);
                new ProtocolCall.KickoutRoom(req) {
                    @Override
                    public void onResponse(ChairMessages.KickoutRoomRsp response, boolean isSuccess) {
                        super.onResponse(response, isSuccess);
                        CoreEventBus.post(new RoomEvent.KickUserOutSuccess(playerId));
                    }

                    @Override
                    public void onError(NetError error, boolean isNetFine) {
                        super.onError(error, isNetFine);
                        Logger.debug("RoomService_", "kickoutRoom fial---erroString：%s", error.toString());

                        ToastUtils.show3(error.getMessage());
                    }
                }.execute();
            }
        });
    }

    /**
     * Public and synchronous, unlike leaveRoom, so doEnterRoom can call it from inside its own
     * handler task. The local teardown always runs in full. sendReq only controls whether
     * LeaveRoomProtocol is sent afterwards; its result is posted as RoomLeaveSuccess(0) or
     * RoomLeaveFail(-1).
     */
    public void doLeaveRoom(boolean sendReq) {
        Logger.debug("RoomService_", "doLeaveRoom %s", mRoomSession.getRoomTicket());

        Logger.debug("RoomService_enterRoomLog", "doLeaveRoom %s", mRoomSession.getRoomTicket());

        // The two gift counters are reported before they are removed from SharedData; swapping the
        // order would report after the values are gone.
        Report.INSTANCE.reportGift("TimesSendGiftInRoom");// 离开房间清除记录
        Report.INSTANCE.reportGift("CostDiamondInRoom");
        SharedData.getInstance().remove("TimesSendGiftInRoom");
        SharedData.getInstance().remove("CostDiamondInRoom");

        // These flags are cleared before OnRoomLeave is posted and before the controllers'
        // onLeaveRoom, so anything reading the session then sees it as not entered. reset() runs
        // after them, so they can still read the rest of the room data.
        mRoomSession.setIsEnterRoom(false);
        mRoomSession.setIsHalfQuitRoom(false);
        mRoomSession.setEnterRoomRes(null);

        CoreEventBus.post(new RoomEvent.OnRoomLeave());
        for (BaseCtrl ctrl : mCtrlList) {
            ctrl.onLeaveRoom();
        }

        mRoomSession.reset();

        if (!sendReq) {
            return;
        }

        ChairMessages.LeaveRoomReq req = new ChairMessages.LeaveRoomReq();
        new RoomProtocol.LeaveRoomProtocol(req) {
            @Override
            public void onResponse(ChairMessages.LeaveRoomRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "doLeaveRoom success");
                CoreEventBus.post(new RoomEvent.RoomLeaveSuccess(0));
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "doLeaveRoom fail code: %d, msg: %s", error.getCode(), error.getMessage());
                CoreEventBus.post(new RoomEvent.RoomLeaveFail(-1));
            }
        }.setHandler(mHandler).execute();
    }

    @Override
    public IChairCtrl getChairCtrl() {
        return mChairCtrl;
    }

    @Override
    public IPasswordCtrl getPasswordCtrl() {
        return mPasswordCtrl;
    }

    @Override
    public ISettingCtrl getSettingCtrl() {
        return mSettingCtrl;
    }

    @Override
    public IUserListCtrl getUserListCtrl() {
        return mUserListCtrl;
    }

    @Override
    public TalkCtrl getTalkCtrl() {
        return mTalkCtrl;
    }

    @Override
    public IMateCtrl getMateCtrl() {
        return mDateCtrl;
    }

    @Override
    public IRankCtrl getRankCtrl() {
        return mRankCtrl;
    }

    @Override
    public ITipsCtrl getTipsCtrl() {
        return mTipsCtrl;
    }

    @Override
    public IRoomThemeCtrl getRoomThemeCtrl() {
        return mRoomThemeCtrl;
    }

    @Override
    public IRoomStatusCtrl getRoomStatusCtrl() {
        return mRoomStatusCtrl;
    }

    /**
     * The bus delivers this on the main thread, and the work is then moved onto mHandler. Only a
     * lost connection while entered sets the lost flag; a connected event, or any event when not
     * entered, changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongConnectChange(final LongConnectStateEvent event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRoomSession.isEnterRoom()) {
                    return;
                }

                if (!event.isConnected()) {
                    Logger.info("RoomService_", "onLostRoom");
                    mRoomSession.setIsLostConnect(true);
                }
            }
        });
    }

    /**
     * Re-enters the current room after a long-link login, but only while entered. The stored
     * ticket is reused with the rejoin flag set and with the password from RoomBaseInfo, which is
     * what getEnterRoomReq then sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongLoginSuccess(final EventLogin.OnLongLoginSuccess event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRoomSession.isEnterRoom()) {
                    return;
                }

                Logger.info("RoomService_", "onLongLoginSuccess");

                RoomTicket roomTicket = mRoomSession.getRoomTicket();
                roomTicket.setIsRejoin(true);
                roomTicket.setPassword(mRoomSession.getRoomBaseInfo().getPassword());
                enterRoom(roomTicket);
            }
        });
    }

    /**
     * Only translates the push into a RoomEvent. No session state changes here and nothing runs on
     * mHandler, so acting on the kick is left to whoever handles KickedRoomOut.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickedOut(ChairMessages.KickedOutPush notification) {
        Logger.info("RoomService_enterRoomLog", "---kickedOut-called-exitEntireRoom-----");
        CoreEventBus.post(new RoomEvent.KickedRoomOut(notification.kickType, notification.message, notification.operatorId, notification.duration));
    }

    /**
     * RoomClosed is posted at once. The rejoin check runs 1000 * 5 = 5000 ms later and reads the
     * session at that moment, so a user who left in between (isEnterRoom false) is not pulled back
     * in, and a push with roomId 0 never rejoins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomClosed(ChairMessages.RoomClosedPush notification) {
        final long roomId = notification.roomId;
        CoreEventBus.post(new RoomEvent.RoomClosed(roomId));

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 房间被关闭后 过五秒以后才会自动进房
                if (roomId > 0 && mRoomSession.isEnterRoom()) {
                    Logger.debug("RoomService_", "roomClosed, and now restart after 5s ..." +
                            "roomId= " + roomId);
                    RoomTicket roomTicket = mRoomSession.getRoomTicket();
                    roomTicket.setIsRejoin(true);
                    roomTicket.setPassword(mRoomSession.getRoomBaseInfo().getPassword());
                    enterRoom(roomTicket);
                }
            }
        }, 1000 * 5);
    }

    /**
     * The status is stored before RoomOnOffStatusEvent is posted, so listeners that read
     * RoomBaseInfo see the new value. The event's flag is status == 1: status 1 gives true, while
     * 0 or any other number gives false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOnOffPushEvent(final ChairMessages.RoomOnOffStatus event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("RoomService_", "roomOnOff update type: %d ,isShow: %d", event.type, event.status);
                mRoomSession.getRoomBaseInfo().setRoomOnOffStatus(event.type, event.status);

                //当开关类型为5 且值为0 时 移除正在使用的装扮1
                if (event.type == 5 && event.status == 0) {
                    mRoomSession.getRoomBaseInfo().getUsingDecorateListMap().remove(Integer.valueOf(1));
                }

                if (18 == event.type) {
                    Logger.info("RoomBasicMgr", "vip开关状态 push" + event.status);
                }

                CoreEventBus.post(new RoomEvent.RoomOnOffStatusEvent(event.type, event.status == 1));
            }
        });
    }

    /**
     * Sends an empty ChangeChairReq; success and failure are only logged, and no event is posted.
     */
    @Override
    public void changeChair() {
        ChairMessages.ChangeChairReq req = new ChairMessages.ChangeChairReq();
        new ProtocolCall.ChangeChairRequest(req) {
            @Override
            public void onResponse(ChairMessages.ChangeChairRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "changeChair success");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "changeChair fail code: %d, msg: %s", error.getCode(), error.getMessage());
            }
        }.execute();
    }

    /**
     * Toggles the favourite state of the current room from the local flag at call time: collect is
     * 0 when the room info says collected and 1 otherwise, so isCollect() true sends 0.
     */
    @Override
    public void collectRoom() {
        ChairMessages.CollectionRoomReq req = new ChairMessages.CollectionRoomReq();
        req.userId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        req.roomId = mRoomSession.getRoomBaseInfo().getRoomId();
        req.collect = mRoomSession.getRoomBaseInfo().isCollect() ? 0 : 1;
        new ProtocolCall.CollectionRoom(req) {
            @Override
            public void onResponse(ChairMessages.CollectionRoomRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "collectRoom success  roomId");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "collectRoom fail code: %d, msg: %s", error.getCode(), error.getMessage());
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    /**
     * Sends the caller's value unchanged instead of toggling, and works for any room id, not only
     * the current room.
     */
    @Override
    public void collectRoom(long roomId, int isCollect) {
        ChairMessages.CollectionRoomReq req = new ChairMessages.CollectionRoomReq();
        req.userId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        req.roomId = roomId;
        req.collect = isCollect;
        new ProtocolCall.CollectionRoom(req) {
            @Override
            public void onResponse(ChairMessages.CollectionRoomRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "collectRoom success  roomId");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "collectRoom fail code: %d, msg: %s", error.getCode(), error.getMessage());
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    /**
     * The result reaches listeners only as GetRoomBlackListEvent; errors are shown as a toast.
     */
    @Override
    public void getRoomBlackList() {
        ChairMessages.RoomUserListReq req = new ChairMessages.RoomUserListReq();
        new ProtocolCall.GetBlackList(req) {
            @Override
            public void onResponse(ChairMessages.RoomUserListRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "getRoomBlackList success ");
                CoreEventBus.post(new RoomEvent.GetRoomBlackListEvent(response));
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "getRoomBlackList fail code: %d, msg: %s", error.getCode(), error.getMessage());
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    /**
     * The request uses the session's current room id, and the response is posted as
     * GetRoomAdminInfoEvent.
     */
    @Override
    public void getRoomAdminInformation() {
        ChairMessages.RoomAdminInformationReq req = new ChairMessages.RoomAdminInformationReq();
        req.roomId = mRoomSession.getRoomBaseInfo().getRoomId();
        new ProtocolCall.RoomAdminInformation(req) {
            @Override
            public void onResponse(ChairMessages.RoomAdminInformationRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "getRoomAdminInformation success ");
                CoreEventBus.post(new RoomEvent.GetRoomAdminInfoEvent(response));
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "getRoomAdminInformation fail code: %d, msg: %s", error.getCode(), error.getMessage());
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    /**
     * Requests the room list for the logged-in user's id, and the response is posted as
     * GetRoomListInfoEvent.
     */
    @Override
    public void getRoomList() {
        ChairMessages.GetRoomInfoListReq req = new ChairMessages.GetRoomInfoListReq();
        req.userId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        new ProtocolCall.GetRoomInfoList(req) {
            @Override
            public void onResponse(ChairMessages.GetRoomInfoListRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "getRoomAdminInformation success ");
                CoreEventBus.post(new RoomEvent.GetRoomListInfoEvent(response));
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "GetRoomInfoList fail code: %d, msg: %s", error.getCode(), error.getMessage());
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    /**
     * Posts CreateNewRoomRsp in both outcomes: the response and true on success, or null and false
     * on failure. A listener waiting for it therefore always gets one event per call.
     */
    @Override
    public void createNewRoom(String roomName, String desc) {
        ChairMessages.CreateNewRoomReq req = new ChairMessages.CreateNewRoomReq();
        req.userId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        req.roomName = roomName;
        req.desc = desc;
        new ProtocolCall.CreateNewRoom(req) {
            @Override
            public void onResponse(ChairMessages.CreateNewRoomRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.info("RoomService_", "createNewRoom success ");
                CoreEventBus.post(new RoomEvent.CreateNewRoomRsp(response, true));

            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "GetRoomInfoList fail code: %d, msg: %s", error.getCode(), error.getMessage());
                CoreEventBus.post(new RoomEvent.CreateNewRoomRsp(null, false));
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    /**
     * Both media methods do nothing unless the session is entered.
     */
    @Override
    public void pauseRoomMediaIfNeed() {
        if (!mRoomSession.isEnterRoom()) {
            return;
        }
        ServiceLocator2.getService(ILiveService.class).pause();
    }

    @Override
    public void resumeRoomMediaIfNeed() {
        if (!mRoomSession.isEnterRoom()) {
            return;
        }
        ServiceLocator2.getService(ILiveService.class).resume();
    }

    /**
     * Called after every successful short enter. On failure an empty array is posted, so listeners
     * get exactly one NewestChatMessageEvent per call either way.
     */
    private void getNewestRoomChatMessage() {
        Logger.info("RoomService_historyMessage", "getNewestRoomChatMessage run");
        new ProtocolCall.GetNewestSendChat(new ChairMessages.GetNewestSendChatReq()) {
            @Override
            public void onResponse(ChairMessages.GetNewestSendChatRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.debug("RoomService_historyMessage", "getNewestRoomChatMessage success and message length = %d", response.messages.length);
                CoreEventBus.post(new RoomEvent.NewestChatMessageEvent(response.messages));
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_historyMessage", "getNewestRoomChatMessage fail code: %d, msg: %s", error.getCode(), error.getMessage());
                CoreEventBus.post(new RoomEvent.NewestChatMessageEvent(new ChairMessages.ChatBroadcast[0]));
            }
        }.execute();
    }

    /**
     * Posts the room id from the response as JumpNextRewardRoomEvent. Failures go out as
     * EventToast rather than as a direct toast.
     */
    @Override
    public void requestRewardRoom() {
        Logger.info("RoomService_", "requestRewardRoom run");
        new ProtocolCall.NextRewardRoom(new ChairMessages.NextRewardRoomReq()) {
            @Override
            public void onResponse(ChairMessages.NextRewardRoomRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                Logger.debug("RoomService_", "requestRewardRoom success and roomId = %d", response.roomId);
                CoreEventBus.post(new RoomEvent.JumpNextRewardRoomEvent(response.roomId));
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_", "requestRewardRoom fail code: %d, msg: %s", error.getCode(), error.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }

    /**
     * The event carries response.mode, the value the server returned, rather than the requested
     * mode. Success shows a fixed toast directly, while errors travel through EventToast.
     */
    @Override
    public void setRoomChairMode(int mode) {
        ChairMessages.SetRoomModeReq req = new ChairMessages.SetRoomModeReq();
        req.mode = mode;
        new ProtocolCall.SetRoomMode(req) {
            @Override
            public void onResponse(ChairMessages.SetRoomModeRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                ToastUtils.show3("修改成功");
                CoreEventBus.post(new RoomEvent.RoomChairModeEvent(response.mode));
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Same shape as setRoomChairMode; the posted RoomChairCountEvent carries the status returned
     * in the response.
     */
    @Override
    public void setRoomChairCharmStatus(int status) {
        ChairMessages.SetRoomChairCharmReq req = new ChairMessages.SetRoomChairCharmReq();
        req.status = status;
        new ProtocolCall.SetRoomChairCharm(req) {
            @Override
            public void onResponse(ChairMessages.SetRoomChairCharmRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                ToastUtils.show3("修改成功");
                CoreEventBus.post(new RoomEvent.RoomChairCountEvent(response.status));
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Success only shows the fixed toast; no event is posted and no local setting is changed here.
     */
    @Override
    public void setRoomPublicChatStatus(boolean isOpen) {
        ChairMessages.SetRoomPublicScreenReq req = new ChairMessages.SetRoomPublicScreenReq();
        req.isOpen = isOpen;
        new ProtocolCall.SetRoomPublicScreen(req) {
            @Override
            public void onResponse(ChairMessages.SetRoomPublicScreenRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                ToastUtils.show3("修改成功");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Same shape as setRoomPublicChatStatus, for the home display switch.
     */
    @Override
    public void setNotHomeDisplayStatus(boolean isOpen) {
        ChairMessages.SetRoomHomeDisplayReq req = new ChairMessages.SetRoomHomeDisplayReq();
        req.isOpen = isOpen;
        new ProtocolCall.SetRoomHomeDisplay(req) {
            @Override
            public void onResponse(ChairMessages.SetRoomHomeDisplayRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                ToastUtils.show3("修改成功");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Success produces no toast or event; only errors are surfaced, through EventToast.
     */
    @Override
    public void setRoomPsw(String password) {
        ChairMessages.SetRoomPasswordReq req = new ChairMessages.SetRoomPasswordReq();
        req.password = password;
        new ProtocolCall.SetRoomPassword(req) {
            @Override
            public void onResponse(ChairMessages.SetRoomPasswordRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);

            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Delegates to mUserListCtrl.
     */
    public void updateRoomIntimateInfo() {
        mUserListCtrl.updateRoomIntimateInfo();
    }

    /**
     * flag is copied into isOpen. Success shows the fixed toast, and failures are logged under the
     * settings tag and sent as EventToast.
     */
    @Override
    public void setSmallGiftEffectOpen(final boolean flag) {
        ChairMessages.SetRoomLowGiftSwitchReq req = new ChairMessages.SetRoomLowGiftSwitchReq();
        req.isOpen = flag;
        new ProtocolCall.SetRoomLowGiftSwitch(req) {
            @Override
            public void onResponse(ChairMessages.SetRoomLowGiftSwitchRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                ToastUtils.show3("修改成功");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_settingLog", "setSmallGiftEffectOpen-errorCode:%d,errorMsg:%s", error.getCode(), error.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }

    /**
     * Same shape as setSmallGiftEffectOpen, for the send-message switch.
     */
    @Override
    public void setTalkDurationOpen(boolean isOpen) {
        ChairMessages.SetRoomSendMsgSwitchReq req = new ChairMessages.SetRoomSendMsgSwitchReq();
        req.isOpen = isOpen;
        new ProtocolCall.SetRoomSendMsgSwitch(req) {
            @Override
            public void onResponse(ChairMessages.SetRoomSendMsgSwitchRsp response, boolean isSuccess) {
                super.onResponse(response, isSuccess);
                ToastUtils.show3("修改成功");
            }

            @Override
            public void onError(NetError error, boolean isNetFine) {
                super.onError(error, isNetFine);
                Logger.debug("RoomService_settingLog", "setTalkDurationOpen-errorCode:%d,errorMsg:%s", error.getCode(), error.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();

    }


}
