/*
 * Copies the "order_history_type" intent extra into historyType, and keeps the current default of
 * 2 when the extra is missing.
 */
package com.vellara.app.order.ui.history

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderHistoryListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any object that is not this activity makes the cast fail.
        val target = `object` as OrderHistoryListActivity
        target.historyType = target.intent.getIntExtra("order_history_type", target.historyType)
    }
}
