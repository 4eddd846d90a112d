/*
 * Declares the game service, which looks up game info, URLs and room data, tracks download
 * progress and new-game flags, and takes a player through join, ready, start and exit requests.
 * Many operations come in pairs: a suspend form that returns a ResultBean or value, and a
 * non-suspend form returning Unit, whose results can reach callers only by some other path.
 * Mutable properties such as gameSession, mapMode, needRobot and downloadingGameInfo expose shared
 * state that implementations must both read and write.
 */
package com.garradex.miya.service.game

import app.proto.ChairMessages
import app.proto.GameProto
import app.proto.ZhuoqiuProto
import com.vellara.service.protocol.suspends.ResultBean
import java.io.File

interface IGameService {

    fun getGameUrl(gameInfo: GameProto.GameInfo?)

    /**
     * Takes an Int id and returns the info; the non-suspend overload takes a Long and returns
     * nothing, so the two differ by parameter types, not by name.
     */
    suspend fun getGameInfoById(id: Int): GameProto.GameInfo?

    fun getGameInfoById(gameId: Long, type: Int = 0)

    /**
     * The type parameter defaults to 0 here and in the non-suspend overload, and implementations
     * inherit that default.
     */
    suspend fun getGameInfo(gameId: Long, type: Int = 0): GameProto.GameInfo?

    fun getGameFileName(gameInfo: GameProto.GameInfo): String

    /**
     * Nullable both ways: a null gameInfo is accepted, and a null path may come back.
     */
    fun getGameCachePath(gameInfo: GameProto.GameInfo?): String?

    fun getGameCacheDir(gameId: Long): File

    /**
     * 配置游戏模式
     */
    fun selectGameTemplate()

    fun releaseGameResource()

    /**
     * 判断游戏是否已经在缓存
     * @param gameInfo GameInfo
     * @return Boolean
     */
    fun isGameResourceReady(gameInfo: GameProto.GameInfo?): Boolean

    fun preLoadGameResource()

    /**
     * 预加载游戏房间信息
     * @param gameRoomId Long?
     */
    fun preLoadGameRoomInfo(gameRoomId: Long?)

    /**
     *  判断是否新游戏
     * @param uniqueGame GameInfo
     * @return Boolean
     */
    fun isNewGame(uniqueGame: GameProto.GameInfo?): Boolean

    /**
     * 下载状态改变
     * @param index Int
     */
    fun updateGameDownloadProgress(gameInfo: GameProto.GameInfo?, index: Int)

    /**
     * 获取下载进度
     * @param gameInfo GameInfo
     * @return Int
     */
    fun getGameDownloadProgress(gameInfo: GameProto.GameInfo?): Int

    /**
     * 修改新游戏状态
     * @param gameInfo GameInfo
     */
    fun updateNewGameFlag(gameInfo: GameProto.GameInfo?, isNew: Boolean)

    /**
     * 获取游戏玩法信息
     * @param id Int
     * @return GameProto.GameMode
     */
    fun getGameModeById(id: Int): GameProto.GameMode?

    fun getGameChairInfoByPlayerId(playerId: Long): proto.game.GameMessages.GameChairInfo?

    suspend fun getGameRoomInfo(roomId: Long): ResultBean<GameProto.GameRoomInfoRsp>

    /**
     * Declared var, so implementations need both a getter and a setter, and callers may replace
     * the session.
     */
    var gameSession: IGameSession

    fun getGameRoomInfoAsync(roomId: Long, fromHall: Boolean = false)

    var downloadingGameInfo: GameProto.GameInfo?

    val standaloneGameSession: IStandaloneGameSession


    /**
     * Read-only to callers, but an implementation's getter may yield a different value on each
     * read.
     */
    val nextGameChairId: Int

    fun showUpLevelDialog(gameResult: GameProto.GameResult)

    fun getMyLastGameInfoAsync()

    fun showGameResultDialog(gameResult: GameProto.GameResult)

    fun isAllPlayerReady(): Boolean

    suspend fun getUserCurrentGameInfo(userId: Long): ResultBean<GameProto.UserLastGameRsp>

    fun startHeartBeat()

    var gameSkinManager: IGameSkinManager

    suspend fun getZhuoQiuLifeCardInfo(userId: Long): ZhuoqiuProto.ZhuoQiuLifeCardInfo?

    fun updateZhuoQiuLifeCard()

    /**
     * joinFlag defaults to 0; each of these lifecycle calls suspends and wraps its response in a
     * ResultBean.
     */
    suspend fun joinGame(joinFlag: Int = 0): ResultBean<GameProto.JoinGameRsp>
    suspend fun cancelJoinGame(): ResultBean<GameProto.CancelJoinRsp>
    suspend fun readyGame(): ResultBean<GameProto.ReadyGameRsp>
    suspend fun cancelReadyGame(): ResultBean<GameProto.CancelReadyRsp>
    suspend fun startGame(): ResultBean<GameProto.StartGameRsp>
    suspend fun exitGame(): ResultBean<GameProto.ExitGameRsp>
    suspend fun createGameRoom(
        gameId: Long,
        roomId: Long,
        userId: Long,
        needRobot: Boolean
    ): ResultBean<GameProto.CreateGameRoomRsp>

    var mapMode: Int

    var needRobot: Boolean

    suspend fun getRoomGameList(): ChairMessages.RoomModelListRsp?

    fun cancelJoinGameAsync()

    suspend fun getOpenIdAndCode(openId: String, code: String): ResultBean<GameProto.OpenIdRsp>

    fun cancelReadyGameAsync()

    fun createGameRoomAsync(gameInfo: GameProto.GameInfo, roomId: Long, userId: Long, needRobot: Boolean)

    /**
     * Reports success through the callback instead of a return value.
     */
    fun confirmExitGame(function: (isSuccess: Boolean) -> Unit)

    fun exitGame(function: (isSuccess: Boolean) -> Unit)

    fun matchGame(gameIds: LongArray)

    /**
     * A third exitGame overload that takes explicit ids and returns nothing, unlike the suspend
     * form that returns ExitGameRsp.
     */
    fun exitGame(gameId: Long, roomId: Long, chairType: Long)

    fun showGameListDialog()

    suspend fun getUserIconBase64(userid: String): String?


    suspend fun getGameList(roomId: Int): List<GameProto.GameInfo>


    /**
     * An interface val, not a const, so it is read through an instance of the service.
     */
    val MAP_MODE_RANDOM: Int
}
