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
        substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
        substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
    }
}
