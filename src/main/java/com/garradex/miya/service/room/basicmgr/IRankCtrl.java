/*
 * Declares void requests for room online counts, hourly ranks and rank lists.
 */
package com.garradex.miya.service.room.basicmgr;

public interface IRankCtrl {

    void getTopThreeRoomOnlineNum(int type, int i);

    void queryRoomHourRank();

    void getMyRoomRankingHour();

    void queryRoomRankList(int dragonLevel, int version);

}
