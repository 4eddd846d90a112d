/*
 * Callback that takes either the user's own SkillInfo list or, for uncertified skills, a
 * CertifiedSkill list plus a second SkillConfig list.
 */
package com.vellara.app.order.ui.skill;

import proto.nano.CommentProtos;

import java.util.List;

public interface SkillsListCallback {
    void showSelfSkills(List<CommentProtos.SkillInfo> skills);

    void showUnCertifiedSkills(List<CommentProtos.CertifiedSkill> certifiedSkills, List<CommentProtos.SkillConfig> allSkillsUnCertified);
}
