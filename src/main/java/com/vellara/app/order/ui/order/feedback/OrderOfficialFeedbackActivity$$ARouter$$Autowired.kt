/*
 * Fills OrderOfficialFeedbackActivity's playerId from the launching intent's "playerid" long
 * extra. If the extra is missing, the current playerId is kept as the default. It also looks up
 * ARouter's serialization service.
 */
package com.vellara.app.order.ui.order.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderOfficialFeedbackActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(obj: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = obj as OrderOfficialFeedbackActivity
        substitute.playerId = substitute.intent.getLongExtra("playerid", substitute.playerId)
    }
}
