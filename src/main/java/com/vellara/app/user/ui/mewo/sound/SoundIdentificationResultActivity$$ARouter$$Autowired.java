package com.vellara.app.user.ui.mewo.sound;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.d.f_2;
import com.alibaba.android.arouter.facade.e.h;

public class SoundIdentificationResultActivity$$ARouter$$Autowired implements h {
  private f_2 serializationService;

  public void inject(Object target) {
    serializationService = (f_2) a.a().a(f_2.class);
    SoundIdentificationResultActivity substitute = (SoundIdentificationResultActivity)target;
    // If the "playerId" extra is missing, the field keeps its current value, which is 0 unless
    // something set it earlier.
    substitute.playerId = substitute.getIntent().getLongExtra("playerId", substitute.playerId);
  }
}
