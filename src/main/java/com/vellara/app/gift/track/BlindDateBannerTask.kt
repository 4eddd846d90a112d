/*
 * A single shared Runnable that, when run, asks the CP service's dating manager to show the
 * blind-date banner.
 */
package com.vellara.app.gift.track

import com.garradex.miya.service.cp.ICPService
import com.dalvenix.core.service.ServiceLocator

internal class BlindDateBannerTask private constructor() : Runnable {

    override fun run() {
        ServiceLocator.get(ICPService::class.java).cpDatingManager.showBlindDataBanner()
    }

    companion object {
        val instance = BlindDateBannerTask()
    }
}
