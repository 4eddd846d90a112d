package com.talrelin.miya.game.ui.activity

/**
 * The game page as its presenter drives it: the game's resource download, its address, its
 * readiness and the player's gold for the game.
 */
interface GameActivityContract {

    fun onDownloadProgress(url: String?, progress: Int)

    fun onGameSessionReady(gameId: Long, url: String?)

    fun onGameAllReady()

    fun onGamePush(gold: Int)
}
