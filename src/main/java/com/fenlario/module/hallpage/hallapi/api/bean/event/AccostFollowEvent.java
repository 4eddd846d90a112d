package com.fenlario.module.hallpage.hallapi.api.bean.event;

/**
 * An accost made from a home-page card went through: the card's position in the page's three
 * levels of lists, so the page can mark it.
 */
public class AccostFollowEvent {
    private final int oneLevelPos;
    private final int threeLevelPos;
    private final int twoLevelPos;

    public AccostFollowEvent(int oneLevelPos, int threeLevelPos, int twoLevelPos) {
        this.oneLevelPos = oneLevelPos;
        this.threeLevelPos = threeLevelPos;
        this.twoLevelPos = twoLevelPos;
    }

    public int getOneLevelPos() {
        return oneLevelPos;
    }

    public int getTwoLevelPos() {
        return twoLevelPos;
    }

    public int getThreeLevelPos() {
        return threeLevelPos;
    }
}
