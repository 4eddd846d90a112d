/*
 * Copies the "type", "phone" and "smsCode" extras from the activity's launch Intent into its
 * autowired fields. When the extra is missing, type keeps its current value, while phone and
 * smsCode become null.
 */
package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginSelectSexActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(payload: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        val target = payload as LoginSelectSexActivity
        target.type=target.intent.getIntExtra("type",target.type)
        target.phone=target.intent.getStringExtra("phone")
        target.smsCode=target.intent.getStringExtra("smsCode")
    }
}
