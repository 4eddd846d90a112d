/*
 * Copies two string extras from a RoomThemePreviewActivity's launch intent into its themeUrl and
 * soundEffectUrl fields, using an empty string when an extra is absent.
 */
package com.vellara.app.room.home.theme

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class RoomThemePreviewActivityAutowired : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other kind of object.
        val target = `object` as RoomThemePreviewActivity
        target.themeUrl = target.intent.getStringExtra("roomThemeUrl") ?: ""
        target.soundEffectUrl = target.intent.getStringExtra("soundEffectUrl") ?: ""
    }
}
