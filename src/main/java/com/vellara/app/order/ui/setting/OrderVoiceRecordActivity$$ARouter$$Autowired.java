/*
 * Copies the launch intent's extras into an OrderVoiceRecordActivity's skill id, voice path and
 * voice time fields when ARouter injection runs on it.
 */
package com.vellara.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderVoiceRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderVoiceRecordActivity substitute = (OrderVoiceRecordActivity)target;
        // Missing int extras keep the field's current value, but getStringExtra returns null for a
        // missing key, so voicePath can become null rather than its empty default.
        substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
        substitute.voicePath = substitute.getIntent().getStringExtra("order_skill_bill_voice_path");
        substitute.voiceTime = substitute.getIntent().getIntExtra("order_skill_bill_voice_time", substitute.voiceTime);
    }
}
