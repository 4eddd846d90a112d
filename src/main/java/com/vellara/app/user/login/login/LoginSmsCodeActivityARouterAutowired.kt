/*
 * Fills a LoginSmsCodeActivity's phoneNum and playerId from the "phoneNum" and "playerid" extras
 * of its intent. The target must be that activity, or the cast throws.
 */
package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the intent extras into the activity's fields.
class `LoginSmsCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
     override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val impl =  target as LoginSmsCodeActivity

        impl.phoneNum = impl.getIntent().getStringExtra("phoneNum")
        // A missing "playerid" keeps the current value, which is 0 by default.
        impl.playerId = impl.getIntent().getLongExtra("playerid", impl.playerId!!)
    }
}
