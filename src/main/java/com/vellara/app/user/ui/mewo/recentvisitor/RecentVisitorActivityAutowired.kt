/*
 * Copies the launch intent's "userId" long extra into RecentVisitorActivity.userId, keeping the
 * field's current value when the extra is absent; the target must be a RecentVisitorActivity, or
 * the cast fails.
 */
package com.vellara.app.user.ui.mewo.recentvisitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动注入自动生成，请不要修改注解处理代码！
 */
class `RecentVisitorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as RecentVisitorActivity
        substitute.userId = substitute.intent.getLongExtra("userId", substitute.userId)
    }
}
