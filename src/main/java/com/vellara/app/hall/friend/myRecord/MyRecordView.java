/*
 * Callbacks through which received or sent gift-record results reach the screen showing them.
 */
package com.vellara.app.hall.friend.myRecord;

import app.proto.ChairMessages;

public interface MyRecordView {
    void showRecvRecords(ChairMessages.GiftRecordRes result);
    void showSendRecords(ChairMessages.GiftRecordRes result);
}
