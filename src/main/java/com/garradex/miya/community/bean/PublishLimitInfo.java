/*
 * Mutable holder of three selection caps for publishing: groups, labels and media items. The
 * constructor sets nothing, so each cap reads 0 until its setter runs.
 */
package com.garradex.miya.community.bean;

public final class PublishLimitInfo {
    private int maxSelectGroupNum;
    private int maxSelectLabelNum;
    private int maxSelectMediaNum;

    public PublishLimitInfo() {
    }

    public final void setMaxSelectGroupNum(int maxSelectGroupNum) {
        this.maxSelectGroupNum = maxSelectGroupNum;
    }

    public final void setMaxSelectLabelNum(int maxSelectLabelNum) {
        this.maxSelectLabelNum = maxSelectLabelNum;
    }

    public final int getMaxSelectGroupNum() {
        return this.maxSelectGroupNum;
    }

    public final int getMaxSelectLabelNum() {
        return this.maxSelectLabelNum;
    }

    /**
     * The media cap is set and read independently of the other two, and nothing ties or bounds the
     * three values.
     */
    public final void setMaxSelectMediaNum(int maxSelectMediaNum) {
        this.maxSelectMediaNum = maxSelectMediaNum;
    }

    public final int getMaxSelectMediaNum() {
        return this.maxSelectMediaNum;
    }
}
