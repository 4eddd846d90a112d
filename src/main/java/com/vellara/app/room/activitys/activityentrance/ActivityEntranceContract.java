package com.vellara.app.room.activitys.activityentrance;

import proto.message.SearchResponses;

import java.util.List;

/**
 * View contract for the activity entrance, implemented by RoomActivityBottomEntranceView.
 */
public interface ActivityEntranceContract {
    void refreshCurrentEntrance();

    void showRankAndCredits(long rankNum, long roomCredit);

    void onEntrancesLoaded(List<SearchResponses.Entrance> list);

    void onEntrancesRefreshed(List<SearchResponses.Entrance> list);

    void setEntrances(List<SearchResponses.Entrance> list);

    void setVisibility(Boolean bool);
}
