/*
 * Enters a clicked room by passing its roomId to the RoomEntryNavigator obtained from
 * ServiceLocator; the listener holds no state.
 */
package com.vellara.app.room.activitys.roomlist;

import com.vellara.app.room.entry.RoomEntryNavigator;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

public final class RoomItemClickListener implements RoomListAdapter.OnItemClickListener {
    RoomItemClickListener() {}

    @Override
    public void onItemClick(ChairMessages.RoomInfo itemData) {
        RoomEntryNavigator serv = ServiceLocator.get(RoomEntryNavigator.class);
        serv.enterRoom(itemData.roomId);
    }
}
