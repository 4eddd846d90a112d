/*
 * Builds an AlipayApi from the inherited config; requireNotNull throws IllegalArgumentException
 * when config is null.
 */
package com.qualara.pay.alipay

import com.qualara.pay.api.PayApi
import com.qualara.pay.api.PayFactory
import com.qualara.pay.api.bean.PayConfig

internal class AlipayPayFactory: PayFactory(){

    override fun createPayApi(): PayApi {
        requireNotNull(config)
        return com.qualara.pay.alipay.AlipayApi(config as PayConfig)
    }
}
