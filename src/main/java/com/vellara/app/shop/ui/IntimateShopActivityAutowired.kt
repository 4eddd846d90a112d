/*
 * Copies router extras from the target IntimateShopActivity's intent into its fields. The two ids
 * and intimateType keep their current values when an extra is missing, while the name and value
 * strings become null.
 */
package com.vellara.app.shop.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IntimateShopActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as IntimateShopActivity
        t.playId =
            t.intent.getLongExtra("play_id", t.playId)
        t.intimateId =
            t.intent.getLongExtra("intimate_id", t.intimateId)
        t.intimateName =
            t.intent.getStringExtra("intimate_name")
        t.intimateValue =
            t.intent.getStringExtra("intimate_value")
        // intimateType must be non-null at this point, because its current value is the default.
        t.intimateType =
            t.intent.getIntExtra("intimate_type", t.intimateType!!)
    }
}
