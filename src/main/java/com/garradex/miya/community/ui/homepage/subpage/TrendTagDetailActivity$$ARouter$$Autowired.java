/*
 * Router injector for TrendTagDetailActivity: inject casts the target and copies the tag_id and
 * tag_name intent extras into its public fields.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendTagDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrendTagDetailActivity substitute = (TrendTagDetailActivity)target;
        // tag_id falls back to the field's current value, 0 unless set earlier, while tag_name
        // becomes null when the extra is absent.
        substitute.tagId = substitute.getIntent().getLongExtra("tag_id", substitute.tagId);
        substitute.tagName = substitute.getIntent().getStringExtra("tag_name");
    }
}
