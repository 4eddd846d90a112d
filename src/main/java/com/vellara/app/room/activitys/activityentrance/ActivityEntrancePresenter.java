/*
 * Decides which activity entrances a room view shows and keeps its rank and credits display
 * current. Creating the view, returning from room settings and an entrance-config event all run
 * refreshEntrances. It reads the service's entrance list and keeps entrances that are live and
 * have an image. It then hands them to the view in three groups by type. EventBus handlers run on
 * the main thread, and each checks for an attached view before touching it.
 */
package com.vellara.app.room.activitys.activityentrance;

import android.text.TextUtils;

import com.garradex.miya.service.activity.IActivityEvent;
import com.garradex.miya.service.activity.IActivityService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.EntranceProto;
import app.proto.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityEntrancePresenter extends BasePresenter<ActivityEntranceContract> {

    private IActivityService activityService;
    private Future pollingTask;

    public ActivityEntrancePresenter() {
        // Looked up once here, but refreshEntrances fetches the service again from ServiceLocator
        // instead of reading this field.
        activityService = ServiceLocator.getService(IActivityService.class);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        refreshEntrances();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomActivitySubUpdate(IActivityEvent.ActivityRoomSubEvent activityRoomSubEvent) {
        LogUtil.debug("RoomActivityEntrance", "onRoomActivitySubUpdate");
        handleRoomSub(activityRoomSubEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomActivitySub(IActivityEvent.ActivityRoomSubEvent activityRoomSubEvent) {
        LogUtil.debug("RoomActivityEntrance", "onRoomActivitySub");
        handleRoomSub(activityRoomSubEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEntranceUpdate(IActivityEvent.EntranceRankUpdateEvent entranceRankUpdateEvent) {

        if(getView() != null ){
            getView().refreshCurrentEntrance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomRightActivityEntranceEvent(RoomEvent.RoomRightActivityEntranceEvent event) {
        if (getView() != null) {
            getView().setVisibility(event.isShow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != pollingTask && !pollingTask.isCancelled()) {
            pollingTask.cancel(true);
            pollingTask = null;
            LogUtil.debug("RoomActivityEntrance", "Polling cancel");
        }
    }

    private void handleRoomSub(IActivityEvent.ActivityRoomSubEvent e) {
        // Returns without doing anything when the event or its payload is missing, or when no view
        // is attached.
        if (e == null || e.getRoomSubInfo() == null) return;
        if (getView() == null) return;
        Messages.Span activity = e.getRoomSubInfo();
        LogUtil.verbose("RoomActivityEntrance", "RoomSub info=%s", activity.toString());

        getView().showRankAndCredits(activity.low, activity.high);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomEvent.RoomSettingBack roomSettingBack) {
        refreshEntrances();
    }

    // 展示房间活动入口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisplayActivityEntrance(IActivityEvent.EntranceConfigEvent entranceConfigEvent) {
        refreshEntrances();
    }

    public void refreshEntrances() {
        if(getView() == null){
            return;
        }
        IActivityService service = ServiceLocator.getService(IActivityService.class);
        List<EntranceProto.Entrance> entrances = service.getEntranceList();

        List<EntranceProto.Entrance> topEntranceList = new ArrayList<>();//置顶入口
        List<EntranceProto.Entrance> dynamicEntranceList = new ArrayList<>();//动态入口
        List<EntranceProto.Entrance> fixedEntranceList = new ArrayList<>();//固定入口
        // Entrance start and end times are compared in seconds, so the millisecond clock is
        // divided by 1000.
        long currentTime = System.currentTimeMillis() / 1000;
        for (EntranceProto.Entrance e : entrances) {
            // The window is inclusive at both ends: with startTime 100 and endTime 200, an
            // entrance shows at 100 and at 200 but not at 99 or 201.
            if (currentTime < e.startTime || currentTime > e.endTime) {
                continue;
            }
            // An entrance whose image URL is null or empty is dropped, because the banner would
            // have nothing to load.
            if (TextUtils.isEmpty(e.imageUrl)) {
                continue;
            }
            // Types other than 1, 2 and 3 fall through the switch and are not shown.
            switch (e.entranceType) {
                case 3:
                    fixedEntranceList.add(e);
                    break;
                case 2:
                    dynamicEntranceList.add(e);
                    break;
                case 1:
                    topEntranceList.add(e);
                    break;
            }
        }
        // All three lists are passed on every refresh, even when empty, and each keeps the
        // service's order.
        getView().onEntrancesLoaded(topEntranceList);
        getView().onEntrancesRefreshed(dynamicEntranceList);
        getView().setEntrances(fixedEntranceList);
    }
}
