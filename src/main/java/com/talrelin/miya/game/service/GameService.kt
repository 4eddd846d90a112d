/*
 * Runs the client side of in-room games: it caches the server's game catalogue, downloads and
 * unpacks each game's zip into a per-game cache folder, and reports the playable URL or folder
 * through GameEvent.OnGameUrlGet on CoreEventBus. Seat actions such as join, ready, cancel and
 * exit mostly go to GameSuspendProtocol with the ids held in gameSession, and room events from the
 * event bus trigger exits and cleanup. A heartbeat loop runs under heartbeatJob between
 * startHeartBeat and stopHeartBeat. releaseGameResource swaps gameSession for a fresh one, so
 * handlers read its ids before calling it, and isLeavingRoom holds back game-room lookups until
 * that release is done. Per-game flags such as robot choice, map mode, new-game mark and download
 * progress live in one SharedPreferences file, keyed by game id.
 */
package com.talrelin.miya.game.service

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import com.bumptech.glide.Glide
import com.garradex.miya.service.cocos.ICocosService
import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.game.GameLifeStatus
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.game.IGameSession
import com.garradex.miya.service.game.IGameSkinManager
import com.garradex.miya.service.game.IStandaloneGameSession
import com.garradex.miya.service.gift.SuspendDownloader
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.room.util.FileManager
import com.garradex.miya.service.user.IUserService
import com.vellara.app.download.Downloader
import com.vellara.app.download.helper.Md5Helper
import com.vellara.app.room.service.RoomService
import com.vellara.app.util.StringResolver
import com.vellara.service.protocol.GameProtocol
import com.vellara.service.protocol.suspends.GameSuspendProtocol
import com.vellara.service.protocol.suspends.ResultBean
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.vellara.service.protocol.suspends.ktx.UserSuspends
import com.vellara.service.protocol.suspends.ZhuoQiuLifeCardProtocol
import com.vellara.skin.R
import com.talrelin.miya.game.ui.dialog.GameLevelDialog
import com.talrelin.miya.game.ui.dialog.GameListDialog
import com.talrelin.miya.game.ui.dialog.GameResultDialog
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.service.launch
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.CommonDialog
import com.dalvenix.core.util.DialogManager
import com.dalvenix.core.util.SimpleDialogTask
import app.proto.GameProto.CancelJoinRsp
import app.proto.GameProto.CancelReadyRsp
import app.proto.GameProto.CreateGameRoomRsp
import app.proto.GameProto.ExitGameRsp
import app.proto.GameProto.GameInfo
import app.proto.GameProto.GameMode
import app.proto.GameProto.GameResult
import app.proto.GameProto.GameRoomInfoReq
import app.proto.GameProto.GameRoomInfoRsp
import app.proto.GameProto.GameSeat
import app.proto.GameProto.JoinGameRsp
import app.proto.GameProto.MatchGameReq
import app.proto.GameProto.MatchGameRsp
import app.proto.GameProto.OpenIdRsp
import app.proto.GameProto.ReadyGameRsp
import app.proto.GameProto.StartGameRsp
import app.proto.GameProto.UserLastGameRsp
import proto.room.RoomProto.ChairPlayerLeaveEvent
import app.proto.ChairMessages.RoomModelListRsp
import proto.game.GameMessages
import app.proto.UserLoginProto.UserReloginPush
import app.proto.ZhuoqiuProto.ZhuoQiuLifeCardInfo
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream

/**
 * Implements IGameService on top of AbsXService, which supplies the lifecycle hooks overridden
 * here and the launch scope used by the preload methods.
 */
class GameService : AbsXService(), IGameService {
    private val TAG = "GameService"
    /**
     * Catalogue cache keyed by game id. Only getGameList writes to it, adding or overwriting
     * entries and never removing them. It is a concurrent map because it is written from
     * GlobalScope coroutines and read from handlers on other threads.
     */
    private val gameMap = ConcurrentHashMap<Long, GameInfo>()
    /**
     * Holds the current game's info, room ids, player openId and web view. releaseGameResource
     * replaces it with a new GameSessionImpl, so references taken before a release point to the
     * old session.
     */
    override var gameSession: IGameSession = GameSessionImpl()
    /**
     * Set only while downloadGameRes waits on the downloader. preLoadGameRoomInfo reads it to
     * cancel a download for a different game.
     */
    override var downloadingGameInfo: GameInfo? = null
    /**
     * Cached life-card data for the signed-in user, filled only by updateZhuoQiuLifeCard. It stays
     * null until that call succeeds.
     */
    private var zhuoqiuLifeCardInfo: ZhuoQiuLifeCardInfo? = null
    override var gameSkinManager: IGameSkinManager = DefaultGameSkinManager()
    private var gameSharedPreferences: SharedPreferences? = null
    /**
     * Parent job of every heartbeat coroutine. Cancelling it in stopHeartBeat stops the loop, and
     * a cancelled Job cannot host new children, so startHeartBeat replaces it.
     */
    private var heartbeatJob: CompletableJob = Job()
    /**
     * Client version sent with createGameRoom and every game-room info request.
     */
    private val gameClientVersion = 7
    /**
     * Guards against two heartbeat loops. heartBeat sets it and stopHeartBeat clears it.
     */
    private var isHeartBeating: Boolean = false
    private var gameResultDialog: GameResultDialog? = null
    /**
     * True from onLeaveRoom until its release coroutine finishes. While it is set,
     * getGameRoomInfoAsync stores its request in the next three fields.
     */
    private var isLeavingRoom: Boolean = false
    /**
     * Pending request saved while a room is being left. onLeaveRoom replays it only if the room
     * now shown has the saved id, then clears it.
     */
    private var isGettingNewGameRoomInfo: Boolean = false
    private var gettingGameRoomId: Long = 0
    private var gettingGameRoomFromHall: Boolean = false

    /**
     * Per-game robot preference stored under SP_KEY_NEED_ROBOT_<gameid>. With no game in the
     * session the setter does nothing and the getter returns true, which is also the default for a
     * game never set.
     */
    override var needRobot: Boolean
        set(value) {
            gameSession.gameInfo?.apply {
                getGameSharedPreferences().edit().putBoolean(SP_KEY_NEED_ROBOT + "_${gameid}", value).apply()
            }
        }
        get() {
            return gameSession.gameInfo?.let { gameInfo ->
                getGameSharedPreferences().getBoolean(SP_KEY_NEED_ROBOT + "_${gameInfo.gameid}", true)
            } ?: true
        }

    /**
     * Sentinel mapMode value that tells startGame to choose one of the game's modes at random.
     */
    override val MAP_MODE_RANDOM: Int = -1

    /**
     * For every game except ZHUOQIU_GAME_ID the value comes from SharedPreferences, defaulting to
     * MAP_MODE_RANDOM. For that game the getter returns the current room's mapMode, or 0 without a
     * room, and ignores what the setter stored. With no game in the session the result is
     * MAP_MODE_RANDOM.
     */
    override var mapMode: Int
        set(value) {
            gameSession.gameInfo?.apply {
                getGameSharedPreferences().edit().putInt(SP_KEY_MAP_MODE + "_${gameid}", value).apply()
            }
        }
        get() {
            return gameSession.gameInfo?.let {
                if (it.gameid == ZHUOQIU_GAME_ID) {
                    return gameSession.currentGameRoomInfo?.mapMode ?: 0
                } else {
                    getGameSharedPreferences().getInt(SP_KEY_MAP_MODE + "_${it.gameid}", MAP_MODE_RANDOM)
                }

            } ?: MAP_MODE_RANDOM
        }
    override var standaloneGameSession: IStandaloneGameSession = DefaultStandaloneGameSession()
        private set


    /**
     * Opens the "miya_game.xml" preferences on first use and reuses the same instance afterwards.
     * It is not synchronized, but concurrent first calls get the same file from the platform.
     */
    private fun getGameSharedPreferences(): SharedPreferences {
        if (null == gameSharedPreferences) {
            gameSharedPreferences = BaseApp.getApplication().getSharedPreferences("miya_game.xml", Context.MODE_PRIVATE)
        }
        return gameSharedPreferences!!
    }

    /**
     * Fire-and-forget wrapper. It fetches by id through the Int overload and posts the result,
     * which may be null, as OnGameInfoByIdGet.
     */
    override fun getGameInfoById(gameId: Long, listType: Int) {
        GlobalScope.launch {
            CoreEventBus.post(GameEvent.OnGameInfoByIdGet(getGameInfoById(gameId.toInt())))
        }
    }

    /**
     * Serves from gameMap when it can. On a miss it reloads the whole list for listType, which
     * refills gameMap, and looks again. It returns null for ids of 0 or below, or when the id is
     * still absent after the reload.
     */
    override suspend fun getGameInfo(gameId: Long, listType: Int): GameInfo? {
        if (gameId <= 0) return null
        //从缓存 获取game info
        if (gameMap.containsKey(gameId)) {
            return gameMap.get(gameId)
        } else {
            //从服务器上获取 所有游戏列表
            getGameList(listType)
            return gameMap.get(gameId)
        }
    }

    /**
     * Asks the server directly, without touching gameMap. A failed request and a response without
     * gameInfo both give null.
     */
    override suspend fun getGameInfoById(gameId: Int): GameInfo? {
        val s = GameSuspendProtocol.getGameInfoById(gameId)
        return if (s.res?.gameInfo != null) {
            s.res?.gameInfo
        } else {
            null
        }
    }

    /**
     * Registers the game push handling as soon as the service starts.
     */
    override fun onStart(vararg args: ApiRequest) {
        super.onStart(*args)
        GamePushRegistry().register()
    }

    override fun onLogout() {
        super.onLogout()
        standaloneGameSession.clearGame()
    }

    /**
     * Runs once hall data is loaded: it prefetches the resources of the games in preloadGameIds
     * and the skin resources.
     */
    override fun onHallModeDataLoadComplete() {
        super.onHallModeDataLoadComplete()
        preLoadGameResource()
        gameSkinManager.preloadSkinResource()
    }

    /**
     * When mapMode is MAP_MODE_RANDOM and the game lists modes, it picks an index in [0, size) and
     * sends that mode's modeId. For example, with 3 modes the index is 0, 1 or 2. Otherwise the
     * stored mapMode goes out as is. The generator is seeded with the current time on each call. A
     * missing gameInfo sends game id 0.
     */
    override suspend fun startGame(): ResultBean<StartGameRsp> {
        Logger.d("suspend fun startGame()")
        val s: ResultBean<StartGameRsp>
        if (mapMode == MAP_MODE_RANDOM && gameSession.gameInfo?.gameModeList?.isNotEmpty() == true) {
            //随机取一个game mode
            val gameMode = kotlin.random.Random(System.currentTimeMillis()).nextInt(0, gameSession.gameInfo!!.gameModeList.size)
            s = GameSuspendProtocol.startGame(
                gameSession.gameInfo?.let { it.gameid } ?: 0,
                gameSession.roomId, gameSession.openId, needRobot, gameSession.gameInfo!!.gameModeList.get(gameMode).modeId
            )
        } else {
            s = GameSuspendProtocol.startGame(
                gameSession.gameInfo?.let { it.gameid } ?: 0,
                gameSession.roomId, gameSession.openId, needRobot, mapMode
            )
        }
        return s
    }

    override fun selectGameTemplate() {
        showGameListDialog()
    }

    override fun showGameListDialog() {
        val activity = BaseApp.gStack.getTopActivity()
        activity?.run {
            GameListDialog(activity).show()
        }
    }

    override fun getGameUrl(d: GameInfo?) {
        Logger.d("getGameUrl(),zip url:" + d?.gameUrlZip)
        if (d == null) {
            dispatchGameUrl(0, null)
            return
        }
        // folder == 1 marks a Cocos-style game that is loaded from a directory rather than from an
        // index.html page.
        val folder: Boolean = d.folder == 1
        if (TextUtils.isEmpty(d.gameUrlZip) || TextUtils.isEmpty(d.md5)) {
            Logger.d("no zip url or md5! return gameUrl:" + d.gameUrl)
            if (folder) {
                dispatchGameUrl(d.gameid, null)
                return
            }
            dispatchGameUrl(d.gameid, d.gameUrl)
            return
        }

        // No event is posted here. The call that started this download posts the result when it
        // finishes, so a second call would only duplicate it.
        if (SuspendDownloader.isDownloading(d.gameUrlZip)) {
            Logger.d("game resource is already downloading just return !")
            return
        }

        try {
            val gameDir = getGameCacheDir(d.gameid)
            if (!gameDir.exists()) {
                gameDir.mkdirs()
            }
            // The folder name comes from getGameFileName, so extracted files sit in
            // <cache>/h5_game/<gameid>/<name>/.
            val gameDirFile = File(gameDir, getGameFileName(d))
            val gameHtmlFile = File(gameDirFile, "index.html")
            var gameResourceReady = false
            if (!folder && checkWebGameResource(d.gameid, gameDirFile)) {
                Logger.d("local files found !")
                gameResourceReady = true
                //文件完整性校验成功，直接使用本地文件
                dispatchGameUrl(d.gameid, "file://" + gameHtmlFile.absolutePath)
            } else if (folder && checkCocosGameResource(d.gameid, gameDirFile)) {
                Logger.d("main.js found! and 'folder' is true, return folder path!")
                gameResourceReady = true
                dispatchGameUrl(d.gameid, gameDirFile.absolutePath)
            }

            // Downloads and unpacks off the main thread. downloadGameRes returns null, a local
            // path or gameUrl, and that value is posted as is.
            if (!gameResourceReady) {
                Logger.d("local files not found or local files integrity check fail!")
                //文件校验失败，重新下载
                GlobalScope.launch {
                    val url = downloadGameRes(d, folder)
                    dispatchGameUrl(d.gameid, url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (folder) {
                dispatchGameUrl(d.gameid, null)
            } else {
                dispatchGameUrl(d.gameid, d.gameUrl)
            }
        }
    }

    /**
     * 检查本地h5文件是否存在且完整
     */
    private fun checkWebGameResource(gameId: Long, gameDirFile: File): Boolean {
        val existRes = File(gameDirFile, "res").exists()
        val existSrc = File(gameDirFile, "src").exists()
        val existMainJs = File(gameDirFile, "index.html").exists()
        val result = (existRes && existSrc && existMainJs)
        Logger.i(TAG, "checkWebGameResource(), gameId:$gameId, result:$result")
        return result
    }

    /**
     * 检查本地cocos游戏文件是否存在且完整
     */
    private fun checkCocosGameResource(gameId: Long, gameDirFile: File): Boolean {
        val existJsb = File(gameDirFile, "jsb-adapter").exists()
        val existMainJs = File(gameDirFile, "main.js").exists()
        val existRes = File(gameDirFile, "res").exists()
        val existSrc = File(gameDirFile, "src").exists()

        val result = (existJsb && existMainJs && existRes && existSrc)
        Logger.i(TAG, "checkCocosGameResource(), gameId:$gameId, result:$result")
        return result
    }


    /**
     * Every outcome of getGameUrl goes through here as one OnGameUrlGet(gameId, url) event.
     * Listeners must accept a null url.
     */
    private fun dispatchGameUrl(gameId: Long, url: String?) {
        Logger.d("onGameUrlGet(),url:$url")
        CoreEventBus.post(GameEvent.OnGameUrlGet(gameId, url))
    }

    /**
     * Fetches the catalogue for listType and caches each entry in gameMap. Game ZHUOQIU_GAME_ID is
     * forced to folder = 1 before caching, so getGameUrl and the readiness checks treat it as a
     * folder game whatever the server sends. A failed request or an empty list returns a new empty
     * list and leaves the cache as it was.
     */
    override suspend fun getGameList(listType: Int): List<GameInfo> {
        Logger.d("getGameList()")
        val suspendRequest = GameSuspendProtocol.getGameList(1, listType)
        if (suspendRequest.isSuccess()) {
            suspendRequest.res?.apply {
                this.gameList?.run {
                    if (this.isNotEmpty()) {
                        val gameList = this.toList()
                        gameList.forEach { gameInfo ->
                            if (gameInfo.gameid == ZHUOQIU_GAME_ID) {
                                gameInfo.folder = 1
                            }
                            gameMap[gameInfo.gameid] = gameInfo
                        }
                        return gameList
                    }
                }

            }
        }
        return ArrayList()
    }

    /**
     * Loads the room's game models for the current room id. When filtering is on, the catalogue is
     * refreshed first with listType 0, and only room entries whose id is in gameMap are kept,
     * replaced by the cached GameInfo. Room order is kept. For example, room ids [3, 9] with only
     * 3 cached give [gameMap[3]].
     */
    override suspend fun getRoomGameList(): RoomModelListRsp? {
        Logger.d("getRoomGameList()")
        if (CoreValue.enableFilterGameInMyRoomMode) {
            getGameList(0)
        }
        val gameRoomBaseInfo = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo
        val roomId = gameRoomBaseInfo.roomId
        val suspendRequest = RoomSuspends.getRoomModelList(roomId)
        if (CoreValue.enableFilterGameInMyRoomMode) {
            val gameList = ArrayList<GameInfo>()
            suspendRequest.res?.gameList?.forEach { gameInfo ->
                if (gameMap.containsKey(gameInfo.gameid) && gameMap[gameInfo.gameid] != null) {
                    gameList.add(gameMap[gameInfo.gameid]!!)
                }
            }

            // Writes the filtered array back into the response, so callers get the cached entries
            // instead of the room list's own objects.
            suspendRequest.res?.gameList = gameList.toTypedArray()
        } else {
            suspendRequest.res?.gameList = ArrayList<GameInfo>().toTypedArray()
        }


        return suspendRequest.res
    }


    /**
     * Runs on the main thread and stores the broadcast room info in the session of the
     * IGameService found through ServiceLocator2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameRoomInfoUpdate(event: GameEvent.OnBroadcastGameRoomInfoChanged) {
        ServiceLocator2.get(IGameService::class.java).gameSession.currentGameRoomInfo = event.gameRoomInfo.roomInfo
    }


    /**
     * Tells the server whether the player holds a game chair, worked out from the current room's
     * game chair list. Missing gameInfo sends game id 0.
     */
    override suspend fun exitGame(): ResultBean<ExitGameRsp> {
        Logger.d("suspend exitGame(),gameid:${gameSession.gameInfo?.gameid},roomId:${gameSession.roomId},openId:${gameSession.openId}")
        val onChair = getGameChairInfoByPlayerId(gameSession.openId) != null
        return GameSuspendProtocol.exitGame(
            gameSession.gameInfo?.let { it.gameid } ?: 0,
            gameSession.roomId, gameSession.openId, onChair
        )
    }

    /**
     * Exits with explicit ids and reports the player as seated, without waiting for or checking
     * the result.
     */
    override fun exitGame(gameId: Long, openId: Long, roomId: Long) {
        GlobalScope.launch {
            GameSuspendProtocol.exitGame(gameId, roomId, openId, true)
        }
    }

    /**
     * Runs the suspend exitGame on a background coroutine and calls the callback on the main
     * thread with the success flag.
     */
    override fun exitGame(callback: (Boolean) -> Unit) {
        Logger.d("exitGameAsync()")
        GlobalScope.launch {
            val result = exitGame()
            withContext(Dispatchers.Main) {
                callback(result.isSuccess())
            }
        }
    }

    /**
     * Both ids are parsed as Long, so a non-numeric src or dest throws NumberFormatException to
     * the caller. Room and app ids come from the session of the IGameService found through
     * ServiceLocator2.
     */
    override suspend fun getOpenIdAndCode(src: String, dest: String): ResultBean<OpenIdRsp> {
        val roomId = ServiceLocator2.get(IGameService::class.java).gameSession.roomId
        val appId = ServiceLocator2.get(IGameService::class.java).gameSession.appId
        return GameSuspendProtocol.getOpenIdAndCode(src.toLong(), dest.toLong(), roomId, appId)
    }


    override suspend fun createGameRoom(gameId: Long, openId: Long, templateId: Long, needRobot: Boolean): ResultBean<CreateGameRoomRsp> {
        Logger.d("suspend createGameRoom()")
        return GameSuspendProtocol.createGameRoom(gameId, openId, templateId, gameClientVersion, needRobot)
    }

    /**
     * Posts OnCreateGameRoomResult carrying the original gameInfo and the server result, whether
     * it succeeded or failed.
     */
    override fun createGameRoomAsync(gameInfo: GameInfo, openId: Long, templateId: Long, needRobot: Boolean) {
        GlobalScope.launch {
            val createGameRoomSuspend = createGameRoom(gameInfo.gameid, openId, templateId, needRobot)
            CoreEventBus.post(GameEvent.OnCreateGameRoomResult(gameInfo, createGameRoomSuspend))
        }
    }

    /**
     * Same as exitGame(callback), except the coroutine starts on Main and calls exitGame through
     * ServiceLocator2.
     */
    override fun confirmExitGame(callback: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = ServiceLocator2.get(IGameService::class.java).exitGame()
            callback(result.isSuccess())
        }
    }


    override suspend fun getGameRoomInfo(roomId: Long): ResultBean<GameRoomInfoRsp> {
        return GameSuspendProtocol.getGameRoomInfo(roomId, gameClientVersion)
    }

    /**
     * While the previous room is still being released, the request is only recorded, and
     * onLeaveRoom replays it once the release finishes and the current room id matches. Otherwise
     * it builds the request with gameClientVersion and runs RoomGameInfoCallback.
     */
    override fun getGameRoomInfoAsync(gettingGameRoomId: Long, gettingGameRoomFromHall: Boolean) {
        Logger.d("getGameRoomInfoAsync()")
        if (isLeavingRoom) {
            Logger.d("getGameRoomInfoAsync() invoke while leaving last Room!")
            this.isGettingNewGameRoomInfo = true
            this.gettingGameRoomId = gettingGameRoomId
            this.gettingGameRoomFromHall = gettingGameRoomFromHall
            return
        }


        val gameRoomInfoReq = GameRoomInfoReq()
        gameRoomInfoReq.clientVersion = gameClientVersion
        gameRoomInfoReq.roomId = gettingGameRoomId


        RoomGameInfoCallback(gettingGameRoomFromHall, gameRoomInfoReq, gameRoomInfoReq).execute()
    }


    /**
     * Asks the server to match the player into one of gameIds and jumps to the returned room. A
     * room id of 0 or an error puts the room state back to 0, and an error also shows its message
     * as a toast.
     */
    override fun matchGame(gameIds: LongArray) {
        val req = MatchGameReq().apply {
            playerId = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id
            this.gameIds = gameIds
        }
        // The jump below answers this request (the room's request-back entry), which the room
        // takes only while a request is pending (state 1), as the hall's quick entry sets it.
        ServiceLocator2.get(IRoomService::class.java).roomStateMgr.state = 1
        object : GameProtocol.GameMatchProtocol(req) {
            override fun onResponse(res: MatchGameRsp?, fromCache: Boolean) {
                super.onResponse(res, fromCache)
                if (res?.roomId != 0L) {
                    ServiceLocator2.get(RoomService::class.java).jumpRoom(res!!.roomId, true, null)
                } else {
                    ServiceLocator2.get(IRoomService::class.java).roomStateMgr.state = 0
                }

            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                ServiceLocator2.get(IRoomService::class.java).roomStateMgr.state = 0
                Logger.e(TAG, "GameMatch error ->", error?.message)
                ToastUtils.show3(error?.message)
            }
        }.execute()
    }


    /**
     * Stops the heartbeat, destroys the game web view and the Cocos runtime, and starts a new
     * empty session. Any ids needed afterwards must be read before this call. It posts
     * GAME_LOADING so the UI goes back to its loading state.
     */
    override fun releaseGameResource() {
        Logger.d("releaseGameResource()")
        stopHeartBeat()
        val webview = gameSession.gameWebView
        webview?.destroy()
        ServiceLocator2.get(ICocosService::class.java).destroy()
        gameSession = GameSessionImpl()
        CoreEventBus.post(GameEvent.OnGameLifeStatusChanged(GameLifeStatus.GAME_LOADING))
    }


    /**
     * Returns -1 with "game over" when no game room is loaded, and -1 with "full" when the game
     * chair list already holds maxPlayerCount players. A player already on a room chair joins
     * straight away. Otherwise an empty room chair is requested first. On a successful join it
     * starts the heartbeat and calls readyGame, which sends nothing unless the session status is
     * GAME_ALL_READY.
     */
    override suspend fun joinGame(position: Int): ResultBean<JoinGameRsp> {
        Logger.d("suspend joinGame(),position:${position}")
        if (gameSession.currentGameRoomInfo == null) {
            return ResultBean(-1, "游戏已结束", null, false)
        }
        val amIHost = ServiceLocator2.get(IRoomService::class.java).roomSession.masterInfo.isMeRoomOwner()
        // adminType values 15 and 40, like room ownership, widen the choice of empty chair below.
        val amISuperAdmin = ServiceLocator2.get(IRoomService::class.java).roomSession.masterInfo.adminType == 15
        val amIHonorSuperAdmin = ServiceLocator2.get(IRoomService::class.java).roomSession.masterInfo.adminType == 40
        val amIOnChair = ServiceLocator2.get(IRoomService::class.java).roomSession.chairsInfo.isPlayerOnChair(gameSession.openId)
        if (amIOnChair) {
            //游戏已满人
            if (gameSession.currentGameRoomInfo!!.gameChairList.size >= gameSession.maxPlayerCount) {
                return ResultBean(-1, "游戏已满人", null, false)
            }
            val joinGameSuspend = GameSuspendProtocol.joinGame(
                gameSession.gameInfo?.let { it.gameid } ?: 0,
                gameSession.roomId, gameSession.openId, position
            )
            if (joinGameSuspend.isSuccess()) {
                startHeartBeat()

                Logger.d("readyGame(),1")
                readyGame()
            }
            return joinGameSuspend
        } else {
            // Owners and users with adminType 15 or 40 may take any empty room chair. Other users
            // are offered only chairs other than the host's. A negative result means no chair is
            // free.
            val emptyChairPosition: Int = if (amISuperAdmin || amIHost || amIHonorSuperAdmin) {
                ServiceLocator2.get(IRoomService::class.java).roomSession.chairsInfo.findEmptyChairPosition()
            } else {
                ServiceLocator2.get(IRoomService::class.java).roomSession.chairsInfo.findEmptyChairPositionExceptHost()
            }
            if (emptyChairPosition < 0) {
                return ResultBean(-1, "游戏已满人", null, false)
            } else {
                if (gameSession.currentGameRoomInfo!!.gameChairList.size >= gameSession.maxPlayerCount) {
                    return ResultBean(-1, "游戏已满人", null, false)
                }
                // The room chair found here is used only for sitting down. The join request still
                // sends the caller's position argument.
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.chairCtrl.sitChair(gameSession.openId, emptyChairPosition)

                val suspendRequestGame = GameSuspendProtocol.joinGame(
                    gameSession.gameInfo?.let { it.gameid } ?: 0,
                    gameSession.roomId, gameSession.openId, position
                )
                if (suspendRequestGame.isSuccess()) {
                    startHeartBeat()

                    Logger.d("readyGame(),4")
                    readyGame()
                }
                return suspendRequestGame
            }
        }
    }

    /**
     * Starts the loop only when none is running and both the game room and game info are loaded.
     * Calling it again while the loop runs does nothing.
     */
    override fun startHeartBeat() {
        Logger.d("startHeartBeat()")
        if (isHeartBeating) {
            return
        }

        gameSession.currentGameRoomInfo ?: return

        gameSession.gameInfo ?: return

        // A Job cancelled by stopHeartBeat would cancel any new child at once, so a new one is
        // created before launching.
        if (heartbeatJob.isCancelled) {
            heartbeatJob = Job()
        }

        heartBeat()


    }

    /**
     * Looks up the player by numeric openId, downloads the avatar with Glide and returns it
     * Base64-encoded. Glide's get() blocks, so it runs on Dispatchers.IO. A parse error, a failed
     * lookup, an empty icon or any load error all give null.
     */
    override suspend fun getUserIconBase64(openId: String): String? {
        var result: String? = null
        try {
            val playerId = openId.toLong()
            val s = UserSuspends.getPlayer(playerId)
            if (s.isSuccess()) {
                val icon = s.res?.player?.icon
                if (!TextUtils.isEmpty(icon)) {
                    withContext(Dispatchers.IO) {
                        result = bitmapToBase64(Glide.with(BaseApp.getApplication()).asBitmap().load(icon).submit().get())
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result

    }

    /**
     * After 100 ms it shows the result dialog, but only when the top activity's class is named
     * RoomActivity and the room patternType is 81. gameResultDialog allows one dialog at a time,
     * and the cancel callback clears it so the next result can show.
     */
    override fun showGameResultDialog(result: GameResult) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            val activity = BaseApp.gStack.getTopActivity() ?: return@launch
            if (activity.javaClass.simpleName != "RoomActivity") return@launch
            val type = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomPatternCommon?.patternType
            if (type == 81) {
                if (gameResultDialog == null) {
                    DialogManager.INSTANCE.show(object : SimpleDialogTask() {
                        override fun createDialog(topActivity: Activity): CommonDialog? {
                            gameResultDialog = GameResultDialog(activity, result)
                            gameResultDialog?.setOnCancelCallback {
                                gameResultDialog = null
                            }
                            // Closes itself after its 10 s unless 关闭 comes first.
                            gameResultDialog?.startCountDown()
                            return gameResultDialog
                        }
                    })
                }

            }

        }

    }


    /**
     * Shows the level dialog under the same activity and patternType 81 checks. The user's own
     * entry in playerResults is matched by profile id, and nothing is shown when it or its level
     * is missing.
     */
    override fun showUpLevelDialog(result: GameResult) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            val activity = BaseApp.gStack.getTopActivity() ?: return@launch
            if (activity.javaClass.simpleName != "RoomActivity") return@launch
            val type = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomPatternCommon?.patternType
            if (type == 81) {
                val myPlayerId = ServiceLocator2.get(IUserService::class.java).getUserSession().getMasterProfile().getId()
                val af = result.playerResults.find { it.playerId == myPlayerId }
                if (af?.levelInfo?.level == null) return@launch
                // The dialog looks for the user's own record among the level info's records.
                DialogManager.INSTANCE.show(object : SimpleDialogTask() {
                    override fun createDialog(topActivity: Activity): CommonDialog? {
                        gameLevelDialog = GameLevelDialog(activity as Context, af.levelInfo)
                        return gameLevelDialog
                    }
                })
            }

        }


    }

    private var gameLevelDialog: GameLevelDialog? = null


    /**
     * Runs the same local-file checks as getGameUrl without downloading or posting anything. Games
     * without zip URL or md5 always count as not ready, even when gameUrl is set. It can create
     * the per-game cache directory as a side effect.
     */
    override fun isGameResourceReady(gameInfo: GameInfo?): Boolean {
        if (gameInfo == null) {
            return false
        }
        if (TextUtils.isEmpty(gameInfo.gameUrlZip) || TextUtils.isEmpty(gameInfo.md5)) {
            return false
        }
        try {
            val gameDir = getGameCacheDir(gameInfo.gameid)
            if (!gameDir.exists()) {
                gameDir.mkdirs()
            }
            val gameDirFile = File(gameDir, getGameFileName(gameInfo))
            val folder: Boolean = gameInfo.folder == 1
            var gameResourceReady = false
            if (!folder && checkWebGameResource(gameInfo.gameid, gameDirFile)) {
                Logger.d("isGameResourceReady(), local files found !")
                gameResourceReady = true
            } else if (folder && checkCocosGameResource(gameInfo.gameid, gameDirFile)) {
                Logger.d("isGameResourceReady(), main.js found! and 'folder' is true, return folder path!")
                gameResourceReady = true
            }
            return gameResourceReady
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * A null game counts as new. Otherwise it returns the stored SP_KEY_GAME_CLICK_<gameid> flag,
     * which defaults to false.
     */
    override fun isNewGame(gameInfo: GameInfo?): Boolean {
        if (gameInfo == null) return true
        return getGameSharedPreferences().getBoolean("${SP_KEY_GAME_CLICK}_${gameInfo.gameid}", false)
    }

    override fun updateNewGameFlag(gameInfo: GameInfo?, newGame: Boolean) {
        Logger.d("updateNewGameFlag(),gameId:" + gameInfo?.gameid + ",isNewGame:" + newGame)
        gameInfo ?: return
        getGameSharedPreferences().edit().putBoolean("${SP_KEY_GAME_CLICK}_${gameInfo.gameid}", newGame).apply()
    }


    /**
     * A lighter check than isGameResourceReady. Only index.html (web) or main.js (folder) must
     * exist. It returns the html file path or the folder path, and null when the file is missing,
     * the zip or md5 is missing, or an error occurs.
     */
    override fun getGameCachePath(gameInfo: GameInfo?): String? {
        gameInfo ?: return null
        if (TextUtils.isEmpty(gameInfo.gameUrlZip) || TextUtils.isEmpty(gameInfo.md5)) {
            return null
        }
        try {
            val gameDir = getGameCacheDir(gameInfo.gameid)
            if (!gameDir.exists()) {
                gameDir.mkdirs()
            }
            val gameDirFile = File(gameDir, getGameFileName(gameInfo))
            val gameHtml = File(gameDirFile, "index.html")
            val gameMainJs = File(gameDirFile, "main.js")
            val folder: Boolean = gameInfo.folder == 1
            var path: String? = null
            if (!folder && gameHtml.exists()) {
                path = gameHtml.absolutePath
            } else if (folder && gameMainJs.exists()) {
                path = gameDirFile.absolutePath
            }
            return path
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and then as Base64.DEFAULT, which wraps lines. A
     * null bitmap or an IOException gives null. Closing twice has no effect on a
     * ByteArrayOutputStream.
     */
    internal fun bitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            bitmap ?: return null
            baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            baos.flush()
            baos.close()
            val bitmapBytes = baos.toByteArray()
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (baos != null) {
                try {
                    baos.flush()
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * Sends one heartbeat and then schedules the next by calling itself inside a new coroutine
     * under heartbeatJob. Game, room and player ids are read fresh from the session on each tick.
     * The interval is the room's heartbeatInterval in seconds, 60 when there is no room, and 60
     * for values below 1. For example, an interval of 15 waits 15000 ms.
     */
    private fun heartBeat() {
        isHeartBeating = true
        Logger.i(TAG, "heartBeat()")
        gameSession.gameInfo ?: return
        val gameId = gameSession.gameInfo!!.gameid
        val roomId = gameSession.roomId
        val playerId = gameSession.openId

        val heartbeatInterval = gameSession.currentGameRoomInfo?.heartbeatInterval ?: 60
        val gameRoomInfo = gameSession.currentGameRoomInfo
        GlobalScope.launch(heartbeatJob) {
            val s = GameSuspendProtocol.heartBeat(gameId, roomId, playerId)
            if (s.isSuccess()) {
                Logger.i(TAG, "gameHeartBeat() --> success ")
            } else {
                Logger.i(TAG, "gameHeartBeatFail() --> msg:" + s.msg + " ")
            }
            // With no room info captured at this tick, the loop ends after the current request and
            // schedules nothing more.
            if (gameRoomInfo == null) {
                return@launch
            }
            if (heartbeatInterval < 1) {
                delay(60 * 1000)
            } else {
                delay(heartbeatInterval * 1000L)
            }
            heartBeat()
        }
    }

    /**
     * Session fields are copied first because releaseGameResource replaces gameSession, after
     * which the old ids are no longer available. isLeavingRoom holds back getGameRoomInfoAsync
     * until the release and, for a seated player, the exit request have finished.
     */
    @Subscribe
    fun onLeaveRoom(event: RoomEvent.OnRoomLeave) {
        Logger.d("onLeaveRoom(RoomEvent.RoomLeaveSuccess)")
        val gameInfo = gameSession.gameInfo
        val roomId = gameSession.roomId
        val playerId = gameSession.openId
        val meOnChair = gameSession.isMeOnGameChair()
        isLeavingRoom = true
        GlobalScope.launch(Dispatchers.Main) {
            Logger.d("releaseGameResource() --> 1")
            releaseGameResource()
            if (meOnChair && gameInfo != null) {
                Logger.d("exitGame() --> 1")
                GameSuspendProtocol.exitGame(gameInfo.gameid, roomId, playerId, meOnChair)
            }
            isLeavingRoom = false
            val currentRoomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
            // A saved request is replayed only if it is for the room now shown. Either way the
            // pending state is cleared, so an outdated request is dropped.
            if (isGettingNewGameRoomInfo && gettingGameRoomId > 0 && currentRoomId == gettingGameRoomId) {
                Logger.d("last room released , continue to get new game Room data ")
                getGameRoomInfoAsync(gettingGameRoomId, gettingGameRoomFromHall)
                isGettingNewGameRoomInfo = false
                gettingGameRoomId = 0
            } else {
                isGettingNewGameRoomInfo = false
                gettingGameRoomId = 0

            }

        }
    }

    /**
     * Leaving the chair yourself runs checkToExitGame. When another user who holds a game chair
     * leaves, the game server is told through leaveChair, with this player as the one reporting
     * it.
     */
    @Subscribe
    fun onLeaveChairSuccess(event: RoomEvent.LeaveChairSuccess) {
        Logger.d("onLeaveChair(RoomEvent.LeaveChairSuccess)")
        if (event.targetPlayerId == gameSession.openId) {
            //玩家自己下坐
            GlobalScope.launch() {
                checkToExitGame()
            }
        } else if (gameSession.isUserOnGameChair(event.targetPlayerId)) {
            //其他人下坐
            GlobalScope.launch {
                gameSession.gameInfo ?: return@launch
                GameSuspendProtocol.leaveChair(
                    gameSession.gameInfo!!.gameid,
                    gameSession.roomId, gameSession.openId, event.targetPlayerId
                )
            }
        }
    }

    /**
     * Reacts only when the broadcast concerns this player, and then takes the same exit path as
     * leaving the chair yourself.
     */
    @Subscribe
    fun onBroadcastChairLeave(chairLeave: ChairPlayerLeaveEvent) {
        Logger.d("onEvent(BroadcastChairLeave)")
        val playerId = gameSession.openId
        if (chairLeave.playerId == playerId) {
            GlobalScope.launch() {
                checkToExitGame()
            }
        }
    }

    /**
     * When a kicked user held a game chair, the game server is told to free it. Nothing happens
     * when no game is loaded.
     */
    @Subscribe
    fun onKickUserOutSuccess(event: RoomEvent.KickUserOutSuccess) {
        Logger.d("onKickUserOutSuccess(),userId:${event.targetId}")
        if (gameSession.gameInfo == null) {
            return
        }
        if (gameSession.isUserOnGameChair(event.targetId)) {
            GlobalScope.launch {
                GameSuspendProtocol.leaveChair(gameSession.gameInfo!!.gameid, gameSession.roomId, gameSession.openId, event.targetId)
            }
        }
    }

    /**
     * Only settingType 8 with a loaded game counts. The exit is awaited before the release so it
     * still sees the old session's ids.
     */
    @Subscribe
    fun onRoomSettingBack(back: RoomEvent.RoomNewSettingBack?) {
        back?.run {
            val broadcastNewRoomSet = this.broadcastNewRoomSet
            if (broadcastNewRoomSet != null && broadcastNewRoomSet.settingType == 8 && gameSession.gameInfo != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    exitGame()
                    Logger.d("releaseGameResource() --> 2")
                    releaseGameResource()
                }
            }
        }
    }

    /**
     * Releases the game when the relogin push leaves the session's openId different from the
     * current profile id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserReLogin(event: UserReloginPush) {
        Logger.d("onUserReLogin()")
        val myPlayerId = gameSession.openId
        val userSession = ServiceLocator2.get(IUserService::class.java).getUserSession()
        if (myPlayerId != userSession.getMasterProfile().id) {
            Logger.d("releaseGameResource() --> 3")
            releaseGameResource()
        }
    }

    /**
     * Shows the game-started toast only when the user is outside the room activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStart(event: GameEvent.GameStart) {
        val tempActivity = BaseApp.gStack.getTopActivity() ?: return
        if (tempActivity.javaClass.simpleName == "RoomActivity") return
        ToastUtils.show3(StringResolver.resolve(R.string.game_already_start))
    }

    /**
     * A player in a running game exits it. A player who is seated but not playing only cancels the
     * join. Anyone else sends nothing.
     */
    internal suspend fun checkToExitGame() {
        Logger.d("checkToExitGame()")
        if (gameSession.isMePlayingGame()) {
            exitGame()
        } else if (gameSession.isMeOnGameChair()) {
            cancelJoinGame()
        }

    }


    /**
     * Cancels heartbeatJob, which also cancels the pending delay of the running tick, so no
     * further heartbeats are sent.
     */
    private fun stopHeartBeat() {
        Logger.i(TAG, "stopHeartBeat")
        isHeartBeating = false
        heartbeatJob.cancel()
    }


    /**
     * Sends nothing and returns -1 with an empty message unless the session status is
     * GAME_ALL_READY.
     */
    override suspend fun readyGame(): ResultBean<ReadyGameRsp> {
        Logger.d("readyGame()")
        if (gameSession.gameStatus != GameLifeStatus.GAME_ALL_READY) {
            //不满足准备条件
            return ResultBean(-1, "", null, false)
        }
        return GameSuspendProtocol.readyGame(
            gameSession.gameInfo?.let { it.gameid } ?: 0,
            gameSession.roomId, gameSession.openId
        )
    }


    override suspend fun cancelReadyGame(): ResultBean<CancelReadyRsp> {
        return GameSuspendProtocol.cancelReady(
            gameSession.gameInfo?.let { it.gameid } ?: 0,
            gameSession.roomId, gameSession.openId
        )
    }

    override fun cancelReadyGameAsync() {
        GlobalScope.launch {
            cancelReadyGame()
        }
    }

    /**
     * Returns -1 when no game room is loaded or when its playerNum equals the number of filled
     * game chairs, and 0 otherwise.
     */
    override val nextGameChairId: Int
        get() {
        if (gameSession.currentGameRoomInfo == null) {
            return -1
        }
        if (gameSession.currentGameRoomInfo!!.playerNum == gameSession.currentGameRoomInfo!!.gameChairList.size) {
            return -1
        }
        return 0
    }

    override suspend fun cancelJoinGame(): ResultBean<CancelJoinRsp> {
        Logger.d("suspend cancelJoinGame()")
        return GameSuspendProtocol.cancelJoin(
            gameSession.gameInfo?.let { it.gameid } ?: 0,
            gameSession.roomId, gameSession.openId
        )
    }

    override fun cancelJoinGameAsync() {
        GlobalScope.launch {
            cancelJoinGame()
        }
    }


    /**
     * Returns the first game chair whose playerId matches, or null when no room is loaded or no
     * chair matches.
     */
    override fun getGameChairInfoByPlayerId(playerId: Long): GameMessages.GameChairInfo? {
        val gameChairList = gameSession.currentGameRoomInfo?.gameChairList
        if (gameChairList != null && gameChairList.isNotEmpty()) {
            gameChairList.forEach {
                if (it.playerId == playerId) {
                    return it
                }
            }
        }
        return null
    }


    /**
     * Game id 2 also requires the chair count to equal the room's playerNum. Every game requires a
     * non-empty chair list whose size is one of gameInfo.playerNums and every chair to have status
     * 1. For example, with playerNums [2, 4] and 3 seated players the result is false.
     */
    override fun isAllPlayerReady(): Boolean {
        val currentGameRoomInfo = gameSession.currentGameRoomInfo
        if (gameSession.gameInfo?.gameid == 2L) {
            if (currentGameRoomInfo?.gameChairList?.size != gameSession.currentGameRoomInfo?.playerNum) {
                return false
            }
        }
        if (currentGameRoomInfo?.gameChairList == null || currentGameRoomInfo.gameChairList.isEmpty()) {
            return false
        }
        if (gameSession.gameInfo?.playerNums?.contains(currentGameRoomInfo.gameChairList.size) != true) {
            return false
        }
        currentGameRoomInfo.gameChairList.forEach {
            if (it.status != 1) {
                //有人未准备
                return false
            }
        }
        return true
    }

    /**
     * Waits 1 s, asks for the user's current game and posts OnUserLastGameStateGet only on
     * success. Failures are silent.
     */
    override fun getMyLastGameInfoAsync() {
        Logger.d("getMyLastGameInfoAsync()")
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            val playerId = ServiceLocator2.get(IUserService::class.java).getUserSession().getMasterProfile().id
            val suspendRequest = getUserCurrentGameInfo(playerId)
            if (suspendRequest.isSuccess()) {
                CoreEventBus.post(GameEvent.OnUserLastGameStateGet(suspendRequest.res))
            }
        }
    }

    override suspend fun getUserCurrentGameInfo(playerId: Long): ResultBean<UserLastGameRsp> {
        return GameSuspendProtocol.getUserCurrentGameInfo(playerId)
    }

    /**
     * Every game's files live under <externalCacheDir>/h5_game/<gameId>.
     */
    override fun getGameCacheDir(gameId: Long): File {
        val context: Context = (BaseApp.getApplication())
        return File(File(context.externalCacheDir, "h5_game"), gameId.toString())
    }

    /**
     * Names the folder from the zip URL through FileManager's generator, so the same URL maps to
     * the same folder. Without a generator, or when it returns null, the current time in
     * milliseconds is used instead.
     */
    override fun getGameFileName(gameInfo: GameInfo): String {
        val fileNameGenerator = FileManager.getInstance().fileNameGenerator
        return if (null != fileNameGenerator) {
            fileNameGenerator.generate(gameInfo.gameUrlZip) ?: System.currentTimeMillis().toString()
        } else {
            System.currentTimeMillis().toString()
        }

    }

    internal suspend fun downloadGameRes(gameInfo: GameInfo?, folder: Boolean?): String? {
        Logger.d("downloadGameRes(),zipUrl:" + gameInfo?.gameUrlZip)
        if (gameInfo == null) {
            return null
        }
        val gameDir = getGameCacheDir(gameInfo.gameid)
        val gameFileName = getGameFileName(gameInfo)
        val gameDirFile = File(gameDir, gameFileName)
        if (!gameDir.exists()) {
            gameDir.mkdirs()
        }

        val downloadStartTime = System.currentTimeMillis()
        // Marks the game as downloading only for the time of this call, so preLoadGameRoomInfo can
        // see which game is downloading.
        downloadingGameInfo = gameInfo
        val downloadFilePath = SuspendDownloader.downloadFileIfNotExist(BaseApp.getApplication(), gameInfo.gameUrlZip, getGameCacheDir(gameInfo.gameid).absolutePath, gameFileName + ".zip", Downloader.DisplayMode.NORMAL)
        downloadingGameInfo = null
        val downloadCompleteTime = System.currentTimeMillis()
        Logger.d("download complete!downloadFilePath:$downloadFilePath")
        // An empty path skips extraction. A folder game without files extracted earlier returns
        // null; otherwise it falls through to the checks at the end, which can still pick up files
        // extracted earlier or fall back to gameUrl.
        if (TextUtils.isEmpty(downloadFilePath)) {
            Report.onGameDownloadResult(gameInfo.gameName + "-false", "其他原因（如网络）")
            if (folder == true && !checkCocosGameResource(gameInfo.gameid, gameDirFile)) {
                return null
            }
        } else {
            val zipFile = File(downloadFilePath)
            if (!zipFile.exists()) {
                Report.onGameDownloadResult(gameInfo.gameName + "-false", "zip文件被删除")
                return null
            }
            Logger.d("zipFile.exists()")
            val md5 = Md5Helper.fileMd5(zipFile)
            val md5Valid = md5.equals(gameInfo.md5, ignoreCase = true)
            // Deleting both the file and the downloader's record for the URL means the next call
            // downloads again instead of reusing the bad zip.
            if (!md5Valid) {
                zipFile.delete()
                Downloader.deleteByUrl(gameInfo.gameUrlZip)
                Report.onGameDownloadResult(gameInfo.gameName + "-false", "md5不匹配")
                return null
            }
            Logger.d("zipFile md5 file check ok !")
            val result = withContext(Dispatchers.IO) {
                try {
                    //解压游戏资源到游戏目录
                    val targetDirPath = gameDirFile.canonicalPath + File.separator
                    ZipInputStream(FileInputStream(zipFile)).use { zipInput ->
                        var entry = zipInput.nextEntry
                        while (entry != null) {
                            val target = File(gameDirFile, entry.name)
                            // Entries that resolve outside the game folder stop the extraction.
                            // For example, "../x" resolves to a path in the parent folder, and the
                            // resulting IOException makes result false, so null is returned.
                            if (!target.canonicalPath.startsWith(targetDirPath)) {
                                throw IOException("illegal zip entry: " + entry.name)
                            }
                            if (entry.isDirectory) {
                                target.mkdirs()
                            } else {
                                target.parentFile?.mkdirs()
                                FileOutputStream(target).use { zipInput.copyTo(it) }
                            }
                            entry = zipInput.nextEntry
                        }
                    }
                    // The reported time covers only the download, not the md5 check or the
                    // extraction.
                    Report.onGameDownloadResult(gameInfo.gameName + "-true", getCostTime(downloadCompleteTime - downloadStartTime))
                    true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    false
                }
            }
            if (!result) {
                return null
            }
        }
        Logger.d("folder:" + folder + ",gameDirFile.absolutePath:" + gameDirFile.absolutePath)
        if (folder == true) {
            //本地压缩包校验成功
            return gameDirFile.absolutePath
        } else {
            val gameHtmlFile = File(gameDirFile, "index.html")
            if (gameHtmlFile.exists()) {
                Logger.d("gameHtmlFile.exists()," + gameHtmlFile)
                //本地压缩包校验成功
                return "file://" + gameHtmlFile.absolutePath
            }
        }
        Logger.d("return gameInfo.gameUrl -> " + gameInfo.gameUrl)
        return gameInfo.gameUrl
    }

    /**
     * Rounds down to the nearest 50 ms for reporting. For example, 1234 gives "1200" and 20000
     * gives "20000", while 20001 or more gives "over-20s". format() without arguments returns the
     * string unchanged.
     */
    internal fun getCostTime(costTime: Long): String = if (costTime <= 20000) {
        (costTime / 50 * 50).toString().format()
    } else {
        "over-20s"
    }

    /**
     * Reads the stored progress under SP_KEY_GAME_DOWNLOAD_PROGRESS_<gameid>. It defaults to 0 and
     * is also 0 for a null game.
     */
    override fun getGameDownloadProgress(gameInfo: GameInfo?): Int {
        gameInfo ?: return 0
        val p = getGameSharedPreferences().getInt("${SP_KEY_GAME_DOWNLOAD_PROGRESS}_${gameInfo.gameid}", 0)
        Logger.d("getGameDownloadProgress(),gameName:$" + gameInfo.gameName + ",progress:" + p)
        return p
    }

    override fun updateGameDownloadProgress(gameInfo: GameInfo?, progress: Int) {
        gameInfo ?: return
        Logger.d("updateGameDownloadProgress(),gameName:$" + gameInfo.gameName + ",progress:" + progress)
        getGameSharedPreferences().edit().putInt("${SP_KEY_GAME_DOWNLOAD_PROGRESS}_${gameInfo.gameid}", progress).apply()
    }

    /**
     * Looks up the mode with this modeId in the current game's mode list. Returns null when no
     * game is loaded, the list is empty, or nothing matches.
     */
    override fun getGameModeById(modeId: Int): GameMode? {
        val gameInfo = gameSession.gameInfo
        if (null == gameInfo || null == gameInfo.gameModeList || gameInfo.gameModeList.isEmpty()) {
            return null
        }
        gameInfo.gameModeList.forEach {
            if (it.modeId == modeId) {
                return it
            }
        }
        return null
    }

    /**
     * Loads the game room for roomId and stores it in the session, then starts the resource check
     * and download for its game. It returns early for null or non-positive ids, and when a room is
     * already loaded, since that means the user is already inside a game room.
     */
    override fun preLoadGameRoomInfo(roomId: Long?) {
        if (null == roomId || roomId <= 0) {
            return
        }
        if (gameSession.currentGameRoomInfo != null) {//已经进了游戏房间，不需要预加载
            return
        }
        launch {
            val suspendRequest = getGameRoomInfo(roomId)
            if (!suspendRequest.isSuccess()) {
                return@launch
            }
            //获取游戏房间成功
            gameSession.currentGameRoomInfo = suspendRequest.res?.gameRoomInfo

            //获取当前所属游戏
            val gameId = gameSession.currentGameRoomInfo?.gameId ?: 0
            if (gameId <= 0) {
                return@launch
            }
            val gameInfo = getGameInfo(gameSession.currentGameRoomInfo?.gameId ?: 0)
            gameInfo?.run {
                Logger.d("preload game resource when enter room!")
                val currentDownloading = downloadingGameInfo
                if (currentDownloading != null) {
                    // A download for a different game is cancelled before this one starts. When
                    // the same game is already downloading, nothing is started, and that download
                    // posts the URL when it finishes.
                    if (currentDownloading != gameInfo) {
                        //清理旧的下载
                        SuspendDownloader.deleteTask(currentDownloading.gameUrlZip)
                        //开始下载新的预加载游戏
                        getGameUrl(gameInfo)
                    }
                } else {
                    //开始下载预加载游戏
                    getGameUrl(gameInfo)
                }
            }
        }
    }


    /**
     * Refreshes the catalogue with listType 0 and runs getGameUrl only for the games in
     * preloadGameIds, so their files are ready before the user opens them.
     */
    override fun preLoadGameResource() {
        Logger.d("preLoadGameResource()")
        launch {
            val gameList = getGameList(0)
            if (gameList.isNotEmpty()) {
                gameList.forEach { gameInfo ->
                    if (preloadGameIds.contains(gameInfo.gameid)) {//预加载逻辑
                        getGameUrl(gameInfo)
                    }
                }
            }

        }

    }

    /**
     * For the signed-in user it returns the cached value without a request, which may be null
     * before updateZhuoQiuLifeCard succeeds. For anyone else it fetches fresh data and returns
     * null on failure.
     */
    override suspend fun getZhuoQiuLifeCardInfo(playerId: Long): ZhuoQiuLifeCardInfo? {
        return if (playerId == ServiceLocator2.get(IUserService::class.java).getUserSession().getMasterProfile().id) {
            zhuoqiuLifeCardInfo
        } else {
            val s = ZhuoQiuLifeCardProtocol.getZhuoQiuLifeCardInfo(playerId)
            s.res
        }
    }

    /**
     * Refreshes the user's own card, caches it and posts OnZhuoQiuLifeCardChange. On failure it
     * shows the server message as a toast and keeps the old cache.
     */
    override fun updateZhuoQiuLifeCard() {
        launch {
            val playerId = ServiceLocator2.get(IUserService::class.java).getUserSession().getMasterProfile().id
            val suspend = ZhuoQiuLifeCardProtocol.getZhuoQiuLifeCardInfo(playerId)
            if (suspend.isSuccess()) {
                zhuoqiuLifeCardInfo = suspend.res
                CoreEventBus.post(GameEvent.OnZhuoQiuLifeCardChange())
            } else {
                ToastUtils.show3(suspend.msg)
            }

        }
    }

    companion object {
        /**
         * mapMode reads the room's map mode for this game id, and getGameList forces folder = 1
         * for it.
         */
        const val ZHUOQIU_GAME_ID: Long = 2

        private const val SP_KEY_NEED_ROBOT: String = "SP_KEY_NEED_ROBOT"
        private const val SP_KEY_MAP_MODE: String = "SP_KEY_MAP_MODE"
        private const val SP_KEY_GAME_DOWNLOAD_PROGRESS: String = "SP_KEY_GAME_DOWNLOAD_PROGRESS"
        private const val SP_KEY_GAME_CLICK: String = "SP_KEY_GAME_CLICK"
        val controlMicGameIds = longArrayOf(4, 5)
        //包含未上麦时隐藏mic面板的游戏Id
        val hideRoomTalkViewWhenGamingIds = longArrayOf(4, 5)
        //预加载的id
        val preloadGameIds = longArrayOf(ZHUOQIU_GAME_ID)
    }


}
