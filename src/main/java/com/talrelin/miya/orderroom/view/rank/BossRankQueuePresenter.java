/*
 * Manages the boss rank chair queue for a RankMicView. Join and clear requests go to the room
 * basic manager's chair controller, while the membership check and the listing read the queue from
 * the room session's ChairsInfo. The view is redrawn only when a successful queue query event
 * arrives on the main thread, not by the request methods themselves.
 */
package com.talrelin.miya.orderroom.view.rank;

import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.room.home.operation.rankmic.RankMicPresenter;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BossRankQueuePresenter extends RankMicPresenter<RankMicView> {
    /**
     * Passes both arguments unchanged to orderRoomOptChairQueue; joinChairQueue is the only caller
     * shown and always passes false.
     */
    public final void orderChairQueue(final boolean queueOption, final long value) {
        final Object service = ServiceLocator.get(IRoomService.class);
        final IRoomBasicMgr roomBasicMgr = ((IRoomService)service).getRoomBasicMgr();
        roomBasicMgr.getChairCtrl().orderRoomOptChairQueue(queueOption, value);
    }
    
    public final boolean isMeInBossQueue() {
        // Linear scan that skips null entries. found is reset before each check, so an empty list
        // or no match returns false. Example: the queue [null, id 7] with my id 7 returns true.
        final Iterator<ChairMessages.ChairNickInfo> iterator = this.getBossRankChairs().iterator();
        boolean found;
        while (true) {
            found = false;
            if (!iterator.hasNext()) {
                break;
            }
            final ChairMessages.ChairNickInfo chairPlayer = iterator.next();
            if (chairPlayer != null && chairPlayer.id == this.getMyUserId()) {
                found = true;
                break;
            }
        }
        return found;
    }
    
    public final void joinChairQueue(final long value) {
        this.orderChairQueue(false, value);
    }
    
    public final void clearChairQueue() {
        final Object service = ServiceLocator.get(IRoomService.class);
        final IRoomBasicMgr roomBasicMgr = ((IRoomService)service).getRoomBasicMgr();
        // Clears the whole queue in one request; the displayed list refreshes only when
        // onBossChairQueueSuccessEvent runs.
        roomBasicMgr.getChairCtrl().clearOrderChairQueue();
    }
    
    public final List<ChairMessages.ChairNickInfo> getBossRankChairs() {
        final Object service = ServiceLocator.get(IRoomService.class);
        final IRoomSession roomSession = ((IRoomService)service).getRoomSession();
        final ChairsInfo chairsInfo = roomSession.getChairsInfo();
        // Fetched from the session on each call rather than cached in the presenter.
        return chairsInfo.getBossRankChairsQueue();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBossChairQueueSuccessEvent(final RoomEvent.QuerryBossChairQueueSuccess querryBossChairQueueSuccess) {
        final RankMicView rankMicView = this.getView();
        // Skips the redraw when no view is attached.
        if (rankMicView != null) {
            rankMicView.refresh();
        }
    }
}
