/*
 * Receives GetMyRoomRankingHourRsp responses through two separate methods, plus an empty-state
 * flag.
 */
package com.vellara.app.room.rank;

import app.proto.ChairMessages;

public interface RankDataCallback {
    void onRankUpdated(ChairMessages.GetMyRoomRankingHourRsp rsp);

    void onRankEmptyState(boolean isEmpty);

    void onRankLoaded(ChairMessages.GetMyRoomRankingHourRsp rsp);
}
