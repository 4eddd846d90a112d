/*
 * Copies two int extras from a SearchPlayerActivity's launching intent into its state and
 * adminNumber fields when inject is called with that activity.
 */
package com.vellara.app.hall.search.searchPlayer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchPlayerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchPlayerActivity substitute = (SearchPlayerActivity)target;
        // An absent extra leaves its field at the value it already holds.
        substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
        // The extra key here is mAdminNumber, not the field's own name.
        substitute.adminNumber = substitute.getIntent().getIntExtra("mAdminNumber", substitute.adminNumber);
    }
}
