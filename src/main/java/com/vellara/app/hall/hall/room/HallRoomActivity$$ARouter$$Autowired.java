/*
 * ARouter injector for HallRoomActivity. inject casts the target and copies the "classifyid"
 * string extra into its classifyId field.
 */
package com.vellara.app.hall.hall.room;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HallRoomActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HallRoomActivity substitute = (HallRoomActivity)target;
        // A missing extra leaves classifyId null, which HallRoomActivity.parseIntSafely later
        // turns into 0.
        substitute.classifyId = substitute.getIntent().getStringExtra("classifyid");
    }
}
