/*
 * Shows a bottom sheet of room filter conditions for one hall and category. It loads the condition
 * lists through RoomService, and on confirm or reset it searches rooms with the adapter's current
 * selection. A companion object keeps at most one dialog referenced and holds the last successful
 * result. When a search finds rooms, they are posted on EventBus as OnRoomSelectResult and the
 * dialog closes; an empty or failed search shows a toast and leaves the dialog open. SpanLookup
 * sizes the grid cells so that chosen positions span the full four-column row.
 */
package com.vellara.app.hall.hall.yule.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.app.AppEvent
import com.vellara.app.ext.showToast
import com.vellara.app.modules.hall.R
import com.vellara.app.utils.DisplayUtil
import com.vellara.app.widgets.dialog.SimpleDialogHelper
import com.vellara.service.protocol.suspends.RoomService
import com.dalvenix.core.EventBus
import proto.hall.HallBeans
import proto.nano.hall.ScreenConditionGame
import proto.nano.hall.ScreenConditionPattern
import proto.room.data.ScreenConditionResult

/**
 * 大厅->娱乐分类行筛选弹窗SelectRoomDialog
 */
class SelectRoomDialog(activity: Activity, private val hallId: Int, private val categoryId: Int) :
    SimpleDialogHelper(activity) {


    companion object {

        var selectedType = 0
        var selectedId = 0
        private var selectedRooms: Array<HallBeans.RoomItem>? = null

        /**
         * Cleared by dismiss, by onCancel and by a successful search.
         */
        private var instance: SelectRoomDialog? = null


        /**
         * Dismisses any dialog already shown first, so only the newest one stays referenced.
         */
        fun show(activity: Activity, hallId: Int, categoryId: Int) {
            dismiss()
            instance = SelectRoomDialog(activity, hallId, categoryId)
            instance?.show()
        }

        fun dismiss() {
            instance?.dismiss()
            instance = null
        }


        /**
         * Clears the stored result and also asks ConditionAdapter to clear its shared selection.
         */
        fun reset() {
            selectedType = 0
            selectedId = 0
            selectedRooms = null
            ConditionAdapter.clearSelection()
        }
    }

    override fun getLayoutID(): Int = R.layout.dialog_select_room

    override fun buildDialog() {
        super.buildDialog()
        val rcvConditions = contentView?.findViewById<RecyclerView>(R.id.rcvConditions)
        // Nothing is wired or loaded when the layout lacks rcvConditions.
        if (rcvConditions != null) {
            //button
            contentView?.findViewById<View>(R.id.tvReset)?.setOnClickListener {
                (rcvConditions.adapter as? ConditionAdapter)?.apply {
                    // The selection is cleared before reloading, so reset searches with the
                    // cleared type.
                    resetSelection()
                    reloadRooms()
                }
            }
            contentView?.findViewById<View>(R.id.tvConfirm)?.setOnClickListener {
                reloadRooms()
            }

            launch {
                val result = RoomService.queryRoomList(hallId, categoryId, activity)
                // On failure the grid gets no adapter, so the reset button's cast yields null and
                // the click does nothing.
                if (result.isSuccess) {
                    val con = result.data
                    val games = con?.games?.toList()
                    val patterns = result.data?.patterns?.toList()
                    setupRecycler(rcvConditions, patterns, games)
                }
            }
        }
    }

    /**
     * 场景筛选
     */
    private fun reloadRooms() {
        // Both values are read once before launching, so changes made while the search runs don't
        // affect it.
        val type = ConditionAdapter.selectedType
        val id = ConditionAdapter.selectedId
        launch {
            // Type 0 sends two empty id arrays with the flag true. Type 1 puts id in the second
            // array and type 2 puts it in the first, both with false. Any other type skips the
            // request and shows the toast.
            val result = when (type) {
                0 -> RoomService.searchRooms(
                    intArrayOf(),
                    intArrayOf(),
                    true,
                    hallId,
                    categoryId,
                    activity
                )
                1 -> RoomService.searchRooms(
                    intArrayOf(),
                    intArrayOf(id),
                    false,
                    hallId,
                    categoryId,
                    activity
                )
                2 -> RoomService.searchRooms(
                    intArrayOf(id),
                    intArrayOf(),
                    false,
                    hallId,
                    categoryId,
                    activity
                )
                else -> null
            }
            result?.also {
                // A success that returns no rooms is treated like a failure and keeps the dialog
                // open.
                if (it.isSuccess && it.data?.rooms?.isNotEmpty() == true) {
                    selectedRooms = it.data?.rooms
                    selectedType = hallId
                    selectedId = categoryId
                    EventBus.post(AppEvent.OnRoomSelectResult(selectedRooms, hallId, categoryId))
                    dismiss()
                    // Clears the companion reference only if it still points at this dialog,
                    // leaving a newer one intact.
                    if (instance === this@SelectRoomDialog) instance = null
                } else activity?.showToast("暂时没有此类房间！")
            } ?: activity?.showToast("暂时没有此类房间！")
        }
    }

    private fun setupRecycler(rcvConditions: RecyclerView, patterns: List<ScreenConditionPattern>?, games: List<ScreenConditionGame>?) {
        rcvConditions.let {
            // Four columns; SpanLookup decides which positions take a whole row.
            it.layoutManager = GridLayoutManager(it.context, 4).apply {
                spanSizeLookup = SpanLookup(patterns, games)
            }
            it.adapter = ConditionAdapter( patterns, games )
        }
    }

    override fun getWidth(): Int = DisplayUtil.getScreenWidth()

    override fun getSlideType(): SlideType = SlideType.BOTTOM_SLID

    override fun getGravity(): Int  = Gravity.BOTTOM


    /**
     * Drops the companion reference before the base class handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface?) {
        instance = null
        super.onCancel(dialog)
    }

    class SpanLookup(
        private val patterns: List<ScreenConditionPattern>?,
        private val games: List<ScreenConditionGame>?
    ) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Position 0 always fills the row and position 1 takes one cell. With exactly one list
         * empty, position 2 also fills the row; with both empty, every later cell takes one. With
         * both lists present, positions 2 and patterns.size + 3 fill the row, so three patterns
         * make positions 2 and 6 full width.
         */
        override fun getSpanSize(pos: Int): Int {
            if (pos == 0) return 4
            if (pos == 1) return 1
            if (patterns.isNullOrEmpty() || games.isNullOrEmpty()) {
                if (patterns.isNullOrEmpty() && games.isNullOrEmpty()) return 1
                if (pos - 2 == 0) return 4
                return 1
            }

            val fix = pos - 2
            if (fix == 0 || fix == (patterns.size + 1)) return 4
            return 1
        }
    }
}
