package com.vellara.app.room.setting.greeting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomGreetingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RoomGreetingActivity
    // Unlike the int extras, this has no fallback: a missing extra leaves greeting null, which
    // setView then treats as empty.
    substitute.greeting = substitute.intent.getStringExtra("room_reception_content")
    
    substitute.editType = substitute.intent.getIntExtra("room_edit_type", substitute.editType)

    substitute.receptionStatus = substitute.intent.getIntExtra("room_reception_status", substitute.receptionStatus)

  }
}
