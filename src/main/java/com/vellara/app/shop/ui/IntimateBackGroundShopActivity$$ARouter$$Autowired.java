/*
 * Fills IntimateBackGroundShopActivity's public fields from the extras of its launch Intent.
 * play_id, intimate_id and intimate_type keep the field's current value when the extra is missing.
 * intimate_name and intimate_value become null when their extra is missing. The target must be
 * that activity, or the cast throws.
 */
package com.vellara.app.shop.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class IntimateBackGroundShopActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        IntimateBackGroundShopActivity substitute = (IntimateBackGroundShopActivity)target;
        substitute.playId = substitute.getIntent().getLongExtra("play_id", substitute.playId);
        substitute.intimateId = substitute.getIntent().getLongExtra("intimate_id", substitute.intimateId);
        substitute.intimateName = substitute.getIntent().getStringExtra("intimate_name");
        substitute.intimateValue = substitute.getIntent().getStringExtra("intimate_value");
        substitute.intimateType = substitute.getIntent().getIntExtra("intimate_type", substitute.intimateType);

    }
}
