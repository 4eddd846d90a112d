package com.vellara.app.user.ui.mewo.sound

import app.proto.PushProto

/** The text to read aloud while recording. */
interface SoundIdentificationContentContract {
    fun showReadArticle(voicePrintReadArticle: PushProto.VoicePrintReadArticle)
}
