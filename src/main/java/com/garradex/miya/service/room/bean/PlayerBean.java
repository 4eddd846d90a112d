/*
 * A mutable holder filled field by field through setters, none of which checks its value, so a
 * field never set reads 0, null or false.
 */
package com.garradex.miya.service.room.bean;

/**
 * A player on a room chair offered as a gift receiver, with whether the user has selected it.
 */
public class PlayerBean {
    /**
     * chairId is an int and id a long, and each is set separately, so whoever fills the bean has
     * to keep the two in step.
     */
    private int chairId;
    private long id;
    private String name;
    private int charmLevel;
    private int wealthLevel;
    private String icon;
    private boolean roomOwner;
    /**
     * Starts false, so a new bean is unselected until setSelected(true); isSelected reads it back.
     */
    private boolean selected;

    public int getChairId() {
        return chairId;
    }

    public void setChairId(int chairId) {
        this.chairId = chairId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRoomOwner(boolean roomOwner) {
        this.roomOwner = roomOwner;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
