/*
 * Sets the status screen's orderId from the "orderId" launch extra; a missing extra leaves null
 * there, which createPresenter turns into "".
 */
package com.vellara.app.order.ui.appeal;

public class OrderAppealStatusActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.template.ISyringe {
  private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
    OrderAppealStatusActivity substitute = (OrderAppealStatusActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
