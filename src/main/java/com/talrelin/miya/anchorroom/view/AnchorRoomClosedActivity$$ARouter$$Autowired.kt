/*
 * Fills an AnchorRoomClosedActivity's endLiveRes from the launching intent's "end_live_res" extra,
 * read as a serializable byte array; inject must be given that activity type, or the cast throws
 * ClassCastException.
 */
package com.talrelin.miya.anchorroom.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AnchorRoomClosedActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val sic = target as AnchorRoomClosedActivity
    sic.endLiveRes = sic.intent.getSerializableExtra("end_live_res") as ByteArray?
  }
}
