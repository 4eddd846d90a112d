/*
 * Copies the "skillid" int extra from the launching intent into OrderSkillSettingActivity.skillId
 * and keeps the field's current value, 0 by default, when the extra is absent. The provider passed
 * to inject must be that activity.
 */
package com.vellara.app.order.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 将路由参数注入 OrderSkillSettingActivity
open class `OrderSkillSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(provider: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = provider as OrderSkillSettingActivity
        substitute.skillId = substitute.intent.getIntExtra("skillid", substitute.skillId)
    }
}
