/*
 * A presenter for the boss-rank chair queue. It answers three questions from the room session's
 * chairs info: how many entries the queue has, whether the logged-in user is in it, and where that
 * user stands. Nothing is cached, so every method fetches the session through SC and reads the
 * current queue. When a query result arrives, the view gets the new count. General rank-queue
 * status updates reach an empty override and change nothing here.
 */
package com.talrelin.miya.orderroom.view.orderroomrighttoolentranceview;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.vellara.app.room.activitys.dyactivityentrance.RoomRightToolPresenter;
import com.vellara.app.room.activitys.dyactivityentrance.RoomRightToolView;
import com.dalvenix.core.service.SC;

import java.util.List;
import java.util.Iterator;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * bossrank 进入的
 */
public final class BossRankEntranceTool extends RoomRightToolPresenter {



    /**
     * EventBus runs this on the main thread, so the view can be touched directly. When no view is
     * attached, getView returns null and the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void bossRankChairQueueChangeEvent(RoomEvent.QuerryBossChairQueueSuccess event) {
        RoomRightToolView rightToolView = this.getView();
        if (rightToolView != null) {
            // The view receives the queue length, not the user's position; with three queued
            // entries, onRankChanged(3) is called.
            rightToolView.onRankChanged(this.updatePatternViews());
        }

    }

    // number of players in the boss rank chair queue
    public final int updatePatternViews() {

        // Session, chairs info and queue are used without null checks, so this must only run while
        // a room session exists.
        IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
        ChairsInfo chairsInfo = roomSession.getChairsInfo();
        List list = chairsInfo.getBossRankChairsQueue();
        return list.size();
    }

    @Override
    public  boolean isMasterOnRankChair() {
        IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
        ChairsInfo chairsInfo = roomSession.getChairsInfo();
        List queue = chairsInfo.getBossRankChairsQueue();
        // Linear scan: an empty queue returns false at once. Otherwise it stops at the first entry
        // whose id matches the master profile id, and the profile is looked up again on every
        // step.
        Iterator iterator = queue.iterator();
        ChairMessages.ChairNickInfo chairPlayer;
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            chairPlayer = (ChairMessages.ChairNickInfo) iterator.next();
        } while( chairPlayer.id != SC.get(IUserService.class).getUserSession().getMasterProfile().getId());
        return true;
    }
    /**
     * Deliberately empty override, so rank-queue status updates do not refresh the view.
     */
    @Override
    public void rankChairQueueChangeEvent(RoomEvent.RankChairQueueStatusUpdate event) {

    }
    // position of the current user in the boss rank chair queue
    public final int updateRoomPatternView() {

        IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
        ChairsInfo chairsInfo = roomSession.getChairsInfo();
        IMasterProfile masterProfile = SC.get(IUserService.class).getUserSession().getMasterProfile();
        // The lookup is left to ChairsInfo, and what it returns for a user who is not queued is
        // decided there.
        return chairsInfo.findPlayerBossRankPosition(masterProfile.getId());
    }

}
