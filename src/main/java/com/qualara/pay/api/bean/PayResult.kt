package com.qualara.pay.api.bean

/**
 * A pay channel's answer: success, its code, its message.
 */
data class PayResult(val isSuccess: Boolean, val code: Int, val msg: String?)
