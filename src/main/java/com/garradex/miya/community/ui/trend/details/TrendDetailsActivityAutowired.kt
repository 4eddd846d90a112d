/*
 * Copies the route's intent extras into a TrendDetailsActivity: the enter-by-comment flag and
 * trend id fall back to the fields' current values.
 */
package com.garradex.miya.community.ui.trend.details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * desc   : 自动注入参数类
 */
open class `TrendDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        val substitute = target as TrendDetailsActivity
        substitute.mEnterByComment = substitute.intent.getBooleanExtra("enterByComment", substitute.mEnterByComment)
        // With no such extra the cast yields null, which setView treats as no injected trend.
        substitute.mDetailsBytes = substitute.intent.getSerializableExtra("trendDetails") as ByteArray?
        substitute.mTrendId = substitute.intent.getLongExtra("trendId", substitute.mTrendId!!)
    }
}
