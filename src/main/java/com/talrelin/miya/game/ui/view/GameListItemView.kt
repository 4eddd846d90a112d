/*
 * Shows one game in a list and turns a tap into one of three actions: open the game's ready local
 * cache, stop this game's download, or start a download. A started download shows simulated
 * progress from a coroutine until real progress notices take over; a 10 s handler timeout resets
 * the item and offers a retry whenever no notice arrives in time. The service's
 * downloadingGameInfo marks the one game being downloaded, so starting a game first pauses any
 * other marked game. The tap handler reads the game from the view's tag, while the timeout, retry
 * and notice callbacks use the game given to bindGame, so both must be set.
 */
package com.talrelin.miya.game.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.gift.SuspendDownloader
import com.vellara.app.ext.showToast
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.skin.R as SkinR
import com.talrelin.miya.game.R
import com.talrelin.miya.game.util.ImageLoader
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.util.NetworkUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.proto.GameProto.GameInfo

class GameListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseGameItemView<GameInfo, GameNoticeListener, GameEventPresenter>(context, attrs, defStyle), GameNoticeListener {

    /**
     * Coroutine running loadProgress; while it is non-null a tap will not start another download.
     */
    private var fakeLoadJob: Job? = null

    /**
     * Percentage shown on the bar; resetProgress saves it to the service when it is above 0.
     */
    private var downloadProgress = 0

    /**
     * Receives the local cache path when a tapped game's resources are already ready.
     */
    var onDownloadFinish: ((String?) -> Unit)? = null

    private var gameInfo: GameInfo? = null

    /**
     * Time of the last tap that passed both the debounce and the network check; a tap rejected for
     * no network does not restart the 2000 ms window.
     */
    private var lastClickTime = 0L

    private val clickIntervalMs = 2000

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Timeout posted 10 s after a download starts and re-posted after each progress notice; if it
     * fires, resetState stops the download and shows the retry dialog.
     */
    private var fakeProgressRunnable: Runnable? = Runnable {
        // 10s
        resetState()
    }

    init {
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Example: last accepted tap at 1000 ms, new tap at 2500 ms gives 1500 < 2000, so the
            // tap is rejected with a toast.
            if (currentTime - lastClickTime < clickIntervalMs) {
                showToast(context.getString(SkinR.string.dont_click_too_fast))
                return@setOnClickListener
            }
            val isNetworkAvailable = NetworkUtil.isNetworkAvailable(context)
            if (!isNetworkAvailable) {
                showToast(context.getString(SkinR.string.network_error))
                return@setOnClickListener
            }
            lastClickTime = currentTime
            val gameInfo = it.tag as GameInfo?
            if (gameInfo != null) {
                if (ServiceLocator.getService(IGameService::class.java).isGameResourceReady(gameInfo)) {
                    val localUrl = ServiceLocator.getService(IGameService::class.java)
                        .getGameCachePath(gameInfo)
                    // An empty cache path falls through to the download steps below.
                    if (!TextUtils.isEmpty(localUrl)) {
                        onDownloadFinish?.invoke(localUrl)
                        return@setOnClickListener
                    }
                }
                val downLoadingGame =
                    ServiceLocator.getService(IGameService::class.java).downloadingGameInfo
                // Tapping the game that is already downloading stops it; the marker is cleared
                // first, and resetProgress saves the reached percentage for a later resume.
                if (gameInfo == downLoadingGame) {
                    ServiceLocator.getService(IGameService::class.java).downloadingGameInfo = null
                    pauseDownload(gameInfo)
                    resetProgress()
                    showToast("已停止下载${gameInfo.gameName}")
                    return@setOnClickListener
                }
                //防连续点击
                if (fakeLoadJob == null) startDownload(gameInfo)
            }
        }
    }

    /**
     * Timeout path: progress is zeroed before anything else, so unlike resetProgress it saves
     * nothing to the service, then the bound game is unmarked and paused and a retry is offered.
     */
    private fun resetState() {
        downloadProgress = 0
        fakeLoadJob?.cancel()
        fakeLoadJob = null
        findViewById<GameLoadProgressView>(R.id.gameLoadProgressView)?.setVisibility(View.GONE)
        findViewById<TextView>(R.id.tvProgress)?.setVisibility(View.GONE)
        gameInfo?.let {
            ServiceLocator.getService(IGameService::class.java).downloadingGameInfo = null
            pauseDownload(it)
        }
        showRetryTip()
    }

    /**
     * Deletes the download task keyed by the game's URL and broadcasts the pause; callers clear
     * downloadingGameInfo themselves.
     */
    private fun pauseDownload(game: GameInfo) {
        LogUtil.log("deleteTask()")
        SuspendDownloader.deleteTask(game.downloadUrl)
        EventBus.post(GameEvent.PauseDownload(game))
    }

    private fun showRetryTip() {
        NormalTip(context).apply {
            setTitle("温馨提示")
            setContent("游戏资源加载失败，是否重试？")
            setTextCancel("取消")
            setTextSure("重试")
            // Retry restarts the bound game; cancel only closes the dialog.
            setSureListener(object : SureListener {
                override fun onSure() {
                    gameInfo?.run {
                        startDownload(this)
                    }
                }
            })
        }.show()
    }

    /**
     * Pauses another marked game, resumes the bar from the progress the service stored, starts the
     * simulation, asks for the game URL and then marks the game as downloading.
     */
    private fun startDownload(gameInfo: GameInfo) {
        LogUtil.log("startDownload()")
        val downloadingGameInfo =
            ServiceLocator.getService(IGameService::class.java).downloadingGameInfo
        // The check compares against the bound game, not the parameter, so a marker holding this
        // view's own game is left in place.
        if (downloadingGameInfo != null && downloadingGameInfo != this.gameInfo) {
            pauseDownload(downloadingGameInfo)
            ServiceLocator.getService(IGameService::class.java).downloadingGameInfo = null
        }
        showToast("开始下载${gameInfo.gameName}")
        downloadProgress =
            ServiceLocator.getService(IGameService::class.java).getGameDownloadProgress(gameInfo)
        fakeLoadJob?.cancel()
        startFakeLoadProgress()
        val currentGame = ServiceLocator.getService(IGameService::class.java).downloadingGameInfo
        // The URL is requested only when this view's game is not already marked as downloading.
        if (currentGame == null || currentGame != this.gameInfo) {
            ServiceLocator.getService(IGameService::class.java).getGameUrl(gameInfo)
        }
        GameEvent.OnGameDownloadSuccess.requestDownloadGameId = gameInfo.gameId
        ServiceLocator.getService(IGameService::class.java).downloadingGameInfo = gameInfo
    }

    /**
     * Posts the 10 s timeout and launches the simulation loop, which together cover the wait for
     * the first real notice.
     */
    private fun startFakeLoadProgress() {
        LogUtil.log("startFakeLoadProgress()")
        fakeProgressRunnable?.let {
            mainHandler.postDelayed(it, 10 * 1000L)
        }
        fakeLoadJob = launch {
            loadProgress()
        }
    }

    /**
     * Shows the current value, then adds 1 every 300 ms until it reaches 90 or the job ends; from
     * 0 the 10 s timeout fires after about 33 steps, and from 85 the loop stops after 5 steps at
     * 90.
     */
    @SuppressLint("SetTextI18n")
    private suspend fun loadProgress() {
        while (true) {
            LogUtil.log("loadProgress(),currentProgress:$downloadProgress")
            findViewById<GameLoadProgressView>(R.id.gameLoadProgressView)?.setProgress(
                downloadProgress
            )
            findViewById<GameLoadProgressView>(R.id.gameLoadProgressView)?.setVisibility(View.VISIBLE)
            // The 90 cap leaves values above it to onTeamNotice and onPlayerNotice.
            if (fakeLoadJob == null || fakeLoadJob?.isCancelled ?: true || downloadProgress >= 90) {
                break
            }
            downloadProgress++
            delay(300)
        }
    }

    /**
     * Stores the game used by the callbacks and loads the cover from coverUrl, else thumbUrl, else
     * a fallback drawable.
     */
    fun bindGame(bean: GameInfo) {
        gameInfo = bean
        if (!TextUtils.isEmpty(bean.coverUrl)) {
            ImageLoader.loadImage(
                context,
                PathData.getOssCdnUrl(bean.coverUrl),
                findViewById<ImageView>(R.id.ivGameCover)
            )
        } else if (!TextUtils.isEmpty(bean.thumbUrl)) {
            ImageLoader.loadImage(
                context,
                PathData.getOssCdnUrl(bean.thumbUrl),
                findViewById<ImageView>(R.id.ivGameCover)
            )
        } else {
            ImageLoader.loadImageResource(
                context,
                SkinR.drawable.default_loadfail,
                findViewById<ImageView>(R.id.ivGameCover)
            )
        }
        findViewById<TextView>(R.id.tvGameName).setText(bean.gameName ?: "--")
        if (ServiceLocator.getService(IGameService::class.java).isNewGame(bean)) {
            findViewById<View?>(R.id.newGameFlag)?.setVisibility(View.VISIBLE)
        } else {
            findViewById<View?>(R.id.newGameFlag)?.setVisibility(View.GONE)
        }
    }

    override fun createPresenter(): GameEventPresenter {
        return GameEventPresenter()
    }

    /**
     * Clearing the runnable keeps later progress notices from re-posting the timeout once the view
     * is destroyed.
     */
    override fun onDestroy() {
        LogUtil.log("onDestroy()")
        fakeLoadJob?.cancel()
        fakeLoadJob = null
        mainHandler.removeCallbacksAndMessages(null)
        fakeProgressRunnable = null
        super.onDestroy()
    }

    /**
     * Real progress for this game's URL replaces the simulation and restarts the 10 s timeout; a
     * notice for any other or empty URL resets this item.
     */
    override fun onTeamNotice(url: String?, progress: Int) {
        if (!TextUtils.isEmpty(url)) {
            if (url == gameInfo?.downloadUrl) {
                LogUtil.log("onDownloadProgress(),url:${url}，progress:$progress")
                val downLoadingGame =
                    ServiceLocator.getService(IGameService::class.java).downloadingGameInfo
                // A notice for this URL while another game is marked means this item is no longer
                // active.
                if (downLoadingGame != gameInfo) {
                    resetProgress()
                    return
                }
                downloadProgress = progress
                fakeLoadJob?.cancel()
                // The bar only moves if it is visible, meaning this view started the download.
                findViewById<GameLoadProgressView>(R.id.gameLoadProgressView).run {
                    if (this.visibility == View.VISIBLE) {
                        this.setProgress(downloadProgress)
                    }
                }
                fakeLoadJob = null
                // Removing and re-posting the timeout restarts it.
                mainHandler.removeCallbacksAndMessages(null)
                fakeProgressRunnable?.let {
                    mainHandler.postDelayed(it, 10 * 1000L)
                }
                return
            }
        }
        resetProgress()
    }

    @SuppressLint("SetTextI18n")
    override fun onPlayerNotice(gameId: Long, gameUrl: String?) {
        LogUtil.log("onGameUrlGet(),gameId:$gameId，gameUrl:$gameUrl")
        if (gameId != gameInfo?.gameId) {
            resetProgress()
            return
        }
        val downLoadingGame =
            ServiceLocator.getService(IGameService::class.java).downloadingGameInfo
        if (downLoadingGame != gameInfo) {
            resetProgress()
            return
        }
        fakeLoadJob?.cancel()
        fakeLoadJob = null
        mainHandler.removeCallbacksAndMessages(null)
        downloadProgress = 0
        findViewById<TextView>(R.id.tvProgress)?.setText("100%")
        findViewById<GameLoadProgressView>(R.id.gameLoadProgressView)?.setProgress(100)
        ServiceLocator.getService(IGameService::class.java).updateGameDownloadProgress(gameInfo, 0)
    }

    /**
     * Reacts only to a pause for the bound game.
     */
    override fun onGameOver(downloadingGameInfo: GameInfo) {
        LogUtil.log("onGameDownloadPause(),game name:${downloadingGameInfo.gameName}")
        if (gameInfo == downloadingGameInfo) {
            resetProgress()
        }
    }

    /**
     * Saves a positive percentage so the next startDownload resumes from it, for example stopping
     * at 42 makes the next start simulate from 42, then hides the bar and cancels the simulation
     * and the pending timeout.
     */
    private fun resetProgress() {
        if (downloadProgress > 0) {
            ServiceLocator.getService(IGameService::class.java)
                .updateGameDownloadProgress(gameInfo, downloadProgress)
        }
        findViewById<GameLoadProgressView>(R.id.gameLoadProgressView)?.setProgress(0)
        findViewById<GameLoadProgressView>(R.id.gameLoadProgressView)?.setVisibility(View.GONE)
        findViewById<TextView>(R.id.tvProgress)?.setVisibility(View.GONE)
        downloadProgress = 0
        fakeLoadJob?.cancel()
        fakeLoadJob = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object

}
