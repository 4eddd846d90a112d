/*
 * Callbacks the order presenter drives to show banners, income stats and the current servicing
 * order.
 */
package com.vellara.app.order.ui.order;

import app.proto.OrderProto;
import proto.hall.HallBeans;

import java.util.ArrayList;

public interface OrderView {
    void showOrderBanners(ArrayList<HallBeans.HallActivityItem> orderBannerData);

    void showOrderStats(OrderProto.OrderIncome profit);

    void showServicingOrder();
}
