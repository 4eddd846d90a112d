package com.vellara.app.widgets.dialog;

/**
 * A dialog's cancel hook, as the tips take it (setCancleListener).
 */
public interface CancelListener extends CancelCallback {
}
