package com.vellara.app.widgets.dialog;

/** Told when a dialog has gone. */
public interface OnDialogListener {
    void onDismiss();
}
