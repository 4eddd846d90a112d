/*
 * View contract through which the input presenter reports talk permission and keyboard visibility.
 */
package com.vellara.app.room.dialog;

public interface RoomInputCallback {

    void setCanTalk(boolean canTalk);

    void setKeyboardShown(boolean shown);
}
