/*
 * Shows the room's game lists in a full-width bottom sheet three fifths of the screen high,
 * loading them asynchronously from IGameService once the dialog is built. The GameListDialogView
 * is created lazily and dropped on cancel, so a reopened dialog gets a new one.
 */
package com.talrelin.miya.game.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import com.garradex.miya.service.game.IGameService
import com.vellara.app.utils.DisplayUtil
import com.vellara.app.widgets.dialog.MvpDialog
import com.vellara.app.widgets.dialog.SimpleDialogHelper
import com.talrelin.miya.game.presenter.GameSwitchPresenter
import com.talrelin.miya.game.ui.view.GameListDialogView
import com.dalvenix.core.service.ServiceLocator
import proto.game.GameMessages

class GameListDialog constructor(activity: Activity) : MvpDialog<GameInfoListener, GameSwitchPresenter>(activity), GameInfoListener {
    private var view: GameListDialogView? = null

    override fun getHeight(): Int = DisplayUtil.getScreenHeight() * 3 / 5

    override fun getSlideType(): SimpleDialogHelper.SlideType = SimpleDialogHelper.SlideType.BOTTOM_SLID

    override fun getWidth(): Int = DisplayUtil.getScreenWidth()

    /**
     * Each call builds a new presenter.
     */
    override fun createPresenter(): GameSwitchPresenter = GameSwitchPresenter()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun buildDialog() {
        super.buildDialog()
        launch {
            val roomGameList = ServiceLocator.getService(IGameService::class.java).getRoomGameList()
            // If onCancel has cleared the view before the list arrives, the result is discarded.
            view?.let {
                // Game 81 is listed separately, so it is left out here
                val arrayList =  roomGameList?.games?.filter { it.id != 81 }
                it.setGameList(arrayList, roomGameList?.gameList?.toList())
            }

        }
    }

    /**
     * Any game info change closes the dialog.
     */
    override fun onGameInfoChanged(gameInfo: app.proto.GameProto.GameInfo) {
        dismiss()
    }

    override fun onCreateDialogView(): View? {
        if (view == null) {
            view = GameListDialogView(activity!!)
            view?.onCloseClick = { dismiss() }
        }
        return view
    }


    override fun onCancel(dialog: DialogInterface?) {
        // Clearing the reference makes the next onCreateDialogView build a new view. It also stops
        // a pending list load from filling this one.
        view = null
        super.onCancel(dialog)
    }

}
