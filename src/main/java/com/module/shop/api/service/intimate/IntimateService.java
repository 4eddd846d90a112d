package com.module.shop.api.service.intimate;

import app.proto.GoodsProto;

/**
 * The intimate-friend store: queries the goods of an intimate relation's store, buys them, and
 * keeps the last store response per intimate id.
 */
public interface IntimateService {
    void queryStoreData(long playId, long intimateId);

    void buyGoods(long storeId, long intimateId, long goodsId, long consumtionId, int providerId, int providerType);

    GoodsProto.IntimateStoreRes getIntimateData(Long intimateId);

    GoodsProto.IntimateStoreRes getCurrentIntimateInfo();
}
