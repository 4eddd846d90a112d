package com.vellara.app.user.ui.mewo.sound

import app.proto.PushProto

/** The result page and its card view as their presenter sees them. */
interface SoundIdentificationResultContract {
    fun showResult(res: PushProto.SoundIdentificationResult)

    fun closeView()
}
