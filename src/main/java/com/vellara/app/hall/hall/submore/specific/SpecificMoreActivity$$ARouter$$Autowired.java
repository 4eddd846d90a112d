/*
 * Copies route extras into SpecificMoreActivity: inject casts the target and reads the
 * "specific_type" int extra, keeping the field's current value when the extra is absent.
 */
package com.vellara.app.hall.hall.submore.specific;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecificMoreActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SpecificMoreActivity activity = (SpecificMoreActivity) target;
        activity.specificType = activity.getIntent().getIntExtra("specific_type", activity.specificType);
    }
}
