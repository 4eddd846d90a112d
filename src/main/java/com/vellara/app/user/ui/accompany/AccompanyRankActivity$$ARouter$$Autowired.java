/*
 * Fills AccompanyRankActivity's fields from its launch intent for ARouter. inject copies the long
 * extra "playerid" into playerId; if the extra is absent, the field's current value (0 on a new
 * activity) is kept.
 */
package com.vellara.app.user.ui.accompany;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccompanyRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccompanyRankActivity substitute = (AccompanyRankActivity)target;
    substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
  }
}
