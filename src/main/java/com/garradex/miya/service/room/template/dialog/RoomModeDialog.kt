/*
 * Shows a bottom sheet of room modes and acts on the one the user taps. RoomModeDialogView
 * supplies the items and the cancel tap. onItemClick screens out locked items and routes special
 * mode ids to other services' dialogs, while any other id goes through showConfirmDialog.
 * Confirming sends the mode change request and reports the outcome on CoreEventBus as a success or
 * fail event.
 */
package com.garradex.miya.service.room.template.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.gangup.IGangUpService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.room.template.view.RoomModeDialogView
import com.vellara.api.esport.service.ESportService
import com.vellara.app.util.DialogUtils
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.dialog.MvpDialog
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SimpleDialogHelper
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.vellara.skin.R
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import app.proto.ChairMessages

/**
 * 说明：房间模式
 */
class RoomModeDialog(act: Activity) : MvpDialog<IRoomModeDialog, RoomModeDialogPresenter>(act) {
    override fun onCreateDialogView(): View {
        // activity!! throws if the dialog has no activity when its view is built.
        val it = RoomModeDialogView(activity!!)
        it.setOnItemClick(this::onItemClick)
        it.onCancelClick = {
            cancel()
        }
        return it
    }

    private fun onItemClick(it: ChairMessages.RoomModeItem) {
        if (it.unlocked.not()) {
            ToastUtils.show3(it.lockTip)
            return
        }
        // Ids 102 and 103 open their service's settings dialog and keep this one open. Id 81 opens
        // the game list and closes this dialog. Every other id is treated as a room template
        // switch.
        when (it.modeId) {
            102 -> SC.get(IGangUpService::class.java).showGanUpSettingDialog()
            103 -> SC.get(ESportService::class.java).showESportSettingDialog()
            81 -> {
                SC.get(IGameService::class.java).showGameListDialog()
                cancel()
            }
            else -> {
                val isSame = SC.get(IRoomService::class.java).roomSession.roomBaseInfo.let { info ->
                    info.roomPattern == it.modeId
                }
                // Picking the room's current pattern only shows a toast and sends no request.
                if (isSame) {
                    ToastUtils.show3(activity?.getString(R.string.same_template))
                } else {
                    showConfirmDialog(it)
                }
            }
        }
    }

    private fun showConfirmDialog(it: ChairMessages.RoomModeItem) {
        if (activity != null) {
            val normalTip = NormalTip(activity)
            // The stop warning is shown only when gang-up status is 1 and the room is already in
            // pattern 102.
            val isGangUp = SC.get(IGangUpService::class.java).getGangUpRoomInfo().status == 1 && SC.get(IRoomService::class.java).roomSession.roomBaseInfo.let {
                102 == it.roomPattern
            }
            if (isGangUp) {
                normalTip.setContent("是否切换到" + it.title + "\n当前处于火速组队中，切换模式将会停止")
            } else {
                normalTip.setContent("是否切换到" + it.title)
            }
            // The literal labels are used only if the activity is gone by now.
            normalTip.setTextSure(activity?.getString(R.string.ok) ?: "确定")
            normalTip.setTextCancel(activity?.getString(R.string.cancel) ?: "取消")
            normalTip.setSureListener(object : SureListener {
                override fun onSure() {
                    // On success the success event is posted and this dialog closes. On failure
                    // the fail event is posted, the dialog stays open, and the response message is
                    // shown if an activity is still attached.
                    launch {
                        val response = RoomSuspends.changeRoomModelV2(it.modeId, activity)
                        if (response.isSuccess()) {
                            CoreEventBus.post(RoomEvent.OnChangeRoomPatternSuccess())
                            this@RoomModeDialog.cancel()
                        } else {
                            CoreEventBus.post(RoomEvent.OnChangeRoomPatternFail())
                            this@RoomModeDialog.activity?.let { activity ->
                                DialogUtils.showMessage(activity, response.msg)
                            }
                        }
                    }
                }
            })
            normalTip.show()
        }
    }

    override fun createPresenter(): RoomModeDialogPresenter {
        return RoomModeDialogPresenter()
    }

    /**
     * Together these make a full-screen sheet anchored at the bottom that slides in, with no
     * dimming behind it.
     */
    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = DensityUtils.getScreenWidth()

    override fun getHeight(): Int = DensityUtils.getScreenHeight()

    override fun getAnimationType(): SimpleDialogHelper.AnimationType {
        return SimpleDialogHelper.AnimationType.BOTTOM_SLID
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

}
