/*
 * Callbacks an appeal page answers: submit and remove clicks, loading, showing an order.
 */
package com.vellara.app.order.ui.appeal;

import proto.nano.CommentProtos;

public interface AppealActionListener {
    void onSubmitClick();

    void onRemoveClick();

    void showLoading();

    void showAppeal(CommentProtos.BillOrder order);
}
