/*
 * Shows the "my rewards" bottom dialog with a paged list. Each show resets to page 1 and requests
 * ten items. The list's load-more callback asks for the next page through the same egg service.
 */
package com.vellara.app.egg.ui.myrewards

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
 * 我的奖励弹窗管理器
 */
class MyRewardsDialogManager {
    private var dialog: BottomDialog? = null
    /**
     * Last page number requested; it is shared by the first load and the load-more callback.
     */
    private var rewardCount = 1

    fun showMyRewardsDialog(onDialogListener: CancelCallback) {
        if (dialog?.isShowing == true) return
        if (dialog == null) {
            dialog = object : BottomDialog(BaseApp.gStack.getTopActivity() as Context) {
                override fun getLayoutResId(): Int {
                    return R.layout.egg_my_reward_dialog
                }

                override fun onUpdate(holder: DialogHolder) {
                    holder.getView<ImageView>(R.id.ivBack)
                        .setOnClickListener { dismiss() }
                    // The list shows the empty layout when it has no items.
                    holder.getView<MyRewardListView>(R.id.rvMyReward).setEmptyView(holder.getView(R.id.rlEmpty))
                    // Runs when the list wants more data. It raises the page first, so after a
                    // show (page 1) the first load-more asks for page 2, then page 3.
                    holder.getView<MyRewardListView>(R.id.rvMyReward).setLoadData {
                        rewardCount++
                        SC.get(IEggService::class.java).eggMgr.requestMyRewards(rewardCount, 10)
                    }
                }
            }
            dialog!!.setOnDialogListener { onDialogListener?.onCancel() }
        }
        dialog!!.dimEnabled(false)
        dialog!!.show()
        dialog!!.widthScale(1f)
        // Every show starts again from page 1 with page size 10.
        rewardCount = 1
        SC.get(IEggService::class.java).eggMgr.requestMyRewards(rewardCount, 10)
    }
}
