/*
 * View contract: reload history from scratch, or display one page of records.
 */
package com.vellara.app.user.ui.mewo.intimate;

import proto.friend.FriendRelationProtos;

import java.util.List;

public interface IntimateHistoryView {
    void reloadRecords();

    void showRecords(List<FriendRelationProtos.IntimateRecord> records);
}
