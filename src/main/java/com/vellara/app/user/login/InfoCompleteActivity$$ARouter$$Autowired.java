/*
 * Injects routing arguments into InfoCompleteActivity by reading the int extra "loginFrom" from
 * the activity's launching intent into its public loginFrom field.
 */
package com.vellara.app.user.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InfoCompleteActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        InfoCompleteActivity substitute = (InfoCompleteActivity)target;
        // Falls back to the field's existing value when the intent has no loginFrom extra.
        substitute.loginFrom = substitute.getIntent().getIntExtra("loginFrom", substitute.loginFrom);
    }
}
