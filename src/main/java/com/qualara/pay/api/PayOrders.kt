package com.qualara.pay.api

import com.qualara.pay.api.bean.PayParams
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Creates an order at a channel's order URL; the answer is {code, msg, data} with the channel's
 * order fields in data. A failed call answers code -1.
 */
internal object PayOrders {
    private val client = OkHttpClient()

    fun create(url: String?, params: PayParams): JSONObject {
        return try {
            val body = FormBody.Builder()
                    .add("accountId", params.accountId.toString())
                    .add("payType", params.payType.toString())
                    .add("gold", params.gold.toString())
                    .add("payConfId", params.payConfId.toString())
                    .build()
            client.newCall(Request.Builder().url(url ?: "").post(body).build()).execute().use { response ->
                JSONObject(response.body()?.string() ?: "")
            }
        } catch (e: Exception) {
            JSONObject().put("code", -1).put("msg", "下单失败")
        }
    }
}
