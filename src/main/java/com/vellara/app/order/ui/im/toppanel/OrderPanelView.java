/*
 * Receives orders from OrderImTopPanelPresenter, either a whole progress list or one pushed order.
 */
package com.vellara.app.order.ui.im.toppanel;

import proto.nano.CommentProtos;

import java.util.List;

public interface OrderPanelView {
   void showOrders(List<CommentProtos.BillOrder> orders);

   void showOrder(CommentProtos.BillOrder order);
}
