/*
 * Click handler for the room list: when a row is tapped, it asks the room service to enter that
 * row's channel, passing null as the second argument.
 */
package com.vellara.app.room.activitys.roomlist;

import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;

import com.vellara.app.room.service.RoomService;

public final class EnterRoomListener implements RoomListAdapter.OnItemClickListener {
    EnterRoomListener() {
    }

    @Override
    public void onItemClick(ChairMessages.RoomInfo itemData) {
        ServiceLocator2.get(RoomService.class).enterRoom(itemData.channelId, null);
    }
}
