package com.vellara.api.bounty.service

import app.proto.BountyConfigs

/**
 * The bounty game service: keeps the bounty configs, adds bounty rounds to the calendar and starts
 * the bounty game.
 */
interface BountyService {
    fun getBountyConfManager(): BountyConfigManager

    fun configGameCalendar(info: BountyConfigs.PlayerBountyInfo?, recheckout: Boolean? = null)

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

    fun onStartGame(bountyId: Long?, openUrl: String?, openPackageId: String?)
}
