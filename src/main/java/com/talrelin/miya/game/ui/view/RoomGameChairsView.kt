package com.talrelin.miya.game.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.garradex.miya.service.room.bean.ChairBean
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent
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
        // Delayed refresh after construction. It does nothing until initChairList has created the
        // adapter.
        launch {
            delay(500)
            refreshState()
        }
    }

    override fun createPresenter() = createChairPresenter()

    override fun createChairPresenter(): RoomChairViewPresent {
        return RoomGameChairViewPresent()
    }

    /**
     * The layout manager is rebuilt on every call, but the adapter is created only once, so later
     * calls keep the first list.
     */
    override fun initChairList(list: List<ChairBean>, roomPattern: Int) {
        mGvPlayers.apply {
            layoutManager = LinearLayoutManager(this@RoomGameChairsView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        if (mGvAdapter == null) {
            mGvAdapter = com.talrelin.miya.game.ui.view.ChairAdapter(mPresenter as RoomChairViewPresent, list)
        }
        // Set before setAdapter, because RecyclerView rejects a stable-id change once the adapter
        // has observers.
        mGvAdapter.setHasStableIds(true)
        mGvPlayers.setAdapter(mGvAdapter)
        refreshState()
    }

    override fun refreshState() {
        LogUtil.log("onGameChairUpdate(),mGvAdapter!=null?${mGvAdapter != null}")
        if (mGvAdapter != null) {
            mGvAdapter.notifyDataSetChanged()
        }
    }

    override fun onTick(time: Long) {
    }

}
