package com.vellara.accost.event;

/**
 * Asks the hall to accost a player from the home page on behalf of a target.
 */
public class HomePageMultiAccostEvent {
    private final int from;
    private final long targetIds;
    private final long accostInfo;

    public HomePageMultiAccostEvent(int from, long targetIds, long accostInfo) {
        this.from = from;
        this.targetIds = targetIds;
        this.accostInfo = accostInfo;
    }

    public int getFrom() {
        return from;
    }

    public long getTargetIds() {
        return targetIds;
    }

    public long getAccostInfo() {
        return accostInfo;
    }
}
