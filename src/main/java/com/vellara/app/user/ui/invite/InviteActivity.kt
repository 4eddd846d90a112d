/*
 * Builds the invitation screen. Back closes it, the right text opens the invite bill page through
 * ARouter, and the rule text opens a dialog from dialog_invite_rule whose tvOk dismisses it. The
 * invitation code is loaded in a coroutine from BountyGameSuspend and written into the invite_code
 * view only on success. The share button reads whatever that view holds when it is tapped, so a
 * tap before the load ends shares the view's earlier text.
 */
package com.vellara.app.user.ui.invite

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.UserPageConstants
import com.lansabex.utils.ActivityStatusBar
import com.talrelin.miya.config.UrlConfig
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity
import com.vellara.app.modules.user.R
import com.vellara.app.share.ShareHelper
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend

/**
 * 邀请好友 (the link's action inviteprize): the user's invitation code, which a friend enters at
 * registration or on 我的; 邀请好友 shares the invitation page with it, 活动规则 shows the rules and
 * 邀请明细 the invite bill.
 */
@Route(path = UserPageConstants.InviteActivity)
class InviteActivity : SplitSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invite_share_view)
        ActivityStatusBar.setDrakStatusBar(this)
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<View>(R.id.right_text).setOnClickListener {
            ARouter.getInstance().build(UserPageConstants.InviteBillActivity).navigation(this)
        }
        findViewById<View>(R.id.invite_rule_tv).setOnClickListener {
            object : ShowDialog(this) {
                override fun getLayoutResId(): Int = R.layout.dialog_invite_rule

                override fun onUpdate(holder: DialogHolder?) {
                    holder?.setOnClickListener(R.id.tvOk) { dismiss() }
                }
            }.show()
        }
        val codeView = findViewById<TextView>(R.id.invite_code)
        findViewById<View>(R.id.gb_invite_friends).setOnClickListener {
            val code = codeView.text.toString()
            // The code goes into the share text and into the invite URL, whose format receives
            // "?uid=" plus the code; a code of 1234 gives the argument "?uid=1234".
            ShareHelper(this).share(getString(com.vellara.skin.R.string.invite_share_title),
                getString(com.vellara.skin.R.string.invite_share_text, code), PathData.getOfficialImgUrl(),
                String.format(UrlConfig.getInviteUrl(), "?uid=$code"), "0")
        }
        launch {
            val response = BountyGameSuspend.getMyInvitationInfo(this@InviteActivity)
            // On failure the view is not touched; a success with no res sets null, which the
            // TextView shows as empty.
            if (response.isSuccess) codeView.text = response.res?.inviteCode
        }
    }
}
