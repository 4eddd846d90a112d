package com.talrelin.miya.module.cp.event.chair

import com.garradex.miya.service.room.bean.ChairCoordinateBean

/** Where a CP chair's seat centre sits on screen, for the moves flown between chairs. */
class CpChairPositionEvent(private val chairIndex: Int, private val coordinate: ChairCoordinateBean?) {
    fun getChairIndex(): Int = chairIndex

    fun getCoordinate(): ChairCoordinateBean? = coordinate
}
