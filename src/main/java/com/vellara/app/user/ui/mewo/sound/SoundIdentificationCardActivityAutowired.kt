/*
 * Fills voiceCardResultUrl on a SoundIdentificationCardActivity from the "voiceCardResultUrl"
 * string extra of its launching intent.
 */
package com.vellara.app.user.ui.mewo.sound

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the intent extras of [SoundIdentificationCardActivity].
 */
class `SoundIdentificationCardActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SoundIdentificationCardActivity
    // A missing extra yields null, which saveImageToAlbum treats as an invalid address.
    substitute.voiceCardResultUrl = substitute.getIntent().getStringExtra("voiceCardResultUrl")
  }
}
