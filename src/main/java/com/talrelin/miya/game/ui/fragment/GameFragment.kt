/*
 * Hosts the in-room game by resolving, through IGameService, first the room's game room info, then
 * the game info, then the game URL, and finally placing a Cocos or web game view in
 * gameWebViewContainer. The steps run asynchronously: onGameRoomInfoGet, onGameInfoGot and
 * onGameUrlGot each store a result in a field and start the next request. releaseData2 clears
 * those fields before initData2 restarts the chain. A fake progress coroutine and a 10-second
 * handler timeout drive the loading bar and fall back to a retry layout. The game view is also
 * kept in the shared game session, so a later initViews2 can reattach it instead of building a new
 * one.
 */
package com.talrelin.miya.game.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.game.GameLifeStatus
import com.garradex.miya.service.game.IGameContainerView
import com.garradex.miya.service.game.IGameFragment
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.gift.SuspendDownloader
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.vellara.app.music.room.RoomPlayerFactory
import com.vellara.app.room.RoomActivity
import com.vellara.skin.R as SkinR
import com.talrelin.miya.game.R
import com.talrelin.miya.game.presenter.GameFragmentPresenter
import com.talrelin.miya.game.ui.view.CocosGameView
import com.talrelin.miya.game.ui.view.GameLoadingView
import com.talrelin.miya.game.ui.view.GameWebView
import com.talrelin.miya.game.ui.view.RoomGamePrepareView
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MvpFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import proto.game.GameMessages
import app.proto.GameProto.GameInfo
import app.proto.GameProto.GameResult
import app.proto.GameProto.GameRoomInfo

class GameFragment : MvpFragment<GameFragmentView, GameFragmentPresenter>(), GameFragmentView, IGameFragment {
    /**
     * Runs only the download timeout on the main thread. It is nulled in onDestroy, so later
     * handler?. calls do nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Posted by onGameUrlZip 10 seconds after the latest zip progress update. If progress stalls
     * for that long, the retry layout replaces the loading bar.
     */
    private var timeoutRunnable: Runnable? = Runnable { showRetryLayout() }
    /**
     * May be taken from the game session rather than created here, so it can already be attached
     * to another parent.
     */
    private var gameView: IGameContainerView? = null
    private var gameRoomInfo: GameRoomInfo? = null
    private var gameInfo: GameInfo? = null
    private var gameUrl: String? = null
    /**
     * Shared by the fake loader and the real zip progress; onGameUrlZip overwrites it with the
     * real value.
     */
    private var progress: Int = 0 // 当前进度，0 到 100
    /**
     * Keeping this non-null and not completed is what lets startFakeProgress keep recursing;
     * cancelling and nulling it stops the loop.
     */
    private var fakeLoadingJob: Job? = null
    /**
     * Set to true by onGameChanged and onGameResult so that repeated events are dropped while a
     * reload runs. The branches that end the load chain set it back to false.
     */
    private var isBusy: Boolean = false
    private var gameStarted = false

    override fun createPresenter(): GameFragmentPresenter {
        return GameFragmentPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_game
    }

    override fun onStart() {
        super.onStart()
        gameView?.onStart()
    }

    /**
     * Sets the starting visibility. If the session's game info exists and its resources are ready,
     * the prepare view shows only while the status is GAME_ALL_READY. Otherwise the prepare and
     * loading views show and the retry and button areas are hidden.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (getGameService().gameSession.getGameInfo() != null && getGameService().isGameResourceReady(getGameService().gameSession.getGameInfo())) {
            if (getGameService().gameSession.getGameStatus() == GameLifeStatus.GAME_ALL_READY) {
                view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.GONE
            }
        } else {
            view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.VISIBLE
            view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.gameBtnContainer)?.visibility = View.GONE
        }
        initCoverTouchListener()
        initData2()
        // Runs after the visibility is set, because updateGamePrepareView returns early unless the
        // prepare view is visible.
        updateGamePrepareView()
        // The music view is embedded only if createMusicView returns a View. The container is
        // emptied first so that a repeated call does not stack two players.
        val playerView = ServiceLocator.get(RoomPlayerFactory::class.java).createMusicView(activity)
        if (playerView is View) {
            try {
                view?.findViewById<FrameLayout>(R.id.gameMusicPlayer)?.removeAllViews()
                view?.findViewById<FrameLayout>(R.id.gameMusicPlayer)?.addView(playerView)
                setPlayerViewVisibility()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 隐藏相关房间视图
        hideView(SkinR.id.layoutRoomLeftTopContainer)
        hideView(SkinR.id.llChangeTemplate)
        hideView(SkinR.id.room_player_contanier)
        hideView(SkinR.id.fl_room_rank)
        hideView(SkinR.id.join)
    }

    /**
     * 隐藏指定ID的视图（如果存在）
     */
    private fun hideView(viewId: Int?) {
        val context = activity
        // Ignores a null, zero or negative id and a fragment with no activity.
        if (viewId == null || viewId <= 0 || context == null) return
        context.findViewById<View>(viewId)?.visibility = View.GONE
    }

    // 根据自己是否在座位上切换背景音乐view的显示
    override fun setPlayerViewVisibility() {
        launch {
            // The chair info is read only after the 200 ms delay. A negative findMyChairId means
            // the user is not seated, and then the player is hidden. Only the first child of
            // gameMusicPlayer, which is the view added in onActivityCreated, is toggled.
            delay(200)
            val chairsInfo = ServiceLocator.get(IRoomService::class.java).getRoomSession().getChairsInfo()
            val mineChairId = chairsInfo.findMyChairId()
            if (mineChairId < 0) {
                view?.findViewById<FrameLayout>(R.id.gameMusicPlayer)?.let { gameMusicPlayer ->
                    val childCount = gameMusicPlayer.childCount
                    if (childCount > 0) {
                        // 隐藏第一个子View
                        gameMusicPlayer.getChildAt(0)?.visibility = View.GONE
                    }
                }
            } else {
                view?.findViewById<FrameLayout>(R.id.gameMusicPlayer)?.let { gameMusicPlayer ->
                    val childCount = gameMusicPlayer.childCount
                    if (childCount > 0) {
                        // 显示第一个子View
                        gameMusicPlayer.getChildAt(0)?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the prepare view is visible and the session holds a current game room
     * info. In that case it fetches the game info for that room's gameId and stores it in the
     * session before calling updateView.
     */
    private fun updateGamePrepareView() {
        // 检查 gamePrepareView 是否存在并且可见
        val prepareView = view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)
        if (prepareView == null || prepareView.visibility != View.VISIBLE) {
            return
        }
        val gameRoomInfo = getGameService().gameSession.getCurrentGameRoomInfo()
        if (gameRoomInfo != null) {
            launch {
                // 获取 gameInfo
                val gameInfo = getGameService().getGameInfo(gameRoomInfo.gameId)
                getGameService().gameSession.setGameInfo(gameInfo)
                // The view is looked up again after the suspending call, because the fragment's
                // view may be gone by then.
                view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.updateView()
            }
        }
    }

    /**
     * Cancels any running loop and resets progress to 0, so only one fake loader ever drives the
     * bar.
     */
    private fun startFakeLoading2() {
        LogUtil.info("startFakeLoading()")
        fakeLoadingJob?.cancel()
        progress = 0
        view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.setProgress(progress)
        fakeLoadingJob = launch {
            startFakeProgress()
        }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun startFakeProgress() {
        delay(100) // 每 100ms 更新一次
        progress++
        if (progress >= 100) {
            // 假加载完成
            progress = 100
            // Cancelling its own job does not stop the code that follows, since showRetryLayout
            // does not suspend, so the retry layout still appears.
            fakeLoadingJob?.cancel()
            fakeLoadingJob = null
            showRetryLayout()
        } else {
            view?.findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
            view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility = View.VISIBLE
            view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.setProgress(progress)
            // 如果假加载未完成，继续更新
            if (fakeLoadingJob == null || fakeLoadingJob?.isCompleted == true) {
                return
            }
            if (progress < 100) {
                startFakeProgress() // 继续下一次更新
            }
        }
    }


    /**
     * Swaps the loading bar for the retry layout. Only when gameInfo is known does it delete the
     * downloader task for its zipUrl and wire the retry button; with a null gameInfo the layout
     * shows without a new click handler.
     */
    private fun showRetryLayout() {
        view?.findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.VISIBLE
        view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility = View.GONE
        gameInfo?.let { info ->
            // 删除缓存，方便重新下载
            SuspendDownloader.deleteTask(info.zipUrl)
            view?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                launch {
                    view?.findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
                    view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility = View.VISIBLE
                    view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.setProgress(0)
                    // Clearing the fields first lets onGameInfoGot and onGameUrlGot accept fresh
                    // values when initData2 runs again 200 ms later.
                    releaseData2()
                    delay(200)
                    initData2()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCoverTouchListener() {
        val gameCover = view?.findViewById<FrameLayout>(R.id.gameCover)
        // Uses the shared listener, which does not consume the touch, so touches still reach the
        // views under the cover.
        gameCover?.setOnTouchListener(GameCoverTouchListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.let { gameView?.onSaveInstanceState(it) }
    }

    /**
     * Entry point of the load chain. A positive room pattern other than 81 releases everything and
     * stops, while pattern 0 passes this gate. A cached game room info is reused only when its
     * roomId equals the current room. For example, with a cached roomId of 5 and a current room of
     * 7, onRoomHasJoined2(7, null) triggers a new async fetch.
     */
    private fun initData2() {
        LogUtil.info("initData()")
        // 检查玩法
        val roomPattern = ServiceLocator.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomPattern()
        if (roomPattern > 0 && roomPattern != 81) {
            LogUtil.info("roomPattern != CommonExt.NRP_GAME_PLATFORM,roomPattern:$roomPattern")
            releaseData2()
            isBusy = false
            return
        }

        // With no game info in the session, the fake loader runs; otherwise the game buttons show
        // straight away.
        if (getGameService().gameSession.getGameInfo() == null) {
            startFakeLoading2()
        } else {
            view?.findViewById<FrameLayout>(R.id.gameBtnContainer)?.visibility = View.VISIBLE
        }
        val roomId = ServiceLocator.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomId()
        val gameRoomInfo = getGameService().gameSession.getCurrentGameRoomInfo()
        if (gameRoomInfo == null) {
            // A roomId of 0 ends the chain without a request.
            if (roomId == 0L) {
                LogUtil.warn("roomId == 0L")
                isBusy = false
                return
            }
            onRoomHasJoined2(roomId, null)
        } else {
            if (gameRoomInfo.roomId == roomId) {
                // 游戏房间缓存是当前语音房的
                this.gameRoomInfo = gameRoomInfo
                updateGamePrepareView()
                initGameInfo2()
            } else {
                LogUtil.info("gameRoom cache data found but bot the same as voice room !! try to release gameRoom data ...")
                if (roomId == 0L) {
                    LogUtil.warn("roomId == 0L")
                    isBusy = false
                    return
                }
                onRoomHasJoined2(roomId, null)
            }
        }
    }

    /**
     * Does nothing when the prepare view is missing. Unlike initData2, it rejects every pattern
     * other than 81, including 0. Given room info goes straight to onGameRoomInfoGet; null starts
     * an async fetch for roomId.
     */
    private fun onRoomHasJoined2(roomId: Long, gameRoomInfo: GameRoomInfo?) {
        LogUtil.info("onRoomHasJoined()")
        val gamePrepareView = view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)
        if (gamePrepareView != null) {
            // 检查玩法
            val roomPattern = ServiceLocator.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomPattern()
            if (roomPattern != 81) {
                LogUtil.info("roomPattern != CommonExt.NRP_GAME_PLATFORM,roomPattern:" + ServiceLocator.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomPattern())
                releaseData2()
                isBusy = false
                return
            }
            if (gameRoomInfo != null) {
                onGameRoomInfoGet(gameRoomInfo)
            } else {
                LogUtil.info("getGameRoomInfoAsync()")
                getGameService().getGameRoomInfoAsync(roomId)
            }
        }
    }

    private fun getGameService(): IGameService {
        return ServiceLocator.get(IGameService::class.java)
    }

    /**
     * A non-null result is stored locally and in the session, and OnGameRoomInfoChanged is posted
     * before the chain moves on to the game info. A null result ends the chain, and data is
     * released only if the session has no room info either. Nothing happens when the prepare view
     * is gone.
     */
    override fun onGameRoomInfoGet(gameRoomInfo: GameRoomInfo?) {
        LogUtil.info("GameRoomInfo get !!")
        if (gameRoomInfo != null) {
            this.gameRoomInfo = gameRoomInfo
            getGameService().gameSession.setCurrentGameRoomInfo(gameRoomInfo)
            EventBus.post(GameEvent.OnGameRoomInfoChanged())
            initGameInfo2()
        } else {
            val gamePrepareView = view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)
            if (gamePrepareView != null) {
                isBusy = false
                val data = getGameService().gameSession.getCurrentGameRoomInfo()
                if (data == null) {
                    releaseData2() // 没有游戏房间信息，释放数据
                }
            }
        }
    }

    /**
     * Needs an activity and a gameRoomInfo. Game info already in the session is passed straight to
     * onGameInfoGot, which checks its game id; only when the session has none is it requested by
     * id.
     */
    private fun initGameInfo2() {
        LogUtil.info("initGameInfo()")
        if (activity == null || gameRoomInfo == null) return

        getGameService().gameSession.getGameInfo()?.let {
            onGameInfoGot(it) // 找到游戏信息，直接回调
        } ?: getGameService().getGameInfoById(gameRoomInfo!!.gameId) // 只有找不到时才调用 API
    }

    /**
     * The first value wins. If this fragment already holds a gameInfo, the call only ends the
     * chain, so releaseData2 or onGameResetData must clear it before a reload. Even a value whose
     * game id differs is stored, and the URL is requested only when the game ids match.
     */
    override fun onGameInfoGot(gameInfo: GameInfo?) {
        if (this@GameFragment.gameInfo != null) {
            isBusy = false
            return
        }

        this@GameFragment.gameInfo = gameInfo
        LogUtil.info("gameInfo get !")
        if (gameInfo != null && gameInfo.gameId == gameRoomInfo?.gameId) {
            LogUtil.info("(gameInfo != null && gameInfo.gameid == this.gameRoomInfo?.gameid, gameId:${gameInfo.gameId}")
            getGameService().getGameUrl(gameInfo)
        } else {
            LogUtil.info("game info error!!, game id:${gameInfo?.gameId},this.gameRoomInfo?.gameid:${gameRoomInfo?.gameId}")
            isBusy = false
        }
    }

    /**
     * Ignored unless room info, game info, the retry view and the activity all exist and gameId
     * matches the held game info. Only the first non-empty URL is taken.
     */
    override fun onGameUrlGot(gameId: Long, gameUrl: String?) {
        LogUtil.info("gameUrl get ! gameUrl:$gameUrl")
        if (gameRoomInfo == null || gameInfo == null) return
        if (view?.findViewById<LinearLayout>(R.id.llRetry) == null) return
        if (activity == null) return
        if (gameInfo == null || gameId != gameInfo?.gameId) {
            isBusy = false
            return
        }

        if (!TextUtils.isEmpty(this@GameFragment.gameUrl)) {
            isBusy = false
            return
        }

        // A game that already has a cache path has its new-game flag cleared.
        if (!TextUtils.isEmpty(getGameService().getGameCachePath(this@GameFragment.gameInfo))) {
            getGameService().updateNewGameFlag(this@GameFragment.gameInfo, false)
        }
        this@GameFragment.gameUrl = gameUrl
        // A non-empty URL fills the session with the game, room, user id and URL, starts the
        // heartbeat and builds the view. An empty or null URL releases the game resources and
        // shows the retry layout.
        if (!TextUtils.isEmpty(gameUrl)) {
            getGameService().gameSession.setGameInfo(this@GameFragment.gameInfo)
            getGameService().gameSession.setRoomId(gameRoomInfo!!.roomId)
            getGameService().gameSession.setOpenId(ServiceLocator.get(IUserService::class.java).getUserSession().getMasterProfile().getId())
            getGameService().gameSession.setGameUrl(gameUrl!!)
            getGameService().startHeartBeat()
            initViews2(gameUrl, this@GameFragment.gameInfo!!)
        } else {
            isBusy = false
            LogUtil.info("releaseGameResource() --> 4")
            getGameService().releaseGameResource()
            showRetryLayout()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onGameUrlZip(gameUrlZip: String, progressValue: Int) {
        if (gameInfo?.zipUrl == gameUrlZip) {
            progress = progressValue
            fakeLoadingJob?.cancel()
            fakeLoadingJob = null
            view?.findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
            // The loading view is made visible only when it is not visible already.
            if (view?.findViewById<GameLoadingView>(R.id.gameLoadingView) == null || view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility != View.VISIBLE) {
                view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility = View.VISIBLE
            }
            view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.setProgress(progressValue)
            handler?.removeCallbacksAndMessages(null) // 移除所有挂起的回调
            handler?.postDelayed(timeoutRunnable, 10_000) // 重置超时时间为10秒
        }
    }

    /**
     * Acts only for continuous games: it brings back the prepare view, sets GAME_ALL_READY in the
     * session and posts it, and readies again if the user sits on a game chair.
     */
    override fun onGameBackBtnClick() {
        if (gameInfo != null && gameInfo!!.continuous) {
            view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.VISIBLE
            launch {
                getGameService().gameSession.setGameStatus(GameLifeStatus.GAME_ALL_READY)
                EventBus.post(GameEvent.OnGameLifeStatusChanged(GameLifeStatus.GAME_ALL_READY))
                if (getGameService().gameSession.isMeOnGameChair()) {
                    getGameService().readyGame()
                }
            }
        }
    }

    /**
     * Needs an existing game view. It clears the chain fields so that the callbacks accept new
     * values, destroys the view, and drops the session's cached view so that initViews2 builds a
     * fresh one before the chain restarts.
     */
    override fun onGameResetData() {
        if (gameView == null || activity == null) return
        // 清空缓存数据
        gameRoomInfo = null
        gameInfo = null
        gameUrl = null
        // 销毁游戏视图
        gameView?.destroy()
        // 清除系统中缓存的 WebView
        getGameService().gameSession.setGameWebView(null)
        initData2()
    }

    // 初始化游戏View
    private fun initViews2(url: String, gameInfo: GameInfo) {
        LogUtil.info("initViews(),gameUrl:$url")
        if (activity == null || view?.findViewById<FrameLayout>(R.id.gameWebViewContainer) == null) return
        // 是否游戏房间玩法
        if (ServiceLocator.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomPattern() == 81) {
            view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.updateView()
            gameView = getGameService().gameSession.getGameWebView()
            if (gameView == null) {
                try {
                    LogUtil.info("gameWebView == null")
                    gameView = if (gameInfo.engineType == 1) {
                        CocosGameView(activity!!) // Cocos 游戏视图
                    } else {
                        GameWebView(activity!!.applicationContext) // 默认游戏视图
                    }
                    getGameService().gameSession.setGameWebView(gameView)
                    view?.findViewById<FrameLayout>(R.id.gameWebViewContainer)?.removeAllViews()
                    // 添加 GameWebView
                    view?.findViewById<FrameLayout>(R.id.gameWebViewContainer)?.addView(gameView as View, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    LogUtil.info("gameWebView == null?" + (gameView == null) + ",gameWebView?.loadUrl(" + url + ")")
                    // A false or null result from loadUrl, including when gameView is null,
                    // releases the data.
                    if (gameView?.loadUrl(url, null) != true) {
                        releaseData2()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    LogUtil.info("gameWebView != null")
                    // 如果 GameWebView 不为空，直接加载并更新
                    ((gameView as View?)?.parent as ViewGroup?)?.removeAllViews() // GameWebView 重新拥有了新的父容器，需要从旧的父容器中移除
                    view?.findViewById<FrameLayout>(R.id.gameWebViewContainer)?.addView(gameView as View, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    gameView?.onResume()
                    // A reused view does not reload its URL; only the room-info-changed event is
                    // posted.
                    EventBus.post(GameEvent.OnGameRoomInfoChanged())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            isBusy = false
        } else {
            // 不是游戏房间玩法，释放游戏数据
            releaseData2()
            isBusy = false
        }
    }

    override fun onResume() {
        LogUtil.info("onResume()")
        gameView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        LogUtil.info("onPause()")
        gameView?.onPause()
        super.onPause()
    }

    /**
     * Cancels the fake loader and the pending timeout and nulls the handler and runnable, so later
     * handler?. calls do nothing. After super, it destroys the view held by the session, not the
     * gameView field.
     */
    override fun onDestroy() {
        LogUtil.info("onDestroy()")
        // 重置简单变量
        progress = 0
        fakeLoadingJob?.cancel()
        fakeLoadingJob = null
        // 清理 Handler 回调
        handler?.removeCallbacksAndMessages(null)
        timeoutRunnable = null
        handler = null
        super.onDestroy()
        // 销毁 GameWebView
        getGameService().gameSession.getGameWebView()?.destroyView()
    }

    /**
     * Ignored when detached or busy. Otherwise it marks the fragment busy, resets the UI to an
     * empty loading bar, exits the current game and releases data. It then shows the new game's
     * info when an id is given, waits 200 ms and restarts the chain, which clears isBusy again.
     */
    override fun onGameChanged(event: app.proto.GameProto.NewGameInfo?) {
        LogUtil.info("onGameChanged()")
        if (activity == null || view?.findViewById<FrameLayout>(R.id.gameWebViewContainer) == null) return
        if (isBusy) return
        isBusy = true
        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.VISIBLE
        view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility = View.VISIBLE
        view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.setProgress(0)
        view?.findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
        view?.findViewById<FrameLayout>(R.id.gameBtnContainer)?.visibility = View.GONE
        launch {
            getGameService().exitGame()
            releaseData2()
            // A null event or id becomes 0, which skips loading the new game's info.
            val gameId = event?.gameId ?: 0L
            if (gameId > 0) {
                // 语音房初始化游戏信息
                val gameInfo = getGameService().getGameInfo(gameId)
                view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.updateGameInfoView(gameInfo)
            }
            delay(200)
            initData2()
        }
    }

    /**
     * Does nothing when the session already holds room info, game info and a game view. If this
     * fragment still holds room info, game info and a URL, it restores them into the session and
     * rebuilds the view; otherwise it sends the session's room info, which may be null, to
     * onRoomHasJoined2.
     */
    override fun onRoomJoinSuccess() {
        LogUtil.info("onRoomJoinSuccess()")
        val roomId = ServiceLocator.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomId()

        // 检查游戏房间、信息和 WebView 是否有效
        if (getGameService().gameSession.getCurrentGameRoomInfo() != null && getGameService().gameSession.getGameInfo() != null && getGameService().gameSession.getGameWebView() != null) {
            LogUtil.warn("game room has init!")
            return
        }

        if (gameRoomInfo != null && gameInfo != null && gameUrl != null) {
            getGameService().gameSession.setCurrentGameRoomInfo(gameRoomInfo)
            getGameService().gameSession.setGameInfo(gameInfo)
            getGameService().gameSession.setRoomId(gameRoomInfo!!.roomId)
            getGameService().gameSession.setOpenId(ServiceLocator.get(IUserService::class.java).getUserSession().getMasterProfile().getId())
            getGameService().gameSession.setGameUrl(gameUrl!!)
            getGameService().startHeartBeat()
            // When the cached room id matches the current room, initData2 reaches onGameInfoGot,
            // which returns early because gameInfo is set, so the view is built directly below.
            initData2()
            // Local copies let the mutable fields be smart-cast to non-null.
            val url = gameUrl
            val info = gameInfo
            if (url != null && info != null) {
                initViews2(url, info)
            }
        } else { // 需要重新获取房间信息
            onRoomHasJoined2(roomId, getGameService().gameSession.getCurrentGameRoomInfo())
        }
    }

    /**
     * Acts only for room pattern 81, with the fragment attached and not busy. It sets GAME_FINISH
     * in the session and posts it, then cancels ready if the user sits on a game chair, shows the
     * dialogs and tells the view the game finished.
     */
    override fun onGameResult(gameResult: GameResult) {
        LogUtil.info("onGameResult()")
        if (ServiceLocator.get(IRoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomPattern() != 81) {
            return
        }
        if (activity == null || view?.findViewById<FrameLayout>(R.id.gameWebViewContainer) == null) return
        if (isViewDestroyed()) return
        if (isBusy) return
        isBusy = true
        // 更新游戏状态
        getGameService().gameSession.setGameStatus(GameLifeStatus.GAME_FINISH)
        EventBus.post(GameEvent.OnGameLifeStatusChanged(GameLifeStatus.GAME_FINISH))
        launch {
            // 判断是否我在游戏椅子上，有则取消准备
            if (getGameService().gameSession.isMeOnGameChair()) {
                getGameService().cancelReadyGame()
            }
            getGameService().showGameResultDialog(gameResult)
            // Queued behind the result dialog, it shows once the result closes.
            getGameService().showUpLevelDialog(gameResult)
            gameView?.onGameFinish()
            // Continuous games keep their loaded data and stop here. Other games reset the UI,
            // release the data, wait 500 ms and run the chain again.
            if (gameInfo != null && gameInfo!!.continuous) {
                isBusy = false
                return@launch
            }
            // 重置游戏信息
            view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.VISIBLE
            view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility = View.VISIBLE
            view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.setProgress(0)
            view?.findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.gameBtnContainer)?.visibility = View.GONE
            releaseData2()
            delay(500)
            initData2()
        }
    }

    /**
     * Clears the chain fields so that the callbacks accept new values, stops the fake loader and
     * the timeout, and releases the service's game resources. It leaves isBusy and the gameView
     * field to its callers.
     */
    private fun releaseData2() {
        LogUtil.info("releaseData()")
        gameRoomInfo = null
        gameInfo = null
        gameUrl = null
        progress = 0
        fakeLoadingJob?.cancel()
        fakeLoadingJob = null
        handler?.removeCallbacksAndMessages(null)
        LogUtil.info("releaseGameResource() --> 5")
        getGameService().releaseGameResource()
    }

    /**
     * Stops all loading progress. When gameType is unknown or not 4, the bar fills to 100, then
     * after 200 ms it hides and the game buttons show. When gameType is 4, the prepare view is
     * hidden.
     */
    override fun onGameAllReady() {
        LogUtil.info("onGameAllReady()")
        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.updateView()
        progress = 0
        fakeLoadingJob?.cancel()
        fakeLoadingJob = null
        handler?.removeCallbacksAndMessages(null)
        val gameType = getGameService().gameSession.getCurrentGameRoomInfo()?.gameType
        if (gameType == null || gameType != 4) {
            launch {
                view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.VISIBLE
                view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.setProgress(100)
                delay(200)
                view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.visibility = View.GONE
                view?.findViewById<GameLoadingView>(R.id.gameLoadingView)?.setProgress(0)
                view?.findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
                view?.findViewById<FrameLayout>(R.id.gameBtnContainer)?.visibility = View.VISIBLE
                (activity as? RoomActivity)?.let { roomActivity ->
                    val roomParam = roomActivity.roomParam
                    // The flag is cleared before joinGame, so a room opened in PK mode joins
                    // automatically only once.
                    if (roomParam.isPkMode) {
                        roomParam.isPkMode = false
                        // 如果是PK模式进入游戏，自动点击加入游戏按钮
                        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.joinGame()
                    }
                }
            }
        } else {
            view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.GONE
        }
    }

    /**
     * Hides the prepare view once the game starts and posts OnGameRoomInfoChanged.
     */
    override fun onGameStart() {
        LogUtil.info("onGameStart()")
        EventBus.post(GameEvent.OnGameRoomInfoChanged())
        view?.findViewById<RoomGamePrepareView>(R.id.gamePrepareView)?.visibility = View.GONE
        gameStarted = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results to the game view, which may need them, for example a Cocos
        // game.
        gameView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
