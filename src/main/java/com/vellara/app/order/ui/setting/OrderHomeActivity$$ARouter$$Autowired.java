/*
 * Copies the "skillid" int extra into OrderHomeActivity, keeping the current skillId when the
 * extra is absent. It also copies the serializable extra "order_skill_bill_certified_bean" as a
 * byte array.
 */
package com.vellara.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderHomeActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderHomeActivity substitute = (OrderHomeActivity) target;
    substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
    // This is null when the extra is missing, and OrderHomeActivity then skips loading images.
    substitute.certifiedBeanBytes = (byte[]) substitute.getIntent().getSerializableExtra("order_skill_bill_certified_bean");
  }
}
