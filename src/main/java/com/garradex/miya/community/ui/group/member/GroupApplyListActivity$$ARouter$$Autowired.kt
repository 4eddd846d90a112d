package com.garradex.miya.community.ui.group.member

import com.alibaba.android.arouter.d.a
import com.alibaba.android.arouter.facade.d.f_2
import com.alibaba.android.arouter.facade.e.h

/**
 * Copies intent extras into GroupApplyListActivity fields.
 */
class `GroupApplyListActivity$$ARouter$$Autowired` : h {
    private var serializationService: f_2? = null
    override fun inject(target: Any) {
        serializationService = a.a().a(f_2::class.java)
        val substitute = target as GroupApplyListActivity
        // Keeps the current mGroupId when the intent has no "group_id" extra.
        substitute.mGroupId = substitute.getIntent().getLongExtra("group_id", substitute.mGroupId)
    }
}
