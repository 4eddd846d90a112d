/*
 * Receives intimate-service events on the main thread and forwards them to the attached view. A
 * history event delivers one page of records, and an update event makes the view reload from the
 * first page. Events that arrive while no view is attached are dropped.
 */
package com.vellara.app.user.ui.mewo.intimate;

import com.garradex.miya.service.intimate.IntimateEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntimateHistoryPresenter extends BasePresenter<IntimateHistoryView> {
    public IntimateHistoryPresenter() {
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onIntiRecordRsp(IntimateEvent.IntimateHistoryEvent event) {
        if (event != null && this.getView() != null) {
            this.getView().showRecords(event.getBestFriendHistoryList());
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void updateRecord(IntimateEvent.IntimateUpdateRecordEvent e) {
        if (getView() != null) {
            this.getView().reloadRecords();
        }
    }
}
