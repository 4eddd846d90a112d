package com.vellara.app.order.api.event;

/** The server's answer to an order operation (OrderManager.operateOrder): its type and whether it went through. */
public class OperationEvent {
    private final int operationType;
    private final boolean success;

    public OperationEvent(int operationType, boolean success) {
        this.operationType = operationType;
        this.success = success;
    }

    public int getOperationType() {
        return operationType;
    }

    public boolean isSuccess() {
        return success;
    }
}
