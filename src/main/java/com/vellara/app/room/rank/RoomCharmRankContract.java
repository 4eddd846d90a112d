package com.vellara.app.room.rank;

import app.proto.ChairMessages;

/**
 * What the room's charm and prestige rank panels show from RoomCharmRankPresenter.
 */
public interface RoomCharmRankContract {
    void onRankInfoLoaded(ChairMessages.GetRoomRankListRsp rankListRsp);

    void onDataEmpty();

    void refreshList();
}
