/*
 * Holds per-session order state behind OrderSessionProvider, along with viewed and read flags for
 * dispatch entries. The order state lives inside a private SessionState that resetState replaces
 * wholesale. An OrderState fetched before a reset is therefore no longer the one returned
 * afterwards.
 */
package com.vellara.app.order.service;

import com.vellara.app.order.bean.OrderState;
import com.vellara.app.order.contract.OrderSessionProvider;

import proto.nano.CommentProtos.BillOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Order session provider
 */
public class OrderSession implements OrderSessionProvider {

    /**
     * The state field has no initializer, so it is created here. getOrderState depends on it being
     * non-null.
     */
    public OrderSession() {
        resetState();
    }

    private SessionState state;

    private List<BillOrder> tags = new ArrayList<>();

    @Override
    public OrderState getOrderState() {
        return state.orderState;
    }
    public void resetState() {
        this.state = new SessionState();
    }

    /**
     * Created once per session object and left untouched by resetState, so these flags persist
     * across resets.
     */
    private final DispatchInfo dispatchInfo = new DispatchInfo();
    private final DispatchMessageInfo dispatchMessageInfo = new DispatchMessageInfo();

    /** The dispatch entry of the message list; viewed once the user opens it. */
    public DispatchInfo getDispatchInfo() {
        return dispatchInfo;
    }

    /** The dispatch messages; read once their list is shown. */
    public DispatchMessageInfo getDispatchMessageInfo() {
        return dispatchMessageInfo;
    }

    public static class DispatchInfo {
        private boolean viewed;

        public void setViewed(boolean viewed) {
            this.viewed = viewed;
        }
    }

    public static class DispatchMessageInfo {
        private boolean read;

        public void setRead(boolean read) {
            this.read = read;
        }
    }

    private class SessionState {
        OrderState orderState;
        SessionState() {
            orderState = new OrderState();
        }
    }
}
