package com.vellara.app.order.bean;

/**
 * Fields start as false and 0. The penalty only counts through getEffectiveDelay while the order
 * is not paused.
 */
public class OrderState {
    private boolean active;

    private int duration;

    private int penalty;

    private boolean paused;

    /**
     * 获取订单激活状态
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * 获取订单时间
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPenalty() {
        return penalty;
    }

    public void setPenalty(int penalty) {
        this.penalty = penalty;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Returns the penalty currently taking part in computation
     * If the order is paused, zero will be returned
     */
    public int getEffectiveDelay() {
        return paused ? 0 : penalty;
    }
}
