/*
 * Shows the room's chairs in a single horizontal row instead of a grid, using the game package's
 * ChairAdapter and presenter. The adapter is created once and reused, and every state refresh
 * redraws all items.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.garradex.miya.service.room.bean.ChairBean
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import com.vellara.app.room.home.chair.userchair.RoomChairsView
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.baseview.launch
import kotlinx.coroutines.delay

class RoomGameChairsView : RoomChairsView , ChairGameView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // Refreshes once, 500 ms after construction; refreshState does nothing while chairAdapter
        // is still null.
        launch {
            delay(500)
            refreshState()
        }
    }

    override fun newPresenter(): RoomChairsPresenter {
        return RoomGameChairViewPresent()
    }

    override fun setupGrid(list: List<ChairBean>, roomPattern: Int) {
        playerListView.apply {
            layoutManager = LinearLayoutManager(this@RoomGameChairsView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        // Later calls keep the first adapter and its list, so the list argument is only used the
        // first time.
        if (chairAdapter == null) {
            chairAdapter = com.talrelin.miya.game.ui.view.ChairAdapter(mPresenter, list)
            // Set on the new adapter only, before setAdapter, because RecyclerView rejects a
            // stable-id change once the adapter has observers.
            chairAdapter.setHasStableIds(true)
        }
        playerListView.setAdapter(chairAdapter)
        refreshState()
    }

    override fun refreshState() {
        LogUtil.log("onGameChairUpdate(),chairAdapter!=null?${chairAdapter != null}")
        if (chairAdapter != null) {
            // Rebinds every chair rather than only the changed ones.
            chairAdapter.notifyDataSetChanged()
        }
    }

    fun onTick(time: Long) {
    }

}
