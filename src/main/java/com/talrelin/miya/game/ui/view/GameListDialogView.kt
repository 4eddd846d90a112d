/*
 * Shows a three-column grid of game entries inside a dialog and turns a tapped entry into a
 * room-pattern switch. setGameList wires the grid and adapter. A tap closes the dialog through
 * onCloseClick, and requestRoomPattern then compares the tapped pattern and game with the current
 * room and game sessions. It either shows a toast or opens a NormalTip confirmation. Confirming
 * runs ConfirmListener, which creates a game room for pattern 81 and otherwise requests a
 * room-model change, arming pendingExit when a game is loaded. onStart later consumes pendingExit
 * to exit the game and release its resources, and onCancel clears it.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.vellara.app.room.entry.RoomEntryNavigator
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.skin.R.string
import com.talrelin.miya.game.R
import com.talrelin.miya.game.ui.adapter.GameEntryAdapter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpBaseView
import kotlinx.coroutines.Dispatchers
import proto.game.GameMessages
import proto.model.HallModels

class GameListDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MvpBaseView<GameActionListener, RoomTemplatePresenter>(context, attrs, defStyle), GameActionListener {

    companion object {
        /**
         * Because it sits in the companion, the 3000 ms throttle on pattern-81 confirmations is
         * shared by every instance of this view and is not reset when a new dialog is built.
         */
        private var lastSwitchTime = 0L
    }

    /**
     * The close button invokes this, and so does every tapped entry before it is handled, so the
     * owner must set it to dismiss the dialog.
     */
    var onCloseClick: (() -> Unit)? = null
    /**
     * Set only when a non-81 pattern is confirmed while a game is loaded; onStart reads and resets
     * it, and onCancel resets it.
     */
    private var pendingExit = false

    init {
        // The third argument true attaches the layout to this view, which must happen before
        // bindCloseButton can find ivClose.
        LayoutInflater.from(context).inflate(R.layout.dialog_game_list, this, true)
        bindCloseButton()
    }

    /** The view inflates its own layout in init. */
    override fun getContentViewId(): Int = 0

    override fun createPresenter(): RoomTemplatePresenter = newPresenter()

    protected open fun newPresenter(): RoomTemplatePresenter = RoomTemplatePresenter()

    private fun bindCloseButton() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick?.invoke() }
    }

    fun setGameList(
        gameBeans: List<HallModels.GameBeanData>?,
        gameInfos: List<app.proto.GameProto.GameInfo>?
    ) {
        // Three columns, matching the full-row span of 3 that HeaderSpanLookup returns for header
        // rows.
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.setSpanSizeLookup(
            HeaderSpanLookup(gameBeans, gameInfos)
        )
        findViewById<RecyclerView>(R.id.rcvGameList).layoutManager = layoutManager
        // A new adapter is built on every call, and its tap callback is the only path into
        // requestRoomPattern.
        findViewById<RecyclerView>(R.id.rcvGameList).adapter =
            GameEntryAdapter(gameBeans, gameInfos) { roomPattern, gameName, onlineNum ->
                requestRoomPattern(roomPattern, gameName, onlineNum)
            }
    }

    /**
     * Gives header rows the whole row, assuming the adapter's order is a header, the game beans, a
     * second header, then the game infos.
     */
    private class HeaderSpanLookup(
        val gameBeans: List<HallModels.GameBeanData>?,
        val gameInfos: List<app.proto.GameProto.GameInfo>?
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With 4 beans and some infos, positions 0 and 5 span 3 columns, while positions 1 to
            // 4 and 6 onward span 1.
            if (gameBeans.isNullOrEmpty().not() && gameInfos.isNullOrEmpty().not()) {
                return if (position == 0 || position == gameBeans!!.size + 1) 3 else 1
            }
            // With no entries at all, no header is assumed and every cell spans 1.
            if ((gameBeans.isNullOrEmpty()) && gameInfos.isNullOrEmpty()) {
                return 1
            }
            // Only one list has entries here, so only the header at position 0 fills the row.
            return if (position == 0) 3 else 1
        }
    }

    override fun onDestroy() {
        // Detaching the layout manager and adapter before super.onDestroy lets the RecyclerView
        // drop its references to the adapter and to its click lambda, which captures this view.
        findViewById<RecyclerView>(R.id.rcvGameList)?.layoutManager =null
        findViewById<RecyclerView>(R.id.rcvGameList)?.adapter =null
        super.onDestroy()
    }

    /**
     * 请求切换房间模式
     *
     * @param roomPattern 房间模式
     * @param gameName    游戏名字
     */
    private fun requestRoomPattern(roomPattern: Int, gameName: String, onlineId: Long) {
        // The dialog is closed first, so the toast-only outcomes below also dismiss it.
        onCloseClick?.invoke()
        val currentRoomPattern =
            ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.roomPattern
        if (currentRoomPattern != roomPattern) {
            showConfirmDialog(roomPattern, gameName, onlineId)
        } else {
            // For any pattern other than 81, an unchanged pattern leaves nothing to switch.
            if (roomPattern != 81) {
                ToastUtil.show(context.getString(string.same_template))
            } else {
                // 判断是否是同一个游戏.
                if (onlineId > 0) {
                    val gameInfo =
                        ServiceLocator.get(IGameService::class.java).gameSession.gameInfo
                    if (gameInfo != null && onlineId == gameInfo.gameId) {
                        ToastUtil.show(context.getString(string.same_template))
                        return
                    }
                }
                showConfirmDialog(roomPattern, gameName, onlineId)
            }
        }
    }

    /**
     * 显示确认对话框
     *
     * @param roomPattern 房间模式
     * @param gameName    游戏名字
     */
    private fun showConfirmDialog(roomPattern: Int, gameName: String, onlineId: Long) {
        // Without a foreground activity there is nowhere to host NormalTip, so the request is
        // dropped silently.
        val activity = BaseApp.gStack.getTopActivity()
        if (activity == null) {
            return
        }
        val roomEntryNavigator: RoomEntryNavigator = ServiceLocator.get(RoomEntryNavigator::class.java)
        // isSeatsReady is the PK manager's running flag.
        if (roomEntryNavigator.chairPkMgr.isSeatsReady()) {
            ToastUtil.show("PK中不可切换房间模式")
            return
        }
        val dialog = NormalTip(activity)
        val gameInfo = ServiceLocator.get(IGameService::class.java).gameSession.gameInfo
        val roomBaseInfo =
            ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo
        // Used in the dialog text when no game is loaded; it is null when roomPatternCommon is
        // absent.
        val roomPatternName = roomBaseInfo.roomPatternCommon?.name
        if (roomPattern == 100) {
            dialog.setTitle(activity.getString(string.change_room_pattern_title_open, gameName))
            dialog.setContent(
                activity.getString(
                    string.change_room_pattern_tips_move,
                    gameName
                )
            )
            dialog.setTextSure(activity.getString(string.ok))
        } else if (roomPattern == 81) {
            // Repeats the same-game check from requestRoomPattern, here without the onlineId > 0
            // condition.
            if (gameInfo != null) {
                // 判断是否是同一个游戏.
                if (gameInfo.gameId == onlineId) {
                    ToastUtil.show(context.getString(string.same_template))
                    return
                }
            }
            // Example: a confirmation shown at 10000 ms blocks another until 13000 ms, so a tap at
            // 12000 ms is rejected. The time is recorded when the dialog opens, so a cancelled
            // dialog still counts toward the throttle.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastSwitchTime < 3000) {
                ToastUtil.show("点得太快辣～")
                return
            }
            lastSwitchTime = currentTimeMillis
            dialog.setTitle(context.getString(string.if_switch_to_game, gameName))
            dialog.setTextSure(context.getString(string.ok))
            // The message names the loaded game when there is one, and otherwise the current room
            // pattern's name.
            if (gameInfo != null) {
                dialog.setContent(
                    context.getString(
                        string.switch_game_hint,
                        gameInfo.gameName,
                        gameName
                    )
                )
            } else {
                dialog.setContent(
                    context.getString(
                        string.normal_room_to_game,
                        roomPatternName,
                        gameName
                    )
                )
            }
        } else {
            dialog.setTitle(context.getString(string.if_change_to_normal_mode, gameName))
            dialog.setTextSure(activity.getString(string.ok))
            if (gameInfo != null) {
                dialog.setContent(
                    activity.getString(
                        string.change_room_pattern_tips,
                        gameInfo.gameName,
                        gameName
                    )
                )
            } else {
                dialog.setContent(
                    activity.getString(
                        string.change_room_pattern_tips,
                        roomPatternName,
                        gameName
                    )
                )
            }
        }
        // The listener captures gameInfo as read now, so the confirm branches act on the state
        // when the dialog opened, not when it is confirmed.
        dialog.setSureListener(ConfirmListener(roomPattern, onlineId, gameInfo))
        dialog.show()
    }

    /** The room pattern changed (the presenter's success). */
    override fun onStart() {
        // Exits only when the last confirm left a game loaded. The flag is cleared right after
        // launching, so a later onStart does not repeat the exit.
        if (pendingExit) {
            launch {
                val instance = ServiceLocator.get(IGameService::class.java)
                instance.exitGame()
                ServiceLocator.get(IGameService::class.java).releaseGameResource()
            }
        }
        pendingExit = false
    }

    /**
     * 确认对话框监听类
     */
    private inner class ConfirmListener
        (
        private val roomPattern: Int,
        private val onlineId: Long,
        private val gameInfo: app.proto.GameProto.GameInfo?
    ) : com.vellara.app.widgets.dialog.SureListener {
        override fun onSure() {
            // Runs on the main dispatcher, and createGameRoom's result is checked inside this
            // coroutine before any follow-up call.
            launch(Dispatchers.Main) {
                if (roomPattern == 81) {
                    //点击切换游戏
                    val master = ServiceLocator.get(IUserService::class.java).userSession.masterProfile
                    val masterId = master.id
                    val roomBaseInfo =
                        ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo
                    val roomId = roomBaseInfo.roomId
                    val iGameService = ServiceLocator.get(IGameService::class.java)
                    // The last argument tells the service whether a game was loaded when the
                    // dialog opened.
                    val result =
                        iGameService.createGameRoom(
                            onlineId,
                            masterId,
                            roomId,
                            gameInfo != null
                        )
                    if (result.isSuccess()) {
                        // The room-model change is requested only when no game was loaded at
                        // dialog time; when a game was loaded, a successful result triggers no
                        // further call here.
                        if (gameInfo == null) {
                            ServiceLocator.get(IRoomService::class.java).roomBasicMgr.settingCtrl
                                .requestChangeRoomModel(roomPattern)
                        }
                    } else {
                        ToastUtil.show(result.msg)
                    }
                } else {
                    //如果已经进入游戏,需要先退出游戏
                    if (gameInfo != null) {
                        // Armed before the request is sent, so onStart can exit the running game
                        // and release its resources afterwards.
                        pendingExit = true
                    }
                    ServiceLocator.get(IRoomService::class.java).roomBasicMgr.settingCtrl
                        .requestChangeRoomModel(roomPattern)
                }
            }
        }
    }

    /**
     * Clears any armed exit so that a later onStart does not tear down the game.
     */
    override fun onCancel() {
        pendingExit = false
    }
}
