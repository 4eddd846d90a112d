package com.garradex.miya.service.pay;

import android.content.Context;

public interface IPayManager {
    int TYPE_SELF_INCOME = 1;//个人总收益
    int TYPE_ROOM_INCOME = 2;//房间收益


    /**
     * 充值
     */
    void goCharge(Context context);

    /**
     * 设置提现密码
     */
    void setPassword(String pwd);

    /**
     * 获取提现密码
     */
    void getDrawalPass();

    /**
     * 判断有没有密码
     */
    boolean isHadedExchangePassword();

    /**
     * 请求总收益 1：个人总收益 2：房间收益
     */
    void queryTotalInCome(int type);





    /**
     * 发起提现申请
     * @param amount 金额，请求中乘以 100
     */
    void takeCash(int amount);

    /**
     * 发起房间提现申请
     * @param amount 金额，请求中乘以 100
     */
    void takeCashInRoom(int amount);

    /**
     * 查询某段收益   type = 1个人收益，2房间收益
     */
    void queryStageInCome(int type);

    /**
     * 获取房间总收益
     */
    void queryRoomInComeInfo();

    /**
     * 获取房间提现记录
     */
    void queryRoomTakeCashRecord(int page);

    /**
     * 自己的提现记录
     */
    void queryTakeCashRecord(int page);

    /**
     * 礼券兑换金币，废弃接口
     */
    @Deprecated
    void Giftcertificate(int goldNum, int id);

    /**
     * 礼券兑换金币
     */
    void Giftcertificate(int goldNum, String id);


    /**
     * 房间收益兑换金币 废弃接口
     */
    @Deprecated
    void ExchangeCOINS(int goldNum, int id);
    /**
     * 房间收益兑换金币
     */
    void ExchangeCOINS(int goldNum, String id);



}
