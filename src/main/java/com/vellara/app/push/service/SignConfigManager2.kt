/*
 * Caches the seven-entry sign-in award pool fetched from SignProtocol and, when asked, triggers
 * the push manager's sign dialog after the fetch.
 */
package com.vellara.app.push.service

import com.vellara.service.protocol.suspends.SignProtocol
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import proto.nano.SignConfigModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SignConfigManager2 : SignConfigManager {
    @Volatile
    private var awardPool = ArrayList<SignConfigModel.SignConfig>()
    private var signed = false

    override fun updateSignConfig(isPush: Boolean, businessType: Int) {
        GlobalScope.launch {
            val req = SignProtocol.fetchSignConfigs()
            if (req.isSuccess && req.res != null && req.res!!.awardPool != null) {
                // A response of any other size leaves the previous pool in place.
                if (req.res!!.awardPool.size == 7) {
                    awardPool = ArrayList<SignConfigModel.SignConfig>().apply { addAll(req.res!!.awardPool) }
                }
            }
            // Runs whether or not the fetch succeeded.
            if (isPush) {
                ServiceLocator.get(PushService2::class.java).pushManager.showSignDialog(businessType)
            }

        }
    }

    override fun setSigned(signed: Boolean) {
        this.signed = signed
    }

    override fun clear() {
        awardPool.clear()
        signed = false
    }

    /**
     * Returns the live list, not a copy; a toast reports when it does not hold exactly 7 entries.
     */
    override fun getSignConfigs(): ArrayList<SignConfigModel.SignConfig> {
        if (awardPool.size != 7) {
            ToastUtil.show("获取签到配置失败")
        }
        return awardPool
    }
}
