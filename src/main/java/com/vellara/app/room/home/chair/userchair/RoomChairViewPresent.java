/*
 * Presents a voice room's seat grid by listening on the event bus, reading chair, mate-choice and
 * room data from the room session through ServiceCenter, and passing redraws to a
 * RoomChairsContract view. Every call into the view is guarded by a null check on getView(), so
 * events that arrive while no view is attached only update session state or do nothing. Seat
 * binding, emoji, dragon-ball and intimacy handling are handed to a pattern strategy that
 * PatternFactory builds from the room's pattern number; that strategy calls back into the public
 * show and update methods here. The strategy must be set before it is used; enterRoomSuccess and
 * the room-setting handler set it. Seat actions go out through the room service's chair and mate
 * controls or a chair-lock request.
 */
package com.vellara.app.room.home.chair.userchair;

import android.view.View;

import com.garradex.miya.service.effect.IEffectEvent;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.data.EmojiConfigData;
import app.proto.ChairMessages;
import com.dalsarel.DisplayUtil;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.home.animation.PatternFactory;
import com.vellara.service.protocol.RoomRequests;
import com.vellara.skin.R;
import com.dalvenix.core.EventCenter;
import com.dalvenix.core.log.CoreLog;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.ToastUtil;

import proto.nano.CommonProto;
import proto.room.RoomProto;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomChairViewPresent extends RoomBaseView<RoomChairsContract> {
    @Override
    protected void enterRoomSuccess() {
        // The strategy is built before the views because bindChairItem and the
        // dragon-ball, dice and intimacy handlers use mRoomViewPatternStrategy without a null
        // check.
        initRoomPattern();
        // The full reset and redraw run after applyRoomPattern, so the grid is drawn with the new
        // strategy already bound.
        if (getView() != null) {
            getView().resetChairs();
            getView().refreshAllChairItems();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomEvent.RoomSettingBack event) {
        // The strategy is rebuilt on every settings result, but onBind runs again only when the
        // pattern itself changed, so an unchanged pattern keeps its earlier binding.
        setRoomViewPatternStrategy(getRoomPattern());
        if (event.isPatternChange()) {
            applyRoomPattern();
        }
        if (getView() != null) {
            getView().onRoomSettingResult(event.isSuccess());
            getView().refreshAllChairItems();
        }
    }

    /**
     * Same method name as the handler above; EventBus routes by parameter type, so this one
     * receives charm-status notifications only. The status is stored in the session first so the
     * full refresh draws it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomProto.ChairCharmStatusNotify event) {
        ServiceCenter.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo()
                .setChairCharmStatus(event.charmStatus);
        if (getView() != null) {
            getView().refreshAllChairItems();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomOnOffChangeEvent(RoomEvent.RoomOnOffStatusEvent event) {
        if (getView() != null) {
            // Only on/off types 1, 2 and 18 redraw the grid; any other type is ignored here.
            if (event.getType() == 1 || event.getType() == 2 || 18 == event.getType()) {
                getView().refreshAllChairItems();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairPlayerChangeEvent(RoomEvent.ChairPlayerChange event) {
        CoreLog.info("RoomChairViewPresent_chairEvent", "chairPlayerChangeEvent -- roomChair chairId:%d",
                new Object[]{event.getChairId()});
        if (getView() != null) {
            // A player change redraws the seat and its charm, then re-evaluates the dating
            // controls because the occupant of chair index 1 may have changed.
            getView().refreshChairItem(event.getChairId(), true);
            getView().showChairCharm(event.getChairId());
        }
        refreshChairPlacement();
    }

    /**
     * Pattern 60 shows the dating controls from current seat and mate state; every other pattern
     * hides them, so leaving that pattern clears any visible buttons.
     */
    private void refreshChairPlacement() {
        if (getRoomPattern() == 60) {
            updateDatingButtons();
        } else {
            hideDatingViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairMoveChangeEvent(RoomEvent.ChairMoveChange event) {
        if (getView() != null) {
            // Both ends of a move are redrawn, the vacated seat with false and the new seat with
            // true, the same flag a player change uses.
            getView().refreshChairItem(event.getFromChairId(), false);
            getView().refreshChairItem(event.getToChairId(), true);
            getView().showChairCharm(event.getFromChairId());
            getView().showChairCharm(event.getToChairId());
        }
        refreshChairPlacement();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairCharmChangeEvent(RoomEvent.ChairCharmChange event) {
        if (getView() != null) {
            getView().showChairCharm(event.getChairId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBanSpeakEvent(RoomEvent.ChairCanSpeakChange event) {
        app.proto.ChairMessages.ChairBanSpeakEvent chairSpeak = event.getChairSpeak();
        long playerId = chairSpeak.playerId;
        boolean chairBanSpeak = chairSpeak.banSpeak;

        CoreLog.warn("RoomChairViewPresent_chairEvent", "更新禁麦状态  updateMicStatus  playerId = " + playerId + ", chairBanSpeak = " + chairBanSpeak);
        // The toast is shown only to the player whose mic status changed; the seat itself is
        // redrawn for every viewer.
        if (isMe(playerId)) {
            if (chairBanSpeak) {
                ToastUtil.show(DisplayUtil.getString(R.string.baned_mic_limit_of_u));
            } else {
                ToastUtil.show(DisplayUtil.getString(R.string.relieve_mic_limit));
            }
        }

        if (getView() != null) {
            getView().refreshChairItem(event.getChairId(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairStatusChange(RoomEvent.ChairStatusChange event) {
        if (getView() != null) {
            getView().refreshChairItem(event.getChairId(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairSoundEvent(RoomEvent.ChairSoundUpdate event) {
        if (getView() != null) {
            app.proto.ChairMessages.ChairInfo chair = event.getChair();
            // Sound updates are not drawn in pattern 20.
            if (getRoomPattern() != 20) {
                getView().updateChairState(chair);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdminChangeEvent(RoomEvent.AdminChange event) {
        // The player's seat is looked up from the session; a negative id means no seat is redrawn.
        int chairId = mRoomSession.getChairsInfo().findChairIdByPlayerId(event.getPlayerId());
        if (getView() != null && chairId >= 0) {
            getView().refreshChairItem(chairId, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairAccompanyChangeEvent(RoomEvent.ChairAccompanyChange event) {
        // Pattern 21 skips accompany redraws entirely.
        if (getRoomPattern() == 21) {
            return;
        }
        if (getView() != null && event.getChairId() >= 0) {
            getView().refreshChairItem(event.getChairId(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameChange(RoomEvent.UserInRoomInfoChange event) {
        // Only non-negative ids are redrawn here, so chair 0 is refreshed by this event too.
        if (getView() != null && event.getChairId() >= 0) {
            getView().refreshChairItem(event.getChairId(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastPlayerVipUpgrade(RoomProto.BroadcastVipUpgrade roomBroadcastVipUpgrade) {
        if (getView() == null || roomBroadcastVipUpgrade == null) {
            return;
        }
        // The first seat whose player id matches the upgrade is redrawn and the loop stops; empty
        // seats, with a null player, are skipped.
        RoomProto.VipUpgrade vipUpgradeRsp = roomBroadcastVipUpgrade.vipUpgrade;

        List<ChairBean> chairBeanList = getChairsList();
        for (ChairBean chairBean : chairBeanList) {
            if (chairBean.getChair().player != null && chairBean.getChair().player.id == vipUpgradeRsp.playerId) {
                getView().refreshChairItem(chairBean.getChair().id, false);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForcedDownChairEvent(RoomEvent.ForcedDownChair event) {
        ToastUtil.show(DisplayUtil.getString(R.string.remove_mic_by_owner));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDragonBollShowEvent(RoomEvent.ShowDragonBoll event) {
        mRoomViewPatternStrategy.handleDragonBall(event, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayDiceShowEvent(RoomEvent.PlayDiceBack event) {
        long playerId = event.getPlayerId();
        int point = event.getPoint();
        // Only points 0 to 8 are forwarded. The roll is packed into the same text form the emoji
        // handler reads, for example player 42 rolling 5 gives "13#42#5".
        if (point >= 0 && point < 9) {
            String mockMsg = "13#" + playerId + "#" + point;
            mRoomViewPatternStrategy.handleEmojiMessage(mockMsg, this);
        }
    }

    /** An emotion sent in the room: the sender's seat plays it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmotionEvent(ChairMessages.EmotionConfig event) {
        // The strategy decides which seat plays the emotion and calls back into showChairEmotion.
        mRoomViewPatternStrategy.handleEmotionMessage(event, this);
    }

    /**
     * 互选活动开始成功
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceStartSuccessEvent(RoomEvent.OnMateChoiceStartSuccess event) {
        // The started flag is written to the session mate info, where isMateStarted reads it to
        // choose the dating start icon background.
        setStartSelect2(true);
        if (getView() != null) {
            getView().onMateChoiceStarted();
        }
    }

    /**
     * 互选活动开始失败
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceStartFailEvent(RoomEvent.OnMateChoiceStartFail event) {
        ToastUtil.show(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceStartEvent(RoomEvent.OnMateChoiceStart event) {
        // The notice is added only when the local user holds a seat.
        if (isOnChair()) {
            addNoticeChat("现在可以选择自己的心动对象啦~");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateThreeSecondsCountEvent(RoomEvent.OnMateThreeSecondsCount event) {
        if (getView() != null) {
            // The countdown seconds are narrowed to int and passed as the mate chair position.
            getView().setMateChairPosition((int) event.getSeconds());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateThreeSecondsCountFinishedEvent(RoomEvent.OnMateThreeSecondsCountFnished event) {
        if (getView() != null) {
            getView().onMateCountdownFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateCountTickEvent(RoomEvent.OnMateCountIick event) {
        if (getView() != null) {
            getView().updateMateCountdown(event.getMillisUntilFinished());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceNumEvent(RoomEvent.OnMateChoiceNum event) {
        if (getView() != null) {
            // The position comes from the session's current selection count rather than from the
            // event.
            getView().setMateChairPosition(getSelectedMateCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateClearChooseEvent(RoomEvent.OnMateUpdateChairStatus event) {
        showMateChoiceChairs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceResultEvent(RoomEvent.OnMateChoiceResult event) {
        if (getView() != null) {
            getView().showMateChoiceResult();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceMatchEvent(RoomEvent.OnMateChoiceMatch event) {
        app.proto.ChairMessages.DateNotice matchResult = event.getMatch();
        int goldStream = matchResult.goldStream;

        CoreLog.debug(" 互选   100145 匹配成功返回--goldStream: " + goldStream);

        // A match is shown only when it belongs to this room and its gold stream is at least 1000,
        // so a match with 999 is logged but not shown.
        if (matchResult.roomId == getRoomId() && goldStream >= 1000 && getView() != null) {
            getView().showMateMatch(matchResult);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMateChoiceGoldstreamEvent(RoomEvent.OnMateChoiceGoldStream event) {
        showMateChoiceChairs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdateEvent(RoomEvent.OnIntimateUpdate event) {
        // Intimacy is recomputed by the strategy both on intimacy updates and, in the overload
        // below, when a long join succeeds.
        mRoomViewPatternStrategy.updateIntimate(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdateEvent(RoomEvent.RoomJoinLongSuccess event) {
        mRoomViewPatternStrategy.updateIntimate(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlayerEffect(IEffectEvent.PlayerEffectEvent effectEvent) {
        // Pattern 21 ignores effect events; null events, null effect lists and empty lists are
        // dropped before the seat lookup.
        if (getRoomPattern() == 21) {
            return;
        }
        if (effectEvent == null || effectEvent.getEffects() == null) {
            return;
        }
        if (getView() == null) {
            return;
        }
        if (effectEvent.getEffects().size() > 0) {
            int chairId = mRoomSession.getChairsInfo().findChairIdByPlayerId(effectEvent.getPlayerId().longValue());
            getView().updateChairEffect(effectEvent.getPlayerId().longValue(), effectEvent.getEffects(), chairId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assitModeChange(RoomEvent.OnPcAssitMode event) {
        if (getView() != null) {
            // The assist-mode flag is applied as the speaking state of the local user's own seat.
            int chairId = mRoomSession.getChairsInfo().findChairIdByPlayerId(getMyUserId());
            getView().setChairSpeaking(event.isAssistMode(), chairId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void presidentChange(RoomEvent.PresidentChangeEvent event) {
        if (getView() != null) {
            getView().refreshChairItem(event.getChairId(),false);
        }
    }

    /**
     * 设置是否开始选择
     *
     * @param startSelect 是否开始选择?
     */
    private void setStartSelect2(boolean startSelect) {
        ServiceCenter.getService(IRoomService.class).getRoomSession()
                .getMateInfo()
                .setStartSelect(startSelect);
    }

    /**
     * Order matters: the strategy is replaced first, then onBind runs on the new one.
     */
    private void initRoomPattern() {
        setRoomViewPatternStrategy(getRoomPattern());
        applyRoomPattern();
    }

    @Override
    public void setRoomViewPatternStrategy(int roomPattern) {
        // Replaces the strategy without binding it; callers that need the binding run
        // applyRoomPattern afterwards.
        mRoomViewPatternStrategy = PatternFactory.getPattern(roomPattern);
    }

    public void applyRoomPattern() {
        mRoomViewPatternStrategy.onBind(this);
    }

    public void showChairEmoji(EmojiConfigData.EmojiBean emojiBean, int result, int chairPosition) {
        if (getView() != null) {
            getView().playEmojiOnChair(emojiBean, result, chairPosition);
        }
    }

    public void showChairEmotion(ChairMessages.EmotionBean emotion, ChairMessages.EmotionConfig config, int chairPosition) {
        if (getView() != null) {
            getView().playEmojiEffect(emotion, config, chairPosition);
        }
    }

    /**
     * Shows the seat grid with the session's chairs (the pattern's bind step).
     */
    public void showGvPlayers() {
        if (getView() != null) {
            setGvPlayersVisible(true);
            getView().updateChairs(getChairBeans());
        }
    }

    /**
     * Same as showGvPlayers except that pattern 20 leaves the grid untouched.
     */
    public void showMateChoiceChairs() {
        if (getView() != null) {
            int roomPattern = getRoomPattern();
            if (roomPattern == 20) {
                return;
            }
            setGvPlayersVisible(true);
            getView().updateChairs(getChairBeans());
        }
    }

    public void updateDatingButtons() {
        if (getView() == null) {
            return;
        }

        // The start icon belongs to whoever sits at index 1 of the chair list, so the list must
        // hold at least two chairs. That seat gets a clickable icon whose image depends on whether
        // selection has started; other seated users see the dating container and count only after
        // it has started; users without a seat see none of these controls.
        if (isOnChair()) {
            ChairMessages.ChairNickInfo chairPlayer = getChairsList().get(1).getChair().player;
            if (chairPlayer != null && isMe(chairPlayer.id)) {
                // 设置当前按钮可见
                getView().setDatingStartIconVisibility(View.VISIBLE);
                getView().setDatingStartIconClickble(true);

                if (isMateStarted()) {
                    getView().setDatingStartIconBackground(R.drawable.date_publish_result);
                } else {
                    getView().setDatingStartIconBackground(R.drawable.date_startselect_icon);
                }
            } else {
                getView().setDatingStartIconVisibility(View.GONE);
                getView().setDatingStartIconClickble(false);

                if (isMateStarted()) {
                    getView().setDatingContainerVisibility(View.VISIBLE);
                    getView().setTvDatingCountVisibility(View.VISIBLE);
                } else {
                    getView().setDatingContainerVisibility(View.GONE);
                    getView().setTvDatingCountVisibility(View.GONE);
                }
            }
        } else {
            getView().setDatingContainerVisibility(View.GONE);
            getView().setTvDatingCountVisibility(View.GONE);
            getView().setDatingStartIconVisibility(View.GONE);
            getView().setDatingStartIconClickble(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void speakOnOffEvent(RoomEvent.ChairSpeakOnOff event) {
        // Events aimed at the room owner are ignored; any other target redraws the whole grid from
        // the session chairs.
        if (event.getTargetId() != getRoomOwnerId()) {
            refreshChairList(event.getTargetId(), event.isChairSpeakOnOff());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void limitSitChairEvent(RoomEvent.TipDialogEvent event) {
        if (getView() != null) {
            getView().showTip(event.getMessage());
        }
    }

    private void refreshChairList(long playerId, boolean chairSpeakOnOff) {
        if (getView() != null) {
            getView().updateChairs(getChairBeans());
        }
    }

    public int getSelectedMateCount() {
        return ServiceCenter.getService(IRoomService.class).getRoomSession()
                .getMateInfo()
                .getSelectNumer();
    }

    public List<ChairBean> getChairBeans() {
        return ServiceCenter.getService(IRoomService.class).getRoomSession()
                .getChairsInfo()
                .getChairBeansOnly();
    }

    public void hideDatingViews() {
        if (getView() != null) {
            getView().setDatingStartIconVisibility(View.GONE);
            getView().setDatingStartIconClickble(false);
            getView().setDatingContainerVisibility(View.GONE);
            getView().setTvDatingCountVisibility(View.GONE);
        }
    }

    public void setGvPlayersVisible(boolean bool) {
        if (getView() != null) {
            getView().setGvPlayersVisibility(bool);
        }
    }

    public void updateChairValue(int chairIndex, long nXPos) {
        if (getView() != null) {
            getView().postChairUserEvent(chairIndex, nXPos);
        }
    }

    public void updateChairState(boolean playerMute, boolean isOnChair, int chairId, int roomOwnerId) {
        if (getView() != null) {
            getView().onChairMenuRequested(playerMute, isOnChair, chairId, roomOwnerId);
        }
    }

    /**
     * While the dragon ball is showing, seat changes are refused with a toast. A user with no
     * seat, position -1, asks to sit; a seated user moves from their current position to chairId.
     */
    public void sitOrMoveToChair(int chairId) {
        IRoomService iRoomService = ServiceCenter.getService(IRoomService.class);
        if (iRoomService.getRoomSession().getMasterInfo().isDragonShowing()) {
            ToastUtil.show("龙珠正在展示...");
            return;
        }
        int position = findChairPositionByPlayerId(getMyUserId());
        // 如果我还没有位置
        if (position == -1) {
            // 尝试上麦
            iRoomService.getRoomBasicMgr()
                    .getChairCtrl()
                    .sitChair(getMyUserId(), chairId);
        } else {
            iRoomService.getRoomBasicMgr()
                    .getChairCtrl()
                    .moveChair(position, chairId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSitChairFailEvent(RoomEvent.SitChairFail event) {
    }

    public void bindChairItem(RoomChairItemView itemView, ChairBean bean, int positionIndex) {
        // Requires a strategy, so it must not run before enterRoomSuccess has set one.
        mRoomViewPatternStrategy.bindChair(itemView, bean, positionIndex);
    }

    public boolean isMateStarted() {
        return ServiceCenter.getService(IRoomService.class)
                .getRoomSession()
                .getMateInfo()
                .isStartSelect();
    }

    public void updateChairEffects(boolean isMind, int[] chairState, int playerProp, int chairIndex) {
        if (getView() != null) {
            getView().playEmojiWithPosition(isMind, chairState, playerProp, chairIndex);
        }
    }

    public void mateChoiceChair2(long targetId) {
        ServiceCenter.getService(IRoomService.class)
                .getRoomBasicMgr()
                .getMateCtrl()
                .mateChoiceChair(targetId);
    }

    /**
     * Forwards the menu arguments unchanged to the view's operations menu.
     */
    public void updateChairStatusAlt(boolean playerMute, boolean currentStatus, int playerId, int mateId) {
        if (getView() != null) {
            getView().showChairOperations(playerMute, currentStatus, playerId, mateId);
        }
    }

    /**
     * Both lock methods go through the same chair control call, true to lock every chair and false
     * to open every chair.
     */
    public void lockAllChairs() {
        ServiceCenter.getService(IRoomService.class)
                .getRoomBasicMgr()
                .getChairCtrl()
                .lockOrOpenAllChair(true);
    }

    public void unlockAllChairs() {
        ServiceCenter.getService(IRoomService.class)
                .getRoomBasicMgr()
                .getChairCtrl()
                .lockOrOpenAllChair(false);
    }

    public void showRankDialog(int chairIndex) {
        // Room mode 0 opens the user dialog; other modes open the rank dialog, except chair 8 in
        // pattern 80, which opens the boss rank dialog.
        if (ServiceCenter.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomMode() == 0) {
            EventCenter.post(new RoomEvent.ShowRoomUserDialogEvent(chairIndex));
        } else {
            app.proto.CommonProtos.RoomPattern patternCommon = ServiceCenter.getService(IRoomService.class)
                    .getRoomSession().getRoomBaseInfo().getRoomPatternCommon();
            if (patternCommon != null && patternCommon.pattern == 80 && chairIndex == 8) {
                EventCenter.post(new RoomEvent.ShowBossRankChairDialogEvent(chairIndex));
            } else {
                EventCenter.post(new RoomEvent.ShowRankChairDialogEvent(chairIndex));
            }
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; it leaves the
     * user's own chair.
     */
    @Subscribe
    public void onLeaveChairEvent(RoomEvent.LeaveChairEvent event) {
        leaveMike(getMyChairId(), getMyUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(RoomEvent.ChangeRoomPage event) {
        if (getView() != null) {
            getView().setCurrentPage(event.getCurIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(RoomProto.ChairStateNotify event) {
        // The notified state is written into the cached chair bean before the redraw so the view
        // reads the new state; an unknown chair id gives a null bean and is ignored.
        ChairBean chairBean = getChairInfo((int) event.chairId);
        if (chairBean != null) {
            chairBean.getChair().state = event.state;
            if (getView() != null) {
                getView().refreshChairItem(chairBean.getChair().id, false);
            }
        }
    }

    public void requestChairLock(int chairId, boolean isLocked) {
        RoomProto.ChairLockReq req = new RoomProto.ChairLockReq();
        req.chairId = chairId;
        // Lock status is sent as 0 when isLocked is true and 1 otherwise.
        req.lockStatus = isLocked ? 0 : 1;
        // The callbacks only pass on to the request's default handling, so no result is shown to
        // the user here.
        new RoomRequests.ChairLockRequest(req) {

            @Override
            public void onResponse(RoomProto.ChairLockRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();

    }
}
