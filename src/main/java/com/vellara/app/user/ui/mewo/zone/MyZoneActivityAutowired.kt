/*
 * Fills MyZoneActivity's route fields from its intent extras when ARouter injects the activity.
 */
package com.vellara.app.user.ui.mewo.zone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyZoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException if inject gets any object other than a
        // MyZoneActivity.
        val substitute = `object` as MyZoneActivity

        // Fills the activity's route parameters from its intent extras.
        substitute.playerId = substitute.intent.getLongExtra("playerid", substitute.playerId)
        // Each read defaults to the field's current value, so a missing extra keeps whatever the
        // activity already set.
        substitute.tabIndex = substitute.intent.getIntExtra("open_type", substitute.tabIndex)
        substitute.isVisitor = substitute.intent.getBooleanExtra("is_open_store", substitute.isVisitor)
        substitute.isSkillTab = substitute.intent.getBooleanExtra("zone_skill_tab", substitute.isSkillTab)
    }
}
