package com.talrelin.miya.anchorroom.pk

import app.proto.ProtoMessages.Metrics
import app.proto.ProtoMessages.Stats

/**
 * What the anchor PK's presenter asks of its view (AnchorPkView).
 */
interface PkViewContract {
    fun showInviteDialog(metrics: Metrics?)

    fun dismissInviteDialog()

    fun showStartDialog(stats: Stats?)

    fun connectPkVoice(stats: Stats?)

    fun updatePkState()

    fun showResultView(stats: Stats?)

    fun resumePkCountdown()

    fun onPkEnded()
}
