/*
 * Shows a game's result in a dialog that cannot be cancelled, with a layout chosen from the game
 * type and the number of teams, and closes it after a countdown. onCreateDialogView picks and
 * binds the view, and startCountDown then ticks once per second, updating the close countdown
 * until it reaches zero and dismisses.
 */
package com.talrelin.miya.game.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.vellara.app.utils.DisplayUtil
import com.vellara.app.widgets.dialog.SimpleDialogHelper
import com.talrelin.miya.game.ui.view.GameResultDialogView
import com.talrelin.miya.game.ui.view.GameResultTwoMoreView
import com.talrelin.miya.game.ui.view.GameResultView
import com.talrelin.miya.game.ui.view.TwoTeamGameResultView
import proto.game.GameMessages

class GameResultDialog constructor(activity: Activity, private val gameResult: app.proto.GameProto.GameResult) : SimpleDialogHelper(activity) {
    /**
     * Seconds left before the dialog dismisses itself. It starts at 10 and startCountDown
     * decrements it.
     */
    private var countdown = 10
    private var resultView: GameResultView? = null

    override fun getWidth(): Int = DisplayUtil.dp2px(278F)

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        resultView = null
    }

    override fun onCreateDialogView(): View {
        val count = playerCount
        // Game types 2 and 6 fix the layout. Otherwise exactly two teams get the two-team view,
        // more than two player results get the multi-result view, and anything else gets the
        // default, so three players on three teams get GameResultTwoMoreView.
        if (gameResult.gameType == 2L) {
            resultView = GameResultDialogView(activity!!)
        } else if (gameResult.gameType == 6L) {
            resultView = GameResultTwoMoreView(activity!!)
        } else if (count == 2) {
            resultView = TwoTeamGameResultView(activity!!)
        } else if (gameResult.gameResult.size > 2) {
            resultView = GameResultTwoMoreView(activity!!)
        } else {
            resultView = GameResultDialogView(activity!!)
        }
        bindResultView(resultView!!)
        return resultView as View
    }

    // Number of distinct teams in the result
    private val playerCount: Int
        get() {
            // Recomputed on every access, and a null or empty result gives 0.
            val list = ArrayList<Int>()
            return if (gameResult.gameResult != null && gameResult.gameResult.isNotEmpty()) {
                for (playerResult in gameResult.gameResult) {
                    if (!list.contains(playerResult.team)) {
                        list.add(playerResult.team)
                    }
                }
                list.count()
            } else {
                0
            }
        }

    private fun bindResultView(view: GameResultView) {
        view.showGameResult(gameResult)
        view.setOnCloseClick { dismiss() }

    }

    fun startCountDown() {
        // Each tick schedules the next one, so starting from 10 the view shows 9 down to 1 and the
        // dialog dismisses on the tenth second.
        launch(delay = 1000) {
            countdown -= 1;
            if (countdown == 0) {
                dismiss();
            } else {
                resultView?.showCloseCountdown(countdown)
                startCountDown()
            }
        }
    }


}
