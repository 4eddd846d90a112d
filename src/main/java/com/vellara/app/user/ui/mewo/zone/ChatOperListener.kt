/*
 * Routes the user operation dialog actions on the zone screen. Report and block go to the
 * activity, and super-admin is posted as an event carrying the player id and the selected user.
 * Each of these three actions then closes the dialog, while share opens a share sheet and leaves
 * the dialog showing.
 */
package com.vellara.app.user.ui.mewo.zone

import com.garradex.miya.service.user.IUserBean
import com.vellara.app.share.ShareController
import com.vellara.app.user.model.UserModels
import com.vellara.app.user.ui.visitingcard.UserOperDialog
import com.dalvenix.core.EventBus

/**
 * Same as BasicOperListener, except the super-admin entry is handled (UserRecord opens the super
 * manager dialog, UserBanListener).
 */
class ChatOperListener internal constructor(
    private val bean: IUserBean,
    private val dialog: UserOperDialog,
    private val activity: MyZoneActivity,
) : UserOperDialog.OperListener {
    override fun onReport() {
        activity.reportUser(bean)
        dialog.dismiss()
    }

    override fun onToggleBlock() {
        activity.showBlacklistDialog(bean)
        dialog.dismiss()
    }

    override fun onSuperAdmin() {
        // The record is only posted here, so whatever subscribes to it on the bus decides what
        // opens next.
        EventBus.post(UserModels.UserRecord(activity.playerId, bean))
        dialog.dismiss()
    }

    override fun onShare() {
        // A new controller is built on each tap, and the dialog is not dismissed.
        ShareController(activity).showRoomShareSheet(-1, activity.playerId, bean.icon, bean.name)
    }
}
