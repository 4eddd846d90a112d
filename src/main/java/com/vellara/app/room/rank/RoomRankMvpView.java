package com.vellara.app.room.rank;

import app.proto.ChairMessages;

/**
 * RoomRankView's side of its presenter: the rank list answered, the panel closed, the list redrawn.
 */
public interface RoomRankMvpView {
    void updateRank(ChairMessages.GetRoomRankListRsp rankInfo);

    void close();

    void refreshList();
}
