package com.qualara.pay.api

import com.qualara.pay.api.bean.PayConfig

/**
 * Makes the pay API of one channel with the configuration PayProvider holds.
 */
abstract class PayFactory {
    protected val config: PayConfig?
        get() = PayProvider.config

    protected abstract fun createPayApi(): PayApi

    fun getPayApi(): PayApi = createPayApi()

    companion object {
        fun create(factory: PayFactory): PayFactory = factory
    }
}
