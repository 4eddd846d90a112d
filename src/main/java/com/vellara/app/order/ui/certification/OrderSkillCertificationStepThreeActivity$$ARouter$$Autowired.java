/*
 * Fills the step-three activity's route fields from its launch Intent when ARouter injects it. It
 * reads the int under "skillid" and the boolean under "is_order_skill_failed_certified", and keeps
 * each field's current value when that extra is absent.
 */
package com.vellara.app.order.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillCertificationStepThreeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if a different class is passed as target.
        OrderSkillCertificationStepThreeActivity substitute = (OrderSkillCertificationStepThreeActivity) target;
        substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
        substitute.isSkillFailedCertified = substitute.getIntent().getBooleanExtra("is_order_skill_failed_certified", substitute.isSkillFailedCertified);
    }
}
