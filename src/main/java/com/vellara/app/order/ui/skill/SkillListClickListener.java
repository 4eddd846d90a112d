/*
 * A stateless click listener shared through INSTANCE: a click on any view opens the skill list
 * route through ARouter, whichever view was clicked.
 */
package com.vellara.app.order.ui.skill;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

final class SkillListClickListener implements View.OnClickListener {
    public static final SkillListClickListener INSTANCE = new SkillListClickListener();

    SkillListClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/order/skill/OrderMySkillListActivity").navigation();
    }
}
