package com.qualara.pay.api

import com.qualara.pay.api.bean.PayParams

/**
 * One pay channel: creates the order on the server, then hands it to the channel's app.
 */
interface PayApi {
    fun pay(params: PayParams, callback: PayCallback<Boolean>)
}
