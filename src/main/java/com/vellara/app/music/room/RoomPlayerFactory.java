/*
 * Creates a room music player view for a given Android context.
 */
package com.vellara.app.music.room;

import android.content.Context;

import com.garradex.miya.service.room.music.IMusicRoomPlayer;

public interface RoomPlayerFactory {

    IMusicRoomPlayer createMusicView(Context context);
}
