package com.talrelin.miya.game.service

import com.garradex.miya.service.game.IGameContainerView
import com.garradex.miya.service.game.IStandaloneGameSession
import java.util.concurrent.ConcurrentHashMap

/** The game played outside a room: whether one is running, and its container view per game. */
class DefaultStandaloneGameSession : IStandaloneGameSession {
    private var gameAlready = false
    private val containers = ConcurrentHashMap<Long, IGameContainerView>()

    override fun isGameAlready(): Boolean = gameAlready

    override fun setGameAlready(gameAlready: Boolean) {
        this.gameAlready = gameAlready
    }

    /** Called on logout: forgets the running game and its containers. */
    override fun clearGame() {
        gameAlready = false
        containers.clear()
    }

    override fun getGameContainer(gameId: Long): IGameContainerView? = containers[gameId]

    override fun addGameContainer(gameId: Long, gameContainerView: IGameContainerView) {
        containers[gameId] = gameContainerView
    }

    override fun removeGameContainer(gameId: Long) {
        containers.remove(gameId)
    }
}
