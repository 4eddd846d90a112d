/*
 * Receives a GetTopThreeRoomOnlineNumRsp response or a signal to clear room rank data.
 */
package com.vellara.app.room.rank;

import app.proto.ChairMessages;

public interface RoomRankCallback {
    void onRoomRankData(ChairMessages.GetTopThreeRoomOnlineNumRsp rsp);

    void onRoomRankClear();
}
