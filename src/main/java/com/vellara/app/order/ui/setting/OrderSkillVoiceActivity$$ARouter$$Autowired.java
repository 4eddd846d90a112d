/*
 * Copies three routing intent extras into OrderSkillVoiceActivity fields when ARouter injects into
 * that activity.
 */
package com.vellara.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillVoiceActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillVoiceActivity orderSkillVoiceActivity = (OrderSkillVoiceActivity) obj;
        // Int extras fall back to the field's current value when absent, but getStringExtra yields
        // null for a missing key and overwrites the non-null default. skillId has to be set here
        // before newPresenter reads it.
        orderSkillVoiceActivity.skillId = orderSkillVoiceActivity.getIntent().getIntExtra("skillid", orderSkillVoiceActivity.skillId);
        orderSkillVoiceActivity.introVoiceUrl = orderSkillVoiceActivity.getIntent().getStringExtra("order_skill_intro_voice_url");
        orderSkillVoiceActivity.voiceTime = orderSkillVoiceActivity.getIntent().getIntExtra("order_skill_bill_voice_time", orderSkillVoiceActivity.voiceTime);
    }
}
