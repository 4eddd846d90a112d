/*
 * Contract for a music room player: a settings-return callback and a small width.
 */
package com.garradex.miya.service.room.music;

public interface IMusicRoomPlayer {

    void onRoomSettingBack();

    int getMusicSmallWidth();
}
