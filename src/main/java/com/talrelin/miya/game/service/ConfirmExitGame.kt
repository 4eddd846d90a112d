/*
 * Shows the exit dialog on the top activity and suspends until the dialog resumes the continuation
 * with the user's choice, then passes that choice to onResult. When there is no top activity,
 * nothing is shown and onResult is not called.
 */
package com.talrelin.miya.game.service

import com.talrelin.miya.game.ui.dialog.ExitGameDialog
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.dalvenix.core.app.BaseApp

internal suspend inline fun GameService.confirmExitGame(crossinline onResult: (Boolean) -> Unit) {
    BaseApp.gStack.topActivity()?.let {
        val confirmExitDialog = ExitGameDialog(it)
        val confirm = suspendCoroutineUninterceptedOrReturn<Boolean> { c -> confirmExitDialog.awaitChoice(c) }
        onResult(confirm)
    }
}
