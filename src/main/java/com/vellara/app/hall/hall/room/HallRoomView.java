/*
 * Callback that receives a room id change, with the new id first and the previous id second.
 */
package com.vellara.app.hall.hall.room;

public interface HallRoomView {
    void onRoomIdChanged(long roomId, long oldId);
}
