/*
 * Keeps the room players a gift can be sent to and the subset chosen as receivers, for a
 * receiver-select view. Candidates come from occupied chairs in the current room session, leaving
 * out the logged-in user, and are pre-selected from the session's selected-player list. A sticky
 * gift panel event can instead narrow the choice to one player. Selection is held twice: as
 * membership in selectedList and as each bean's selected flag. addSelectedPlayer and
 * removeSelectedPlayer change only the list, not the flag. The view redraws through
 * refreshPlayers, once per batch or on each change when the notify flag is true.
 */
package com.vellara.app.gift.receiverselect;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.basicmgr.UserListInfo;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomOwnerInfo;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.gift.service.GiftServiceEvents;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReceiverSelectPresenter extends BasePresenter<ReceiverSelectView> {
    /**
     * Key used by getSelectedGift to look up giftMap.
     */
    private int selectedGiftId;
    /**
     * addToPlayerList keeps one bean per player id here and leaves out the logged-in user.
     */
    private ArrayList<PlayerBean> playerList = new ArrayList<>();
    /**
     * addSelectedPlayer keeps at most one entry per player id here.
     */
    private ArrayList<PlayerBean> selectedList = new ArrayList<>();
    private HashMap<Integer, GiftsBean> giftMap = new HashMap<>();

    /**
     * Returns the live list, so a caller's changes alter the presenter's state.
     */
    public final List<PlayerBean> getPlayerList() {
        return playerList;
    }

    public final List<PlayerBean> getSelectedPlayers() {
        return selectedList;
    }

    /**
     * Null when giftMap has no entry for selectedGiftId.
     */
    public final GiftsBean getSelectedGift() {
        return giftMap.get(Integer.valueOf(selectedGiftId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearAll();
    }

    public final void clearAll() {
        playerList.clear();
        selectedList.clear();
        giftMap.clear();
    }

    /**
     * Unlike clearAll this keeps giftMap, then rebuilds both player lists from the room session.
     */
    public final void resetSelection() {
        playerList.clear();
        selectedList.clear();
        loadRoomPlayers();
    }

    /**
     * Rebuilds playerList from the chairs, marks the session's selected players, then refreshes
     * the view once at the end.
     */
    private final void loadRoomPlayers() {
        Object service = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
        IRoomSession roomSession = ((IRoomService)service).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "roomSession");
        RoomOwnerInfo roomOwnerInfo = roomSession.getRoomOwnerInfo();
        ChairsInfo chairsInfo = roomSession.getChairsInfo();
        Intrinsics.checkExpressionValueIsNotNull(chairsInfo, "roomSession.chairsInfo");
        List<ChairBean> chairBeans = chairsInfo.getChairBeans();
        for (ChairBean chairBean : chairBeans) {
            ChairMessages.ChairInfo chairInfo = chairBean.getChair();
            ChairMessages.ChairNickInfo chairPlayer = chairInfo.player;
            // A chair with no player, or with a player id of 0 or less, counts as empty and is
            // skipped.
            if (chairPlayer != null && chairPlayer.id > 0L) {
                int chairId = chairInfo.id;
                Intrinsics.checkExpressionValueIsNotNull(roomOwnerInfo, "roomOwner");
                // No refresh per player; the single refreshView call below covers the whole batch.
                addToPlayerList(buildPlayerBean(chairId, chairPlayer, roomOwnerInfo), false);
            }
        }

        Object o = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(o, "SC.get(IRoomService::class.java)");
        IRoomSession roomSessionsss = ((IRoomService) o).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSessionsss, "SC.get(IRoomService::class.java).roomSession");
        UserListInfo userListInfo = roomSessionsss.getUserListInfo();
        Intrinsics.checkExpressionValueIsNotNull(userListInfo, "SC.get(IRoomService::cla\u2026.roomSession.userListInfo");
        List<PlayerBean> selectedPlayerList = userListInfo.getSelectedPlayerList();
        // Compares every candidate with every session-selected player by id, e.g. 4 candidates and
        // 2 selections make 8 comparisons; a match sets both selectedList membership and the
        // bean's flag.
        if (selectedPlayerList != null && selectedPlayerList.size() != 0) {
            for (PlayerBean playerBean : playerList) {
                for (PlayerBean selectedPlayer : selectedPlayerList) {
                    Intrinsics.checkExpressionValueIsNotNull(selectedPlayer, "bean");
                    long id = selectedPlayer.getId();
                    Intrinsics.checkExpressionValueIsNotNull(playerBean, "playerBean");
                    if (id == playerBean.getId()) {
                        addSelectedPlayer(playerBean, false);
                        playerBean.setSelected(true);
                    }
                }
            }
        }

        refreshView();

    }

    public final void refreshView() {
        ReceiverSelectView view = getView();
        if (view != null) {
            view.refreshPlayers();
        }
    }

    /**
     * Copies the chair occupant's id, name, levels and icon into a fresh bean, with the room-owner
     * flag taken from RoomOwnerInfo for that id.
     */
    private final PlayerBean buildPlayerBean(int chairId, ChairMessages.ChairNickInfo chairPlayer, RoomOwnerInfo roomOwner) {
        PlayerBean playerBean = new PlayerBean();
        playerBean.setChairId(chairId);
        playerBean.setId(chairPlayer.id);
        playerBean.setName(chairPlayer.name);
        playerBean.setCharmLevel(chairPlayer.charmLevel);
        playerBean.setWealthLevel(chairPlayer.wealthLevel);
        playerBean.setIcon(chairPlayer.icon);
        playerBean.setRoomOwner(roomOwner.isRoomOwner(chairPlayer.id));
        return playerBean;
    }

    /**
     * Skips the logged-in user. If a bean with the same id is already listed, only its selected
     * flag is copied over and the new bean is dropped. Example: the list holds id 5 unselected,
     * and adding a selected id 5 turns the existing bean selected while the list size stays the
     * same.
     */
    private final void addToPlayerList(PlayerBean playerBean, boolean isNeedNotifyChanged) {
        long id = playerBean.getId();
        Object service = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService)service).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        if (id == masterProfile.getId()) {
            return;
        }
        for (PlayerBean playerBeanInList : playerList) {
            Intrinsics.checkExpressionValueIsNotNull(playerBeanInList, "playerBean");
            if (playerBeanInList.getId() == playerBean.getId()) {
                playerBeanInList.setSelected(playerBean.isSelected());
                return;
            }
        }
        // Otherwise the new bean gets its current chair id before it is appended.
        attachChairId(playerBean);
        playerList.add(playerBean);
        if (isNeedNotifyChanged) {
            ReceiverSelectView view = getView();
            if (view != null) {
                view.refreshPlayers();
            }
        }
    }

    /**
     * Sets the chair id from the first chair whose occupant matches the bean's id; a player who is
     * not seated keeps the chair id it had.
     */
    private final void attachChairId(PlayerBean playerBean) {
        Object service = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
        IRoomSession roomSession = ((IRoomService)service).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        ChairsInfo chairsInfo = roomSession.getChairsInfo();
        Intrinsics.checkExpressionValueIsNotNull(chairsInfo, "SC.get(IRoomService::cla\u2026a).roomSession.chairsInfo");
        Iterator iterator = chairsInfo.getChairBeans().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(next, "iterator.next()");
            ChairBean chairBean = (ChairBean) next;
            ChairMessages.ChairInfo chairInfo = chairBean.getChair();
            ChairMessages.ChairNickInfo chairPlayer = chairInfo.player;
            if (chairPlayer != null && playerBean.getId() == chairPlayer.id) {
                playerBean.setChairId(chairInfo.id);
                return;
            }
        }
    }

    /**
     * Ignores a player whose id is already in selectedList, so the first bean added for an id
     * stays; the selected flag is not changed here.
     */
    public final void addSelectedPlayer(PlayerBean player, boolean isNeedNotifyChanged) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        for (PlayerBean playerBean : selectedList) {
            Intrinsics.checkExpressionValueIsNotNull(playerBean, "playerBean");
            if (playerBean.getId() == player.getId()) {
                return;
            }
        }
        attachChairId(player);
        selectedList.add(player);
        if (isNeedNotifyChanged) {
            ReceiverSelectView view = getView();
            if (view != null) {
                view.refreshPlayers();
            }
        }
    }

    /**
     * Removes every entry with the same id through the iterator, which avoids a
     * ConcurrentModificationException; the bean's selected flag is left as is.
     */
    public final void removeSelectedPlayer(PlayerBean playerBean, boolean isNeedNotifyChanged) {
        Intrinsics.checkParameterIsNotNull(playerBean, "bean");
        Iterator<PlayerBean> iterator = selectedList.iterator();
        Intrinsics.checkExpressionValueIsNotNull(iterator, "mSelectPlayerList.iterator()");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(next, "iterator.next()");
            if (((PlayerBean) (next)).getId() == playerBean.getId()) {
                iterator.remove();
            }
        }
        if (isNeedNotifyChanged) {
            ReceiverSelectView view = getView();
            if (view != null) {
                view.refreshPlayers();
            }
        }
    }

    /**
     * Sticky delivery means an event posted before this presenter registered still arrives;
     * removing it at once keeps it from being delivered again to later registrations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onRewardToPlayer(GiftServiceEvents.GiftPanelShowEvent action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        CoreEventBus.removeSticky((Object) action);

        PlayerBean actionPlayer = action.getPlayerBean();

        if (actionPlayer != null) {
            // With a target player, all state including giftMap is cleared so the list holds at
            // most that player; each add below notifies the view.
            clearAll();
            PlayerBean playerToSelect = action.getPlayerBean();
            Intrinsics.checkExpressionValueIsNotNull(playerToSelect, "action.playerBean");
            playerToSelect.setSelected(true);
            PlayerBean playerToAdd = action.getPlayerBean();
            Intrinsics.checkExpressionValueIsNotNull(playerToAdd, "action.playerBean");
            addToPlayerList(playerToAdd, true);
            PlayerBean selectedPlayer = action.getPlayerBean();
            Intrinsics.checkExpressionValueIsNotNull(selectedPlayer, "action.playerBean");
            addSelectedPlayer(selectedPlayer, true);
            // Sets the flag on every listed bean by id match, so only the target stays selected.
            for (PlayerBean playerBean : playerList) {
                long id = playerBean.getId();
                PlayerBean targetPlayer = action.getPlayerBean();
                Intrinsics.checkExpressionValueIsNotNull(targetPlayer, "action.playerBean");
                playerBean.setSelected(id == targetPlayer.getId());
            }
            ReceiverSelectView view = getView();
            if (view != null) {
                view.showRewardSuccess();
                view.setConfirmEnabled(true);
            }
        } else {
            // Without a target, the full room list is reloaded and confirm is disabled.
            resetSelection();
            ReceiverSelectView view = getView();
            if (view != null) {
                view.showRewardSuccess();
                view.setConfirmEnabled(false);
            }
        }
        ReceiverSelectView view = getView();

        if (view != null) {
            // True only when the event carried a player, matching the branch taken above.
            view.showRewardResult(action.getPlayerBean() != null);
        }

    }
}
