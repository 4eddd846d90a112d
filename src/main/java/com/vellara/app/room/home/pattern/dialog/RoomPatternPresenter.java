/*
 * Presenter for the pattern dialog: when its view is created it asks the room setting controller
 * for the pattern list, then reacts to EventBus events. An OnRoomPattern event passes the patterns
 * and game infos to the view. An OnChangeRoomPatternSuccess event closes the dialog.
 */
package com.vellara.app.room.home.pattern.dialog;

import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomPatternPresenter extends BasePresenter<ChoicePatternView> {

    @Override
    public void onCreateView() {
        super.onCreateView();
        IRoomBasicMgr roomBasicMgr = ServiceLocator.get(IRoomService.class).getRoomBasicMgr();
        // The result is handled below as RoomEvent.OnRoomPattern rather than returned here.
        roomBasicMgr.getSettingCtrl().requestRoomPattern();
    }

    /**
     * Delivered on the main thread so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomPattern(RoomEvent.OnRoomPattern roomPattern) {
        // When no view is attached, the event is dropped.
        ChoicePatternView view = getView();
        if(view != null) {
            view.showPatterns(roomPattern.getRoomPatternList(), roomPattern.getGameInfoList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChangeRoomPatternSuccess(RoomEvent.OnChangeRoomPatternSuccess event) {
        ChoicePatternView view = getView();
        if(view != null) {
            view.closeDialog();
        }
    }
}
