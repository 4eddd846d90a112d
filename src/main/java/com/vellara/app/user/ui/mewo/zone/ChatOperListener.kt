package com.vellara.app.user.ui.mewo.zone

import com.garradex.miya.service.user.IUserBean
import com.vellara.app.share.ShareController
import com.vellara.app.user.model.UserModels
import com.vellara.app.user.ui.visitingcard.UserOperDialog
import com.dalvenix.core.EventBus

/**
 * Same as BasicOperListener, except chat is handled.
 */
class ChatOperListener internal constructor(
    private val bean: IUserBean,
    private val dialog: UserOperDialog,
    private val activity: MyZoneActivity,
) : UserOperDialog.OnOperListener {
    override fun onReport() {
        MyZoneActivity.reportUser(activity, bean)
        dialog.dismiss()
    }

    override fun onBlock() {
        MyZoneActivity.showBlockTip(activity, bean)
        dialog.dismiss()
    }

    override fun onChat() {
        // Posts the zone's playerId with the bean, then closes the dialog.
        EventBus.post(UserModels.UserRecord(activity.playerId, bean))
        dialog.dismiss()
    }

    override fun onShare() {
        ShareController(activity).showRoomShareSheet(-1, activity.playerId, bean.icon, bean.name)
    }
}
