/*
 * Copies two string extras into the RoomThemePreviewActivity passed to inject. A missing extra
 * becomes an empty string, which setView treats as nothing to show. A target of any other type
 * fails the cast and throws.
 */
package com.vellara.app.room.home.theme

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fields of [RoomThemePreviewActivity] from its intent extras.
 */
class `RoomThemePreviewActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: RoomThemePreviewActivity = target as RoomThemePreviewActivity

        substitute.themeUrl = substitute.intent.getStringExtra("roomThemeUrl") ?: ""

        substitute.soundEffectUrl = substitute.intent.getStringExtra("soundEffectUrl") ?: ""

    }
}
