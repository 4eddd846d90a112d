package com.talrelin.miya.module.bounty.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.proto.BountyConfigs
import com.dalsarel.util.DateUtil
import com.talrelin.miya.R
import com.vellara.app.widgets.dialog.BaseDialog

/**
 * The newcomer's award: the bounty it enters the player in and its start; the welfare button
 * runs the action, which says whether the award was taken (the dialog then closes).
 */
class NewComerAwardDialog(
    context: Context,
    private val award: BountyConfigs.NewComerAward,
    private val onClickWelfareButtonAction: () -> Boolean
) : BaseDialog<NewComerAwardDialog>(context) {

    override fun onCreateView(): View =
        LayoutInflater.from(context).inflate(R.layout.bounty_dialog_newcomer_award, null)

    override fun setUiBeforShow() {
        val bounty = award.bounty
        createView?.findViewById<TextView>(R.id.tvNewComerBounty)?.text = bounty?.name
        createView?.findViewById<TextView>(R.id.tvNewComerTime)?.text =
            DateUtil.formatMillisWith((bounty?.startTime ?: 0L) * 1000L, "MM-dd HH:mm")
        createView?.findViewById<View>(R.id.tvNewComerWelfare)?.setOnClickListener {
            if (onClickWelfareButtonAction()) {
                dismiss()
            }
        }
    }
}
