/*
 * Groups three plain payload classes for the shop: a store response update, a purchase error with
 * its code and id, and a purchase result with an exp price and a money amount.
 */
package com.garradex.miya.service.shop;

import app.proto.GoodsProto;

public class ShopEvent {

    public static class ShopUpdateEvent {
        /**
         * It can be replaced after construction through setIntimateStoreRes, so a held payload may
         * change.
         */
        private GoodsProto.IntimateStoreRes intimateStoreRes;

        public ShopUpdateEvent(GoodsProto.IntimateStoreRes intimateStoreRes) {
            this.intimateStoreRes = intimateStoreRes;
        }

        public GoodsProto.IntimateStoreRes getIntimateStoreRes() {
            return intimateStoreRes;
        }

        public void setIntimateStoreRes(GoodsProto.IntimateStoreRes intimateStoreRes) {
            this.intimateStoreRes = intimateStoreRes;
        }
    }

    public static class BuyShopErrorEvent {
        private int errorCode;
        private long goldId;

        public BuyShopErrorEvent(int errorCode, long goldId) {
            this.errorCode = errorCode;
            this.goldId = goldId;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public long getGoldId() {
            return goldId;
        }
    }

    public static class BuyShopEvent {
        private int expPrice;
        /**
         * Stays 0 unless the two-int constructor or setMoney sets it; the no-arg constructor also
         * leaves expPrice at 0.
         */
        private int money = 0;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public BuyShopEvent() {
        }

        public BuyShopEvent(int expPrice) {
            this.expPrice = expPrice;
        }

        public BuyShopEvent(int expPrice, int money){
            this.expPrice = expPrice;
            this.money = money;
        }

        public int getExpPrice() {
            return expPrice;
        }
    }
}
