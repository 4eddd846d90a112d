/*
 * Shows a game page for the numeric gameId, with an optional direct gameUrl and a fromNet flag.
 * onCreate rejects non-positive ids. loadGame then either opens the given URL at once, or runs a
 * fake progress bar while IGameService looks up the GameInfo. The presenter callbacks
 * (onDownloadProgress, onGameSessionReady, onGameAllReady, onGamePush) then drive the view.
 * Containers are shared through IGameService's standaloneGameSession: Cocos views are registered
 * there for reuse, and its ready flag decides on release whether a view is destroyed or only
 * detached.
 */
package com.talrelin.miya.game.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.proto.GameProto.GameInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.game.IGameContainerView
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.gift.SuspendDownloader
import com.garradex.miya.service.user.IUserService
import com.vellara.app.glide.GlideImageView
import com.vellara.app.util.DialogUtils
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.widgets.view.AppFloatingGroup
import com.vellara.skin.R.drawable
import com.talrelin.miya.game.R
import com.garradex.miya.service.game.GameConstants
import com.talrelin.miya.game.presenter.GameActivityPresenter
import com.talrelin.miya.game.ui.view.GameLoadingView
import com.talrelin.miya.game.ui.view.CocosGameView
import com.talrelin.miya.game.ui.view.GameWebView
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@Route(path = GameConstants.ROUTER_TO_GAME_PAGE)
class GameActivity : SplitSupportMVPActivity<GameActivityContract, GameActivityPresenter>(),
    GameActivityContract {

    /**
     * onCreate treats a null, zero or negative id as invalid and closes the page. Id 7 always gets
     * the bundled background instead of the CDN image.
     */
    @JvmField
    var gameId: Int? = 0

    /**
     * When non-empty, loadGame skips the service lookup and opens this address directly.
     */
    @JvmField
    var gameUrl: String? = null

    /**
     * Only an explicit false allows a cached container to be reused. True also lets a fetched
     * GameInfo that has a URL attach at once.
     */
    @JvmField
    var fromNet: Boolean? = false

    /**
     * Fake bar value from 0 to 100, reset by startFakeLoading and reloadGame.
     */
    private var progress: Int = 0

    /**
     * Cancelled once real download progress arrives, the game becomes ready, or a cached container
     * is attached.
     */
    private var fakeProgressJob: Job? = null

    private var gameContainer: IGameContainerView? = null

    /**
     * onGameSessionReady ignores every call while this is null.
     */
    private var gameInfo: GameInfo? = null

    override fun createPresenter(): MvpPresenter<out GameActivityContract> = newPresenter()

    override fun newPresenter(): GameActivityPresenter = GameActivityPresenter()

    override fun getContentViewId(): Int = R.layout.activity_game

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null id counts as 0, so a missing id and a non-positive id both stop here before any
        // view setup.
        if ((gameId ?: 0) <= 0) {
            DialogUtils.showMessage(this, "参数错误")
            finish()
            return
        }

        StatusBarUtils.setLightStatusBar(this, false)
        initViews()
        loadGame()
    }

    private fun initViews() {
        if (gameId == 7) {
            findViewById<GlideImageView>(R.id.givBg).with()
                .load(drawable.bg_zhuangyuan)
        }
        findViewById<AppFloatingGroup>(R.id.float_view_container).setOnFloatClickListener(
            FloatingRoomListener()
        )
    }

    private fun loadGame() {
        // A minimal GameInfo is built so that onGameSessionReady's id check passes. The page is
        // then marked ready without any fake loading.
        if (gameUrl?.isNotEmpty() == true) {
            gameInfo = GameInfo().apply {
                gameId = this@GameActivity.gameId!!.toLong()
                gameUrl = this@GameActivity.gameUrl
            }
            onGameSessionReady(gameId!!.toLong(), gameUrl)
            onGameAllReady()
        } else {
            startFakeLoading()
            // The lookup runs alongside the fake bar. A null result shows an error and closes the
            // page.
            launch {
                val gameInfo = ServiceLocator2.get(IGameService::class.java)
                    .getGameInfoById(gameId!!) ?: kotlin.run{
                    DialogUtils.showMessage(this@GameActivity, "游戏不存在或已下架！")
                    finish()
                    return@launch
                }
                applyGameInfo(gameInfo)
            }
        }
    }

    private fun applyGameInfo(gameInfo: GameInfo) {
        this@GameActivity.gameInfo = gameInfo
        if (gameId != 7) {
            findViewById<GlideImageView>(R.id.givBg).with().load(PathData.getCdnImagePath(gameInfo.bgImage))
        }

        // With fromNet and a stored URL, no url is passed on, so attachGameView falls back to
        // gameInfo.gameUrl. A web game (gameType 1) has no such fallback and ends in the
        // load-failure message. In all other cases the info goes to getGameUrl.
        if (fromNet == true) {
            if (gameInfo.gameUrl.isNotEmpty()) {
                onGameSessionReady(gameInfo.gameId.toLong(), null)
                return
            }
        }
        ServiceLocator2.get(IGameService::class.java).getGameUrl(gameInfo)

    }

    /**
     * Lets the current container add its own state to the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        gameContainer?.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        gameContainer?.onResume()
        findViewById<AppFloatingGroup>(R.id.float_view_container).onResume()
    }

    override fun onPause() {
        super.onPause()
        gameContainer?.onPause()
        findViewById<AppFloatingGroup>(R.id.float_view_container).onStop()
    }

    override fun onDestroy() {
        releaseGameView()
        super.onDestroy()
    }

    private fun releaseGameView() {
        // A web game, or any game not yet marked ready, has the session's gameWebView destroyed
        // and cleared. That view may differ from the current gameContainer. A ready non-web view
        // is only detached, which keeps its registered container usable later.
        if (gameInfo?.gameType == 1L || !ServiceLocator2.get(IGameService::class.java).standaloneGameSession.isGameAlready()) {
            // 网页游戏或加载未完成时需要销毁视图
            gameContainer = ServiceLocator2.get(IGameService::class.java).gameSession.gameWebView
            gameContainer?.run {
                destroy()
                ServiceLocator2.get(IGameService::class.java).gameSession.setGameWebView(null)
                gameContainer = null
            }
        }
        // This runs in every case, so the frame is empty before onGameSessionReady adds a view.
        findViewById<FrameLayout>(R.id.frameLayout)?.removeAllViews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the container's own history. The activity handles the key only when the
        // container can't go back.
        return if ((keyCode == KeyEvent.KEYCODE_BACK) && gameContainer?.canGoBack() == true) {
            gameContainer?.goBack()
            return true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDownloadProgress(url: String?, progress: Int) {
        // Only progress for this game's download URL counts. The first such update stops the fake
        // loop so that both don't write to the bar.
        if (url != null && url == gameInfo?.downloadUrl) {
            fakeProgressJob?.cancel()
            findViewById<GameLoadingView>(R.id.loadingView).setProgress(progress)
        }
    }

    override fun onGameSessionReady(gameId: Long, url: String?) {
        // Drops callbacks that arrive before gameInfo is known or that belong to another game, for
        // example id 5 while gameInfo holds 3.
        if (gameInfo == null || gameId != gameInfo?.gameId?.toLong()) {
            return
        }

        // Clears the previous view first, so the frame holds at most one container.
        releaseGameView()

        val containerView = ServiceLocator2.get(IGameService::class.java)
            .standaloneGameSession.getGameContainer(gameId)
        if (containerView != null && fromNet == false) {
            attachContainer(containerView)
        } else {
            attachGameView(gameId, url)
        }
    }

    private fun attachGameView(gameId: Long, url: String?) {
        // A new view counts as not ready until onGameAllReady sets the flag again. releaseGameView
        // depends on this.
        ServiceLocator2.get(IGameService::class.java).standaloneGameSession.setGameAlready(false)
        // Type 0 gets a CocosGameView built on the application context and registered under gameId
        // for reuse. Every other type gets a GameWebView bound to this activity.
        gameContainer = if (gameInfo?.gameType == 0L) {
            CocosGameView(application).also {
                ServiceLocator2.get(IGameService::class.java)
                    .standaloneGameSession.addGameContainer(gameId,it)
            }
        } else {
            GameWebView(this)
        }

        findViewById<FrameLayout>(R.id.frameLayout).addView(
            gameContainer as View,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        )

        if (url.isNullOrEmpty()) {
            // 未传入地址时使用游戏信息中的地址
            val gameUrl = gameInfo?.let {
                val url = it.gameUrl
                // A web game's stored URL is never used here, so gameType 1 needs an explicit url.
                if (!url.isNullOrEmpty() && it.gameType != 1L) {
                    url
                } else {
                    null
                }
            }

            if (gameUrl != null) {
                gameContainer?.loadUrl(gameUrl, null)
            } else {
                DialogUtils.showMessage(this, "游戏资源加载失败！")
                finish()
            }
        } else {
            gameContainer?.loadUrl(url, null)
        }
    }

    private fun attachContainer(gameContainer: IGameContainerView) {
        this.gameContainer = gameContainer

        // The smart cast lets the same object be passed below as a View.
        gameContainer as View

        // 移除原始的父布局
        (gameContainer.parent as ViewGroup?)?.removeAllViews()
        findViewById<FrameLayout>(R.id.frameLayout)?.addView(
            gameContainer,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        )
        // A reused container is already loaded, so the background, fake progress and loading view
        // are removed at once rather than waiting for onGameAllReady.
        findViewById<GlideImageView>(R.id.givBg)?.visibility = View.GONE
        fakeProgressJob?.cancel()
        findViewById<GameLoadingView>(R.id.loadingView)?.visibility = View.GONE

        gameContainer?.onResume()
        // Pushes the master profile's gold, narrowed to Int, to the reused game.
        val userSession = ServiceLocator2.get(IUserService::class.java).userSession
        onGamePush(userSession.masterProfile.gold.toInt())
    }

    override fun onGameAllReady() {
        // Setting the flag makes releaseGameView keep a non-web view. The bar is forced to 100
        // before the launched block hides the background and loading view.
        ServiceLocator2.get(IGameService::class.java).standaloneGameSession.setGameAlready(true)
        fakeProgressJob?.cancel()
        findViewById<GameLoadingView>(R.id.loadingView).setProgress(100)
        launch(time = 200L) {
            findViewById<GlideImageView>(R.id.givBg).visibility = View.GONE
            findViewById<GameLoadingView>(R.id.loadingView).visibility = View.GONE
        }
    }

    override fun onGamePush(gold: Int) {
        gameContainer?.onPush(GameConstants.goldPushType(), gold)
    }

    private fun startFakeLoading() {
        Logger.debug("startFakeLoading()")
        // Cancels any earlier run, so only one loop updates the bar.
        fakeProgressJob?.cancel()

        progress = 0
        fakeProgressJob = launch {
            startFakeProgress()
        }
    }

    // 每100毫秒推进一次假进度，到100时仍未就绪则显示重试
    @SuppressLint("SetTextI18n")
    private suspend fun startFakeProgress() {
        delay(100)
        // Starting from 0, it takes 99 visible steps of roughly 100 ms each before the retry row
        // appears. Each step hides the retry row again, so a restarted loop restores the bar.
        while (true) {
            progress++

            if (progress < 100) {
                findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
                findViewById<GameLoadingView>(R.id.loadingView)?.visibility = View.VISIBLE
                findViewById<GameLoadingView>(R.id.loadingView)?.setProgress(progress)
            } else {
                // showRetry still runs after the self-cancel because neither it nor break
                // suspends.
                progress = 100
                fakeProgressJob?.cancel()
                fakeProgressJob = null
                showRetry()
                break
            }

            // Stops when the job was cleared or has finished. A cancelled job that is still
            // unwinding is not completed, so the next delay ends the loop by throwing
            // cancellation.
            if (fakeProgressJob?.isCompleted != false) break

            delay(100)
        }
    }

    private fun showRetry() {
        findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.VISIBLE
        findViewById<GameLoadingView>(R.id.loadingView)?.visibility = View.GONE

        if (gameInfo != null) {
            // The download task is deleted and the retry click is set only when gameInfo is known.
            SuspendDownloader.deleteTask(gameInfo!!.downloadUrl)

            findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                reloadGame()
            }
        }
    }

    private fun reloadGame() {
        // After the bar is reset to 0 and a 200 ms pause, loadGame runs the whole lookup or direct
        // open again.
        launch {
            findViewById<LinearLayout>(R.id.llRetry)?.visibility = View.GONE
            findViewById<GameLoadingView>(R.id.loadingView)?.visibility = View.VISIBLE
            progress = 0
            findViewById<GameLoadingView>(R.id.loadingView)?.setProgress(progress)
            delay(200L)
            loadGame()
        }
    }
}
