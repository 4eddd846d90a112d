package com.qualara.pay.wechat

/**
 * The WeChat pay channel; its order URL is kept in the pay configuration under this class.
 */
class WechatPay
