package com.talrelin.miya.anchorroom.view.anchorroomoprationview;

import com.vellara.app.room.home.operation.RoomOperationContract;

/**
 * The anchor room's bottom bar, as its presenter calls it: the room bar's calls, and a redraw
 * when the gifts or the seats change.
 */
public interface IAnchorRoomOperationView extends RoomOperationContract {
    void refreshOperation();
}
