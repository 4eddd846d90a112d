/*
 * Handles report, block and share just as the admin listener does, but its super-admin action does
 * nothing.
 */
package com.vellara.app.user.ui.mewo.zone

import com.garradex.miya.service.user.IUserBean
import com.vellara.app.share.ShareController
import com.vellara.app.user.ui.visitingcard.UserOperDialog

class ZoneOperListener(
    private val bean: IUserBean,
    private val dialog: UserOperDialog,
    private val activity: MyZoneActivity
) :
    UserOperDialog.OperListener {

    override fun onReport() {
        activity.reportUser(bean)
        dialog.dismiss()
    }

    override fun onToggleBlock() {
        activity.showBlacklistDialog(bean)
        dialog.dismiss()
    }

    /**
     * Does nothing and leaves the dialog open.
     */
    override fun onSuperAdmin() {
    }

    override fun onShare() {
        val shareHelper = ShareController(activity)
        // Share does not dismiss the dialog, unlike report and block.
        shareHelper.showRoomShareSheet(-1, activity.playerId, bean.icon, bean.name)
    }

}
