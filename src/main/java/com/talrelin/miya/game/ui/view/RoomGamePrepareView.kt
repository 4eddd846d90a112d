/*
 * Drives the pre-game panel shown inside a room: join, leave, ready and start buttons, a mode
 * label, the seat lists and a career card. Clicks read the shared game, room and user sessions
 * from ServiceLocator2 and call the game service or GameSuspendProtocol in coroutines started with
 * launch, then swap button icons and visibility based on the result. Server-side changes come back
 * through the GamePrepareCallback methods, chiefly onGameRoomInfoChanged, which redraws the seats
 * and chooses between the join button and the ready/start container. updateView rebuilds the whole
 * panel from the current session and can be called at any time once the layout exists.
 */
package com.talrelin.miya.game.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.GameProto.GameInfo
import app.proto.GameProto.GameMode
import app.proto.GameProto.GameRoomInfo
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.game.GameLifeStatus
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.user.IUserService
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.room.RoomActivity
import com.vellara.app.util.showToast
import com.vellara.app.utils.view.ViewUtils
import com.talrelin.miya.game.R
import com.talrelin.miya.game.util.ImageLoader
import com.talrelin.miya.game.ui.adapter.SeatAdapter
import com.talrelin.miya.game.ui.adapter.ExtraSeatAdapter
import com.talrelin.miya.game.ui.dialog.ExitGameDialog
import com.talrelin.miya.game.ui.dialog.GameCareerDialog
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpBaseView
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.vellara.service.protocol.suspends.GameSuspendProtocol
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Custom view that is its own MVP callback, so the presenter created in createPresenter talks back
 * to this instance. It keeps three pieces of mutable state: the pending reveal job, the last
 * accepted click time and the open career dialog.
 */
class RoomGamePrepareView(context: Context, attributeSet: AttributeSet?, i: Int) :
    MvpBaseView<GamePrepareCallback, RoomGamePresenter>(
        context, attributeSet, i
    ), GamePrepareCallback {

    /**
     * Used as the log tag for the warn calls in this class; the debug calls log without it.
     */
    private val tag = "RoomGamePrepareView"

    /**
     * Pending delayed reveal of the join button; showJoinGameBtn cancels it before scheduling a
     * new one and whenever the button is hidden.
     */
    private var job: Job? = null

    /**
     * Both secondary constructors pass defaults down to the three-argument one, so init runs
     * exactly once whichever constructor the layout inflater or code uses.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    init {
        // Attaching to this (third argument true) makes every later findViewById search the
        // inflated children, which is why getContentViewId can return 0.
        LayoutInflater.from(context).inflate(R.layout.view_room_game_prepare, this, true)

        // The four game buttons share one lastClickTime, so a quick tap on any of them blocks the
        // others for 500 ms as well.
        findViewById<ImageView>(R.id.ivJoinGame).setOnClickListener {
            if (!checkClickInterval()) return@setOnClickListener
            checkToJoinGame()
        }
        findViewById<ImageView>(R.id.ivExitGame).setOnClickListener {
            if (!checkClickInterval()) return@setOnClickListener
            cancelJoinGame()
        }
        findViewById<ImageView>(R.id.ivReadyGame).setOnClickListener {
            if (!checkClickInterval()) return@setOnClickListener
            onReadyGameClick()
        }
        findViewById<TextView>(R.id.tvModeSelect).setOnClickListener {
            if (!checkClickInterval()) return@setOnClickListener
            onModeSelectClick()
        }


        // imageView3 and iconGameBag use nullable lookups because the layout may not contain them;
        // their listeners are shared instances from the companion object.
        findViewById<ImageView?>(R.id.imageView3)?.setOnClickListener(imageView3ClickListener)
        findViewById<ImageView?>(R.id.iconGameBag)?.setOnClickListener(iconGameBagClickListener)
        // The card opens a fresh GameCareerDialog for the signed-in user and keeps it in
        // careerDialog so that onZhuoQiuLifeCardChange can forward updates while it is showing.
        // Without a top activity nothing happens. This listener skips the click-interval check.
        findViewById<ConstraintLayout>(R.id.userCardLayout).setOnClickListener {
            BaseApp.gStack.topActivity?.also {
                val userId =
                        ServiceLocator2.get(IUserService::class.java).getUserSession().masterProfile.id
                careerDialog = GameCareerDialog(it, userId)
                careerDialog?.show()
            }

        }
        findViewById<ImageView>(R.id.iconGameRecord)
            .setOnClickListener(iconGameRecordClickListener)
    }


    /**
     * Millisecond timestamp of the last click that passed checkClickInterval; rejected clicks
     * leave it unchanged.
     */
    private var lastClickTime = 0L

    /**
     * Accepts a click only if more than 500 ms have passed since the last accepted one; otherwise
     * it shows a toast and returns false. Example: accepted at t=1000, a tap at 1400 is rejected
     * (400 is not > 500) and the stored time stays 1000, so a tap at 1501 is accepted.
     */
    private fun checkClickInterval():Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime
            return true
        }
        showToast("别点那么快啦~")
        return false
    }

    override fun createPresenter(): RoomGamePresenter {
        return newPresenter()
    }

    // The layout is inflated in init, where the buttons get their listeners.
    override fun getContentViewId(): Int = 0

    /**
     * Split from createPresenter and protected so a subclass can return a different presenter.
     */
    protected fun newPresenter(): RoomGamePresenter {
        return RoomGamePresenter()
    }


    /**
     * The label does different things by game type: type 6 opens the exit dialog, type 2 toggles
     * between the first two modes, and any other type ignores the click. Nothing happens when the
     * session has no game info.
     */
    private fun onModeSelectClick() {
        val gameInfo = ServiceLocator2.get(IGameService::class.java).gameSession.gameInfo
        gameInfo?.let {
            when (it.gameType) {
                6L -> {
                    showExitGameDialog()
                }

                2L -> {
                    zhuoqiuModeClick(it)
                }
            }
        }
    }

    /**
     * Only the room owner may switch modes. With modes [A, B], current A (index 0) becomes B and
     * current B (index 1) becomes A; with a third mode C at index 2, the result is A. Every index
     * above 0 goes back to the first mode. getCurrentMode returns null for fewer than two modes,
     * so mMode[1] is only read when it exists.
     */
    private fun zhuoqiuModeClick(gameInfo: GameInfo) {
        val isOwner = ServiceLocator2.get(IRoomService::class.java).getRoomSession().isSelfRoom
        if (!isOwner) {
            return
        }
        val currentMode = getCurrentMode()
        currentMode?.also {
            val mMode: Array<GameMode> = gameInfo.gameModeList
            val index = mMode.indexOf(it)
            val newMode = if (index > 0) mMode[0] else mMode[1]
            // The coroutine is started through launch on this view, and the view is also passed to
            // the request.
            launch {
                val response = GameSuspendProtocol.request(
                    ServiceLocator2.get(IUserService::class.java).getUserSession().masterProfile.id,
                    gameInfo.gameType,
                    newMode.id,
                    ServiceLocator2.get(IRoomService::class.java).getRoomSession().roomBaseInfo.roomId,
                    this@RoomGamePrepareView
                )
                // On success only the local session's modeId is updated; the label is not redrawn
                // here.
                if (response.isSuccess) {
                    ServiceLocator2.get(IGameService::class.java).gameSession.currentGameRoomInfo?.modeId =
                        newMode.id
                } else {
                    showToast(response.msg)
                }
            }
        }
    }

    /**
     * Cancelling the dialog redraws the mode label so it reflects the session state again.
     */
    private fun showExitGameDialog() {
        BaseApp.gStack.topActivity?.also {
            ExitGameDialog(it)
                .setOnCancelCallback {
                    updateModeSelectView()
                }
                .show()
        }

    }

    /**
     * The owner's button starts the game; for anyone else it toggles between ready and
     * cancel-ready based on isMeReady. meReady is read before the game-info check, but it is only
     * used after that check passes.
     */
    private fun onReadyGameClick() {
        Logger.debug("onReadyGameClick()")

        launch {
            val meReady = ServiceLocator2.get(IGameService::class.java).gameSession.isMeReady()
            if (ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo() == null) {
                return@launch
            }
            val gameOwner = ServiceLocator2.get(IGameService::class.java).gameSession.isGameOwner()
            val gameResourceReady =
                ServiceLocator2.get(IGameService::class.java).gameSession.isGameResourceReady()

            if (gameOwner) {
                gameOwnerClickReady(gameResourceReady)
            } else {
                if (meReady) {
                    onCancelReadyClick()
                } else {
                    toReadyGame()
                }
            }
        }
    }

    /**
     * After a successful ready call the button shows the cancel-ready icon: the game's
     * readyCancelIcon through the CDN path, or the bundled icon_ready_cancel as fallback. Failure
     * leaves the button unchanged with no message.
     */
    private suspend fun toReadyGame() {
        Logger.debug("readyGame(),3")
        val response = ServiceLocator2.get(IGameService::class.java).readyGame()
        if (response.isSuccess) {
            val gameInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
            val resourceUrls = gameInfo?.resourceUrls
            ImageLoader.loadImage(
                context,
                PathData.getOssCdnUrl(resourceUrls?.readyCancelIcon),
                findViewById<ImageView>(R.id.ivReadyGame),
                com.vellara.skin.R.drawable.icon_ready_cancel
            )
        }


    }

    /**
     * Mirror of toReadyGame: a successful cancel puts the ready icon back.
     */
    private suspend fun onCancelReadyClick() {
        Logger.debug("onCancelReadyClick()")
        val response = ServiceLocator2.get(IGameService::class.java).cancelReadyGame()
        if (response.isSuccess) {
            val gameInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
            val resourceUrls = gameInfo?.resourceUrls
            ImageLoader.loadImage(
                context,
                PathData.getOssCdnUrl(resourceUrls?.readyIcon),
                findViewById<ImageView>(R.id.ivReadyGame),
                com.vellara.skin.R.drawable.icon_ready
            )
        }


    }

    /**
     * Start requires, in this order, every player ready (otherwise it returns silently with only a
     * log) and game resources loaded (otherwise a toast). Only then is startGame called. Success
     * hides this whole panel and reports the start; failure shows the server message or a default
     * string and reports the failure.
     */
    private suspend fun gameOwnerClickReady(isGameResourceReady: Boolean) {
        Logger.debug("gameOwnerClickReady(),isGameResourceReady:$isGameResourceReady")
        val allPlayerReady = ServiceLocator2.get(IGameService::class.java).isAllPlayerReady()
        if (!allPlayerReady) {
            Logger.debug("user not all ready !")
            return
        }
        if (!isGameResourceReady) {
            ToastUtils.show(context.getString(com.vellara.skin.R.string.game_resource_loading))
            return
        }
        val response = ServiceLocator2.get(IGameService::class.java).startGame()
        if (response.isSuccess) {
            // 隐藏准备界面(界面状态).
            visibility = View.GONE
            // 上报开始游戏
            val gameInfo = ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
            if (gameInfo != null) {
                Report.onStartGameSuccess(gameInfo.name)
            }
        } else {
            showToast(response.msg
                ?: context.getString(com.vellara.skin.R.string.game_start_fail))
            val gameInfo = ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
            if (gameInfo != null) {
                Report.onStartGameFail(gameInfo.name)
            }
        }
    }

    /**
     * Leaving the game restores the join button and hides the ready container with INVISIBLE, so
     * the layout keeps its space. Nothing is sent when the session has no game info.
     */
    private fun cancelJoinGame() {
        Logger.debug("cancelJoinGame()")
        launch {
            if (ServiceLocator2.get(IGameService::class.java).gameSession
                    .getGameInfo() == null
            ) {
                return@launch
            }
            val response = ServiceLocator2.get(IGameService::class.java).cancelJoinGame()
            if (response.isSuccess) {
                showJoinGameBtn(true)
                findViewById<LinearLayout?>(R.id.prepareButtonContainer)?.visibility = INVISIBLE
            }
        }
    }

    /**
     * Every visibility change also repaints the container background by game type. Types 1 to 6
     * map to fixed hex colours; anything else, including a missing game info, gets fully
     * transparent #00000000. The safe call covers a layout that lacks the container.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        findViewById<ConstraintLayout?>(R.id.gamePrepareViewContainer)?.let {
            val gameInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
            val gameType: Long? = gameInfo?.gameType
            val colorCode = when (gameType) {
                1L -> "#0064a9"

                2L -> "#493364"

                3L -> "#643ecf"

                4L -> "#280f6b"

                5L -> "#004a85"
                
                6L -> "#0f3266"
                else -> "#00000000"
            }
            it.setBackgroundColor(ColorUtil.parseColor(colorCode))
        }
    }

    /**
     * Seat index i comes from a seat click and defaults to 0 for the join button. It is forwarded
     * to joinGame only when roomMode is not 1. In room mode 1 the user must already be on a room
     * chair, or be the room owner or have adminType 15 or 40. Anyone else is sent to a free chair
     * first, or told there is none. Every path that joins in room mode 1 calls joinGame() with
     * seat 0.
     */
    private fun checkToJoinGame(i: Int = 0) {
        Logger.debug("checkToJoinGame()")
        val roomSession = ServiceLocator2.get(IRoomService::class.java).getRoomSession()
        val roomMode = roomSession.roomBaseInfo.roomMode
        if (roomMode == 1) {
            val selfUserId =
                ServiceLocator2.get(IUserService::class.java).getUserSession().masterProfile.id
            val isInChair =
                ServiceLocator2.get(IRoomService::class.java).getRoomSession().chairsInfo.isPlayerOnChair(
                    selfUserId
                )
            if (!isInChair) {
                val masterInfo = ServiceLocator2.get(IRoomService::class.java).getRoomSession().masterInfo
                val isRoomOwner = masterInfo.isMeRoomOwner
                val isFamilyOwner = masterInfo.adminType == 15
                val isFamilyRoomOwner = masterInfo.adminType == 40
                if (!isRoomOwner && !isFamilyOwner && !isFamilyRoomOwner) {
                    // 没有上麦
                    val freeChairIndex =
                        ServiceLocator2.get(IRoomService::class.java).getRoomSession().chairsInfo.findEmptyChairPositionExceptHost()
                    // A negative index from findEmptyChairPositionExceptHost means no free chair;
                    // otherwise the chair dialog opens at that index through CoreEventBus.
                    if (freeChairIndex < 0) {
                        showToast(context.getString(com.vellara.skin.R.string.no_mic))
                    } else {
                        showToast(context.getString(com.vellara.skin.R.string.join_mic_then_game))
                        CoreEventBus.post(RoomEvent.ShowRankChairDialogEvent(freeChairIndex))
                    }
                } else {
                    joinGame()
                }
            } else {
                joinGame()
            }
        } else {
            joinGame(i)
        }
    }

    /**
     * Public entry point, also reached from checkToJoinGame. The game info is captured before the
     * coroutine, so the report names the game that was current at click time even if the session
     * changes during the request. Success swaps the join button for the ready container.
     */
    fun joinGame(i: Int = 0) {
        Logger.debug("joinGame()")
        ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()?.let {
            launch {
                val response = ServiceLocator2.get(IGameService::class.java).joinGame(i)
                if (response.isSuccess) {
                    showJoinGameBtn(false)
                    findViewById<LinearLayout?>(R.id.prepareButtonContainer)?.visibility = VISIBLE
                    Report.onJoinGameSuccess(it.name)
                } else {
                    ToastUtils.show(
                        response.msg
                            ?: context.getString(com.vellara.skin.R.string.join_game_faile)
                    )
                    Report.onJoinGameFail(it.name)
                }
            }
        }


    }

    /**
     * Full redraw from the session. The ivGameBg check makes it a no-op before the layout holds
     * that view.
     */
    @SuppressLint("SetTextI18n")
    fun updateView() {
        if (findViewById<ImageView?>(R.id.ivGameBg) != null) {
            Logger.debug("updateView()")
            val gameInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
            gameInfo?.also {
                updateGameInfoView(it)
                val gameNumList = it.gameNumList
                // The fallback mutates the session's GameInfo itself, so canStartGame later
                // accepts exactly 2 players for such a game.
                if (gameNumList == null || gameNumList.isEmpty()) {
                    Logger.warn("gameRoomInfo.gameNumList is empty!!")
                    it.gameNumList = intArrayOf(2)
                }
                if (ServiceLocator2.get(IGameService::class.java).gameSession.isMeOnGameChair()) {
                    showJoinGameBtn(false)
                    findViewById<LinearLayout>(R.id.prepareButtonContainer).visibility =
                            VISIBLE
                }
                val currentGameRoomInfo =
                    ServiceLocator2.get(IGameService::class.java).gameSession.currentGameRoomInfo
                if (currentGameRoomInfo != null) {
                    // Passing false stops onGameRoomInfoChanged from calling updateView again,
                    // which would recurse.
                    onGameRoomInfoChanged(currentGameRoomInfo, false)
                    // Status 4 is what this class treats as started, here and in
                    // onGameRoomInfoChanged. With resources ready the panel is hidden with
                    // INVISIBLE, while onGameRoomInfoChanged uses GONE for the same case.
                    val isGameStarted = currentGameRoomInfo.status == 4
                    if (isGameStarted && ServiceLocator2.get(IGameService::class.java).isGameResourceReady(
                            ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
                        )
                    ) {
                        visibility = INVISIBLE
                    }
                }
                updatePlayerCount()
                updateModeSelectView()
            }
        }
    }

    /**
     * Only the game owner sees the counter, formatted as current/needed. For example, playerNum 3
     * and playerNumToStart 4 give "(3/4)". A count of 0 or less hides it.
     */
    private fun updatePlayerCount() {
        if (ServiceLocator2.get(IGameService::class.java).gameSession.isGameOwner()) {
            val playerNum = ServiceLocator2.get(IGameService::class.java).gameSession.playerNum
            if (playerNum > 0) {
                findViewById<TextView>(R.id.tvPlayerCounter).visibility = VISIBLE
                val playerNumToStart =
                    ServiceLocator2.get(IGameService::class.java).gameSession.playerNumToStart
                findViewById<TextView>(R.id.tvPlayerCounter).text =
                    "($playerNum/$playerNumToStart)"
            } else {
                findViewById<TextView>(R.id.tvPlayerCounter).visibility = INVISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tvPlayerCounter).visibility = INVISIBLE
        }
    }

    /**
     * The cover image is loaded only when the trimmed URL is non-empty and has no fallback
     * drawable (0). Background and exit icon always load, falling back to bundled drawables when
     * the URL is missing.
     */
    fun updateGameInfoView(gameInfo: GameInfo?) {
        var resourceUrls = gameInfo?.coverUrl?.trim()
        if (!TextUtils.isEmpty(resourceUrls)) {
            ImageLoader.loadImage(
                context, PathData.getOssCdnUrl(resourceUrls),
                findViewById<ImageView>(R.id.imageView3), 0
            )
        }

        resourceUrls = gameInfo?.bgUrl?.trim()
        ImageLoader.loadImage(
            context, PathData.getOssCdnUrl(resourceUrls),
            findViewById<ImageView>(R.id.ivGameBg), com.vellara.skin.R.drawable.bg_game_default
        )

        resourceUrls = gameInfo?.resourceUrls?.exitIcon?.trim()
        ImageLoader.loadImage(
            context, PathData.getOssCdnUrl(resourceUrls),
            findViewById<ImageView>(R.id.ivExitGame), com.vellara.skin.R.drawable.icon_exit
        )
        // Type 2 shows the bag, record and career card and asks the service to refresh the life
        // card; every other type, or null info, hides all three.
        if (gameInfo != null && gameInfo.gameType == 2L) {
            // 卓秋
            findViewById<ImageView?>(R.id.iconGameBag)?.visibility = View.VISIBLE
            findViewById<ImageView?>(R.id.iconGameRecord)?.also {
                ViewUtils.show(it)
            }
            findViewById<ConstraintLayout?>(R.id.userCardLayout)?.also {
                ViewUtils.show(it)
            }
            ServiceLocator2.get(IGameService::class.java).updateZhuoQiuLifeCard()
        } else {
            findViewById<ImageView?>(R.id.iconGameBag)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iconGameRecord)?.also {
                ViewUtils.hide(it)
            }
            findViewById<ConstraintLayout?>(R.id.userCardLayout)?.also {
                ViewUtils.hide(it)
            }
        }
    }

    /**
     * Type 6 uses the owner map and robot label, type 2 the two-mode switch; any other type hides
     * the label.
     */
    private fun updateModeSelectView() {
        val gameInfo = ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
        gameInfo?.also {
            when (it.gameType) {
                6L -> {
                    updateOwnerModeSelect()
                }

                2L -> {
                    updateTwoModeSelect()
                }

                else -> {
                    findViewById<TextView>(R.id.tvModeSelect).visibility = GONE
                }
            }
        }
    }

    /**
     * The owner sees the mode the label will switch to, for example "切换到" plus mMode[1].name while
     * on index 0. Other users just see the current mode's name, or no label when it is empty.
     */
    private fun updateTwoModeSelect() {
        val isOwner = ServiceLocator2.get(IRoomService::class.java).getRoomSession().isSelfRoom
        val currentMode = getCurrentMode()
        val gameInfo =
            ServiceLocator2.get(IGameService::class.java).gameSession.gameInfo



        gameInfo?.also {
            val mMode: Array<GameMode> = it.gameModeList
            if (isOwner) {
                findViewById<TextView>(R.id.tvModeSelect).visibility = VISIBLE
                if (mMode.size < 2) {
                    findViewById<TextView>(R.id.tvModeSelect).visibility = GONE
                    Logger.warn(
                        tag,
                        "gameId:${it.gameType},room mode list size less than 2 (current size is:${mMode.size} )!"
                    )
                    return
                }
                // Already covered by the size check, because getCurrentMode only returns null for
                // fewer than two modes or no game info.
                if (currentMode == null) {
                    findViewById<TextView>(R.id.tvModeSelect).visibility = GONE
                    Logger.warn(
                        tag,
                        "gameMode info not get!"
                    )
                    return
                }
                val index: Int = mMode.indexOf(currentMode)
                if (index == 0) {
                    findViewById<TextView>(R.id.tvModeSelect).text =
                        "切换到" + mMode[1]?.name + ">>"
                } else {
                    findViewById<TextView>(R.id.tvModeSelect).text =
                        "切换到" + mMode[0]?.name + ">>"
                }
            } else {
                if (currentMode == null || currentMode?.name.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvModeSelect).visibility = GONE

                } else {
                    findViewById<TextView>(R.id.tvModeSelect).visibility = VISIBLE

                    findViewById<TextView>(R.id.tvModeSelect).text = currentMode?.name
                }

            }

            // Switch 263 from the app session overrides both branches: when it is off, the label
            // is hidden even after being made visible above.
            val onOffStatus = ServiceLocator2.get(IAppService::class.java).appSession.getOnOffStatus(
                263);
            if (!onOffStatus) {
                findViewById<TextView>(R.id.tvModeSelect).visibility = GONE
            }
        }
    }

    /**
     * Returns the mode whose id matches the room's modeId, or the first mode when nothing matches
     * or the room info is absent. It returns null when there is no game info or fewer than two
     * modes. Example: modes with ids [10, 20] and modeId 20 return the second; modeId 30 returns
     * the first.
     */
    private fun getCurrentMode(): GameMode? {
        val gameInfo = ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
        gameInfo?.also {
            val modeId = ServiceLocator2.get(IGameService::class.java).gameSession.getCurrentGameRoomInfo()?.modeId
            val mMode: Array<GameMode> = it.gameModeList
            if (mMode.size < 2) {
                Logger.warn(
                    tag,
                    "getCurrentMode(), gameId:${it.gameType},room mode list size less than 2 (current size is:${mMode.size} )!"
                )
                return null
            }
            // The return inside forEach is a non-local return from getCurrentMode, so the first
            // match ends the search.
            mMode.forEach { mode ->
                val id = mode.id
                if (modeId != null && id == modeId) {
                    return mode
                }
            }
            return mMode[0]
        }
        return null
    }

    /**
     * The owner's label text depends on needRobot and on whether mapMode equals MAP_MODE_RANDOM or
     * is above it, giving four hint strings. A mapMode below MAP_MODE_RANDOM matches no branch and
     * leaves the previous text. Non-owners get the label made visible without any text change.
     */
    private fun updateOwnerModeSelect() {
        if (ServiceLocator2.get(IGameService::class.java).gameSession.isGameOwner()) {
            findViewById<TextView>(R.id.tvModeSelect).visibility = VISIBLE

            val needRobot = ServiceLocator2.get(IGameService::class.java).needRobot
            val mapMode = ServiceLocator2.get(IGameService::class.java).mapMode

            if (needRobot && mapMode == ServiceLocator2.get(IGameService::class.java).MAP_MODE_RANDOM) {
                findViewById<TextView>(R.id.tvModeSelect).text =
                    context.getString(com.vellara.skin.R.string.game_mode_hint1);
            } else if (!needRobot && mapMode == ServiceLocator2.get(IGameService::class.java).MAP_MODE_RANDOM) {
                findViewById<TextView>(R.id.tvModeSelect).text =
                    context.getString(com.vellara.skin.R.string.game_mode_hint2);
            } else if (needRobot && mapMode > ServiceLocator2.get(IGameService::class.java).MAP_MODE_RANDOM) {
                // An unknown mode id falls back to a fixed map name instead of null.
                val gameModeById = ServiceLocator2.get(IGameService::class.java).getGameModeById(mapMode)
                val name = gameModeById?.name ?: "随机地图"
                findViewById<TextView>(R.id.tvModeSelect).text =
                    context.getString(com.vellara.skin.R.string.game_mode_hint3, "${name}>>");
            } else if (!needRobot && mapMode > ServiceLocator2.get(IGameService::class.java).MAP_MODE_RANDOM) {
                val gameModeById = ServiceLocator2.get(IGameService::class.java).getGameModeById(mapMode)
                val name = gameModeById?.name ?: "随机地图"
                findViewById<TextView>(R.id.tvModeSelect).text =
                    context.getString(com.vellara.skin.R.string.game_mode_hint4, "${name}>>");
            }
        } else {
            findViewById<TextView>(R.id.tvModeSelect).visibility = VISIBLE
        }
    }

    /**
     * Built lazily: the first call with seat data installs horizontal layout managers and both
     * adapters, and later calls only notify them. Without seat data nothing is touched.
     */
    private fun updateGameChairRecycler() {
        Logger.debug("updateGameChairRcv()")
        if (findViewById<RecyclerView?>(R.id.gameSitContainer) != null) {
            val currentGameRoomInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.currentGameRoomInfo
            if (currentGameRoomInfo != null && currentGameRoomInfo.seats != null) {
                if (findViewById<RecyclerView>(R.id.gameSitContainer).getAdapter() == null) {
                    val gameSitLayoutManager = LinearLayoutManager(context)
                    val gameSitLayoutManager2 = LinearLayoutManager(context)
                    gameSitLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    gameSitLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
                    findViewById<RecyclerView>(R.id.gameSitContainer).setLayoutManager(
                        gameSitLayoutManager
                    )
                    findViewById<RecyclerView>(R.id.gameSitContainer2).setLayoutManager(
                        gameSitLayoutManager2
                    )
                    val sitAdapter = SeatAdapter()
                    // Seat clicks go through the same join checks as the join button, but carry
                    // the seat index.
                    sitAdapter.setOnSeatClick { checkToJoinGame(it) }
                    findViewById<RecyclerView>(R.id.gameSitContainer)
                        .setAdapter(sitAdapter)
                    findViewById<RecyclerView>(R.id.gameSitContainer2)
                        .setAdapter(ExtraSeatAdapter())
                } else {
                    findViewById<RecyclerView>(R.id.gameSitContainer).getAdapter()
                        ?.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.gameSitContainer2).getAdapter()
                        ?.notifyDataSetChanged()
                }
                // The second row is shown only when ExtraSeatAdapter reports items; the cast is
                // nullable, so a missing adapter counts as 0.
                if (((findViewById<RecyclerView>(R.id.gameSitContainer2).getAdapter() as ExtraSeatAdapter?)?.itemCount ?: 0) > 0) {
                    findViewById<RecyclerView>(R.id.gameSitContainer2).visibility = VISIBLE
                } else {
                    findViewById<RecyclerView>(R.id.gameSitContainer2).visibility = GONE
                }
            }
        }
    }

    /**
     * Callback for new room data. It returns early when the seat list view or seat data is
     * missing. A started game with ready resources hides the panel. Otherwise a seated user gets
     * the ready or start controls. For anyone else, the join button is hidden when seats equal the
     * maximum player count, and shown only in GAME_ALL_READY status. Seats are redrawn at the end
     * in every case.
     */
    override fun onGameRoomInfoChanged(gameRoomInfo: GameRoomInfo, refreshView: Boolean) {
        Logger.debug("onOnGameRoomInfoChanged(),b:$refreshView")
        if (findViewById<RecyclerView?>(R.id.gameSitContainer) != null && gameRoomInfo.seats != null) {
            if (refreshView) {
                updateView()
            }
            val isGameStarted = gameRoomInfo.status == 4
            if (isGameStarted && ServiceLocator2.get(IGameService::class.java).isGameResourceReady(
                    ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
                )
            ) {
                visibility = GONE
            } else {
                val meOnGameChair =
                    ServiceLocator2.get(IGameService::class.java).gameSession.isMeOnGameChair()
                if (meOnGameChair) {
                    onGameChair()
                } else {
                    val seats = gameRoomInfo.seats
                    if (seats != null && seats.size == ServiceLocator2.get(IGameService::class.java).gameSession.getMaxPlayerCount()) {
                        // With every seat taken there is nowhere to join.
                        showJoinGameBtn(false)
                    } else {
                        val gameStatus =
                            ServiceLocator2.get(IGameService::class.java).gameSession.getGameStatus()
                        if (gameStatus == GameLifeStatus.GAME_ALL_READY) {
                            showJoinGameBtn(true)
                        }
                    }
                    // Runs for every user not on a game chair, so the ready container never stays
                    // visible after they leave a seat.
                    findViewById<LinearLayout>(R.id.prepareButtonContainer).visibility = INVISIBLE
                }
            }
            updateGameChairRecycler()
        }
    }

    /**
     * Kept so onZhuoQiuLifeCardChange can push new data into an open dialog; it is replaced each
     * time the card is clicked.
     */
    private var careerDialog: GameCareerDialog ?= null
    /**
     * Fetches the signed-in user's life card and fills avatar, level, nickname, experience bar,
     * game count and win rate. Each view lookup is nullable, so missing views are skipped. The
     * open career dialog is told to refresh even when info is null.
     */
    override fun onZhuoQiuLifeCardChange() {
        launch {
            val info = ServiceLocator2.get(IGameService::class.java).getZhuoQiuLifeCardInfo(
                ServiceLocator2.get(IUserService::class.java)
                    .getUserSession().masterProfile.id
            )
            if (info != null) {
                val userInfo = info.userInfo
                if (userInfo != null) {
                    findViewById<GlideImageView?>(R.id.userIv)?.let { view ->
                        view.with(context)?.load(PathData.getHeadImgUrl(userInfo.avatarPath, 0))
                    }
                    findViewById<TextView?>(R.id.leaveTv)?.apply {
                        text = "LV${userInfo.level}"
                    }
                    val nickName = userInfo.nickName
                    findViewById<TextView?>(R.id.nickNameTv)?.apply {
                        text = nickName
                    }
                    // Percentage uses float division. For example, exp 30 and maxExp 120 give
                    // 25.0, shown as 25.
                    val proGress = (userInfo.exp.toFloat() / userInfo.maxExp) * 100
                    findViewById<ProgressBar?>(R.id.expProgressBar)?.apply {
                        setProgress(proGress.toInt())
                    }
                }
                findViewById<TextView?>(R.id.gameCountTv)?.apply {
                    text = "总局数：${info.gameCount}"
                }
                findViewById<TextView?>(R.id.oddsTv)?.apply {
                    text = "胜率：${info.winRate}%"
                }
            }
            if (careerDialog?.isShowing == true){
                careerDialog?.onZhuoQiuLifeCardChange()
            }
        }
    }


    /**
     * When the room is only partly visible the mode label is hidden. If the room info has
     * playerNum 4 and this panel is visible, the mode is toggled through zhuoqiuModeClick, which
     * does nothing for non-owners. Becoming visible again shows the label without recomputing its
     * text.
     */
    override fun onRoomVisibleChanged(isVisibleInPart: Boolean) {
        if (!isVisibleInPart) {
            findViewById<TextView>(R.id.tvModeSelect).visibility = GONE
            val currentGameRoomInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.currentGameRoomInfo
            val playerNum = currentGameRoomInfo?.playerNum
            if (playerNum != null && playerNum == 4) {
                val gameInfo =
                    ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
                        ?: return
                if (visibility == VISIBLE) {
                    zhuoqiuModeClick(gameInfo)
                }
            }
        } else {
            findViewById<TextView>(R.id.tvModeSelect).visibility = VISIBLE
        }
    }

    /**
     * Shows or hides the join button. Inside a RoomActivity entered in PK mode (where the game page
     * joins by itself), the reveal waits 1000 ms in a coroutine held in job. Any earlier pending reveal is cancelled
     * first, so only the latest one runs.
     */
    private fun showJoinGameBtn(flag: Boolean) {
        Logger.warn(tag, "showJoinGameBtn(),flag:${flag}")
        if (flag) {
            var needDelay = false
            val activity = getActivity()
            if (activity is RoomActivity) {
                val roomParam = activity.roomParam
                needDelay = roomParam.isPkMode
            }
            if (needDelay) {
                job?.cancel()
                job = launch {
                    delay(1000)
                    Logger.warn(tag, "ivJoinGame?.visibility = View.VISIBLE --> 1")
                    findViewById<ImageView?>(R.id.ivJoinGame)?.visibility = VISIBLE
                    val gameInfo =
                        ServiceLocator2.get(IGameService::class.java).gameSession
                            .getGameInfo()
                    val resourceUrls = gameInfo?.resourceUrls
                    ImageLoader.loadImage(
                        context,
                        PathData.getOssCdnUrl(resourceUrls?.joinIcon?.trim()),
                        findViewById<ImageView>(R.id.ivJoinGame),
                        com.vellara.skin.R.drawable.icon_join
                    )
                }
            } else {
                Logger.warn(tag, "ivJoinGame?.visibility = View.VISIBLE --> 2")
                findViewById<ImageView?>(R.id.ivJoinGame)?.visibility = VISIBLE
                val gameInfo =
                    ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
                val resourceUrls = gameInfo?.resourceUrls
                ImageLoader.loadImage(
                    context,
                    PathData.getOssCdnUrl(resourceUrls?.joinIcon?.trim()),
                    findViewById<ImageView>(R.id.ivJoinGame),
                    com.vellara.skin.R.drawable.icon_join
                )
            }
        } else {
            // Cancelling first stops an earlier delayed reveal from showing the button again after
            // it has been hidden.
            job?.cancel()
            Logger.warn(tag, "ivJoinGame?.visibility = View.INVISIBLE")
            findViewById<ImageView?>(R.id.ivJoinGame)?.visibility = INVISIBLE
        }
    }

    /**
     * Called for a user seated in the game. It swaps the join button for the ready container, then
     * picks the icon. The owner gets start or start-disabled from isAllPlayerReady plus
     * canStartGame on the current seat count. Others get cancel-ready or ready depending on
     * isMeReady. The method is skipped when the layout has no join button.
     */
    private fun onGameChair() {
        Logger.debug("onGameChair()")
        if (findViewById<ImageView?>(R.id.ivJoinGame) != null) {
            showJoinGameBtn(false)
            findViewById<LinearLayout>(R.id.prepareButtonContainer).visibility = VISIBLE

            val gameOwner = ServiceLocator2.get(IGameService::class.java).gameSession.isGameOwner()
            val gameInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
            if (gameOwner) {
                val allPlayerReady = ServiceLocator2.get(IGameService::class.java).isAllPlayerReady()
                val canStartGame = canStartGame(
                    ServiceLocator2.get(IGameService::class.java).gameSession
                        .currentGameRoomInfo?.seats?.size ?: 0
                )

                if (allPlayerReady && canStartGame) {
                    val resourceUrls = gameInfo?.resourceUrls
                    ImageLoader.loadImage(
                        context,
                        PathData.getOssCdnUrl(resourceUrls?.startIcon?.trim()),
                        findViewById<ImageView>(R.id.ivReadyGame),
                        com.vellara.skin.R.drawable.icon_start
                    )
                } else {
                    val resourceUrls = gameInfo?.resourceUrls
                    ImageLoader.loadImage(
                        context,
                        PathData.getOssCdnUrl(resourceUrls?.startDisableIcon?.trim()),
                        findViewById<ImageView>(R.id.ivReadyGame),
                        com.vellara.skin.R.drawable.icon_start_disable
                    )
                }
            } else {
                val meReady =
                    ServiceLocator2.get(IGameService::class.java).gameSession.isMeReady()
                if (meReady) {
                    val resourceUrls = gameInfo?.resourceUrls
                    ImageLoader.loadImage(
                        context,
                        PathData.getOssCdnUrl(resourceUrls?.readyCancelIcon?.trim()),
                        findViewById<ImageView>(R.id.ivReadyGame),
                        com.vellara.skin.R.drawable.icon_ready_cancel
                    )
                } else {
                    val resourceUrls = gameInfo?.resourceUrls
                    ImageLoader.loadImage(
                        context,
                        PathData.getOssCdnUrl(resourceUrls?.readyIcon?.trim()),
                        findViewById<ImageView>(R.id.ivReadyGame),
                        com.vellara.skin.R.drawable.icon_ready
                    )
                }
            }
        }
    }

    /**
     * 是否可以开始游戏(游戏房主用).
     */
    private fun canStartGame(playerCount: Int): Boolean {
        // For type 2 the seat count is ignored: the room info's playerNum must equal the session's
        // playerNum. For other types the seat count must appear in gameNumList. For example, list
        // [2, 4] with 3 seats returns false.
        val gameInfo = ServiceLocator2.get(IGameService::class.java).gameSession.gameInfo
        if (gameInfo != null && gameInfo.gameType == 2L) {
            // 卓秋
            val currentGameRoomInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.currentGameRoomInfo
            if (currentGameRoomInfo == null || currentGameRoomInfo.playerNum != ServiceLocator2.get(IGameService::class.java).gameSession.getPlayerNum()) {
                return false
            }
        } else {
            val gameInfo =
                ServiceLocator2.get(IGameService::class.java).gameSession.getGameInfo()
                    ?: return false
            val gameNumList = gameInfo.gameNumList
            if (gameNumList == null || !gameNumList.contains(playerCount)) {
                return false
            }
        }
        return true
    }

    /**
     * Companion listeners are single instances shared by every instance of this view; imageView3's
     * listener does nothing when clicked.
     */
    companion object {
        private val imageView3ClickListener = View.OnClickListener { }
        private val iconGameBagClickListener: View.OnClickListener = GameStyleClickListener
        private val iconGameRecordClickListener: View.OnClickListener = GameRecordClickListener
    }
}
