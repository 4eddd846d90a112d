/*
 * Fills a RoomGreetingActivity's greeting, edit type and reception status from its launch intent
 * extras when ARouter runs injection.
 */
package com.vellara.app.room.setting.greeting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomGreetingActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws when target is null or any other type.
        val substitute = target as RoomGreetingActivity
        substitute.greeting = substitute.intent.getStringExtra("room_reception_content")

        // Missing int extras fall back to the field's current value, so the activity's own
        // defaults survive, unlike greeting, which becomes null.
        substitute.editType = substitute.intent.getIntExtra("room_edit_type", substitute.editType)
        substitute.receptionStatus = substitute.intent.getIntExtra("room_reception_status", substitute.receptionStatus)
    }
}
