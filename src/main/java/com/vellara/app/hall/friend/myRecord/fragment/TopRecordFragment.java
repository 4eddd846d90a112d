package com.vellara.app.hall.friend.myRecord.fragment;

import app.proto.ChairMessages;

/**
 * 我的战绩, by value: the same records, the dearest first (GetGiftRecord type 4, which
 * RecordPresenter hands to showSendRecords).
 */
public class TopRecordFragment extends MyRecordFragment {

    public static TopRecordFragment newInstance(long playerId) {
        return withPlayer(new TopRecordFragment(), playerId);
    }

    @Override
    protected int recordType() {
        return 4;
    }

    @Override
    public void showRecvRecords(ChairMessages.GiftRecordRes result) {
    }

    @Override
    public void showSendRecords(ChairMessages.GiftRecordRes result) {
        showRecords(result);
    }
}
