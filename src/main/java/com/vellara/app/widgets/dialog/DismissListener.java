/*
 * Shared, stateless dismiss callback that clears the login protocol dialog's static showing flag
 * whenever a dialog it is attached to closes.
 */
package com.vellara.app.widgets.dialog;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener INSTANCE = new DismissListener();

    DismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LoginProtocolDialog.Companion.setShowing(LoginProtocolDialog.Companion, false);
    }
}
