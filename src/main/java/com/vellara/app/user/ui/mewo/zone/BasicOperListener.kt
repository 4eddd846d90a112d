/*
 * Handles the user operation dialog on the zone screen. Report and block are forwarded to the
 * activity with the selected user, and the dialog is then closed. Share opens a room share sheet
 * and leaves the dialog open.
 */
package com.vellara.app.user.ui.mewo.zone

import com.garradex.miya.service.user.IUserBean
import com.vellara.app.share.ShareController
import com.vellara.app.user.ui.visitingcard.UserOperDialog

class BasicOperListener internal constructor(
    private val bean: IUserBean,
    private val dialog: UserOperDialog,
    private val activity: MyZoneActivity,
) : UserOperDialog.OperListener {
    override fun onReport() {
        activity.reportUser(bean)
        // Dismissal comes after the activity call, so the report flow starts before the dialog
        // closes.
        dialog.dismiss()
    }

    override fun onToggleBlock() {
        activity.showBlacklistDialog(bean)
        dialog.dismiss()
    }

    /**
     * The super-admin entry does nothing here and leaves the dialog open.
     */
    override fun onSuperAdmin() {
    }

    override fun onShare() {
        ShareController(activity).showRoomShareSheet(-1, activity.playerId, bean.icon, bean.name)
    }
}
