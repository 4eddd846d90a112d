/*
 * Shows an ExitGameDialog on the top activity and suspends until awaitChoice gives a Boolean,
 * which goes to callback. With no activity, callback never runs.
 */
package com.talrelin.miya.game.service

import com.talrelin.miya.game.ui.dialog.ExitGameDialog
import com.dalvenix.core.app.BaseApp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private suspend fun confirmExitCoroutine(callback: (Boolean) -> Unit) {
    val activity = BaseApp.gStack.topActivity() ?: return
    val dialog = ExitGameDialog(activity)
    val res = suspendCoroutineUninterceptedOrReturn<Boolean> { dialog.awaitChoice(it) }
    callback(res)
}
