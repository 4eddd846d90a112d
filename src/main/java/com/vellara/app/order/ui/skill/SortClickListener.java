/*
 * A shared click listener that opens the skill sort screen through ARouter, using the route
 * declared on OrderMySkillListSortActivity.
 */
package com.vellara.app.order.ui.skill;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class SortClickListener implements View.OnClickListener {
	public static final SortClickListener INSTANCE = new SortClickListener();

	@Override
	public final void onClick(View view) {
		ARouter.getInstance().build("/order/skill/OrderMySkillListSortActivity").navigation();
	}
}
