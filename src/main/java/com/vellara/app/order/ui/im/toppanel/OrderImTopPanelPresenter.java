/*
 * Passes order events from the event bus to an OrderPanelView on the main thread.
 * onProgressOrderEvent takes approval events whose entry code is 4, the value requestProgress
 * sends to the order service, and shows the whole progress list. orderPush shows a single pushed
 * order. Both paths run fixTimestamp first and drop the result when no view is attached.
 */
package com.vellara.app.order.ui.im.toppanel;

import com.google.protobuf.nano.MessageNano;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.bean.OrderPushBean;
import com.vellara.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.nano.CommentProtos;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderImTopPanelPresenter extends BasePresenter<OrderPanelView> {
   public final void requestProgress(long roomId) {
      Object orderSvr = ServiceLocator.get(IOrderSvr.class);
      ((IOrderSvr)orderSvr).getOrderMgr().updateOrderState(4, 0, roomId);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void orderPush(OrderModels.OrderBeanWrapperB orderPush) {
      try {
         OrderPushBean pushBean = orderPush.getOrder();
         CommentProtos.BillOrder order = pushBean.getOrderBean();
         if(order != null) {
            // copy through serialization so the pushed message is not modified
            MessageNano source = (MessageNano)order;
            // newInstance and mergeFrom throw checked exceptions, so the body sits in try and
            // passes them on through rethrow.
            MessageNano copy = (MessageNano)CommentProtos.BillOrder.class.newInstance();
            MessageNano.mergeFrom(copy, MessageNano.toByteArray(source));
            CommentProtos.BillOrder orderCopy = (CommentProtos.BillOrder)copy;
            this.fixTimestamp(orderCopy);
            OrderPanelView view = this.getView();
            if(view != null) {
               view.showOrder(orderCopy);
            }
         }
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onProgressOrderEvent(OrderModels.EntryApproval orderLogs) {
      if(orderLogs.getApproved() && orderLogs.getEntry() != null && orderLogs.getEntry().code == 4) {
         CommentProtos.BillOrder[] progressList = orderLogs.getEntry().progressList;
         // An empty list returns without calling the view, so the view keeps its earlier orders.
         if(!(progressList.length == 0)) {
            progressList = orderLogs.getEntry().progressList;
            // Arrays.asList wraps the event's own array, so fixTimestamp below rewrites those
            // orders in place, unlike orderPush, which works on a copy.
            List orders = Arrays.asList(progressList);

            for(CommentProtos.BillOrder billNewOrder : (List<CommentProtos.BillOrder>)orders) {
               this.fixTimestamp(billNewOrder);
            }

            OrderPanelView view = this.getView();
            if(view != null) {
               view.showOrders(orders);
            }
         }
      }

   }

   // a positive end time below the current time is a duration in seconds; make it absolute
   private final void fixTimestamp(CommentProtos.BillOrder order) {
      // Example: endTime 30 with the clock at 1,000,000 ms becomes 1,030,000. Zero, negative
      // values and values at or past the current time stay unchanged.
      if(order.endTime > 0L && order.endTime < System.currentTimeMillis()) {
         order.endTime = System.currentTimeMillis() + order.endTime * 1000L;
      }

   }

   /**
    * Casting to the type parameter lets a checked Throwable escape undeclared; the
    * RuntimeException return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
