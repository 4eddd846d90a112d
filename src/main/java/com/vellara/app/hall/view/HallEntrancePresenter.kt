package com.vellara.app.hall.view

import com.dalvenix.core.ui.mvp.MvpPresenter
import proto.hall.HallBeans.CornerMark

/**
 * The entrance icon's data: the corner mark of each hall tab and the boost count of each
 * activity. The server gives no corner marks yet, so every tab has none and the icon stays hidden.
 */
class HallEntrancePresenter : MvpPresenter<HallEntranceContract>() {
    private val cornerMarks = HashMap<Int, CornerMark>()
    private val times = HashMap<Long, Int>()

    fun getCornerMark(tabType: Int): CornerMark? = cornerMarks[tabType]

    fun getTimes(activityId: Long): Int = times[activityId] ?: 0
}
