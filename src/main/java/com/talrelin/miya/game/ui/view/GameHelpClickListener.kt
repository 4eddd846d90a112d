/*
 * Shared click handler that opens GameHelpDialog over BaseApp.gStack's top activity, doing nothing
 * when no top activity exists.
 */
package com.talrelin.miya.game.ui.view

import android.view.View
import com.talrelin.miya.game.ui.dialog.GameHelpDialog
import com.dalvenix.core.app.BaseApp

/**
 * Des:游戏帮助
 *
 */
internal object GameHelpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        BaseApp.gStack.topActivity?.apply {
            GameHelpDialog(this).show()

        }
    }
}
