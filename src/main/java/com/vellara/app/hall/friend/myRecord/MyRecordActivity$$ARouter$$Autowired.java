/*
 * Copies route extras into a MyRecordActivity. playerId comes from the long extra playerid and
 * keeps its current value when that extra is absent. playerName comes from the string extra
 * playerName and becomes null when that extra is missing.
 */
package com.vellara.app.hall.friend.myRecord;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyRecordActivity substitute = (MyRecordActivity)target;
    substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
    substitute.playerName = substitute.getIntent().getStringExtra("playerName");
  }
}
