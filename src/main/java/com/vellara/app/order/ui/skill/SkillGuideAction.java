/*
 * Zero-argument function object, kept as one shared instance, that opens the skill guide video
 * screen through ARouter and then reports the click through the Report event.
 */
package com.vellara.app.order.ui.skill;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.report.Report;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SkillGuideAction extends Lambda<Unit> implements Function0<Unit> {
    public static final SkillGuideAction INSTANCE = new SkillGuideAction();

    SkillGuideAction() {
        // The 0 passed up is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        openGuide();
        // Returns Unit so it satisfies Function0 for callers such as the throttled click handler.
        return Unit.INSTANCE;
    }

    public final void openGuide() {
        ARouter.getInstance().build("/order/skill/OrderSkillGuideActivity").navigation();
        Report.INSTANCE.onClickSkillGuideVideo();
    }
}
