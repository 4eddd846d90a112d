/*
 * Orders skill settings by ascending priority with the same comparison as the setting comparator;
 * SkillListPresenter uses it to sort off-shelf settings in place.
 */
package com.vellara.app.order.ui.skill;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import proto.nano.CommentProtos.SkillConfig;

public final class SkillPriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues((Comparable) Integer.valueOf(((SkillConfig) a).priority),
                (Comparable) Integer.valueOf(((SkillConfig) b).priority));
    }
}
