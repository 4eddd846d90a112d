/*
 * Copies the "playerid" and "come_from_zone" intent extras into OtherTrendActivity's autowired
 * fields. inject casts its argument, so it must receive an OtherTrendActivity.
 */
package com.garradex.miya.community.ui.trend.othertrend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherTrendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherTrendActivity substitute = (OtherTrendActivity)target;
    // The field's current value is the default, so a missing extra leaves mPlayerId at 0 and
    // isComeFromZone at false.
    substitute.mPlayerId = substitute.getIntent().getLongExtra("playerid", substitute.mPlayerId);
    substitute.isComeFromZone = substitute.getIntent().getBooleanExtra("come_from_zone", substitute.isComeFromZone);
  }
}
