/*
 * Copies a BindPhoneActivity's Intent extras into its public fields when ARouter injects it, using
 * each field's name as the extra key.
 */
package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            target as BindPhoneActivity
        // Int and boolean reads pass the field's current value as the default, so an absent extra
        // keeps it; the string reads below get null instead.
        substitute.thirdLoginType = substitute.intent.getIntExtra("thirdLoginType", substitute.thirdLoginType)
        substitute.thirdLoginToken = substitute.intent.getStringExtra("thirdLoginToken")
        substitute.canSkip = substitute.intent.getBooleanExtra("canSkip", substitute.canSkip)
        substitute.changedPhone = substitute.intent.getStringExtra("changedPhone")
    }
}
