/*
 * Contract the presenter drives for one gift tab: the view supplies its classify id and whether a
 * flower is shown, and accepts full gift lists, single-item updates and flower state.
 */
package com.vellara.app.gift.ui.adapter;

import com.garradex.miya.service.gift.data.GiftsBean;

import app.proto.ChairMessages.Flower;

import java.util.List;

public interface GiftPanelView {

    /**
     * 展示花的数量，小于规定数量显示，否则不显示
     */
    void showFlower(Flower flower);

    void refreshGifts(List<GiftsBean> list);

    void startFlowerCountdown(long countdown);

    void updateGiftItem(GiftsBean giftsBean);

    void refreshLimitTimeGifts();

    void setGifts(List<GiftsBean> list);

    void onPanelVisibilityChanged(int visibility);

    void onFlowerFull();

    int getClassifyId();

    boolean hasFlower();
}
