/*
 * Forwards RoomJoinEvent data to the attached view on the main thread: type 4 goes to
 * showSendRecords and type 3 to showRecvRecords. Other types, and events that arrive with no view
 * attached, are ignored.
 */
package com.vellara.app.hall.friend.myRecord;

import androidx.fragment.app.FragmentActivity;

import com.vellara.serviceapi.hall.event.data.RoomJoinEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordPresenter extends BasePresenter<MyRecordView> {

    private int recordType;

    public RecordPresenter(FragmentActivity activity, int typeReceive) {
        this.recordType = typeReceive;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomJoinEvent event) {
        if (getView() != null) {
            if (event.type == 4) {
                getView().showSendRecords(event.getData());
            } else if (event.type == 3) {
                getView().showRecvRecords(event.getData());
            }
        }
    }
}
