/*
 * Fills the skill id, the starting level id and the starting picture URL of an
 * OrderSkillLevelActivity from the intent that launched it, once inject is given that activity.
 */
package com.vellara.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSkillLevelActivity substitute = (OrderSkillLevelActivity)target;
    // When an int extra is absent, the field keeps its current value, which is 0 unless something
    // set it earlier.
    substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
    substitute.skillLevelId = substitute.getIntent().getIntExtra("order_skill_level_id", substitute.skillLevelId);
    // This one has no fallback: getStringExtra yields null when the extra is absent, and that null
    // replaces the field's empty default.
    substitute.photoUrl = substitute.getIntent().getStringExtra("order_skill_level_screen_shot_url");
  }
}
