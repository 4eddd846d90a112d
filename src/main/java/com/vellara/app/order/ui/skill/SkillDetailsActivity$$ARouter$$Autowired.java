package com.vellara.app.order.ui.skill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkillDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SkillDetailsActivity substitute = (SkillDetailsActivity) target;
        // The hall's cards put the skill's id in as a long, the chat and the links as an int.
        Object skillId = substitute.getIntent().getExtras() == null ? null : substitute.getIntent().getExtras().get("skillid");
        substitute.skillId = skillId instanceof Number ? ((Number) skillId).intValue() : substitute.skillId;
        substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
    }
}
