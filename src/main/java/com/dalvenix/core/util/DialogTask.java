package com.dalvenix.core.util;

import android.app.Activity;

/** A queued dialog for DialogManager: it makes its dialog on the top activity when shown. */
public interface DialogTask {
    CommonDialog createDialog(Activity activity);

    void show();

    CommonDialog getDialog();

    void setDismissListener(DialogDismissListener listener);

    void reset();
}
