/*
 * Mutable record for one room mode choice: an int mode, a title, a description and a selection
 * flag.
 */
package com.vellara.app.room.data.beans;

public class RoomPatternBean {
    private int mRoomMode;
    private String mTitle;
    private String mDescription;
    private boolean isSelected;

    /**
     * Leaves the mode at 0, the title and description null, and isSelected false.
     */
    public RoomPatternBean() {
    }

    /**
     * Sets only the three descriptive fields; isSelected starts false and changes only through
     * setSelected.
     */
    public RoomPatternBean(int roomMode, String title, String description) {
        mRoomMode = roomMode;
        mTitle = title;
        mDescription = description;
    }

    public int getRoomMode() {
        return mRoomMode;
    }

    public void setRoomMode(int roomMode) {
        mRoomMode = roomMode;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
