/*
 * Copies two intent extras onto the activity's public fields, and the fields' current values are
 * kept when an extra is absent. It also looks up the SerializationService. newPresenter reads both
 * fields when it builds the presenter, so inject has to run before that for the extras to reach
 * it.
 */
package com.vellara.app.order.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillCertificationStepOneActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillCertificationStepOneActivity substitute = (OrderSkillCertificationStepOneActivity)target;
        substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
        substitute.skillFailedCertified = substitute.getIntent().getBooleanExtra("is_order_skill_failed_certified", substitute.skillFailedCertified);
    }
}
