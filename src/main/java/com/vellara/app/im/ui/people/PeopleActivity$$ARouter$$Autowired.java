/*
 * Fills a PeopleActivity's fields from its launch intent. It first fetches the serialization
 * service, then copies the "RelationType" int extra into relationType.
 */
package com.vellara.app.im.ui.people;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PeopleActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PeopleActivity peopleActivity = (PeopleActivity) obj;
        // A missing extra leaves relationType at its current value, which is 0 for a fresh
        // activity.
        peopleActivity.relationType = peopleActivity.getIntent().getIntExtra("RelationType", peopleActivity.relationType);
    }
}
