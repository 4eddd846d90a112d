package com.talrelin.miya.module.cp.view

import android.view.View

/** A tap on one of the blind-date room's seats, by its place in the grid. */
class ChairClickListener(private val chairIndex: Int, private val chairsView: CpChairsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        chairsView.onChairClick(chairIndex)
    }
}
