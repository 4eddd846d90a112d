/*
 * Copies the "SystemMsgType" int extra from the launching intent into the msgType field of the
 * SysMsgActivity passed to inject.
 */
package com.vellara.app.im.ui.message.system;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SysMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SysMsgActivity substitute = (SysMsgActivity)target;
    // The field's current value is the fallback, so an intent without the extra leaves msgType at
    // 0.
    substitute.msgType = substitute.getIntent().getIntExtra("SystemMsgType", substitute.msgType);
  }
}
