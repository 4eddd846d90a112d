/*
 * View callbacks that the text-input presenter drives from room events.
 */
package com.vellara.app.room.home.talk.talkinput;

public interface TalkInputContract {
    void hideInput();

    void setPhotoVisible(boolean visible);

    void startCooldown();
}
