/*
 * When ARouter injects OrderSkillIntroduceActivity, this copies its launch extras into fields:
 * skillId from the int extra "skillid" and introduce from "order_skill_introduce".
 */
package com.vellara.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSkillIntroduceActivity substitute = (OrderSkillIntroduceActivity)target;
    substitute.skillId= substitute.getIntent().getIntExtra("skillid", substitute.skillId);
    // getStringExtra yields null when the extra is absent and replaces the empty default, so later
    // code checks introduce for null.
    substitute.introduce= substitute.getIntent().getStringExtra("order_skill_introduce");
  }
}
