/*
 * Copies launch extras into the target appeal screen's public fields: orderId comes from
 * "orderId", and appealStatus comes from "orderAppealStatus".
 */
package com.vellara.app.order.ui.appeal;

public class OrderAppealActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.template.ISyringe {
  private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
    OrderAppealActivity substitute = (OrderAppealActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    // When "orderAppealStatus" is absent, the field's current value (0 by default) is passed back
    // as the fallback, so it stays unchanged.
    substitute.appealStatus = substitute.getIntent().getIntExtra("orderAppealStatus", substitute.appealStatus);
  }
}
