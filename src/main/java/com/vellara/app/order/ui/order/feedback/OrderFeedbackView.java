/*
 * OrderFeedbackPresenter calls this single callback to show order feedback when an
 * EmptyOrderFilter event arrives.
 */
package com.vellara.app.order.ui.order.feedback;

public interface OrderFeedbackView {
    void showOrderFeedback();
}
