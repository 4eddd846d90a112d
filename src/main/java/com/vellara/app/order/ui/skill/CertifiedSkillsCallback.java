package com.vellara.app.order.ui.skill;

import proto.nano.CommentProtos;

import java.util.List;

/**
 * Receives certified skills as one list, an empty state, or two lists.
 */
public interface CertifiedSkillsCallback {
    void showCertifiedSkills(List<CommentProtos.SkillInfo> skills);

    void showEmpty();

    void showSkillLists(List<CommentProtos.SkillInfo> skills, List<CommentProtos.SkillInfo> otherSkills);
}
