/*
 * Runs one WeChat payment. The order is created through PayOrders on a worker thread, then
 * startWechat reports it on the main thread, builds a PayReq from the order's data fields and
 * sends it to the WeChat app. The answer comes later as a PayResultEvent on CoreEventBus, and a
 * ResultListener registered for this payment turns it into onThirdPayRsp and onPayFinish.
 */
package com.qualara.pay.wechat

import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.qualara.pay.api.PayApi
import com.qualara.pay.api.PayCallback
import com.qualara.pay.api.PayOrders
import com.qualara.pay.api.bean.PayConfig
import com.qualara.pay.api.bean.PayParams
import com.qualara.pay.api.event.CorePayEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * WeChat pay: the server's order goes to the WeChat app, whose answer comes back through the
 * app's WXPayEntryActivity as a PayResultEvent.
 */
class WechatApi(private val config: PayConfig) : PayApi {

    override fun pay(params: PayParams, callback: PayCallback<Boolean>) {
        callback.onPayStart()
        Thread {
            val order = PayOrders.create(config.getPayUrl(WechatPay::class.java), params)
            // Posting to the main handler keeps every callback after onPayStart on the main
            // thread.
            BaseApp.gMainHandle.post { startWechat(order, callback) }
        }.start()
    }

    private fun startWechat(order: org.json.JSONObject, callback: PayCallback<Boolean>) {
        val code = order.optInt("code", -1)
        callback.onCreateOrder(code == 0, code, order.optString("msg"))
        if (code != 0) {
            callback.onPayFinish()
            return
        }
        // A missing data object becomes an empty one, so each optString below yields an empty
        // string instead of throwing.
        val data = order.optJSONObject("data") ?: org.json.JSONObject()
        val api = WXAPIFactory.createWXAPI(BaseApp.getContext(), data.optString("appid"))
        callback.onThirdPayStart()
        if (!api.isWXAppInstalled) {
            callback.onThirdPayRsp(false, -1, "未安装微信")
            callback.onPayFinish()
            return
        }
        val req = PayReq()
        req.appId = data.optString("appid")
        req.partnerId = data.optString("partnerid")
        req.prepayId = data.optString("prepayid")
        req.packageValue = data.optString("package")
        req.nonceStr = data.optString("noncestr")
        req.timeStamp = data.optString("timestamp")
        req.sign = data.optString("sign")
        // The listener is registered before sending, so it is in place when an answer is posted.
        // If sendReq fails, the failure event posted below reaches this same listener with code
        // -1, just as a WeChat answer would.
        CoreEventBus.register(ResultListener(callback))
        if (!api.sendReq(req)) {
            CoreEventBus.post(CorePayEvent.PayResultEvent(com.qualara.pay.api.bean.PayResult(false, -1, "微信支付未能启动")))
        }
    }

    /** Waits for the one answer of this payment. */
    class ResultListener(private val callback: PayCallback<Boolean>) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onPayResult(event: CorePayEvent.PayResultEvent) {
            // Unregistering before the callbacks means this payment's callback hears at most one
            // answer.
            CoreEventBus.unregister(this)
            callback.onThirdPayRsp(event.payResult.isSuccess, event.payResult.code, event.payResult.msg)
            callback.onPayFinish()
        }
    }
}
