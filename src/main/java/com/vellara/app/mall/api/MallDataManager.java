package com.vellara.app.mall.api;

import app.proto.StoreProto;

/** The mall: the store's goods, buying them and receiving a gift reward. */
public interface MallDataManager {
    void queryStoreData();

    void buyGoods(int goodsId, int count);

    void receiveGift(String rewardFlag);

    StoreProto.StoreGoods getGoodsByGiftId(int giftId);
}
