package com.vellara.app.egg.serviceapi.bean;

/**
 * The current egg and the player's run on it: its state (1 normal, 2 special for a moment), the
 * hit in progress and its result, the countdown to the next round, the panel's visibility.
 */
public class EggInfo {
    private int eggType;
    private int eggState;
    private int currentStatus;
    private int animationType;
    private boolean hitting;
    private boolean continuousHit;
    private boolean panelVisible;
    private String countDownText;
    private EggResultBean crackEggRecord;
    private int prizeItems;
    private boolean eggActive;
    private boolean eggFlagSet;
    private long shiftCurrent;
    private long shiftTotal;

    public int getEggType() {
        return eggType;
    }

    public int getEggState() {
        return eggState;
    }

    public void setEggState(int eggState) {
        this.eggState = eggState;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    /** 0 the egg idles, 1 a round counts down, 2 the egg changes. */
    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public boolean isHitting() {
        return hitting;
    }

    public void setHitting(boolean hitting) {
        this.hitting = hitting;
    }

    public boolean isContinuousHit() {
        return continuousHit;
    }

    public void setContinuousHit(boolean continuousHit) {
        this.continuousHit = continuousHit;
    }

    public boolean isPanelVisible() {
        return panelVisible;
    }

    public void setPanelVisible(boolean panelVisible) {
        this.panelVisible = panelVisible;
    }

    /** The panel status's name for setPanelVisible. */
    public void setShowing(boolean showing) {
        setPanelVisible(showing);
    }

    public String getCountDownText() {
        return countDownText;
    }

    public void setCountDownText(String countDownText) {
        this.countDownText = countDownText;
    }

    public EggResultBean getCrackEggRecord() {
        return crackEggRecord;
    }

    public void setCrackEggRecord(EggResultBean crackEggRecord) {
        this.crackEggRecord = crackEggRecord;
    }

    public int getPrizeItems() {
        return prizeItems;
    }

    /** Auto-hit is on (setEggShown starts and stops it). */
    public boolean isEggActive() {
        return eggActive;
    }

    public void setEggShown(boolean shown) {
        eggActive = shown;
    }

    public boolean isEggFlagSet() {
        return eggFlagSet;
    }

    /** The shift's progress: how far (count) of how much (limit). */
    public void setShiftCurrent(long shiftCurrent) {
        this.shiftCurrent = shiftCurrent;
    }

    public void setShiftTotal(long shiftTotal) {
        this.shiftTotal = shiftTotal;
    }

    public long getEggCount() {
        return shiftCurrent;
    }

    public long getEggLimit() {
        return shiftTotal;
    }

    /** What the special round's label shows: its countdown. */
    public String getEggName() {
        return countDownText;
    }
}
