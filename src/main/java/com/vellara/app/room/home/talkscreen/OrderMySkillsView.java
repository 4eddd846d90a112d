package com.vellara.app.room.home.talkscreen;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.room.common.RoomBaseView;
import com.dalvenix.core.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the talk screen: the broadcast tab follows the make-friends broadcast switch (30,
 * the one the hall's make-friends page reads for sending), and the room's tab and chair events go
 * on to the view.
 */
public class OrderMySkillsView extends RoomBaseView<RoomTalkScreenMvpView> {
    private static final int BROADCAST_SWITCH = 30;

    public boolean isBroadcastEnabled() {
        return ServiceLocator.getService(IAppService.class).getAppSession().getOnOffStatus(BROADCAST_SWITCH);
    }

    /** A switch pushed, or the whole list loaded (type 0). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnOffEvent(AppEvent.OnOffEvent event) {
        if ((event.getType() == BROADCAST_SWITCH || event.getType() == 0) && getView() != null) {
            getView().saveCurrentTabAndRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenTabEvent(RoomEvent.RoomScreenTabEvent event) {
        if (getView() != null) {
            getView().onScreenTabEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterChairChange(RoomEvent.OnMasterChairChangeEvent event) {
        if (getView() != null) {
            getView().onMasterChairChange(event);
        }
    }
}
