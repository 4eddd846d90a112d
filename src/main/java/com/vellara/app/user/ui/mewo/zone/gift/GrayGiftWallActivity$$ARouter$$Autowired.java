/*
 * Copies the intent's long extra "playerid" into GrayGiftWallActivity.playerId when ARouter
 * injection runs. If the extra is absent, the field keeps its current value, 0 by default.
 */
package com.vellara.app.user.ui.mewo.zone.gift;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GrayGiftWallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    // The serialization service is looked up on every inject call, but this target reads only a
    // primitive long and never uses it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GrayGiftWallActivity substitute = (GrayGiftWallActivity)target;
    substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
  }
}
