/*
 * Callback for showing skills in one of three ways: a certified list, an empty state, or the
 * skills plus a second list of other skills.
 */
package com.vellara.app.order.ui.skill;


import java.util.List;

public interface CertifiedSkillsCallback {
    void showCertifiedSkills(List<proto.api.order.SkillInfo> skills);

    void showEmpty();

    void showSkillLists(List<proto.api.order.SkillInfo> skills, List<proto.api.order.SkillInfo> otherSkills);
}
