/*
 * Base presenter for room screens: it reads live room, chair and user state from the room
 * service's session on almost every call, and passes chair, chat, theme and profile actions to
 * that service's controllers. Three flags make sure each of the hooks enterRoomSuccess,
 * userListInit and chairRankInit runs once per room. A hook runs either from catch-up checks when
 * the view is created or from EventBus room events, whichever comes first. Leaving a room clears
 * the flags, so the next room fires the hooks again. Destroying the view resets the current
 * chair-view pattern strategy and clears the pattern factory's cache.
 */
package com.vellara.app.room.common;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomTicket;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.data.SharedData;
import com.vellara.app.room.home.animation.ChairViewBase;
import com.vellara.app.room.home.animation.PatternFactory;
import com.vellara.app.room.entry.RoomEntryModels;
import com.dalvenix.core.EventDispatcher;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.proto.ChairMessages;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class RoomBaseView<V> extends BasePresenter<V> {
    /**
     * Strategy picked from the room pattern at construction; it can be swapped by
     * setRoomViewPatternStrategy and is reset in onDestroyView.
     */
    protected ChairViewBase mRoomViewPatternStrategy;
    protected IRoomSession mRoomSession;
    /**
     * Each flag is set just before its hook is called, so a later event or catch-up check for the
     * same room skips that hook.
     */
    protected boolean mIsDataInit;
    protected boolean mIsUserInit;
    protected boolean mIsChairRankInit;

    /**
     * getRoomPattern is public and can be overridden; an override called here runs before the
     * subclass's own fields are initialised.
     */
    public RoomBaseView() {
        mRoomViewPatternStrategy = PatternFactory.getPattern(getRoomPattern());
        // Session kept for isOnlyRank and the chair-mode methods; the other getters fetch the
        // session from the service each time.
        mRoomSession = ServiceLocator.getService(IRoomService.class).getRoomSession();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        catchUpRoomData();
    }

    /**
     * A view made after the room was entered (a toolbar's rank badge) starts its presenter by
     * onCreateView alone: the room's data is caught up there too.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        catchUpRoomData();
    }

    /**
     * Covers data that arrived before this presenter subscribed to events. Entry is checked first,
     * then the user list, then the mic queue. The user list counts as loaded once its total is
     * above zero, and the queue once it holds at least one entry.
     */
    private void catchUpRoomData() {
        if (!mIsDataInit && isEnterRoom()) {
            mIsDataInit = true;
            enterRoomSuccess();
        }
        if (!mIsUserInit && getUserListSize() > 0) {
            mIsUserInit = true;
            userListInit();
        }
        if (!mIsChairRankInit && getRankingSize() > 0) {
            mIsChairRankInit = true;
            chairRankInit();
        }
    }

    protected void enterRoomSuccess() {

    }

    protected void userListInit() {

    }

    protected void chairRankInit() {

    }

    /**
     * Event path for the user list; it does nothing if catch-up already ran userListInit for this
     * room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserListInitEvent(RoomEvent.OnUserListInit event) {
        if (!mIsUserInit) {
            mIsUserInit = true;
            userListInit();
        }
    }

    /**
     * Highest EventBus priority, so this handler runs before lower-priority main-thread
     * subscribers to the same event. On a rejoin enterRoomSuccess runs again even though the flag
     * is already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
    public void joinRoomSuccessEvent(RoomEvent.RoomJoinSuccess event) {
        if (!mIsDataInit || isReJoin()) {
            mIsDataInit = true;
            enterRoomSuccess();
        }
    }

    /**
     * A room left: the next room's entry, the user list and the mic queue are this presenter's to
     * take again (a room page that stays open is entered for another room).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomLeftEvent(RoomEvent.OnRoomLeave event) {
        mIsDataInit = mIsUserInit = mIsChairRankInit = false;
    }

    /**
     * Event path for the mic queue; the flag stops a second call after catch-up or an earlier
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairQueueSuccess(RoomEvent.QuerryChairQueueSuccess event) {
        if (!mIsChairRankInit) {
            mIsChairRankInit = true;
            chairRankInit();
        }
    }

    /**
     * Uses the total count reported in the user list info, not the length of a loaded list.
     */
    private int getUserListSize() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getUserListInfo().getTotal_num();
    }

    public int getRankingSize() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getChairsInfo().getRankChairsQueue().size();
    }

    /**
     * Defaults for rooms that are not activity rooms: no talk interval and false.
     */
    public int getActivityRoomTalkInterval() { return 0; }

    public boolean isActivityRoom() { return false; }

    /**
     * Builds a type-1 chat line under the user's own id with free flag 1 and adds it only to the
     * local chat.
     */
    public void addNoticeChat(String ChatMsg) {
        TalkMessage talkMessage = new TalkMessage(getMyUserId());
        talkMessage.setContent(ChatMsg);
        TalkBean talkBean = new TalkBean();
        talkBean.setFreeFlag(1);
        talkMessage.setData(talkBean);
        talkMessage.setType(1);
        this.addToLocalChat(talkMessage);
    }

    /**
     * Same as addNoticeChat, but the sender is the given user and the TalkBean keeps its default
     * free flag.
     */
    public void addNofreeFlagsChat(long userId, String ChatMsg) {
        TalkMessage talkMessage = new TalkMessage(userId);
        talkMessage.setContent(ChatMsg);
        TalkBean talkBean = new TalkBean();
        talkMessage.setData(talkBean);
        talkMessage.setType(1);
        this.addToLocalChat(talkMessage);
    }

    public void addToLocalChat(TalkMessage talkMessage) {
        ServiceLocator.getService(IRoomService.class)
                .getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
    }

    /**
     * Asks the room entry flow to show the profile for this user id; the true flag is passed on as
     * given.
     */
    public void showUserProfile(long userId) {
        EventDispatcher.post(new RoomEntryModels.EnterOptions(userId, true));
    }

    public boolean isReJoin() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession().isRejoin();
    }

    /**
     * Replaces the strategy without calling reset on the old one; onDestroyView resets only the
     * strategy held at that time.
     */
    public void setRoomViewPatternStrategy(int pattern) {
        mRoomViewPatternStrategy = PatternFactory.getPattern(pattern);
    }

    public int getRoomPattern() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().getRoomPattern();
    }

    public int getRoomVoiceMode() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().getRoomVoiceMode();
    }

    public boolean isLogin() {
       return ServiceLocator.getService(IUserService.class).
                getUserSession().getMasterProfile().getId() > 0;
    }

    public boolean isMeAdmin() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getMasterInfo().isSelfAdmin();
    }

    public boolean isPresident() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getMasterInfo().isPresident();
    }

    /**
     * Exact match on admin type 15. A type-40 user, who passes isSuperRoomAdmin, fails this test.
     */
    public boolean isRoomAdmin() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getMasterInfo().getAdminType() == 15;
    }

    public boolean isSuperRoomAdmin() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getMasterInfo().getAdminType() == 40;
    }

    public boolean isMeRoomOwner() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getMasterInfo().isMeRoomOwner();
    }

    public boolean isOnlyRank() {
        return mRoomSession.getRoomBaseInfo().isShowRankButton();
    }

    /**
     * True only when the room has the clan chair limit set and its pattern is not one of the three
     * excluded in canClanChairLimit.
     */
    public boolean isClanChairLimit() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().isIsClanChairLimit() && canClanChairLimit();
    }

    public boolean canClanChairLimit() {
        int pattern = getRoomPattern();
        return pattern != 20
                && pattern != 21
                && pattern != 80;
    }

    /**
     * Compares the user's clan id with the room id, so it is true when this room's id equals the
     * user's clan id.
     */
    public boolean isClan() {
        return ServiceLocator.getService(IUserService.class).getUserSession()
                .getMasterProfile().getClanId() == ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().getRoomId();
    }

    public boolean isMe(long userId) {
        return getMyUserId() == userId;
    }

    public void leaveMike(int chairId, long userId) {
        IGameService iGameService = ServiceLocator.getService(IGameService.class);
        // While playing a game the user has to confirm leaving it before the seat is freed
        if (iGameService.getGameSession().isMePlayingGame()) {
            askToExitGame(chairId, userId);
        } else {
            quitMic(chairId, userId);
        }
    }

    /**
     * The confirm dialog's callback frees the seat only on a true answer; invoke just forwards to
     * onResult.
     */
    private void askToExitGame(int chairId, long userId) {
        ServiceLocator.getService(IGameService.class).confirmExitGame(new Function1<Boolean, Unit>() {
            public Unit onResult(Boolean result) {
                if (result) {
                    quitMic(chairId, userId);
                }

                return null;
            }

            @Override
            public Unit invoke(Boolean result) {
                return this.onResult(result);
            }
        });
    }

    /**
     * Note the argument order: the chair controller takes the user id first and then the chair id.
     */
    private void quitMic(int chairId, long userId) {
        ServiceLocator.getService(IRoomService.class)
                .getRoomBasicMgr().getChairCtrl().leaveChair(userId, chairId);
    }

    /**
     * Returns -1 without scanning when the session says the user is not seated. It also returns -1
     * if no chair's player matches the user's id, and otherwise the first matching chair's id.
     */
    public int getMyChairId() {
        int chairId = -1;
        if (isOnChair()) {
            List<ChairBean> chairBeans = getChairsList();
            for (ChairBean chairBean : chairBeans) {
                if (chairBean.getChair() != null && chairBean.getChair().player != null && isMe(chairBean.getChair().player.userId)) {
                    chairId = chairBean.getChair().chairId;
                    break;
                }
            }
        }
        return chairId;
    }

    public int getChairId(long playerId) {
        // Skips chairs with no chair message as well as empty seats. It returns -1 if the player
        // is not seated.
        int chairId = -1;
        List<ChairBean> chairBeans = getChairsList();
        for (ChairBean chairBean : chairBeans) {
            if (chairBean.getChair() != null && chairBean.getChair().player != null && chairBean.getChair().player.userId == playerId) {
                chairId = chairBean.getChair().chairId;
                break;
            }
        }
        return chairId;
    }

    /**
     * Looks up the seat through the chairs info's own index rather than scanning the list. Any id
     * above -1 counts as seated; otherwise a toast is shown and no request is sent.
     */
    public void clearCharm(long playerId) {
        int chairId = ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getChairsInfo().findChairIdByPlayerId(playerId);
        if (chairId > -1) {
            ServiceLocator.getService(IRoomService.class).getRoomBasicMgr()
                    .getChairCtrl().clearChairCharm(chairId, playerId);
        } else {
            ToastUtil.show("玩家已下麦~");
        }

    }

    public long getMyUserId() {
        return ServiceLocator.getService(IUserService.class)
                .getUserSession().getMasterProfile().getId();
    }

    /**
     * The controller takes the user id before the chair id. The extra report is sent only for
     * chair 8, after the sit request has been issued.
     */
    public void sitChair(int chairId, long userId) {
        ServiceLocator.getService(IRoomService.class)
                .getRoomBasicMgr().getChairCtrl().sitChair(userId, chairId);
        if(chairId == 8){
            Report.INSTANCE.TimesOfOnBossMic();
        }
    }

    /**
     * Status 0 is passed as true and any other value as false; for example, 0 gives true and 2
     * gives false.
     */
    public void setChairStatus(int chairId, int chairStatus) {
        ServiceLocator.getService(IRoomService.class)
                .getRoomBasicMgr().getChairCtrl().setChairStatus(chairId, chairStatus == 0);
    }

    /**
     * greenChannel makes ARouter skip its interceptors for this navigation to the login route.
     */
    public void goLogin() {
        ARouter.getInstance().build("/login/login/LoginSelectActivity").greenChannel().navigation();
    }

    public ChairBean getChairInfo(int position) {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getChairsInfo().getSpecifiedChair(position);
    }

    /**
     * The owner's seat is always chair index 0 in the chairs info.
     */
    public ChairBean getRoomOwnerChairInfo() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getChairsInfo().getSpecifiedChair(0);
    }

    /**
     * Does nothing when the chair or its player is null; otherwise it works like
     * showUserProfile(long).
     */
    public void showUserProfile(ChairMessages.ChairInfo chairInfo) {
        if (chairInfo != null && chairInfo.player != null) {
            EventDispatcher.post(new RoomEntryModels.EnterOptions(chairInfo.player.userId, true));
        }
    }

    public long getRoomOwnerId() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomOwnerInfo().getRoomOwnerId();
    }

    public long getRoomId() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().getRoomId();
    }

    /**
     * Only pattern 1 rooms give their background URL; every other pattern gets an empty string.
     */
    public String getBgIcon() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().getRoomPattern() == 1 ? ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().getRoomBgUrl() : "";
    }

    public long getRoomId2() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().getRoomId2();
    }

    public String getRoomName() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().getRoomName();
    }

    public boolean isRoomHasPswd() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().hasPassword();
    }

    public long getViewNumber() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().getViewerNum();
    }

    public boolean isOnChair() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getMasterInfo().isOnChair();
    }

    /**
     * A persistent click counter under "roomClick", starting from 0; the first call stores 1.
     */
    public void saveLoadRoomClick() {
        int clickCount = SharedData.getInstance().getInt("roomClick", 0);
        SharedData.getInstance().putInt("roomClick", clickCount + 1);
    }

    public List<ChairBean> getChairsList() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getChairsInfo().getChairBeans();
    }

    public ChairMessages.ChairNickInfo findScenePlayer(long userId) {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getUserListInfo().queryPlayerQuick(userId);
    }

    public boolean isDragonShowing() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getMasterInfo().isDragonShowing();
    }

    public int findChairPositionByPlayerId(long userId) {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getChairsInfo().findChairIdByPlayerId(userId);
    }

    public RoomTicket getRoomTicket() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomTicket();
    }

    public boolean isForbidRankMic() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getChairsInfo().isForbidRankChair();
    }

    public boolean isEnterRoom() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .isEnterRoom();
    }

    /**
     * Resets only the strategy held at this moment, then clears the factory cache, so the next
     * getPattern call cannot reuse a cached pattern.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRoomViewPatternStrategy != null) {
            mRoomViewPatternStrategy.reset();
        }
        PatternFactory.clearCache();
    }

    public long getRoomBgImage() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().getBgImageId();
    }

    /**
     * Uses the decorate list stored under key 1 and takes its first id. If that list is missing or
     * empty, it falls back to the background image id when that id is non-zero. Pattern 21 rooms
     * look up the intimate config and all other patterns look up the decorate config. It returns
     * null when there is neither a decorate id nor a background image.
     */
    public ChairMessages.DecorateConfigItem getRoomThemeNormalPattern() {
        ChairMessages.DecorateConfigItem config = null;
        // The map may have no entry for key 1, in which case decorateInfo is null and the fallback
        // branch runs.
        ChairMessages.DecorateInfo decorateInfo = ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getUsingDecorateListMap().get(1);
        if (decorateInfo != null && decorateInfo.decorateIds != null && decorateInfo.decorateIds.length > 0) {
            if (21 == getRoomPattern()) {
                config = ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getRoomThemeCtrl().getRoomDecorateConfigManager().getIntimateConfigById(decorateInfo.decorateIds[0]);
            } else {
                config = ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().
                        getRoomThemeCtrl().getRoomDecorateConfigManager().getDecorateConfigById(decorateInfo.decorateIds[0]);
            }
        } else {
            // A background image id of 0 counts as "no image", and then config stays null.
            if (getRoomBgImage() != 0) {
                if (21 == getRoomPattern()) {
                    config = ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getRoomThemeCtrl().getRoomDecorateConfigManager().getIntimateConfigById(getRoomBgImage());
                } else {
                    config = ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getRoomThemeCtrl().getRoomDecorateConfigManager().getDecorateConfigById(getRoomBgImage());
                }
            }
        }
        return config;
    }

    public void changeRoomImage(long roomId, long bgImageId) {
        ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getSettingCtrl()
                .changeRoomImages(roomId, bgImageId);
    }

    public boolean isOpenChairCharm() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().isOpenChairCharm();
    }

    public int getRoomOwnerCharm() {
        return ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().getChairCharm();
    }

    /**
     * Needs on/off switch 5 to be on, the user to be the owner or admin type 40, and the pattern
     * not to be 21. Pattern 21 rooms read their theme from the intimate configs above.
     */
    public boolean canSetRoomTheme() {
        return ServiceLocator.getService(IRoomService.class).getRoomSession()
                .getRoomBaseInfo().getOnOffStatus(5)
                && (isMeRoomOwner() || ServiceLocator.getService(IRoomService.class)
                .getRoomSession().getMasterInfo().getAdminType() == 40)
                && 21 != getRoomPattern();
    }

    /**
     * Copies the mode from the event into the shared session's base info, so isRoomChairRankMode
     * reads the new value from then on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomChairModeEvent(RoomEvent.RoomChairModeEvent event){
        mRoomSession.getRoomBaseInfo().setRoomMode(event.getChairMode());
    }

    /**
     * Mode 1 is chair-rank mode; any other stored value counts as not rank mode.
     */
    public boolean isRoomChairRankMode() {
        return mRoomSession.getRoomBaseInfo().getRoomMode() == 1;
    }
}
