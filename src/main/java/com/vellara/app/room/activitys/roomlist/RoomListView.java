/*
 * Receives each room added by RoomListPresenter after a successful creation.
 */
package com.vellara.app.room.activitys.roomlist;

import app.proto.ChairMessages;

public interface RoomListView {

    void addRoom(ChairMessages.RoomInfo roomInfoExt);
}
