/*
 * Fills SetRoomNameActivity's roomName and status from the launching intent's extras. The status
 * keeps its current field value when the "room_reception_status" extra is absent.
 */
package com.vellara.app.room.setting.setroomname;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetRoomNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetRoomNameActivity substitute = (SetRoomNameActivity)target;
    substitute.roomName = substitute.getIntent().getStringExtra("room_reception_content");
    substitute.status = substitute.getIntent().getIntExtra("room_reception_status", substitute.status);
  }
}
