/*
 * Copies the "tabName" string extra of the launching intent into an IndicatePageActivity's tabName
 * field when ARouter injects the activity.
 */
package com.vellara.app.hall.hall.indicatepage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IndicatePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException when inject is given any other target type.
        val substitute = target as IndicatePageActivity
        substitute.tabName = substitute.intent.getStringExtra("tabName")
    }
}
