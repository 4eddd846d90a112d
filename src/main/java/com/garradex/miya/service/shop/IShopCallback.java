/*
 * Gets the result of a shop request: the store response proto, or an error code and message.
 */
package com.garradex.miya.service.shop;

import app.proto.GoodsProto;

public interface IShopCallback {

    void onSuccess(GoodsProto.IntimateStoreRes messageNano);

    void onError(int code, String msg);
}
