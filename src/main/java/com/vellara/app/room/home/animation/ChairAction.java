/*
 * Contract for one chair-grid behaviour: bind the seats, handle a seat tap by index, and reset.
 */
package com.vellara.app.room.home.animation;

import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent;

public interface ChairAction {
    void onBind(RoomChairViewPresent presenter);

    void onChairClick(RoomChairViewPresent presenter, int index);

    void reset();
}
