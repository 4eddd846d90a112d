/*
 * Copies the launching Intent's extras into SMSConfirmActivity's fields whenever inject is called
 * with that activity as target, so the activity can branch on them afterwards.
 */
package com.vellara.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SMSConfirmActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SMSConfirmActivity substitute = (SMSConfirmActivity)target;
        // A String extra that the Intent lacks comes back null, so countryCode and phoneNum can be
        // null after injection.
        substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
        substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
        // The Intent key is "enter_type", not the field name; a missing int or boolean extra keeps
        // the field's current value (0 or false) as the default.
        substitute.enterType = substitute.getIntent().getIntExtra("enter_type", substitute.enterType);
        substitute.oldPhoneSmsCheck = substitute.getIntent().getBooleanExtra("oldPhoneSmsCheck", substitute.oldPhoneSmsCheck);
        substitute.isBindPhoneDialog = substitute.getIntent().getBooleanExtra("isBindPhoneDialog", substitute.isBindPhoneDialog);

    }
}
