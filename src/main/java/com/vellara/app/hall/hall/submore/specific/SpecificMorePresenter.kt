package com.vellara.app.hall.hall.submore.specific

import com.dalvenix.core.ui.mvp.BasePresenter
import com.vellara.service.protocol.suspends.ktx.PHomeSuspend
import proto.hall.HallBeans

/**
 * Loads the user's collected rooms (type 1) or footprints (any other type) from the server,
 * [PAGE_SIZE] a page; a refresh starts again from the first page.
 */
class SpecificMorePresenter : BasePresenter<SpecificMoreView>() {

    private var specificType = 1
    private var page = 0

    fun setSpecificType(type: Int) {
        specificType = type
    }

    fun loadList(refresh: Boolean) {
        val wanted = if (refresh) 0 else page + 1
        launch {
            val rooms: Array<HallBeans.RoomItem>? = if (specificType == 1) {
                val result = PHomeSuspend.myCollection(wanted, PAGE_SIZE)
                if (result.isSuccess) result.res?.rooms else null
            } else {
                val result = PHomeSuspend.myFootprint(wanted, PAGE_SIZE)
                if (result.isSuccess) result.res?.rooms else null
            }
            if (rooms == null) {
                // A failed page leaves the list as it is; the next load asks for it again.
                getView()?.showList(emptyList(), false)
                return@launch
            }
            page = wanted
            getView()?.showList(rooms.toList(), refresh)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
