/*
 * Handles the user-operation dialog's actions on the zone screen. Report and block call into the
 * activity, and super-admin posts an event on the core bus. Those three dismiss the dialog after
 * acting, while share opens the share sheet and leaves the dialog open.
 */
package com.vellara.app.user.ui.mewo.zone

import com.garradex.miya.service.user.IUserBean
import com.vellara.app.share.ShareController
import com.vellara.app.user.event.admin.SuperAdminEvent
import com.vellara.app.user.ui.visitingcard.UserOperDialog
import com.dalvenix.core.CoreEventBus

class ZoneAdminOperListener(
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

    override fun onSuperAdmin() {
        // The event pairs the zone's playerId with the bean.
        CoreEventBus.post(SuperAdminEvent(activity.playerId, bean))
        dialog.dismiss()
    }

    override fun onShare() {
        val shareHelper = ShareController(activity)
        shareHelper.showRoomShareSheet(-1, activity.playerId, bean.icon, bean.name)
    }
}
