/*
 * Fills RoomListActivity's fields from the intent that launched it: inject copies the
 * "room_list_res" extra into roomListRes, where setView later reads the room list bytes.
 */
package com.vellara.app.room.activitys.roomlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomListActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomListActivity substitute = (RoomListActivity)target;
    // A missing extra gives null, which setView skips; a value that is not a byte array makes this
    // cast throw ClassCastException.
    substitute.roomListRes = (byte[]) substitute.getIntent().getSerializableExtra("room_list_res");
  }
}
