/*
 * Click handler that opens GameStyleDialog for the current game's style on BaseApp.gStack's top
 * activity.
 */
package com.talrelin.miya.game.ui.view

import android.text.TextUtils
import android.view.View
import com.garradex.miya.service.game.IGameService
import com.talrelin.miya.game.ui.dialog.GameStyleDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC

/**
 * Des:游戏规则点击监听
 *
 *
 */
internal object GameStyleClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        val gameInfo = SC.get(IGameService::class.java).gameSession.gameInfo
            ?: return
        val gameStyle = gameInfo.gameStyle ?: return
        // Skips the dialog when there is neither a text description nor any description image; a
        // missing game info or style also ends the click silently.
        if (TextUtils.isEmpty(gameStyle.desc) && gameStyle.descImgList.isEmpty()) {
            return
        }
        BaseApp.gStack.topActivity?.apply {
            GameStyleDialog(this, gameStyle).show()
        }
    }
}
