/*
 * Presenter for the chair PK info view. When the view is created, it asks the chair PK manager to
 * fetch the room's current quick PK info, and the reply reaches the bus. Its main-thread
 * subscribers forward QuickPkStartInfo and PkFinishInfo to the view, dropping them when no view is
 * attached.
 */
package com.vellara.app.room.plugin.chairpk;

import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import com.vellara.app.room.RoomSeatsCallback;
import com.vellara.app.room.service.IRoomModuleService;

import proto.room.PkMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChairPkInfoPresenter extends BasePresenter<ChairPkInfoView> {


    @Override
    public void onCreateView() {
        RoomSeatsCallback chairPkMgr = SC.get(IRoomModuleService.class).getChairPkMgr();
        chairPkMgr.clearSeats();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPkInfoChange(PkMessages.QuickPkStartInfo quickPkStartInfo) {
        ChairPkInfoView view = this.getView();
        if (view != null) {
            view.onPkInfoChanged(quickPkStartInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPkFinishEvent(PkMessages.PkFinishInfo pkFinishInfo) {
        ChairPkInfoView view = this.getView();
        if (view != null) {
            view.onPkFinished(pkFinishInfo);
        }
    }


}
