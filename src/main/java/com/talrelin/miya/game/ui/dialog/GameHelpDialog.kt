package com.talrelin.miya.game.ui.dialog

import android.app.Activity
import com.dalvenix.core.service.SC
import com.garradex.miya.service.game.IGameService

/**
 * The game's help (GameHelpClickListener): the way of play of the game the room has chosen, as the
 * 玩法 button shows it (GameStyleDialog); nothing shows while no game, or no way of play, is known.
 */
class GameHelpDialog(private val activity: Activity) {

    fun show() {
        val gameStyle = SC.get(IGameService::class.java).gameSession.gameInfo?.gameStyle ?: return
        GameStyleDialog(activity, gameStyle).show()
    }
}
