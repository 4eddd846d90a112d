package com.vellara.app.order.contract;

import com.vellara.app.order.bean.OrderState;

/**
 * Order session provider
 */
public interface OrderSessionProvider {
    /**
     * Get current order state
     */
    OrderState getOrderState();
}
