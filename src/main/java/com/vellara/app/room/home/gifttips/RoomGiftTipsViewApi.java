/*
 * Callbacks the gift tips presenter uses to start playback and refresh visibility.
 */
package com.vellara.app.room.home.gifttips;

public interface RoomGiftTipsViewApi {
    void show();

    void updateVisibility();
}
