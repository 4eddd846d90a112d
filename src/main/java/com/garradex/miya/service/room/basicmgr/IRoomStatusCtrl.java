/*
 * Declares a lookup returning a PlayerRoomStatus for one room id.
 */
package com.garradex.miya.service.room.basicmgr;

import app.proto.ChairMessages;

public interface IRoomStatusCtrl {

    ChairMessages.PlayerRoomStatus getPlayerRoomStatus(long roomId);
}
