package com.vellara.app.hall.view

/**
 * The hall's entrance icon as its presenter drives it.
 */
interface HallEntranceContract {
    fun updateTimes(activityId: Long)

    fun refreshEntrance()
}
