/*
 * Callback handed the SkillInfo that SkillSortAddAdapter or SkillSortDragAdapter removed after a
 * row tap.
 */
package com.vellara.app.order.ui.skill;


public interface OnSkillRemoveListener {
    void onSkillRemoved(proto.api.order.SkillInfo skillInfo);
}
