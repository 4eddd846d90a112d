package com.garradex.miya.pay.ctrl;

/**
 * @description 充值相关
 */
public interface IPayCtrl {
    /**
     * 微信充值
     * @param accountId 玩家id
     * @param price 充值价格
     */
    void wechatPay(int chargeType, String accountId, int price, long times);
    /**
     * 支付宝充值
     * @param accountId 玩家id
     * @param price 充值价格
     */
    void aliPay(int chargeType, String accountId, int price, long times);
}
