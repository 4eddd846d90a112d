/*
 * When ARouter injects a HallActivity, copies the launch intent's string extras "roomId", "push"
 * and "tab" into the matching activity fields. onNewIntent calls inject again, so the fields
 * follow the newest intent. An absent extra becomes null and replaces the earlier value.
 */
package com.vellara.app.hall.hall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HallActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public HallActivity$$ARouter$$Autowired() {
    }

    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HallActivity substitute = (HallActivity) target;
        substitute.roomId = substitute.getIntent().getStringExtra("roomId");
        substitute.pushData = substitute.getIntent().getStringExtra("push");
        substitute.currentTab = substitute.getIntent().getStringExtra("tab");
    }
}
