package com.vellara.app.gift.ui.property;

/** The gift panel's balance row, as its presenter updates it. */
public interface GiftPropertyContractView {
    void setGoldCount(long count);

    void setDiamondCount(int count);

    void onExchangeResult(boolean isSuccess, String msg);

    void dismissExchangeDialog();

    void setIsFirstCharge(boolean isFirst);

    /** Opens the charge page for at least amount gold. */
    void charge(long amount);
}
