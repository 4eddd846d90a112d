/*
 * Drives the room's right-side tool column. It reacts to room entry, room settings, chair, vote,
 * gift flower, egg and order-dispatch events, mostly by calling the attached RoomRightToolView.
 * Every @Subscribe handler runs on the main thread, and most return early when getView() is null,
 * so events that arrive with no view attached are dropped, not queued. The inherited
 * getRoomPattern() gates several paths: pattern 80 drives the clear-players and dispatch controls,
 * and patterns 80, 100 and 101 show the dating entry. Egg state is never cached here; each query
 * reads the EggService3 session again.
 */
package com.vellara.app.room.activitys.dyactivityentrance;

import com.garradex.miya.service.gift.IGiftDataManager;
import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.bean.UserBean;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.vote.IVoteService;
import com.garradex.miya.service.vote.VoteEvent;
import com.vellara.app.egg.serviceapi.EggEvents;
import com.vellara.app.egg.serviceapi.EggService3;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.result.RouteHolders;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomRightToolPresenter extends RoomBaseView<RoomRightToolView> {
    /**
     * Assigned in initRoomState, so it stays null until room entry or a room-settings reply has
     * been handled.
     */
    private IGiftDataManager giftDataManager ;

    @Override
    protected void enterRoomSuccess() {
        // Runs before the view check, so the pattern strategy, the vote info request and the gift
        // manager setup happen even with no view attached.
        initRoomState();
        if (getView() != null){
            getView().refreshRankEntrance();
            updateRoomPatternView();
        }

        updatePatternViews();
    }

    private void updatePatternViews() {
        if (getView() != null) {
            // Pattern 80 clears the order manager's cache; any other pattern calls the view's
            // onGiftTapped. With no view, nothing happens, and that includes the cache clear.
            if (getRoomPattern()== 80){
                ServiceLocator.get(OrderHost.class).getOrderMgr().clearCache();
            }else {
                getView().onGiftTapped();
            }
        }
    }

    private void updateRoomPatternView() {
        // The dating entry is visible only for patterns 100, 101 and 80. For example, pattern 81
        // hides it.
        if (getRoomPattern() == 100
                || getRoomPattern() == 101
                || getRoomPattern() == 80){
            if (getView() != null){
                getView().setDatingVisibility(true);
            }
        }else {
            if (getView() != null){
                getView().setDatingVisibility(false);
            }
        }
    }

    public boolean isMasterOnRankChair() {
        // Scans the rank-chair queue linearly and compares each chair id with the master profile
        // id. An empty queue yields false, and the profile is looked up again on every iteration.
        List<ChairMessages.ChairNickInfo> chairPlayerList = ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().getRankChairsQueue();
        for (ChairMessages.ChairNickInfo chairPlayer : chairPlayerList) {
            if (chairPlayer.id == ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId()) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPatternChange(RoomEvent.RoomPatternChange event) {
        // Recomputes dating visibility on every pattern change; null events and a detached view
        // are ignored.
        if (event == null) {
            return;
        }
        if (getView() == null){
            return;
        }
        updateRoomPatternView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both onDestroyView and onDestroy call releaseResources, so it can run twice in one
        // lifecycle and must tolerate repeat calls.
        releaseResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    public int getEggStatus() {
        // The egg getters below query EggService3's session on every call, so they depend on the
        // session and its egg info being present.
        return ServiceLocator.get(EggService3.class).getEggSession().getEggInfo().getEggState();
    }

    public boolean isEggActive() {
        return ServiceLocator.get(EggService3.class).getEggSession().getEggInfo().isEggActive();
    }

    public boolean isEggPanelVisible() {
        return ServiceLocator.get(EggService3.class).getEggSession().getEggInfo().isPanelVisible();
    }

    /** Hitting on and on (the hammer's auto mode). */
    public boolean isAutoHitting() {
        return ServiceLocator.get(EggService3.class).getEggSession().getEggInfo().isContinuousHit();
    }

    /** Between two hits of an auto run. */
    public boolean isHitPaused() {
        // True whenever the egg info's isHitting flag is false.
        return !ServiceLocator.get(EggService3.class).getEggSession().getEggInfo().isHitting();
    }

    public void setEggPanelVisible(boolean visible) {
        // Writes the flag that isEggPanelVisible reads; hitEggGiftResult and carkeShiftNoticeEvent
        // use it to decide whether to stop the egg animation.
        ServiceLocator.get(EggService3.class).getEggSession().getEggInfo().setPanelVisible(visible);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelVisibleChange(EggEvents.EggVisibleEvent event) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFlowerNum(IGiftEvent.QueryOnlineFlowerEvent newEvent) {
        LogUtil.info("RoomRightToolViewPresenter_rightTool", "OnlineFlowerBroadcastEvent");
        // A null event and an event without flower data are both ignored. The view must also be
        // present and report isAvailable.
        if (newEvent == null || newEvent.getFlower() == null) {
            return;
        }
        if (getView() == null || !getView().isAvailable()) {
            return;
        }
        LogUtil.info("RoomRightToolViewPresenter_rightTool", "OnlineFlowerBroadcastEvent hasFlower");
        ChairMessages.OnlineFlower flowerInfo = newEvent.getFlower();
        getView().onStatusUpdate(flowerInfo);
        // For state 0 or 1, a positive remainTime starts the countdown, and a remainTime of
        // exactly zero asks IGiftService to query the flower again. A negative remainTime does
        // neither. Any state above 1 cancels the countdown. For example, state 1 with remainTime
        // 30 passes 30 to startCountDown, and state 2 calls cancelCountDown.
        if (flowerInfo.state <= 1) {
            if (flowerInfo.remainTime > 0) {
                getView().startCountDown(flowerInfo.remainTime);
            }
            if (flowerInfo.remainTime == 0) {
                ServiceLocator.get(IGiftService.class).queryFlower();
            }
        } else {
            getView().cancelCountDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankChairQueueChangeEvent(RoomEvent.RankChairQueueStatusUpdate event) {
        if (getView() == null) {
            return;
        }
        List<ChairMessages.ChairNickInfo> rankChairsQueue = ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().getRankChairsQueue();
        // Owners and super admins see the total queue length. Everyone else sees a 1-based
        // position, so a selfRankIndex of 2 is shown as 3.
        if (isSuperRoomAdmin() || isMeRoomOwner()) {
            getView().onRankChanged(rankChairsQueue.size());
        } else {
            getView().onRankChanged(ServiceLocator.get(IRoomService.class).getRoomSession().getMasterInfo().getSelfRankIndex() + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomEvent.RoomSettingBack event) {
        // Runs even without a view, so the pattern strategy and the other room state are refreshed
        // after settings change.
        initRoomState();
        if (getView() != null){
            getView().setGiftPanelEnabled(event.isSuccess());
            // Decides on onGiftTapped from the pattern carried by the event, not from
            // getRoomPattern().
            if (event.getRoomPattern() != 80){
                getView().onGiftTapped();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairPlayerChangeEvent(RoomEvent.ChairPlayerChange event) {
        LogUtil.debug("RoomRightToolViewPresenter_rightTool", "chairPlayerChangeEvent -- rightEntry chairId:%d", new Object[]{Integer.valueOf(event.getChairId())});
        // In pattern 80, the clear-players and dispatch controls are shown only to an admin or
        // owner seated at chair position 0. Other patterns leave both controls untouched.
        if (getView() != null && getRoomPattern()==80){
            boolean admin = isHostOnFirstChair();
            getView().setClearPlayersVisibility(admin);
            getView().setDispatchViewVisibility(admin);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairMoveChangeEvent(RoomEvent.ChairMoveChange event) {
        // Applies the same visibility rule as chairPlayerChangeEvent when chairs move.
        if (getView() != null && getRoomPattern()==80){
            boolean admin = isHostOnFirstChair();
            getView().setClearPlayersVisibility(admin);
            getView().setDispatchViewVisibility(admin);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eggEntranceSwitchEvent(EggEvents.EggEntranceSwitchEvent event) {
        if (event == null || getView() == null) {
            return;
        }

        // Only a closing switch posts EnterSnapshot on the EventBus; an opening switch does
        // nothing here.
        if (!event.isOpen()) {
            EventBus.post(new RoomEntryModels.EnterSnapshot());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initVoteInfo(VoteEvent.GetVoteInfo event) {
        // The vote handlers pass the payload straight to the view: the current vote, a started
        // vote, or the published results.
        if (getView() != null){
            getView().updateVoteState(event.getVote());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastStartVote(VoteEvent.BroadcastStartVote event) {
        if (getView() != null){
            getView().onVoteStarted(event.getVote());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastPublishVote(VoteEvent.BroadcastPublishVote event) {
        if (getView() != null){
            getView().showVoteResults(event.getVoteList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWeekStarEvent(RouteHolders.RouteSpare event) {
        if (getView() == null){
            return;
        }
        getView().openWeeklyRank();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMinimizeHitEggStart(EggEvents.BuyHammerRequestEvent event) {
        if (getView() == null){
            return;
        }
        // Buying a hammer and running out of hammers both set the egg animation to idle.
        getView().onEggAnimIdle();
    }

    /**
     * HammerUsedOutEvent is also handled by hamerUsedOut, so one event both idles the animation
     * and refreshes the egg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMinimizeHitEggStop(EggEvents.HammerUsedOutEvent event) {
        if (getView() == null){
            return;
        }
        getView().onEggAnimIdle();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hitEggGiftResult(EggEvents.EggRecordEvent event) {
        if (event == null) {
            return;
        }
        if (getView() == null){
            return;
        }
        // Reads the same flag as isEggActive(). The animation stops only when the panel is hidden,
        // the egg is active and the record reports success; any other combination leaves it
        // running.
        boolean eggActive = ServiceLocator.get(EggService3.class).getEggSession().getEggInfo().isEggActive();
        if (!isEggPanelVisible() && eggActive && event.isSuccess()) {
            getView().stopEggAnim();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryEggStatusEvent(EggEvents.QueryEggStatusEvent event) {
        // Status 2 skips the refresh, and this check runs before the view check.
        if (getEggStatus() == 2) {
            return;
        }
        if (getView() == null){
            return;
        }
        getView().refreshEgg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carkeShiftNoticeEvent(EggEvents.CarkeShiftNoticeEvent event) {
        // Nothing happens while the panel is visible; otherwise the egg animation is stopped.
        if (isEggPanelVisible()) {
            return;
        }

        LogUtil.info("eggHelper", "PanelVisible false  go ...");
        if (getView() != null){
            getView().stopEggAnim();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hamerUsedOut(EggEvents.HammerUsedOutEvent event) {
        if (getView() == null){
            return;
        }
        getView().refreshEgg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDispatchTime(ChairMessages.DispatchTime dispatchTime){
        // Only pattern 80 rooms react. A time of 0 or more updates the count and the clear-players
        // visibility. A negative time calls onEggTapped and updates the dispatch visibility
        // instead. For example, time 15 passes 15 to onRankCountChanged, while time -1 takes the
        // other branch.
        if (getView() == null || getRoomPattern()!=80){
            return;
        }

        if (dispatchTime.time >= 0){
            getView().onRankCountChanged(dispatchTime.time);
            getView().setClearPlayersVisibility(isHostOnFirstChair());
        }else {
            getView().onEggTapped();
            getView().setDispatchViewVisibility(isHostOnFirstChair());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryDispatchOrderCallBack(OrderModels.DetailHolder detailHolder){
        LogUtil.info("OrderSvr_dispatch", "receive order dispatch info in room ");
        // Applies the same branching as onOrderDispatchTime to the dispatchTime of a queried order
        // detail.
        if (getView() == null || getRoomPattern()!=80){
            return;
        }

        if (detailHolder.getDetail().dispatchTime >= 0){
            getView().onRankCountChanged(detailHolder.getDetail().dispatchTime);
            getView().setClearPlayersVisibility(isHostOnFirstChair());
        }else {
            getView().onEggTapped();
            getView().setDispatchViewVisibility(isHostOnFirstChair());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWealthLevelChange(EventProfile.WealthLevelChange event){
        if (getView() == null){
            return;
        }

        // Wealth and charm level changes both trigger this same view call.
        getView().onVoteTapped();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCharmLevelChange(EventProfile.CharmLevelChange event){
        if (getView() == null){
            return;
        }

        getView().onVoteTapped();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCpRankListDialogEvent(RoomEvent.ShowCpRankListDialogEvent event){
        if (getView() != null){
            getView().openRankMic(event.getPosition());
        }
    }


    public void releaseResources() {
    }

    public UserBean getSeatEightUser() {
        // Looks up chair position 8 directly and returns null when that seat is empty. Otherwise
        // the result is a new UserBean holding only id, id2, name and icon.
        ChairMessages.ChairNickInfo chairPlayer = ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().findPlayerOnChairsByPosition(8);
        if (chairPlayer != null) {
            UserBean userBean = new UserBean();
            userBean.setId(chairPlayer.id);
            userBean.setId2(chairPlayer.id2);
            userBean.setName(chairPlayer.name);
            userBean.setIcon(chairPlayer.icon);
            return userBean;
        }
        return null;
    }

    public boolean isHostOnFirstChair() {
        int position = findChairPositionByPlayerId(getMyUserId());
        boolean isAdmin = isMeAdmin() || isMeRoomOwner();

        LogUtil.debug("RoomRightToolViewPresenter_rightTool", "isAdminHost position= %d ,isAdmin = %b", new Object[]{Integer.valueOf(position), Boolean.valueOf(isAdmin)});
        // True only when the current user sits at chair position 0 and is an admin or the room
        // owner. For example, an owner at position 1 gets false. The admin check here uses
        // isMeAdmin, while rankChairQueueChangeEvent uses isSuperRoomAdmin.
        return position == 0 && isAdmin;
    }

    public void requestChangeChair() {
        // Delegates to the room basic manager; no result is handled here.
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().changeChair();
    }

    private void initRoomState() {
        // Steps run in this order: pattern strategy, egg visibility, the vote info request, then
        // caching the gift data manager.
        setRoomViewPatternStrategy(getRoomPattern());
        refreshEggVisibility();
        ServiceLocator.get(IVoteService.class).getVoteInfo();
        giftDataManager = ServiceLocator.get(IGiftService.class).getGiftDataManager();
    }

    private void refreshEggVisibility() {
        if (getView() != null) {
            // Visibility follows shouldShowEgg(); with no view, the update is skipped.
            getView().setEggVisibility(shouldShowEgg());
        }
    }

    public boolean shouldShowEgg() {
        return false;
    }
}
