/*
 * Room-screen presenter. It starts a room join through the room service and, as an EventBus
 * subscriber, turns room, game, gift, cake and player events into calls on the attached RoomView,
 * skipping those calls when no view is attached. Join outcomes arrive later as RoomJoinSuccess or
 * RoomJoinFail events, not as return values. It also keeps the room's pattern strategy, rebuilt
 * from the room pattern on first entry and on setting changes, which applyRoomPattern uses to draw
 * the background. A few handlers write into the room or game session instead of the view.
 */
package com.vellara.app.room;

import android.content.Intent;
import android.widget.ImageView;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.game.GameEvent;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.music.PlayerEvent;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.RoomTicket;
import com.dalsarel.http.internal.Convert;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.param.EnterRoomParam;
import com.vellara.app.room.result.ActivityResultHolder;
import com.vellara.app.room.result.ResultFlagHolder;
import com.vellara.app.room.home.animation.PatternFactory;
import com.vellara.app.room.home.toolbar.ToolbarHolder;
import com.vellara.app.room.plugin.cake.CakeEvents;
import com.dalvenix.core.EventCenter;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.tencent.qgame.animplayer.AnimView;

import app.proto.ChairMessages;
import proto.nano.CommentProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间的业务逻辑
 *
 */
public class RoomPresenter extends RoomBaseView<RoomView> {

    /**
     * Each new presenter sends one bag query at construction, whatever room it is later used for.
     */
    public RoomPresenter() {
        super();
        // 拉取用户背包
        ServiceLocator.get(IBagService.class).queryBag();
    }

    public void queryRoomGift(long roomId) {
        ServiceLocator.get(IGiftService.class).queryRoomGift(roomId);
    }

    // 进入房间
    public void requestEnterRoom(EnterRoomParam param) {
        // Fails fast without an attached view. That exception, like any thrown by the password
        // lookup or the join call, is caught below and shown only as a toast of its message.
        try {
            if (getView() == null) {
                throw new RuntimeException("you must set roomObject before enterRoom...");
            }
            LogUtil.info("RoomPresenter_enterRoom", "request-enter-room... ");
            // Whatever the password control returns for this room id is passed on to the ticket
            // unchanged.
            enterRoomWithPassword(param, ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getPasswordCtrl()
                    .getRoomPassword(param.getRoomId()));
        } catch (Exception e) {
            EventCenter.showToast(e.getMessage(), new Object[0]);
        }
    }

    public void enterRoomWithPassword(EnterRoomParam param, final String password) {
        // Copies the entry parameters onto a fresh ticket that is not a rejoin. The mapping stands
        // as written: room type goes to follow type, owner id to follow id, room name to follow
        // name, cover to mode name and title to follow message.
        RoomTicket roomTicket = new RoomTicket();
        roomTicket.setRoomId(param.getRoomId());
        roomTicket.setPassword(password);
        roomTicket.setIsRejoin(false);
        roomTicket.setFollowType(param.getRoomType());
        roomTicket.setFollowId(param.getOwnerId());
        roomTicket.setFollowName(param.getRoomName());
        roomTicket.setModeName(param.getRoomCover());
        roomTicket.setEnterRoomOpt(param.getRoomType2());
        roomTicket.setParams(param.getExtras());
        roomTicket.setFollowMsg(param.getRoomTitle());
        LogUtil.info("RoomPresenter_enterRoom", "requestEnterRoom roomTicket: " + roomTicket.toString());
        // The result comes back asynchronously, as a RoomJoinSuccess or RoomJoinFail event.
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().enterRoom(roomTicket);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
    public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess event) {
        // Maximum priority puts this ahead of other subscribers to the event in the same thread
        // mode. The view is told 0 whatever the event code, while only code 0 is reported as a
        // page view.
        LogUtil.info("RoomPresenter_enterRoom", "onRoomJoinSuccess   : ");
        if (getView() != null) {
            getView().showJoinResult(0, "");
            getView().onRoomEntered();
        }
        if (event.getCode() == 0) {
            Report.INSTANCE.showRoomPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomJoinFail(RoomEvent.RoomJoinFail event) {
        LogUtil.info("RoomPresenter_enterRoom", "onRoomJoinFail");
        int result = event.getResult();
        if (getView() != null) {
            // A failure carrying code 0 would read as success to the view, so it is sent as -1;
            // for example, getResult 0 with message m gives showJoinResult(-1, m).
            if (result == 0) {
                result = -1;
            }
            getView().showJoinResult(result, event.getMessege());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastRoomPk(ChairMessages.RoomIntimateInfo roomIntimateInfo) {
        if (roomIntimateInfo != null && getView() != null) {
            // The broadcast is stored in the session before the service is asked to update, and
            // only while a view is attached.
            ServiceLocator.get(IRoomService.class).getRoomSession().setRoomIntimateInfo(roomIntimateInfo);
            ServiceLocator.get(IRoomService.class).updateRoomIntimateInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserListInitSuccess(RoomEvent.OnUserListInit onUserListInit) {
        LogUtil.info("RoomPresenter_enterRoom", "onUserListInitSuccess");
        if (getView() != null)
            getView().onUserListReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onRoomSettingBack(RoomEvent.RoomSettingBack back) {
        // Priority 1 runs this before default-priority subscribers. The strategy is rebuilt even
        // with no view attached, so applyRoomPattern picks up the new pattern once a view returns.
        updatePatternStrategy();
        if (getView() != null) {
            getView().onRoomSettingChanged(back.isSuccess());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewRoomSettingBack(RoomEvent.RoomNewSettingBack back) {
        // Only new-setting broadcasts of type 8 rebuild the pattern strategy; other types are
        // ignored here.
        if (back.getBroadcastNewRoomSet().type == 8) {
            updatePatternStrategy();
        }
    }

    @Override
    protected void enterRoomSuccess() {
        // 首次进入房间，刷新界面
        updatePatternStrategy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishRoomUi(ActivityResultHolder.ActivityStub activityStub) {
        if (getView() != null)
            getView().exitRoomUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldMic(RoomEvent.RoomHoldMicEvent event) {
        if (getView() != null)
            getView().showHoldMic(event.id, event.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetRoomBgColor(ResultFlagHolder.ResultFlag event) {
        if (getView() != null) {
            getView().updateBgColor(event.isFlag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastReceptionUpdate(ChairMessages.ReceptionUpdate receptionUpdate) {
        IRoomService roomService = ServiceLocator.get(IRoomService.class);
        // Overwrites the reception on the cached enter-room response directly, with no view check,
        // so later readers of that response see the new value.
        roomService.getRoomSession().getEnterRoomRes().reception = receptionUpdate.reception;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHalfCloseClickedAction(ToolbarHolder.ToolbarPlaceholder event) {
        if (getView() != null)
            getView().onHalfClose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMaintainEvent(AppEvent.OnRealSystemMaintain event) {
        // Passes false, so handleSystemMaintain only logs and exitEntireRoom is not reached from
        // this event.
        handleSystemMaintain(false);
    }

    private void handleSystemMaintain(boolean realMaintain) {
        LogUtil.debug(" systemMaitain  ");
        if (realMaintain) {
            exitEntireRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomImageSuccess(RoomEvent.OnRoomImageChange onRoomImageChange) {
        refreshView();
        LogUtil.formatDebug("chenAstroheadImgUrl", "chenAstroheadImgUrl   == %s ", new Object[]{"showBackground() change "});
    }

    public void exitEntireRoom() {
        LogUtil.info(RoomConstants.ENTER_LOG_TAG, " -----exitEntireRoom----roomActivityPresenter");
        // Leaves the room through the entry navigator, whereas exitRoomUi only closes the screen.
        ServiceLocator.get(RoomEntryNavigator.class).leaveRoom();
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reposts the activity result as an event so each subscriber can match its own request
        // code.
        EventCenter.post(new ActivityResultHolder.ActivityResultData(requestCode, resultCode, data));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRoomRankView(ActivityResultHolder.ActivitySpare event) {
        if (getView() == null) {
            return;
        }
        getView().showRoomRank();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMujsicPlayerView(PlayerEvent.RoomPlayerInit event) {
        if (getView() == null) {
            return;
        }
        // Player initialisation reuses onRoomEntered rather than a dedicated show call.
        getView().onRoomEntered();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hiddenMujsicPlayerView(PlayerEvent.MusicPlayerHidden event) {
        if (getView() == null) {
            return;
        }
        getView().hideMusicPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideGiftView(RoomEntryModels.EnterBase event) {
        if (getView() == null) {
            return;
        }
        getView().hideGiftView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftView(RoomEntryModels.EnterTarget event) {
        if (getView() == null) {
            return;
        }
        // A user takes precedence over a gift target; with neither, the empty gift state is shown.
        if (event.getUser() != null) {
            getView().showUserInfo(event.getUser());
        } else if (event.getTarget() != null) {
            getView().showGiftTarget(event.getTarget());
        } else {
            getView().showGiftEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCakeDialog(CakeEvents.CakeSyncEvent event) {
        if (getView() == null) {
            return;
        }
        // The sync and click cake events both open the same dialog; the two handlers differ only
        // in parameter type.
        getView().showCakeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCakeDialog(CakeEvents.CakeClickEvent event) {
        if (getView() != null) {
            getView().showCakeDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideCakeDialog(CakeEvents.CakeRuleEvent event) {
        if (getView() == null) {
            return;
        }
        getView().hideCakeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpLevelEvent(IntimateEvent.IntimateUpLevelEvent event) {
        if (getView() != null)
            getView().onIntimateUpLevel(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceMatchEvent(RoomEvent.OnMateChoiceMatch event) {
        ChairMessages.DateNotice match = event.getMatch();
        LogUtil.info(" 互选   100145 匹配成功返回--goldStream: " + match.goldStream);
        // Only a notice whose room id equals the current room reaches the view; matches for other
        // rooms are dropped.
        if (match.roomId == getRoomId() && getView() != null) {
            getView().showMateMatch(match);
        }
    }

    private void updatePatternStrategy() {
        // Picks a new strategy from the current room pattern, then has the view redraw its theme.
        mRoomViewPatternStrategy = PatternFactory.getPattern(getRoomPattern());
        refreshView();
    }

    private void refreshView() {
        if (getView() != null) {
            getView().refreshRoomTheme();
        }
    }

    // 由当前房间模式的策略设置背景和动画
    public void applyRoomPattern(ImageView bgImage, AnimView baseFrameView) {
        // Uses whichever strategy updatePatternStrategy last installed. The strategy binds the
        // background image and frame animation and receives this presenter.
        mRoomViewPatternStrategy.bindRoomBackground(bgImage, baseFrameView, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomThemeChangeEvent(RoomEvent.UseRoomThemeBroadcast broadcast) {
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
    public void requestAllDecorateConfigCallBack(RoomEvent.GetRoomDecorateConfigEvent getRoomDecorateConfigEvent) {
        // Maximum priority lets the theme refresh before other subscribers to the decoration
        // config event.
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToChangeRoomHomeTab(RoomEvent.ToChangeRoomPageTab tab) {
        if (getView() != null) {
            getView().selectHomeTab(tab.getIndex());
        }
    }

    @Subscribe
    public void onGameRoomInfoGet(GameEvent.OnRoomGameInfoGet event) {
        // With no thread mode, EventBus delivers this on the posting thread; it touches only the
        // game session, never the view.
        LogUtil.debug("onGameRoomInfoGet() from room activity GameFragment ");
        // Caches only the first game room seen from outside the hall. It is skipped when the info
        // is missing or a room is already cached.
        if (!event.getFromHall() && event.getRoomGameInfo() != null && event.getRoomGameInfo().gameRoomInfo != null && ServiceLocator.get(IGameService.class).getGameSession().getCurrentGameRoomInfo() == null) { // 不是从游戏大厅进来的，缓存当前游戏房间信息
            ServiceLocator.get(IGameService.class).getGameSession().setCurrentGameRoomInfo(event.getRoomGameInfo().gameRoomInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCollectionRoomDialog(RoomEvent.ShowCollectionRoomDialogEvent event) {
        if (getView() == null) {
            return;
        }
        // No prompt when the room is already collected, when its pattern is 20, or when nobody
        // sits at seat position 0.
        if (ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().isCollect() || ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomPattern() == 20) {
            return;
        }
        if (ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().findPlayerOnChairsByPosition(0) == null) {
            return;
        }
        getView().showCollectionDialog();
        // The tip event is posted only after the dialog is shown, so it fires only when all three
        // checks pass.
        EventCenter.post(new RoomEvent.ShowCollectionRoomTipEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealIdAuthPopUpDismiss(RoomEvent.OnRealIdAuthPopUpDismiss event) {
        if (getView() == null) {
            return;
        }
        getView().showRealIdAuthDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameDownloadSuccess(GameEvent.OnGameDownloadSuccess event) {
        // Only the download this screen requested counts. Resetting the id to 0 makes a repeated
        // success event for the same game fall through.
        if (event.getGameInfo().gameId == GameEvent.OnGameDownloadSuccess.Companion.getRequestDownloadGameId()) {
            GameEvent.OnGameDownloadSuccess.Companion.setRequestDownloadGameId(0L);
            if (getView() != null) {
                getView().showBagItem(event.getGameInfo());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGameRoomResult(GameEvent.OnCreateGameRoomResult event) {
        if (getView() != null) {
            getView().showBagResult(event.getGameInfo(), event.getResultBean().isSuccess(), event.getResultBean().getMsg());
        }
    }

    /** The toolbar's back button closes the room screen as the back key does; the room stays joined. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToolbarBack(com.vellara.app.room.home.toolbar.BackEvent.Pressed event) {
        if (getView() != null) {
            getView().exitRoomUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showExitRoomDialog(RoomEvent.ShowExitRoomDialog event) {
        if (getView() != null) {
            getView().showExitDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRoomShareDialog(RoomEvent.ShowRoomShareDialog event) {
        if (getView() != null) {
            getView().showShareDialog();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRoomForegroundContainerMask(RoomEvent.ShowRoomForegroundContainerMask event) {
        if (getView() != null) {
            getView().showForegroundMask(event.isMask);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListEvent(CommentProtos.OrderListEvent event) {
        if (getView() != null) {
            // A null event, a null order array and an empty array all take the empty-string
            // branch.
            if (event != null && event.orders != null && event.orders.length > 0) {
                getView().showOrderList(Convert.toJson(event.orders));
            } else {
                // 没有订单时传空串
                getView().showOrderList("");
            }
        }

    }

}
