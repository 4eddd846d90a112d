/*
 * Collects live gift broadcasts for the current room into two capped, newest-first lists shared by
 * every presenter instance, and fetches a user's personal gift bills page by page. EventBus
 * delivers room gift events to onGiftRecord on the main thread. That method resets both lists when
 * the session's room id changes, prepends each gift and pushes the lists to the view; gifts priced
 * above 100 also go to the second list. getPersonalGiftRecord sends a request whose callback
 * converts the response and posts the result to the view through a main-looper handler. The two
 * getters return the same static lists, each emptied first if the session's room differs from the
 * recorded one.
 */
package com.vellara.app.room.gift;

import android.os.Handler;
import android.os.Looper;

import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.vellara.service.protocol.ProtocolApi;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GiftProto;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GiftRecordFragmentPresenter extends BasePresenter<IGiftRecordFragment> {
    public static final Companion Companion = new Companion(null);
    /**
     * Room whose gifts the static lists hold. It starts at 0 until the first gift event, so the
     * first event in any non-zero room clears both lists and records that room.
     */
    private static long recordRoomId;
    /**
     * Static, so the records outlive any one fragment or presenter and are shared by every
     * instance; the getters return these live lists, not copies.
     */
    private static final ArrayList<GiftRecordBean> giftRecordList = new ArrayList<>();
    /**
     * Subset of the room records whose configured price is above 100, capped and ordered the same
     * way.
     */
    private static final ArrayList<GiftRecordBean> giftOver100RecordList = new ArrayList<>();
    /**
     * Bound to the main looper so that posted tasks, and the view calls they make, run on the main
     * thread whatever thread the response arrives on.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }

    /**
     * Callback for one personal-record request; it keeps the type and page so the view can tell
     * which request a result answers.
     */
    public static final class PersonalGiftRecordCallback extends ProtocolApi.ResponseCallback {
        final int page;
        final int type;
        final GiftRecordFragmentPresenter presenter;

        /**
         * Delivers a non-empty converted page to the view, and does nothing if getView returns
         * null when it runs.
         */
        static final class DeliverRecordsTask implements Runnable {
            final ArrayList<PersonalRecordBean> list;
            final PersonalGiftRecordCallback callback;

            DeliverRecordsTask(PersonalGiftRecordCallback callback, ArrayList<PersonalRecordBean> list) {
                this.callback = callback;
                this.list = list;
            }

            public final void run() {
                IGiftRecordFragment view = this.callback.presenter.getView();
                if (view != null) {
                    view.onPersonalGiftRecordGet(this.callback.type, this.list, this.callback.page);
                }
            }
        }

        /**
         * Delivers an empty list for the same type and page, so the view still hears back when the
         * response is null or has no data.
         */
        static final class DeliverEmptyTask implements Runnable {
            final PersonalGiftRecordCallback callback;

            DeliverEmptyTask(PersonalGiftRecordCallback callback) {
                this.callback = callback;
            }

            public final void run() {
                IGiftRecordFragment view = this.callback.presenter.getView();
                if (view != null) {
                    view.onPersonalGiftRecordGet(this.callback.type, new ArrayList<>(), this.callback.page);
                }
            }
        }

        PersonalGiftRecordCallback(GiftRecordFragmentPresenter presenter, int type, int page, GiftProto.Request request) {
            super(request);
            this.presenter = presenter;
            this.type = type;
            this.page = page;
        }

        /**
         * A result is delivered only when the response and its data array are non-null and
         * non-empty; every other case falls through to the empty task. Each bill is paired with
         * the gift item looked up by its giftId, so three bills give a list of three beans in
         * response order.
         */
        public void onResponse(GiftProto.Response response, boolean flag) {
            super.onResponse(response, flag);
            if (response != null) {
                GiftProto.BillData[] records = response.data;
                if (records != null) {
                    if (!(records.length == 0)) {
                        ArrayList<PersonalRecordBean> list = new ArrayList<>();
                        GiftProto.BillData[] data = response.data;
                        Intrinsics.checkExpressionValueIsNotNull(data, "response.data");
                        for (GiftProto.BillData billData : data) {
                            Object giftService = ServiceLocator2.get(IGiftService.class);
                            Intrinsics.checkExpressionValueIsNotNull(giftService, "SC.get(IGiftService::class.java)");
                            list.add(new PersonalRecordBean(billData, ((IGiftService) giftService).getGiftDataManager().getGiftItem(billData.giftId)));
                        }
                        // The return stops the empty task below from also being posted.
                        this.presenter.handler.post(new DeliverRecordsTask(this, list));
                        return;
                    }
                }
            }
            this.presenter.handler.post(new DeliverEmptyTask(this));
        }
    }

    /**
     * Builds the request from type and page and runs it; nothing is returned, and the result
     * reaches the view later through onPersonalGiftRecordGet.
     */
    public final void getPersonalGiftRecord(int type, int page) {
        GiftProto.Request request = new GiftProto.Request();
        request.page = page;
        request.type = type;
        new PersonalGiftRecordCallback(this, type, page, request).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGiftRecord(IGiftEvent.GiftRecordEvent giftRecordEvent) {
        Intrinsics.checkParameterIsNotNull(giftRecordEvent, "record");
        Object roomService = ServiceLocator2.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        long currentRoomId = roomBaseInfo.getRoomId();
        // If the session has moved to another room, drop the old room's records and adopt the new
        // room id; for example, recordRoomId 7 with current room 9 clears both lists and stores 9.
        if (recordRoomId != currentRoomId) {
            giftRecordList.clear();
            giftOver100RecordList.clear();
            recordRoomId = currentRoomId;
        }
        // A broadcast from a room other than the current one empties both lists and leaves the
        // view unnotified.
        if (recordRoomId != giftRecordEvent.broadcast.roomId) {
            giftRecordList.clear();
            giftOver100RecordList.clear();
        } else {
            GiftsBean giftItem = ServiceLocator2.get(IGiftService.class).getGiftDataManager().getGiftItem(giftRecordEvent.broadcast.giftId);
            // Gifts unknown to the gift data manager are ignored entirely.
            if (giftItem != null) {
                // The stored time is the local receive time in milliseconds, not a time taken from
                // the broadcast.
                GiftRecordBean bean = new GiftRecordBean(giftRecordEvent.broadcast, giftItem, System.currentTimeMillis());
                // Keep at most 100 entries, newest first
                if (giftRecordList.size() == 100) {
                    // Dropping index 99 before inserting at 0 keeps the size at 100: a full list
                    // loses its oldest entry and the new gift becomes entry 0.
                    giftRecordList.remove(99);
                }
                giftRecordList.add(0, bean);
                IGiftRecordFragment view = getView();
                if (view != null) {
                    // The view receives the live static list itself, which later events keep
                    // changing.
                    view.onRoomRecordUpdate(giftRecordList);
                }
                // Strictly above 100, so a gift priced exactly 100 appears only in the main list.
                // The same bean object is shared by both lists.
                if (giftItem.getGiftConfigItem().price > 100) {
                    if (giftOver100RecordList.size() == 100) {
                        giftOver100RecordList.remove(99);
                    }
                    giftOver100RecordList.add(0, bean);
                    IGiftRecordFragment over100View = getView();
                    if (over100View != null) {
                        over100View.onOver100GiftRecordUpdate(giftOver100RecordList);
                    }
                }
            }
        }
    }

    /**
     * Returns the shared list, emptied first when the session's room differs from recordRoomId.
     * recordRoomId is not updated here, so the next gift event still resets both lists.
     */
    public final ArrayList<GiftRecordBean> getGiftRecordList() {
        Object roomService = ServiceLocator2.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        if (roomBaseInfo.getRoomId() != recordRoomId) {
            giftRecordList.clear();
        }
        return giftRecordList;
    }

    /**
     * Same room check as getGiftRecordList, but only this list is cleared.
     */
    public final ArrayList<GiftRecordBean> getGiftOver100RecordList() {
        Object roomService = ServiceLocator2.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        if (roomBaseInfo.getRoomId() != recordRoomId) {
            giftOver100RecordList.clear();
        }
        return giftOver100RecordList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSwitchRoomRocordEvent(RoomEvent.ToChangeRoomPageTab toChangeRoomPageTab) {
        Intrinsics.checkParameterIsNotNull(toChangeRoomPageTab, "event");
        if (toChangeRoomPageTab.getIndex() == 0) {
            IGiftRecordFragment view = getView();
            if (view != null) {
                view.switchToRoomRecodePage();
            }
        }
    }
}
