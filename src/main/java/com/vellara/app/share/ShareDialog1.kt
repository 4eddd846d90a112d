/*
 * Shows a bottom sheet for sharing a room. onUpdate wires the four platform ShareButtons of
 * room_share_view to the ShareController passed in, so they call that controller rather than the
 * dialog, and a friend entry calls startCpShare on the same controller. onDestroy clears the
 * buttons' provider and drops every reference, so later calls through the safe calls do nothing.
 */
package com.vellara.app.share

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.vellara.app.R
import com.vellara.app.widgets.dialog.BottomDialog
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.skin.R.string
import com.dalvenix.core.CoreValue

class ShareDialog1(activity: Activity?, shareListener: ShareController?) : BottomDialog(activity) {

    private var activity:Activity? = activity
    private var shareListener: ShareController? = shareListener

    private var qqButton:ShareButton? = null
    private var wechatButton:ShareButton? = null
    private var wechatMomentsButton:ShareButton? = null
    private var qqZoneButton:ShareButton? = null

    override fun getLayoutResId(): Int {
        return R.layout.room_share_view
    }

    override fun onUpdate(helper: DialogHolder) {
        val share_friend:View? = helper.containerView.findViewById<View>(R.id.llShareFriend)
        if(share_friend != null) {
            // The friend row shows only when CoreValue.logEnabled is true; a layout without
            // llShareFriend skips this block.
            if (CoreValue.logEnabled) {
                share_friend.visibility = View.VISIBLE
            } else {
                share_friend.visibility = View.GONE
            }
        }
        helper.setOnClickListener(R.id.share_friend) {
            // Dismissing first closes the sheet before the controller starts its share flow.
            dismiss()
            shareListener?.startCpShare()
        }
        // The cast requires tv_sharefriends to exist as a TextView; the label falls back to an
        // empty string once activity is null.
        val tv_sharefriends = helper.containerView.findViewById<View>(R.id.tv_sharefriends) as TextView
        tv_sharefriends.text = activity?.getString(string.common_share_room) ?: ""
        qqButton = helper.containerView.findViewById(R.id.share_qq)
        wechatButton = helper.containerView.findViewById(R.id.share_wechat)
        wechatMomentsButton = helper.containerView.findViewById(R.id.share_wechat_moments)
        qqZoneButton = helper.containerView.findViewById(R.id.share_qq_zone)
        qqButton?.shareActionProvider = shareListener
        wechatButton?.shareActionProvider = shareListener
        wechatMomentsButton?.shareActionProvider = shareListener
        qqZoneButton?.shareActionProvider = shareListener
    }


    override fun onDestroy() {
        super.onDestroy()
        qqButton?.shareActionProvider = null
        wechatButton?.shareActionProvider = null
        wechatMomentsButton?.shareActionProvider = null
        qqZoneButton?.shareActionProvider = null

        qqButton = null
        qqZoneButton = null
        wechatMomentsButton = null
        wechatButton = null

        activity = null
        shareListener = null
    }
}
