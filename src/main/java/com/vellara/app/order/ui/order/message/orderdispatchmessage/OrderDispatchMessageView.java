/*
 * Callbacks the dispatch-message presenter uses to show messages and show, set or flip the
 * accept-order switch.
 */
package com.vellara.app.order.ui.order.message.orderdispatchmessage;

import proto.nano.CommentProtos;

public interface OrderDispatchMessageView {
    void showMessages(CommentProtos.DispatchOrderMessage[] items);

    void showAcceptOrderSwitch(boolean isShow);

    void setAcceptOrderChecked(boolean isChecked);

    void toggleAcceptOrderSwitch();
}
