/*
 * Sets GroupApplyListActivity.mGroupId from the intent's "group_id" long extra, keeping the
 * field's current value when the extra is absent; this must happen before createPresenter reads
 * mGroupId.
 */
package com.garradex.miya.community.ui.group.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupApplyListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupApplyListActivity
        substitute.mGroupId = substitute.getIntent().getLongExtra("group_id", substitute.mGroupId)
    }
}
