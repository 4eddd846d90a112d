package com.vellara.app.room.rank.personal;

import app.proto.ChairMessages;
import proto.rank.RankMessages;

/**
 * What RoomPersonalRankView shows of a personal room's rank list.
 */
public interface RankView {
    void showRank(RankMessages.RankListRsp res);

    void showRank(ChairMessages.GetRoomRankListRsp res);
}
