package com.vellara.app.room.home.pk

import android.content.Context
import app.proto.ProtoMessages
import com.dalvenix.core.service.ServiceLocator2
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.skin.R

/**
 * A room PK's outcome for the room the user is in: won, lost or drawn by the sides' values, with
 * the two values (this room first).
 */
class PkResultDialog(context: Context) : NormalTip(context) {

    fun showResult(stats: ProtoMessages.Stats?) {
        if (stats == null) return
        val roomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
        val isPrimary = stats.primary?.window != null && roomId == stats.primary.window.roomId
        val mine = (if (isPrimary) stats.primary else stats.secondary)?.flags ?: 0
        val theirs = (if (isPrimary) stats.secondary else stats.primary)?.flags ?: 0
        setTitle(context.getString(if (mine > theirs) R.string.pk_result_win else if (mine < theirs) R.string.pk_result_lose else R.string.pk_result_dogfall))
        setContent("$mine : $theirs")
        setOnlySure(true)
        show()
    }
}
