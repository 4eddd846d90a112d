/*
 * Shows the egg rules bottom dialog, building it on first use and reusing it later. Each time it
 * is shown, it also asks the egg service for the reward pools.
 */
package com.vellara.app.egg.ui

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
 * 砸蛋规则弹窗管理器
 */
class RulesDialogManager {
    /**
     * Stays null until the first call and then keeps the same dialog.
     */
    private var dialog: BottomDialog? = null

    fun showRulesDialog(onDialogListener: CancelCallback) {
        // Returns early while the dialog is visible, so a second tap neither re-shows it nor sends
        // another request.
        if (dialog?.isShowing == true) return
        if (dialog == null) {
            // Built on the activity that is on top at the first call. Later calls reuse this
            // dialog.
            dialog = object : BottomDialog(BaseApp.gStack.getTopActivity() as Context) {
                override fun getLayoutResId(): Int {
                    return R.layout.egg_rules_dialog
                }

                override fun onUpdate(holder: DialogHolder) {
                    holder.getView<ImageView>(R.id.ivBack)
                        .setOnClickListener { dismiss() }
                }
            }
            // The listener is set only when the dialog is created, so the callback from the first
            // call stays for later shows.
            dialog!!.setOnDialogListener { onDialogListener?.onCancel() }
        }
        dialog!!.dimEnabled(false)
        dialog!!.show()
        dialog!!.widthScale(1f)
        // Sent on every successful show, not only the first.
        SC.get(IEggService::class.java).eggMgr.requestEggRewardPools()
    }
}
