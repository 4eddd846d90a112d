package com.vellara.app.order;

/**
 * Listener the order service keeps for its order dialog; nothing sets it yet.
 */
public interface OrderDialogListener {
}
