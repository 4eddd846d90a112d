/*
 * View contract for a room rank response, refreshing its list and clearing ranks.
 */
package com.vellara.app.room.rank;

import app.proto.ChairMessages;

public interface PrestigeRankView{
    void onRoomRankRsp(ChairMessages.RoomRankRsp rsp);

    void refreshList();

    void onRankClear();
}
