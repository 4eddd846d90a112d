/*
 * Shows the chairs of an anchor room in a four-column grid that does not scroll, where the first
 * chair fills a whole row. Admin dialogs for locked and occupied chairs turn the tapped row
 * position into a presenter call. PK stats, PK seat loading and speaker volume go only to an
 * AnchorManagerChairView found as child 0 of the list. reportChairCoordinates reads each chair's
 * on-screen seat rectangle and posts it on the core event bus. findView and setupGrid must run
 * before the other methods, since those read playerListView and chairAdapter.
 */
package com.talrelin.miya.anchorroom.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import app.proto.ChairMessages
import app.proto.ProtoMessages
import com.garradex.miya.service.room.bean.ChairBean
import com.garradex.miya.service.room.bean.ChairCoordinateBean
import com.fenlario.lib.liveapi.LiveModels
import com.vellara.app.utils.DensityUtils
import com.vellara.app.room.seat.event.ChairPositionEvent
import com.vellara.app.room.data.EmojiConfigData
import com.vellara.app.room.home.chair.userchair.ChairAdminDialog
import com.vellara.app.room.home.chair.userchair.RoomChairItemView
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import com.vellara.app.room.home.chair.userchair.RoomChairsView
import com.vellara.app.utils.view.ViewUtils
import com.vellara.skin.R as SkinR
import com.talrelin.miya.anchorroom.R
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger

class AnchorRoomChairsView : RoomChairsView, AnchorRoomChairsContract {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Both this and createChairsPresenter call newPresenter, so each call returns a new
     * AnchorRoomChairsPresenter rather than a shared instance.
     */
    override fun createPresenter(): RoomChairsPresenter {
        return newPresenter()
    }

    fun createChairsPresenter(): RoomChairsPresenter {
        return newPresenter()
    }

    override fun findView() {
        // playerListView is read without null checks by setupGrid and the PK and speaker methods,
        // so this binding has to happen first.
        playerListView = findViewById(R.id.rvAnchorChairs)
    }

    /**
     * Each call makes a new layout manager but reuses the adapter once it exists, so the chairs
     * list is used only on the first call.
     */
    override fun setupGrid(chairs: List<ChairBean>, pkMic: Int) {
        val gridLayoutManager =
            object : GridLayoutManager(getContext(), 4) {
                // Returning false stops the grid from scrolling vertically, so the chairs stay
                // where the layout puts them.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        gridLayoutManager.setSpanSizeLookup(ChairSpanSizeLookup())
        playerListView.setLayoutManager(gridLayoutManager)
        if (chairAdapter == null) {
            chairAdapter = ChairAdapter(mPresenter, chairs)
            // RecyclerView.Adapter rejects setHasStableIds while it has observers, so this must
            // run before the adapter is first attached.
            chairAdapter.setHasStableIds(true)
        }
        playerListView.adapter = chairAdapter
        launch(delayMillis = 500L) { ensureRecyclerView() }
    }

    override fun getContentViewId(): Int {
        return R.layout.anchor_room_chairs_view
    }

    override fun playEmojiOnChair(emojiBean: EmojiConfigData.EmojiBean, speed: Int, chairIndex: Int) {
        super.playEmojiOnChair(emojiBean, speed, chairIndex)
    }

    override fun playEmojiEffect(
        senderInfo: ChairMessages.EmotionBean,
        targetInfo: ChairMessages.EmotionConfig,
        emojiId: Int
    ) {
        super.playEmojiEffect(senderInfo, targetInfo, emojiId)
    }

    /**
     * Positions 0 and 1 map to unlock and unlock all; position 2, the cancel entry, matches no
     * branch and only closes the dialog.
     */
    override fun showLockedChairMenu(chairIndex: Int, asAdmin: Boolean, activity: Activity) {
        val items = arrayOf<String>(
            activity.getString(SkinR.string.room_chair_operation_unlock),
            activity.getString(SkinR.string.room_chair_operation_unlockall),
            activity.getString(SkinR.string.cancel)
        )
        val dialog = ChairAdminDialog(
            activity,
            items,
            activity.getString(SkinR.string.room_chair_name, chairIndex)
        )

        dialog.setItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    // Status 0 unlocks a single chair; the occupied-chair menu sends 1 to lock it.
                    0 -> presenter.setChairStatus(
                        chairIndex,
                        0
                    )

                    1 -> presenter.unlockAllChairs()
                }
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun showOccupiedChairMenu(
        chairIndex: Int,
        asAdmin: Boolean,
        status: Int,
        activity: Activity
    ) {
        val items: Array<String>
        // The host chair at index 0 has no opt entry, so its menu has five rows with cancel at
        // position 4, while other chairs have six rows with opt at 4 and cancel at 5.
        if (chairIndex == 0) {
            items = arrayOf<String>(
                activity.getString(SkinR.string.room_chair_operation_up),
                activity.getString(SkinR.string.room_chair_operation_lock),
                activity.getString(SkinR.string.room_chair_operation_lockall),
                activity.getString(if (asAdmin) SkinR.string.close_mic else SkinR.string.open_mic),
                activity.getString(SkinR.string.cancel)
            )
        } else {
            items = arrayOf<String>(
                activity.getString(SkinR.string.room_chair_operation_up),
                activity.getString(SkinR.string.room_chair_operation_lock),
                activity.getString(SkinR.string.room_chair_operation_lockall),
                activity.getString(if (asAdmin) SkinR.string.close_mic else SkinR.string.open_mic),
                activity.getString(SkinR.string.room_chair_operation_opt),
                activity.getString(SkinR.string.cancel)
            )
        }
        val dialog = ChairAdminDialog(
            activity,
            items,
            activity.getString(SkinR.string.room_chair_name, chairIndex)
        )
        dialog.setItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    // With status 1 the presenter's sitOrMoveToChair handles the tap; any other
                    // status sits the current user, by presenter.myUserId, on this chair.
                    0 -> if (status == 1) {
                        presenter.sitOrMoveToChair(chairIndex)
                    } else {
                        presenter.sitChair(
                            chairIndex,
                            presenter.myUserId
                        )
                    }

                    1 -> presenter.setChairStatus(
                        chairIndex,
                        1
                    )

                    2 -> presenter.lockAllChairs()
                    3 -> presenter.setChairMicOpen(
                        chairIndex,
                        !asAdmin
                    )

                    // On the host chair position 4 is the cancel row, so this guard keeps cancel
                    // from opening the rank dialog.
                    4 -> if (chairIndex != 0) {
                        presenter.showRankDialog(chairIndex)
                    }
                }
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * For the host chair in PK status, the chair view shows its own charmView instead of the base
     * behaviour. If child 0 is not an AnchorManagerChairView, nothing is shown for index 0.
     */
    override fun showChairCharm(chairIndex: Int) {

        if (chairIndex == 0) {
            val chairItemView = playerListView.getChildAt(0) as? AnchorManagerChairView
            if (chairItemView != null) {
                if (chairItemView.pkStatus) {
                    if (chairItemView.charmView != null) {
                        chairItemView.charmView?.let { ViewUtils.showView(it) }
                    }
                } else {
                    super.showChairCharm(chairIndex)
                }
            }
        } else {
            super.showChairCharm(chairIndex)
        }
    }

    fun ensureRecyclerView() {
        if (playerListView == null) {
        }
    }

    override fun setPkInfo(stats: ProtoMessages.Stats) {
        // Child 0 of the list is taken as the host chair; if it is any other view type, the stats
        // are dropped.
        var v: View? = playerListView.getChildAt(0)
        if (v is AnchorManagerChairView) {
            v.onPkInfoChanged(stats)
        }
    }

    /**
     * Like setPkInfo, this only acts when child 0 is an AnchorManagerChairView, which then loads
     * the PK chair.
     */
    override fun onPkSeatReceived() {
        var v: View? = playerListView.getChildAt(0)
        if (v is AnchorManagerChairView) {
            Logger.info("收到pk副麦位消息")
            v.loadPkChair()
        }
    }

    /**
     * Volume events reach only the host chair view at child 0, never the other chairs.
     */
    override fun setIsSpeaking(mSpeakerVolume: LiveModels.SpeakerBackEvent) {
        var v: View? = playerListView.getChildAt(0)
        if (v is AnchorManagerChairView) {
            v.onSpeakerVolume(mSpeakerVolume)

        }
    }

    override fun newPresenter(): AnchorRoomChairsPresenter {
        return AnchorRoomChairsPresenter()
    }

    /**
     * The loop goes by adapter item count, but getChildAt returns null for positions with no
     * attached child, and the type check skips those.
     */
    override fun reportChairCoordinates() {
        if (playerListView == null) {
            return
        }
        val itemCount: Int = chairAdapter.itemCount
        for (i in 0..itemCount - 1) {
            var view: View? = playerListView.getChildAt(i)
            if (view is RoomChairItemView) {
                val seatView: View? = view.seatView
                val r: Rect = Rect()
                // If seatView is null, r stays at zero, so x becomes negative and y stays 0, and
                // the positivity check below drops that chair.
                seatView?.getGlobalVisibleRect(r)
                // Worked case with dip2px doubling its input: a seat rect at left 100 and top 300
                // gives x 92 and y 300, and for chair 0 the shift below turns that into x 148 and
                // y 352.
                var x: Int = r.left - DensityUtils.dip2px(4f)
                var y: Int = r.top
                val coordinateBean: ChairCoordinateBean = ChairCoordinateBean()
                // The host chair is laid out larger, so its anchor point is shifted
                if (i == 0) {
                    x += DensityUtils.dip2px(28f)
                    y += DensityUtils.dip2px(26f)
                }
                // A chair with a non-positive coordinate, such as one that is off screen or has no
                // seat view, gets no ChairPositionEvent.
                if (x > 0 && y > 0) {
                    coordinateBean.setX(x)
                    coordinateBean.setY(y)
                    CoreEventBus.post(ChairPositionEvent(i, coordinateBean))
                    Logger.debug(
                        "RoomChairsView",
                        " onLayout %d, x=%d, y=%d",
                        *arrayOf<Any>(i, x, y)
                    )
                }
            }
        }
    }

    // The first chair takes a whole row of the four-column grid
    class ChairSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With five chairs, position 0 fills the first row alone and positions 1 to 4 share
            // the second row.
            return if (position == 0) 4 else 1
        }
    }
}
