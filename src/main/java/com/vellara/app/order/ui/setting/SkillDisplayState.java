package com.vellara.app.order.ui.setting;

/**
 * @Description: 技能展示状态集合
 */
public interface SkillDisplayState {

    /**
     * 是否允许拒单
     */
    boolean isRejectAllowed();

    /**
     * 是否可自动接单
     */
    boolean isAutoAccept();
}
