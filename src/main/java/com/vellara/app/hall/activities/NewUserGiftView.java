package com.vellara.app.hall.activities;

import com.garradex.miya.service.gift.data.NewUserGiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the new-user gift dialog. The presenter calls it only from the main thread.
 */
public interface NewUserGiftView {

    /**
     * 展示领取的奖励类型
     */
    void showRewardType(int type);

    /**
     * 展示当前注册的礼物状态
     *
     * @param registeredTime    注册时间
     * @param giftList          领取过礼物的日期
     */
    void showRegisteredGifts(long registeredTime, ArrayList<Integer> giftList);

    /**
     * 展示当前注册的礼物
     *
     * @param giftList 礼物列表
     */
    void showNewUserGifts(List<? extends NewUserGiftBean> giftList);

    /**
     * 设置页面加载状态
     */
    void setGiftLoading(boolean isLoading);

}
