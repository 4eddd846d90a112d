/*
 * Callbacks a presenter uses to give a list screen order pages, errors and single-order updates;
 * either list may be null.
 */
package com.vellara.app.order.ui.history;

import proto.nano.CommentProtos;

import java.util.List;

public interface OrderHistoryView{

        void showNewData(
                List<CommentProtos.BillOrder> servicingOrders,
                List<CommentProtos.BillOrder> historyOrders,
                boolean hasMore);

        void showMoreData(
                List<CommentProtos.BillOrder> servicingOrders,
                List<CommentProtos.BillOrder> historyOrders,
                boolean hasMore);

        /**
         * refreshing tells whether the error ended a refresh or a load-more.
         */
        void showError(String errorMsg, boolean refreshing);

        void updateOrderItem(CommentProtos.BillOrder orderInfo);
    }
