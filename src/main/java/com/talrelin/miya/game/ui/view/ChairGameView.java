package com.talrelin.miya.game.ui.view;

import com.vellara.app.room.home.chair.userchair.RoomChairView;

/**
 * A room chair view that can also redraw its game state.
 */
public interface ChairGameView extends RoomChairView {
    public void refreshState();
}
