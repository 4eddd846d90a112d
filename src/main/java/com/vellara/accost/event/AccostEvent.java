package com.vellara.accost.event;

/**
 * Asks the hall to accost a player from a hall card: the card's page and module, the accost
 * type, and the player's id.
 */
public class AccostEvent {
    private final int pageType;
    private final int moduleId;
    private final String moduleName;
    private final int targetId;
    private final long accostInfo;

    public AccostEvent(int pageType, int moduleId, String moduleName, int targetId, long accostInfo) {
        this.pageType = pageType;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.targetId = targetId;
        this.accostInfo = accostInfo;
    }

    public int getTargetId() {
        return targetId;
    }

    public long getAccostInfo() {
        return accostInfo;
    }
}
