/*
 * Copies the enter_type int and isBindPhoneDialog boolean extras from a PhoneRegisterActivity's
 * launch intent into its matching public fields, after looking up the serialization service
 * through ARouter.
 */
package com.vellara.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneRegisterActivity substitute = (PhoneRegisterActivity)target;
    // Each read falls back to the field's current value, so a missing extra leaves that field
    // unchanged.
    substitute.enterType = substitute.getIntent().getIntExtra("enter_type", substitute.enterType);
    substitute.isBindPhoneDialog = substitute.getIntent().getBooleanExtra("isBindPhoneDialog", substitute.isBindPhoneDialog);
  }
}
