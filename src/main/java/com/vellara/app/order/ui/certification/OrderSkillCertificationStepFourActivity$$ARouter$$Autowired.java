/*
 * Injects the route's intent extras into OrderSkillCertificationStepFourActivity. The int extra
 * "skillid" is copied into skillId and the boolean extra "is_order_skill_failed_certified" into
 * failedCertified. The fields' current values are used as defaults when an extra is absent.
 * Because buildPresenter reads both fields, inject must run before the presenter is created for
 * the presenter to see these values.
 */
package com.vellara.app.order.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillCertificationStepFourActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillCertificationStepFourActivity orderSkillCertificationStepFourActivity = (OrderSkillCertificationStepFourActivity) target;
        orderSkillCertificationStepFourActivity.skillId = orderSkillCertificationStepFourActivity.getIntent().getIntExtra("skillid", orderSkillCertificationStepFourActivity.skillId);
        orderSkillCertificationStepFourActivity.failedCertified = orderSkillCertificationStepFourActivity.getIntent().getBooleanExtra("is_order_skill_failed_certified", orderSkillCertificationStepFourActivity.failedCertified);
    }
}
