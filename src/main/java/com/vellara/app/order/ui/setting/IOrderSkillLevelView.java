package com.vellara.app.order.ui.setting;

/**
 * The skill level page as its presenter drives it: the skill's levels bound once the presenter
 * is attached, besides loading and success around the submit.
 */
public interface IOrderSkillLevelView extends OrderSettingView {
    void bindSkillLevels();
}
