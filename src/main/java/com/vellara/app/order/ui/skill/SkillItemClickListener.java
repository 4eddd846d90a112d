/*
 * Click handler created for each bound row that sends the row's skill id to the adapter, which
 * then checks auth and phone binding before opening the skill setting screen.
 */
package com.vellara.app.order.ui.skill;

import android.view.View;

import proto.api.order.SkillInfo;

final class SkillItemClickListener implements View.OnClickListener {
    final SkillInfo $skill;
    final SkillCertifiedAdapter $adapter;
    final SkillCertifiedAdapter.SkillCertifiedHolder $holder;
    final int $position;

    @Override
    public final void onClick(View view) {
        // The static helper is needed because openSkillSetting is private to the adapter class.
        SkillCertifiedAdapter.onSkillClicked($adapter, $skill.skillId);
    }

    SkillItemClickListener(SkillInfo skill, SkillCertifiedAdapter adapter,
            SkillCertifiedAdapter.SkillCertifiedHolder holder, int position) {
        this.$skill = skill;
        this.$adapter = adapter;
        this.$holder = holder;
        this.$position = position;
    }
}
