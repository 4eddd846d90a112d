/*
 * Chair view contract that adds one refresh call to RoomChairView.
 */
package com.talrelin.miya.anchorroom.view;

import com.vellara.app.room.home.chair.userchair.RoomChairView;

public interface AnchorChairCallback extends RoomChairView {
    void refreshView();
}
