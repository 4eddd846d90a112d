package com.vellara.app.order.bean;

import proto.nano.CommentProtos.SkillConfig;

/**
 * Fields start as false or null until set.
 */
public class OrderPanelState {
    private boolean visible;
    private SkillConfig panelData;
    private boolean dismissed;
    /**
     * Has no setter here, so it stays 0.
     */
    private int position;

    /**
     * Get the current panel visibility state
     * @return visibility
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Get current panel data
     * @return panel data
     */
    public SkillConfig getPanelData() {
        return panelData;
    }

    public void setPanelData(SkillConfig panelData) {
        this.panelData = panelData;
    }

    public int getPosition() {
        return position;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    /** The player's skill this entry offers (its order limits). */
    private proto.api.order.SkillInfo skillInfo;

    public proto.api.order.SkillInfo getSkillInfo() {
        return skillInfo;
    }

    public void setSkillInfo(proto.api.order.SkillInfo skillInfo) {
        this.skillInfo = skillInfo;
    }
}
