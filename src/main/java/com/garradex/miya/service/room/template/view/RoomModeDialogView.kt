/*
 * Shows a room mode picker. Each constructor inflates the same dialog layout, makes a tap on the
 * top spacer call onCancelClick, and starts loading the mode list. initData fetches the list in a
 * coroutine through RoomSuspends. When the call succeeds with a non-empty list, initView fills a
 * two-column grid with a RoomModeAdapter; any other result shows the returned message as a toast.
 * The item listener is read only when initView runs, so setOnItemClick must be called before the
 * list arrives.
 */
package com.garradex.miya.service.room.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.ChairMessages.RoomModeItem
import app.proto.ChairMessages.RoomModeListResponse
import com.garradex.miya.service.impl.R
import com.garradex.miya.service.room.template.adapter.RoomModeAdapter
import com.vellara.app.util.showToast
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.dalvenix.core.ui.baseview.BaseFrameLayout

class RoomModeDialogView : BaseFrameLayout {

    /**
     * Handed to the adapter once in initView, so a listener set after the adapter is built never
     * reaches it.
     */
    private var onItemClick: ((item: RoomModeItem)->Unit)? = null
    var onCancelClick: (()->Unit)? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_room_mode, this, true)
        findViewById<View>(R.id.topSpaceView).setOnClickListener { onCancelClick?.invoke() }
        initData()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.dialog_room_mode, this, true)
        findViewById<View>(R.id.topSpaceView).setOnClickListener { onCancelClick?.invoke() }
        initData()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dialog_room_mode, this, true)
        findViewById<View>(R.id.topSpaceView).setOnClickListener { onCancelClick?.invoke() }
        initData()
    }

    private fun initData() {
        launch {
            val dataResult = RoomSuspends.getRoomModelListV2(this@RoomModeDialogView)
            val data = dataResult.res
            val items = data?.list
            // A success flag alone is not enough: a null body, a null list or an empty list all
            // take the toast branch instead of showing an empty grid.
            if (dataResult.isSuccess && data != null && items != null && items.isNotEmpty()) {
                initView(data)
            } else {
                showToast(dataResult.msg)
            }
        }
    }

    private fun initView(data: RoomModeListResponse) {
        val rcvView = findViewById<RecyclerView>(R.id.rcvRoomMode)
        if (rcvView != null) {
            val adapter = RoomModeAdapter(data.list, data.gameList, data.currentMode)
            adapter.setOnItemClick(onItemClick)
            findViewById<RecyclerView>(R.id.rcvRoomMode).layoutManager = GridLayoutManager(context, 2)
            findViewById<RecyclerView>(R.id.rcvRoomMode).adapter = adapter
        }
    }

    fun setOnItemClick(onItemClick: ((item: RoomModeItem)->Unit)?) {
        this.onItemClick = onItemClick
    }
}
