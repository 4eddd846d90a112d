/*
 * Shows a slide-in room panel with share, report and exit actions and a list of recommended rooms.
 * show attaches the view to a given container, plays an enter animation and fills the list from
 * the recommendation response cached in roomRecommendMgr. If nothing is cached, it requests the
 * list and caches a non-empty result. The readyToShow flag is shared state: it is false while an
 * enter or exit animation runs and true again after about 500 ms. The action buttons, show and
 * hide are ignored while it is false. hide plays the exit animation, can post a mask event, and
 * removes the view from its parent once the delay ends.
 */
package com.vellara.app.room.home.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.dalsarel.DisplayUtil
import com.vellara.app.hall.DividerItemDecoration
import com.vellara.app.modules.room.R
import com.vellara.app.room.RoomConstants
import com.vellara.app.room.entry.RoomEntryNavigator
import com.vellara.app.room.service.RoomModuleService
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.service.protocol.suspends.RecommendRoomProtocol
import com.vellara.skin.R.anim
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.BaseCoroutineView
import com.dalvenix.core.util.ClickThrottle
import kotlinx.android.synthetic.main.view_room_exit_dialog.view.*
import kotlinx.coroutines.delay
import app.proto.ChairMessages.GetRecommendRoomRes
import app.proto.ChairMessages.RecommendRoomItem

class RoomExitDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseCoroutineView(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_room_exit_dialog, this, true)

        // click blank ctlRoomExitDialogContainer
        ctlRoomExitDialogContainer?.setOnClickListener {
            // A tap on the blank area during an animation is dropped rather than queued.
            if (readyToShow) hide()
        }

        // click share button
        imageView5?.setOnClickListener {
            showShareDialog()
        }
        // click report button
        imageView4?.setOnClickListener {
            reportRoom()
        }
        // click exit button
        imageView6?.setOnClickListener {
            exitRoom()
        }
    }

    /**
     * Starts true so the first show call proceeds.
     */
    private var readyToShow = true

    fun show(container: FrameLayout?) {
        if (container == null || !readyToShow) return

        readyToShow = false

        try {
            // Clearing the container first leaves this panel as its only child. Any exception
            // here, for example from adding a view that already has another parent, is only
            // printed, and the animation and list loading still run.
            container.removeAllViews()
            container.addView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startAnimation(AnimationUtils.loadAnimation(context, anim.anim_dialog_show_right))

        // The !! means a missing RoomModuleService throws here.
        val roomModuleService = ServiceLocator.getImpl(RoomModuleService::class.java)!!
        val pattern = roomModuleService.roomRecommendMgr.roomPattern
        if (pattern != null) {
            LogUtil.info(RoomConstants.RECOMMEND_TAG, "have cache res ,just show !")
            // The cast assumes the cached value is a GetRecommendRoomRes; any other type throws
            // ClassCastException.
            bindRoomList(pattern as GetRecommendRoomRes)
        } else {
            LogUtil.info(RoomConstants.RECOMMEND_TAG, "have no cache or more than 3min , request getRecommendRoom")
            getRoomRecommendList()
        }

        // accept clicks again once the show animation has run
        launch(delayMillis = 500) {
            readyToShow = true
        }
    }

    private fun getRoomRecommendList() {
        launch {
            val result = RecommendRoomProtocol.getRecommendRoom(this@RoomExitDialogView)
            if (result.isSuccess) {
                val res = result.data()
                val roomCount = res?.roomList?.size ?: 0
                // Only a response with at least one room replaces the cache. An empty list is
                // still bound, but the next show requests again.
                if (roomCount > 0) {
                    val roomModuleService = ServiceLocator.getImpl(RoomModuleService::class.java)!!
                    roomModuleService.roomRecommendMgr.roomPattern = res
                }
                // If the call succeeds with null data, bindRoomList returns early and the list
                // keeps its previous items.
                bindRoomList(res)
            } else {
                LogUtil.error(RoomConstants.RECOMMEND_TAG, "getRecommendRoom error : %s", result.errorMsg)
                ToastUtil.show(result.errorMsg)
            }
        }
    }

    private fun bindRoomList(res: GetRecommendRoomRes?) {
        if (res == null || rcvRoomList == null) return
        // The null-adapter check makes this setup run once per view. Without it, every bind would
        // add another divider decoration.
        if (rcvRoomList.adapter == null) {
            rcvRoomList.layoutManager = LinearLayoutManager(context)
            rcvRoomList.adapter = adapter
            rcvRoomList.addItemDecoration(DividerItemDecoration(context,
                1, DisplayUtil.dip2px(15f), 0))
            adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<RecommendRoomItem>() {
                override fun onItemClick(data: RecommendRoomItem?, position: Int, itemView: View?) {
                    // Taps on this view within 500 ms of the previous one are dropped. Item taps
                    // are not gated by readyToShow.
                    if (clickThrottle.isFastClick(this@RoomExitDialogView, 500)) return
                    data?.apply {
                        val room =
                            ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo
                        // Entry is skipped for the current room. For example, if you are in room
                        // 42 and tap room 42, a toast is shown instead.
                        if (room.roomId != roomId) {
                            val navigator =
                                ServiceLocator.get(RoomEntryNavigator::class.java)
                            navigator.enterRoom(roomId)
                        } else {
                            ToastUtil.show("已在房间内")
                        }
                    }
                }
            })
        }
        // toList passes a new list to setItems, which replaces whatever the adapter held before.
        adapter.setItems(res.roomList.toList())
    }

    private val adapter = ExitRecommendAdapter()

    private val clickThrottle = ClickThrottle()

    /**
     * Still true during hide's 500 ms wait, because removal happens only after the delay.
     */
    fun isAttached(): Boolean {
        return parent != null
    }

    private fun showShareDialog() {
        if (!readyToShow) return

        // Passing false skips the mask event. The share event below is posted at once, while the
        // exit animation is still running.
        hide(false)

        EventBus.post(RoomEvent.ShowRoomShareDialog())
    }

    private fun exitRoom() {
        // Leaving does not hide the panel first.
        if (readyToShow) {
            val gameService = ServiceLocator.get(IGameService::class.java)
            // While the user is in a game, the room is left only if confirmExitGame's callback
            // reports confirmation. Otherwise it is left at once.
            if (gameService.gameSession.isMePlayingGame()) {
                gameService.confirmExitGame { confirm ->
                    if (confirm) {
                        val navigator = ServiceLocator.get(RoomEntryNavigator::class.java)
                        navigator.leaveRoom()
                    }
                }
            } else {
                val navigator = ServiceLocator.get(RoomEntryNavigator::class.java)
                navigator.leaveRoom()
            }
        }
    }

    private fun reportRoom() {
        if (readyToShow) {
            hide()

            // The room's id and name are sent under the "playerid" and "playerName" keys, with
            // reportType 0.
            ARouter.getInstance().build("/user/ui/visitingcard/ReportActivity")
                    .withLong("playerid", ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId)
                    .withString("playerName", ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.roomName)
                    .withInt("reportType", 0)
                    .navigation()
        }
    }

    /**
     * With the default showMask of true, ShowRoomForegroundContainerMask(false) is posted as the
     * animation starts.
     */
    fun hide(showMask: Boolean = true) {
        if (!readyToShow) return

        launch {
            try {
                readyToShow = false

                startAnimation(AnimationUtils.loadAnimation(context, anim.anim_dialog_hide_right))
                if (showMask) {
                    EventBus.post(RoomEvent.ShowRoomForegroundContainerMask(false))
                }
                // Removal waits for the 500 ms delay so the exit animation can play. readyToShow
                // turns true only after the view is detached.
                delay(500)
                (parent as ViewGroup?)?.removeView(this@RoomExitDialogView)

                readyToShow = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
