package com.vellara.app.order.ui.order;

import app.proto.CommonProtos;
import proto.nano.CommentProtos;

import java.util.ArrayList;

/**
 * Callbacks the presenter uses to push order data onto the screen.
 */
public interface OrderView {
    void showOrderBanners(ArrayList<CommonProtos.BannerItem> orderBannerData);

    void showOrderStats(CommentProtos.OrderProfit profit);

    void showServicingOrder();
}
