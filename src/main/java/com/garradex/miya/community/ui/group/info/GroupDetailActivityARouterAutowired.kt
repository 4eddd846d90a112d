/*
 * Copies the "group_id" Long extra from the target activity's intent into mGroupId, keeping the
 * field's current value, 0 by default, when the extra is missing.
 */
package com.garradex.miya.community.ui.group.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val asTarget = target as GroupDetailActivity
        asTarget.mGroupId = asTarget.getIntent().getLongExtra("group_id", asTarget.mGroupId)
    }
}
