/*
 * Feeds a horizontal list of game modes with one extra item at position 0 bound with no mode, so
 * position p shows gameModeList[p - 1]. Tapping an item selects its mode, rebinds every item and
 * scrolls one item past the tapped one in the direction of travel from the previous selection.
 */
package com.talrelin.miya.game.ui.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.game.IGameService
import com.dalvenix.core.service.ServiceLocator
import app.proto.GameProto.GameMode

internal class GameModeAdapter(
    private val recyclerView: RecyclerView?,
    private val gameModeList: Array<GameMode>
) : RecyclerView.Adapter<GameModeViewHolder>() {

    var selectedGameMode: GameMode? = null

    /**
     * Position of the previous tap, used to tell a forward tap from a backward one.
     */
    var selectedPosition = 0

    /**
     * Ensures the scroll to the current map mode happens only once.
     */
    private var initialScrollDone = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameModeViewHolder {
        val context = parent.context
        val modeView = GameModeItemView(context)
        // Every created holder looks up the current map mode; only the first one scrolls to the item after it.
        val gameMode = ServiceLocator.getService(IGameService::class.java).getGameModeById(
            ServiceLocator.getService(IGameService::class.java).mapMode
        )
        modeView.gameMode = gameMode
        if (gameMode != null) {
            // Example: current mode at array index 2 gives position 3, and the list scrolls to 4
            // if 4 < size + 1.
            modeView.position = gameModeList.indexOf(gameMode) + 1
            //当前地图的下一个，因为头部多加了一个
            if (!initialScrollDone && modeView.position + 1 < itemCount) {
                initialScrollDone = true
                recyclerView?.smoothScrollToPosition(modeView.position + 1)
            }
        }
        modeView.setOnClickListener {
            val clickMode = it as GameModeItemView
            selectedGameMode = clickMode.gameMode
            val curPos = clickMode.position
            // Equal or later positions scroll forward, earlier ones backward, each stopping at the
            // list's ends.
            if (curPos >= selectedPosition) {
                //向后滚动
                if (curPos + 1 < itemCount) {
                    recyclerView?.smoothScrollToPosition(curPos + 1)
                }
            } else {
                //向前滚动
                if (curPos - 1 >= 0) {
                    recyclerView?.smoothScrollToPosition(curPos - 1)
                }
            }
            // A full rebind lets every item compare itself with the new selected mode.
            notifyDataSetChanged()
            selectedPosition = curPos
        }
        return GameModeViewHolder(modeView)
    }

    override fun getItemCount(): Int {
        // One more than the modes for the leading item.
        return gameModeList.size + 1
    }

    override fun onBindViewHolder(holder: GameModeViewHolder, pos: Int) {
        if (pos == 0) {
            holder.getModeView().bind(pos, null, selectedGameMode)
        } else {
            holder.getModeView().bind(pos, gameModeList[pos - 1], selectedGameMode)
        }
    }

}
