package com.vellara.app.order.event;

/**
 * Events about the order panel.
 */
public final class OrderEvent {
    private OrderEvent() {
    }

    /** Asks an open order panel to close. */
    public static class DismissOrderDialogEvent {
    }

    /** A new order contact was recorded (ImSession). */
    public static class OrderChangedEvent {
    }
}
