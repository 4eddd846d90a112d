package com.vellara.app.room.home.pk

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import app.proto.ProtoMessages
import proto.room.PkMessages

/**
 * The dialog that holds a room PK's result view. RoomGamePKView hands it the PK's final stats:
 * each side's room, gold and top payers and receivers become a PkResult that PkResultView shows
 * (in a dialog of its own, built by DialogBuilder).
 */
class PkResultDialog(private val host: Context) : Dialog(host) {
    private var resultView: PkResultView? = null

    fun showResult(stats: ProtoMessages.Stats?) {
        if (stats == null) return
        val result = PkMessages.PkResult()
        result.firstTeam = team(stats.primary)
        result.secondTeam = team(stats.secondary)
        // The winner takes the PK's whole gold as its score (a draw splits it).
        result.rewardScore = stats.totalScore.toInt()
        if (resultView == null) resultView = PkResultView(host)
        resultView?.showResult(result)
    }

    private fun team(side: ProtoMessages.Metrics?): PkMessages.PkTeamInfo? {
        if (side == null) return null
        val team = PkMessages.PkTeamInfo()
        team.room = PkMessages.PkRoom()
        team.room.id = side.window?.roomId ?: 0L
        team.room.name = side.window?.roomName ?: ""
        team.room.icon = side.window?.iconUrl ?: ""
        team.score = side.flags
        team.topPayers = side.firstRanking
        team.topReceivers = side.secondRanking
        return team
    }

    /** Shows the dialog's window at gravity, moved by x and y. */
    fun show(parent: View, gravity: Int, x: Int, y: Int) {
        window?.setGravity(gravity)
        window?.attributes = window?.attributes?.also {
            it.x = x
            it.y = y
        }
        show()
    }

    class DialogBuilder(private val context: Context) {
        private var view: View? = null
        private var width = WindowManager.LayoutParams.WRAP_CONTENT
        private var height = WindowManager.LayoutParams.WRAP_CONTENT
        private var cancelable = true

        fun setView(view: View): DialogBuilder {
            this.view = view
            return this
        }

        fun setSize(width: Int, height: Int): DialogBuilder {
            this.width = width
            this.height = height
            return this
        }

        fun setCancelable(cancelable: Boolean): DialogBuilder {
            this.cancelable = cancelable
            return this
        }

        fun build(): PkResultDialog {
            val dialog = PkResultDialog(context)
            view?.let { dialog.setContentView(it) }
            dialog.setCancelable(cancelable)
            dialog.window?.setLayout(width, height)
            // The card draws its own ground: the window's stays clear around it.
            dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            return dialog
        }
    }
}
