/*
 * Lets the presenter ask for the next queued VIP entrance.
 */
package com.vellara.app.room.view.roomvip;

public interface RoomVipEnterContract {
    void showNextEnter();
}
