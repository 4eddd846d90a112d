package com.vellara.accost.event;

/**
 * Asks the hall to accost a player from the home page, with the page levels it came from.
 */
public class HomePageAccostEvent {
    private final int targetId;
    private final int targetName;
    private final int targetAvatar;
    private final int from;
    private final long accostInfo;

    public HomePageAccostEvent(int targetId, int targetName, int targetAvatar, int from, long accostInfo) {
        this.targetId = targetId;
        this.targetName = targetName;
        this.targetAvatar = targetAvatar;
        this.from = from;
        this.accostInfo = accostInfo;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getTargetName() {
        return targetName;
    }

    public int getTargetAvatar() {
        return targetAvatar;
    }

    public int getFrom() {
        return from;
    }

    public long getAccostInfo() {
        return accostInfo;
    }
}
