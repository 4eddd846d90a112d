/*
 * Adds a refreshState call to the room chairs contract for game chair views.
 */
package com.talrelin.miya.game.ui.view;

import com.vellara.app.room.home.chair.userchair.RoomChairsContract;

public interface ChairGameView extends RoomChairsContract {
    public void refreshState();
}
