/*
 * Methods a room toolbar view exposes so it can refresh itself and react to room, collect-state,
 * share, mode and network changes.
 */
package com.vellara.app.room.home.toolbar;

public interface RoomToolBarContract {

    void refreshAll();

    void onRoomUpdated(long uid, long imuid);

    void onCollectStateChanged(boolean isCollect);

    void showShareDialog();

    void refreshRoomMode(boolean isClose);

    void setNetWorkStatus(int netState);
}
