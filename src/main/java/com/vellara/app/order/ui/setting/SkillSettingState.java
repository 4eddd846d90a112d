package com.vellara.app.order.ui.setting;

/**
 * @Description: 技能 设置状态集合
 */
public interface SkillSettingState {

    /**
     * 板块是否展示
     */
    boolean isSkillVisible();

    /**
     * 报价 是否可编辑
     */
    boolean isPriceEditable();
}
