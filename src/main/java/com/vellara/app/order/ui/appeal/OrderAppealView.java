package com.vellara.app.order.ui.appeal;

import app.proto.OrderProto;

/**
 * The appeal page as its presenter drives it: the order's header, the loading state while the
 * pictures upload and the appeal is sent, and the page closed once it is.
 */
public interface OrderAppealView {
    void showOrderDetail(OrderProto.OrderMessageInfo orderDetail);

    void closeScreen();

    void showLoading();

    void hideLoading();
}
