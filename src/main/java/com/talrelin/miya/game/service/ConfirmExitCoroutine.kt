package com.talrelin.miya.game.service

import com.talrelin.miya.game.ui.dialog.ExitGameDialog
import com.dalvenix.core.app.BaseApp

/**
 * Without a top activity the callback is never called.
 */
private suspend fun confirmExitCoroutine(callback: (Boolean) -> Unit) {
    val activity = BaseApp.gStack.topActivity() ?: return
    val dialog = ExitGameDialog(activity)
    val res = dialog.awaitChoice()
    callback(res)
}
