/*
 * Copies the countryCode, phoneNum and smsToken String extras from the target ResetPswActivity's
 * Intent into its public fields when inject runs; any extra that is missing leaves its field null.
 */
package com.vellara.app.user.login.resetpsw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPswActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ResetPswActivity substitute = (ResetPswActivity)target;
        substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
        substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
        // SMSConfirmActivity fills this key with the token from a successful code query.
        substitute.smsToken = substitute.getIntent().getStringExtra("smsToken");

    }
}
