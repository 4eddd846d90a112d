/*
 * Fills a BindPhoneResultActivity's fields from its launch intent when ARouter injects it.
 * "phone_bind_Type" goes into bindType, keeping the current value when the extra is absent. The
 * "phoneNum" and "countryCode" strings become null when missing.
 */
package com.vellara.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneResultActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneResultActivity substitute = (BindPhoneResultActivity)target;
    substitute.bindType = substitute.getIntent().getIntExtra("phone_bind_Type", substitute.bindType);
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
    substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
  }
}
