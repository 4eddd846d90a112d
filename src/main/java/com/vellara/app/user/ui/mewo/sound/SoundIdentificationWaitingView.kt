package com.vellara.app.user.ui.mewo.sound

/** The waiting page as its presenter sees it: the appraisal's outcome. */
interface SoundIdentificationWaitingView {
    fun navigateToResult()

    fun showRetryTip()
}
