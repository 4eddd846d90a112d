/*
 * Opens the order history list with history type 1 when clicked; OrderActivity attaches the shared
 * INSTANCE to its tvReceiptOrderHistory view.
 */
package com.vellara.app.order.ui.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class ReceiptHistoryClickListener implements View.OnClickListener {
    public static final ReceiptHistoryClickListener INSTANCE = new ReceiptHistoryClickListener();

    ReceiptHistoryClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/order/history/OrderHistoryListActivity").withInt("order_history_type", 1).navigation();
    }
}
