/*
 * Notified with each updated GameRoomInfo and an isStart flag.
 */
package com.talrelin.miya.game.ui.view;

import proto.message.game.GameRoomInfo;

public interface GameRoomListener {
    public void onRoomUpdated(GameRoomInfo gameRoomInfo, boolean isStart);
}
