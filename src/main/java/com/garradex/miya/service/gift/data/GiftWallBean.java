/*
 * Mutable holder that pairs a gift id with a count for one gift-wall entry; both fields start at 0
 * until the setters run.
 */
package com.garradex.miya.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 礼物墙item bean
 */
@DontProguardClass
public class GiftWallBean {
    //Id
    private int mGiftId;
    //数量
    private int mAmount;

    public int getGiftId() {
        return mGiftId;
    }

    public void setGiftId(int giftId) {
        this.mGiftId = giftId;
    }

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int mAmount) {
        this.mAmount = mAmount;
    }
}
