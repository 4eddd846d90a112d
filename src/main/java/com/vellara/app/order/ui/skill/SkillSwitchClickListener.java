/*
 * Handles a tap on a MySkillsAdapter row switch by updating the row's icon at once and sending a
 * SkillSwitchRequest for that row's skill id through the OrderHost bill manager. The request's
 * state is chosen from the SkillInfo captured at bind time.
 */
package com.vellara.app.order.ui.skill;

import android.view.View;

import com.vellara.app.order.OrderHost;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.CommentProtos;

final class SkillSwitchClickListener implements View.OnClickListener {
    /**
     * Row data captured at bind time; it is read but not modified here.
     */
    final CommentProtos.SkillInfo skillInfo;
    final MySkillsAdapter adapter;
    final MySkillsAdapter.MySkillViewHolder holder;

    SkillSwitchClickListener(CommentProtos.SkillInfo skillInfo, MySkillsAdapter adapter, MySkillsAdapter.MySkillViewHolder holder) {
        this.skillInfo = skillInfo;
        this.adapter = adapter;
        this.holder = holder;
    }

    // Flips the shown switch icon and sends the opposite of the skill's current state
    @Override
    public final void onClick(View view) {
        CommentProtos.SkillSwitchState skillSwitchState = new CommentProtos.SkillSwitchState();
        skillSwitchState.type = 1;
        // Status 1 sends value 2 and shows the closed icon; any other status, 0 included, sends
        // value 1 and shows the open icon.
        if (this.skillInfo.switchStatus == 1) {
            skillSwitchState.value = 2;
            this.holder.getSwitchButton().setImageResource(com.vellara.skin.R.drawable.icon_order_skill_close);
        } else {
            skillSwitchState.value = 1;
            this.holder.getSwitchButton().setImageResource(com.vellara.skin.R.drawable.icon_order_skill_open);
        }
        CommentProtos.SkillSwitchRequest skillSwitchRequest = new CommentProtos.SkillSwitchRequest();
        // The request carries only the skill id and the new state, not the whole SkillInfo.
        skillSwitchRequest.skillId = this.skillInfo.skillId;
        skillSwitchRequest.state = skillSwitchState;
        ServiceLocator.get(OrderHost.class).getBillMgr().switchSkill(skillSwitchRequest);
    }
}
