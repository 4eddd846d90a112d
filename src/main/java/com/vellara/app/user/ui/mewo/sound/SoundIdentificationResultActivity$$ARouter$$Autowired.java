/*
 * ARouter field injector for SoundIdentificationResultActivity: inject copies the long "playerId"
 * extra from the activity's intent into its playerId field. When the extra is absent, the field
 * keeps its current value, which is 0 unless it was changed.
 */
package com.vellara.app.user.ui.mewo.sound;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SoundIdentificationResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SoundIdentificationResultActivity substitute = (SoundIdentificationResultActivity)target;
    substitute.playerId = substitute.getIntent().getLongExtra("playerId", substitute.playerId);
  }
}
