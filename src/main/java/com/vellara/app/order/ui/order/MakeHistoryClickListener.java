/*
 * Opens the order history list with history type 2 when clicked; OrderActivity attaches the shared
 * INSTANCE to its tvMakeOrderHistory view.
 */
package com.vellara.app.order.ui.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class MakeHistoryClickListener implements View.OnClickListener {
    public static final MakeHistoryClickListener INSTANCE = new MakeHistoryClickListener();

    MakeHistoryClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/order/history/OrderHistoryListActivity").withInt("order_history_type", 2).navigation();
    }
}
