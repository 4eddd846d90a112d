package com.vellara.app.mall.api.event;

import java.util.List;

import app.proto.StoreProto;

/** The store's goods, as the mall last loaded them. */
public class StoreListEvent {
    private final List<StoreProto.StoreGoods> goods;

    public StoreListEvent(List<StoreProto.StoreGoods> goods) {
        this.goods = goods;
    }

    public List<StoreProto.StoreGoods> getGoods() {
        return goods;
    }
}
