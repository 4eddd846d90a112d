/*
 * Compares two skill settings by where their ids first appear in the certified-skill array, so
 * sorting with it follows the certified order given by the response.
 */
package com.vellara.app.order.ui.skill;

import java.util.Comparator;

import app.proto.OrderProto.CertifiedSkill;
import proto.nano.CommentProtos.SkillConfig;

// Orders settings by the position of their skill in the certified list.
public final class CertifiedOrderComparator<T> implements Comparator<T> {
    final CertifiedSkill[] certifiedSkills;

    @Override
    public final int compare(T a, T b) {
        CertifiedSkill[] skills = this.certifiedSkills;
        CertifiedSkill skillA = null;

        for (CertifiedSkill skill : skills) {
            // The cast requires T to be a SkillConfig; when an id repeats in the array, the first
            // match wins.
            if (skill.skillId == ((SkillConfig) a).id) {
                skillA = skill;
                break;
            }
        }

        // indexOf on the matched element gives its position; a setting with no matching id leaves
        // skillA null, and indexOf then reports -1 unless the array holds a null entry.
        int certifiedA = kotlin.collections.ArraysKt.indexOf(this.certifiedSkills, skillA);
        CertifiedSkill skillB = null;
        for (CertifiedSkill skill : this.certifiedSkills) {
            if (skill.skillId == ((SkillConfig) b).id) {
                skillB = skill;
                break;
            }
        }
        int certifiedB = kotlin.collections.ArraysKt.indexOf(this.certifiedSkills, skillB);
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(certifiedA), Integer.valueOf(certifiedB));
    }

    public CertifiedOrderComparator(CertifiedSkill[] certifiedSkills) {
        this.certifiedSkills = certifiedSkills;
    }
}
