/*
 * Copies the launch extras into a RoomReceptionActivity. The text comes from
 * "room_reception_content", and status and editType come from their int extras, each falling back
 * to the field's current value when that extra is absent.
 */
package com.vellara.app.room.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomReceptionActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RoomReceptionActivity substitute = (RoomReceptionActivity)target;
        // getStringExtra has no default here, so a launch without this extra leaves content null.
        substitute.content = substitute.getIntent().getStringExtra("room_reception_content");
        substitute.status = substitute.getIntent().getIntExtra("room_reception_status", substitute.status);
        substitute.editType = substitute.getIntent().getIntExtra("room_edit_type", substitute.editType);
    }
}
