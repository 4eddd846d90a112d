/*
 * Requests the room's admin information from the room service and shows each answer on the admin
 * screen. Answers arrive as EventBus room events on the main thread. A successful admin change
 * triggers a fresh full fetch, and a failed one shows the server's message.
 */
package com.vellara.app.room.setting;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.room.common.RoomBaseView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the room's admin lists when the screen opens and again after an admin's type is changed.
 */
public class RoomAdminPresenter extends RoomBaseView<RoomAdminView> {
    @Override
    public void onCreate() {
        super.onCreate();
        fetchAdmins();
    }

    public void fetchAdmins() {
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getRoomAdminInformation();
    }

    /**
     * Returns nothing; the outcome arrives later as OnRoomAdminSetSuccess or OnRoomAdminSetFail.
     */
    public void setAdminType(long userId, int type) {
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getSettingCtrl().setRoomAdmin(userId, type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoomAdminInfoEvent(RoomEvent.GetRoomAdminInfoEvent event) {
        // The screen may be gone before the answer arrives, so the view is checked first.
        if (getView() != null) {
            getView().showAdmins(event.getRoomAdminInformationRes());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAdminSetSuccess(RoomEvent.OnRoomAdminSetSuccess event) {
        fetchAdmins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAdminSetFail(RoomEvent.OnRoomAdminSetFail event) {
        ToastUtils.show3(event.getErrorMessage());
    }
}
