package com.vellara.app.order.ui.order.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired: com.vellara.app.order.ui.order.feedback.OrderOfficialFeedbackActivity.playerId
 */
class `OrderOfficialFeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.vellara.app.order.ui.order.feedback.OrderOfficialFeedbackActivity
        // The key must match the @Autowired name "playerid". When the intent lacks it, the current
        // playerId is kept, which defaults to 0.
        substitute.playerId = substitute.intent.getLongExtra("playerid", substitute.playerId)
    }
}
