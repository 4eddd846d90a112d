package com.talrelin.miya.anchorroom.pk.search

import app.proto.PkRoomMessages
import com.dalsarel.data.SharedData
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.vellara.service.protocol.suspends.ktx.PkProtocol
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.BasePresenter

/**
 * The PK search page: the rooms to search among (the server's rooms open to a PK) and the user's
 * search history, kept under the key the page reads it from.
 */
class AnchorPKSearchPresenter : BasePresenter<AnchorPKSearchView>() {
    private var lastSearch = ""

    fun loadRooms(callback: (PkRoomMessages.RoomListResponse?) -> Unit) {
        launch {
            val roomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
            val result = PkProtocol.getEnablePkList(roomId, this@AnchorPKSearchPresenter)
            callback(if (result.isSuccess()) result.res else null)
        }
    }

    fun saveSearch(text: String) {
        lastSearch = text
    }

    /** The history, oldest first, as the page reads it back: the terms joined by commas. */
    fun saveHistory(history: Map<Long, String>) {
        SharedData.getInstance().putString(key(), history.values.joinToString(","))
    }

    fun clearHistory() {
        SharedData.getInstance().putString(key(), "")
    }

    private fun key(): String =
        "SEARCH_ANCHOR_PK" + ServiceLocator2.get(IUserService::class.java).getUserSession().getMasterProfile().getId()
}
