/*
 * Runs one Alipay payment. onPayStart fires on the caller's thread, and a worker thread then
 * creates the order through PayOrders and hands its order string to Alipay's PayTask. Each later
 * PayCallback step is posted to the main handler in order, and a failed order skips straight to
 * onPayFinish.
 */
package com.qualara.pay.alipay

import com.alipay.sdk.app.PayTask
import com.dalvenix.core.app.BaseApp
import com.qualara.pay.api.PayApi
import com.qualara.pay.api.PayCallback
import com.qualara.pay.api.PayOrders
import com.qualara.pay.api.bean.PayConfig
import com.qualara.pay.api.bean.PayParams

/**
 * Alipay: the server's order string goes to Alipay's pay task; resultStatus 9000 is paid.
 */
class AlipayApi(private val config: PayConfig) : PayApi {

    override fun pay(params: PayParams, callback: PayCallback<Boolean>) {
        callback.onPayStart()
        Thread {
            val order = PayOrders.create(config.getPayUrl(AlipayPay::class.java), params)
            val code = order.optInt("code", -1)
            BaseApp.gMainHandle.post { callback.onCreateOrder(code == 0, code, order.optString("msg")) }
            if (code != 0) {
                BaseApp.gMainHandle.post { callback.onPayFinish() }
                return@Thread
            }
            BaseApp.gMainHandle.post { callback.onThirdPayStart() }
            val orderInfo = order.optJSONObject("data")?.optString("orderInfo") ?: ""
            // payV2 blocks until Alipay answers, hence the worker thread.
            val result = PayTask(BaseApp.gStack.getTopActivity()).payV2(orderInfo, true)
            // A missing status becomes "", which reports code -1.
            val status = result["resultStatus"] ?: ""
            BaseApp.gMainHandle.post {
                callback.onThirdPayRsp(status == "9000", status.toIntOrNull() ?: -1, result["memo"])
                callback.onPayFinish()
            }
        }.start()
    }
}
