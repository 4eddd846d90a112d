/*
 * Lets the room-name presenter close the screen after a successful change.
 */
package com.vellara.app.room.setting.setroomname;

public interface SetRoomNameView {

    void close();
}
