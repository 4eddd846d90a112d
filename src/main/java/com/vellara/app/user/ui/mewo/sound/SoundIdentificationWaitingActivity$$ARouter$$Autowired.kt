/*
 * ARouter injector that copies the "mSoundRecordPath" string extra from the target activity's
 * launch intent into its soundRecordPath field.
 */
package com.vellara.app.user.ui.mewo.sound

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SoundIdentificationWaitingActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as SoundIdentificationWaitingActivity

        // If the extra is absent, getStringExtra gives null, which replaces the field's
        // empty-string default.
        activity.soundRecordPath = activity.intent.getStringExtra("mSoundRecordPath")
    }
}
