package com.qualara.pay.api

/**
 * The steps of one payment, in order: start, order created (or not), the channel's app started,
 * its answer, finish.
 */
interface PayCallback<T> {
    fun onPayStart()

    fun onCreateOrder(isSuccess: T, code: Int, msg: String?)

    fun onThirdPayStart()

    fun onThirdPayRsp(isSuccess: T, code: Int, msg: String?)

    fun onPayFinish()
}
