/*
 * Declares the callbacks a presenter uses to drive an entrance view: rank and credit figures,
 * loaded or refreshed entrance lists, replacing the list, and showing or hiding the view.
 */
package com.vellara.app.room.activitys.activityentrance;

import app.proto.EntranceProto;

import java.util.List;

public interface ActivityEntranceContract {
    void refreshCurrentEntrance();

    void showRankAndCredits(long rankNum, long roomCredit);

    void onEntrancesLoaded(List<EntranceProto.Entrance> list);

    void onEntrancesRefreshed(List<EntranceProto.Entrance> list);

    void setEntrances(List<EntranceProto.Entrance> list);

    void setVisibility(Boolean bool);
}
