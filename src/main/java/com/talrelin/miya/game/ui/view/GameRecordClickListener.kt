/*
 * Shared click handler that shows GameRecordDialog on BaseApp.gStack's top activity; the click is
 * ignored when there is no top activity.
 */
package com.talrelin.miya.game.ui.view

import android.view.View
import com.talrelin.miya.game.ui.dialog.GameRecordDialog
import com.dalvenix.core.app.BaseApp

/**
 * Des:游戏战绩
 *
 *
 */
internal object GameRecordClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        BaseApp.gStack.topActivity?.apply {
            GameRecordDialog(this).show()
        }
    }
}
