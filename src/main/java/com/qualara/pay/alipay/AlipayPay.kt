package com.qualara.pay.alipay

/**
 * The Alipay pay channel; its order URL is kept in the pay configuration under this class.
 */
class AlipayPay
