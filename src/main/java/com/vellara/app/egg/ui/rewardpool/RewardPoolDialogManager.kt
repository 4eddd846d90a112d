/*
 * Shows the reward pool bottom dialog, creating it once and reusing it. Each show requests the egg
 * reward pools from the egg service.
 */
package com.vellara.app.egg.ui.rewardpool

import android.content.Context
import android.widget.ImageView
import com.vellara.app.egg.R
import com.vellara.app.egg.serviceapi.IEggService
import com.vellara.app.widgets.dialog.BottomDialog
import com.vellara.app.widgets.dialog.CancelCallback
import com.vellara.app.widgets.dialog.DialogHolder
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC

/**
 * 奖池弹窗管理器处理器
 */
class RewardPoolDialogManager {
    private var dialog: BottomDialog? = null

    /**
     * The callback may be null. The dismiss listener then does nothing.
     */
    fun showRewardPoolDialog(onDialogListener: CancelCallback?) {
        // Does nothing while the dialog is already visible.
        if (dialog?.isShowing() == true) return
        if (dialog == null) {
            dialog = object : BottomDialog(BaseApp.gStack.getTopActivity() as Context) {
                override fun getLayoutResId(): Int {
                    return R.layout.egg_reward_pool_dialog
                }

                override fun onUpdate(holder: DialogHolder) {
                    holder.getView<ImageView>(R.id.ivBack)
                        .setOnClickListener { dismiss() }
                }
            }
            // Set only on creation, so the callback passed on the first call is the one used
            // later.
            dialog!!.setOnDialogListener { onDialogListener?.onCancel() }
        }
        dialog!!.dimEnabled(false)
        dialog!!.show()
        dialog!!.widthScale(1f)
        // Asked again on every show, so the pool data can refresh each time the dialog opens.
        SC.get(IEggService::class.java).eggMgr.requestEggRewardPools()
    }
}
