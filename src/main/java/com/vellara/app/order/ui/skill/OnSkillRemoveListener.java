package com.vellara.app.order.ui.skill;

import proto.nano.CommentProtos;

/**
 * Told which skill an adapter has just removed from its list.
 */
public interface OnSkillRemoveListener {
    void onSkillRemoved(CommentProtos.SkillInfo skillInfo);
}
