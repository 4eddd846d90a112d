package com.qualara.pay.api

import com.qualara.pay.api.bean.PayConfig

/**
 * Holds the pay configuration (the order URL of each pay channel) that the pay factories hand to
 * the pay APIs they create.
 */
class PayProvider {
    companion object {
        var config: PayConfig? = null
            private set

        fun init(config: PayConfig) {
            this.config = config
        }
    }
}
