package com.qualara.pay.api.event

import com.qualara.pay.api.bean.PayResult

/**
 * Events of the pay library.
 */
class CorePayEvent {
    /** A pay channel's app answered. */
    class PayResultEvent(val payResult: PayResult)
}
