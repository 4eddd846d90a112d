/*
 * Callbacks the presenter uses to show a first page, append a later page, or report a failed
 * request.
 */
package com.vellara.app.order.ui.order.message.ordermessage;

import proto.nano.CommentProtos;

import java.util.List;

public interface OrderMessageView {
    void showError(String msg, boolean showClearView);

    void showOrders(List<CommentProtos.BillOrder> orders, boolean hasNext);

    void appendOrders(List<CommentProtos.BillOrder> orders, boolean mHasNext);
}
