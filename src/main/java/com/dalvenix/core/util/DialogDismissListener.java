package com.dalvenix.core.util;

/** Told when a dialog shown through a DialogTask is dismissed. */
public interface DialogDismissListener {
    void onDialogDismiss(CommonDialog dialog);
}
