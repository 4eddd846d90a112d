/*
 * Fills OrderCommentsActivity.orderId from the intent's "orderId" string extra when inject is
 * called with that activity as the target.
 */
package com.vellara.app.order.ui.comments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderCommentsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCommentsActivity substitute = (OrderCommentsActivity)target;
    // A missing extra makes getStringExtra return null, replacing the field's empty default.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
