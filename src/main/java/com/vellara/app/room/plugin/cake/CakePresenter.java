/*
 * Sends cake bus events to its view and reads the level list and current progress from the room
 * module's cake manager. Both rocket events lead the view to rebuild through onCakeBegin.
 */
package com.vellara.app.room.plugin.cake;

import com.vellara.app.room.service.RoomModuleService;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.cake.CakeRewardData;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CakePresenter extends BasePresenter<CakeRainCallback> {

    /**
     * Runs on the main thread because the view rebuilds its pager and indicator; with no attached
     * view the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRocketConfigEvent(final CakeEvents.RocketConfigEvent event) {
        final CakeRainCallback it = getView();
        if (it != null) {
            it.onCakeBegin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRocketInfoEvent(final CakeEvents.RocketInfoEvent event) {
        final CakeRainCallback it = getView();
        if (it != null) {
            it.onCakeBegin();
        }
    }


    /**
     * Looks the room service up again on every call, so it always reads the manager's latest list,
     * which may be null.
     */
    public final List<CakeRewardData.CakeRewardLevel> getCakes() {
        return SC.getImpl(RoomModuleService.class).getCakeMgr().getRocketConfigList();
    }

    public final CakeRewardData.CakeProgressData getCurrentCake() {
        return SC.getImpl(RoomModuleService.class).getCakeMgr().getRocketInfo();
    }
}
