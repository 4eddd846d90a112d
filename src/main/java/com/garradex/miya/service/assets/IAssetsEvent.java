/*
 * Event types dispatched for asset changes; subscribers tell them apart by class.
 */
package com.garradex.miya.service.assets;

public class IAssetsEvent {

    public static class AssetsMoneyUpdateEvent extends IAssetsEvent {
        private int mGoldCount;

        public AssetsMoneyUpdateEvent(int count) {
            mGoldCount = count;
        }

        public int getGoldCount() {
            return mGoldCount;
        }
    }

    /**
     * Only the gold event extends the outer class. This one and the two below are independent
     * types.
     */
    public static class AssetsDiamondTicketUpdateEvent {
        private int mDiamondTicketNum;

        public AssetsDiamondTicketUpdateEvent(int count) {
            mDiamondTicketNum = count;
        }

        public int getDiamondTicketNum() {
            return mDiamondTicketNum;
        }
    }

    public static class AssetsRechargeSuccessEvent {
    }

    public static class AssetsRmbChangeEvent {
        /**
         * Public field holding the balance exactly as received from the balance push.
         */
        public long rmb;

        public AssetsRmbChangeEvent(long rmb) {
            this.rmb = rmb;
        }
    }
}
