/*
 * Queues gift tip animations for the current room and asks the view to play them while room on/off
 * switch 20 is on. Tip events append to the queue and request playback, and the view drains the
 * queue through pollGift, which clears the showing flag once it is empty. The latest tip and its
 * room id are static, so they are shared by every presenter instance. A recreated view in the same
 * room replays that tip, while joining another room drops it.
 */
package com.vellara.app.room.home.gifttips;

import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomGiftTipsPresenter extends BasePresenter<RoomGiftTipsViewApi> {
    public static final Companion companion = new Companion(null);
    // Last tip received, replayed when entering the same room again.
    private static GiftAnimBean lastGiftAnimBean = null;
    /**
     * Room that lastGiftAnimBean belongs to; it starts at 0 until a room is recorded.
     */
    private static long recordRoomId = 0;
    /**
     * Tips waiting to be played, first in first out: added at the end, taken from index 0 by
     * pollGift.
     */
    private final ArrayList<GiftAnimBean> giftQueue = new ArrayList<>();
    /**
     * Set from the show request until pollGift finds the queue empty, so further tip events do not
     * call show again while the view is still draining.
     */
    private boolean isShowing;

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Runs the join handling at once for the room the session already holds; the event is only
        // null-checked, never read, so the 0 here has no effect.
        onEnterRoom(new RoomEvent.RoomJoinSuccess(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEnterRoom(RoomEvent.RoomJoinSuccess roomJoinSuccess) {
        Intrinsics.checkParameterIsNotNull(roomJoinSuccess, "roomJoinSuccess");
        Object roomService = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomBaseInfo roomBaseInfo = ((IRoomService) roomService).getRoomSession().getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull((Object) roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        // No room joined yet, so there is nothing to record or replay.
        if (roomBaseInfo.getRoomId() == 0) {
            return;
        }
        long recordedId = recordRoomId;
        Object roomService2 = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService2, "SC.get(IRoomService::class.java)");
        RoomBaseInfo roomBaseInfo2 = ((IRoomService) roomService2).getRoomSession().getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull((Object) roomBaseInfo2, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        // For example, if the record holds room 5 and the session reports room 7, the record
        // becomes 7 and room 5's saved tip is dropped; in the same room the tip is kept.
        if (recordedId != roomBaseInfo2.getRoomId()) {
            LogUtil.log("RoomGiftTipsPresenter", "recordRoomId: %d , roomBaseInfo.roomId: %d  , clear record", Long.valueOf(recordRoomId), Long.valueOf(ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()));
            Object roomService3 = ServiceLocator.get(IRoomService.class);
            Intrinsics.checkExpressionValueIsNotNull(roomService3, "SC.get(IRoomService::class.java)");
            RoomBaseInfo roomBaseInfo3 = ((IRoomService) roomService3).getRoomSession().getRoomBaseInfo();
            Intrinsics.checkExpressionValueIsNotNull((Object) roomBaseInfo3, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
            recordRoomId = roomBaseInfo3.getRoomId();
            lastGiftAnimBean = null;
        }
        // Queues the saved tip again so this view plays it.
        if (lastGiftAnimBean != null) {
            ArrayList<GiftAnimBean> arrayList = this.giftQueue;
            GiftAnimBean giftAnimBean = lastGiftAnimBean;
            if (giftAnimBean == null) {
                Intrinsics.throwNpe();
            }
            arrayList.add(giftAnimBean);
        }
        // Passing true makes tryShow skip when no tip was saved.
        tryShow(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomGiftTipsEvent(RoomEvent.RoomGiftTipsEvent roomGiftTipsEvent) {
        Intrinsics.checkParameterIsNotNull(roomGiftTipsEvent, "event");
        Object roomService = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomBaseInfo roomBaseInfo = ((IRoomService) roomService).getRoomSession().getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull((Object) roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        // Recorded before the feature check, so the room id is stored even while tips are switched
        // off.
        recordRoomId = roomBaseInfo.getRoomId();
        if (isFeatureEnabled()) {
            GiftAnimBean giftAnimBean = roomGiftTipsEvent.giftAnimBean;
            if (giftAnimBean != null) {
                // Queued even while a tip is showing; tryShow then does nothing and the view
                // reaches this tip through pollGift.
                this.giftQueue.add(giftAnimBean);
                lastGiftAnimBean = roomGiftTipsEvent.giftAnimBean;
                tryShow(false);
            }
        }
    }

    private final void tryShow(boolean fromEnterRoom) {
        if (isFeatureEnabled()) {
            // On room entry with no saved tip there is nothing to play; after a tip event, the tip
            // has just been queued.
            if (lastGiftAnimBean == null && fromEnterRoom) {
                return;
            }
            if (!this.isShowing) {
                this.isShowing = true;
                RoomGiftTipsViewApi roomGiftTipsViewApi2 = getView();
                if (roomGiftTipsViewApi2 != null) {
                    roomGiftTipsViewApi2.show();
                }
            }
        }
    }

    /**
     * The view calls this for the next tip; returning null also clears isShowing, so the next tip
     * event can request show again.
     */
    public final GiftAnimBean pollGift() {
        if (this.giftQueue.isEmpty()) {
            this.isShowing = false;
            return null;
        }
        return this.giftQueue.remove(0);
    }

    /**
     * Reads switch 20 from the current room's base info on each call, so it follows live changes.
     */
    public final boolean isFeatureEnabled() {
        Object roomService = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomBaseInfo roomBaseInfo = ((IRoomService) roomService).getRoomSession().getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull((Object) roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        return roomBaseInfo.getOnOffStatus(20);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOnOffEvent(RoomEvent.RoomOnOffStatusEvent roomOnOffStatusEvent) {
        Intrinsics.checkParameterIsNotNull(roomOnOffStatusEvent, "event");
        // Only switch 20, the one isFeatureEnabled reads, makes the view refresh its visibility.
        if (roomOnOffStatusEvent.getType() != 20) {
            return;
        }
        RoomGiftTipsViewApi roomGiftTipsViewApi = getView();
        if (roomGiftTipsViewApi != null) {
            roomGiftTipsViewApi.updateVisibility();
        }
    }
}
