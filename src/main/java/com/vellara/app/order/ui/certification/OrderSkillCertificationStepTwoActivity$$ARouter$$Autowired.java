/*
 * Fills the activity's route fields from its launch Intent: skillId from the "skillid" int extra
 * and failedCertified from the "is_order_skill_failed_certified" boolean extra. Each field keeps
 * its current value when the extra is absent. newPresenter reads both fields, so this injection
 * must happen before the presenter is created.
 */
package com.vellara.app.order.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillCertificationStepTwoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillCertificationStepTwoActivity substitute = (OrderSkillCertificationStepTwoActivity)target;
        substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
        substitute.failedCertified = substitute.getIntent().getBooleanExtra("is_order_skill_failed_certified", substitute.failedCertified);
    }
}
