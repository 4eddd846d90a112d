package com.vellara.app.widgets.dialog;

import android.app.Activity;

/**
 * The loading spinner (LoadingDialog3) shown over an activity until its data arrives.
 */
public final class LoadingDialogHelper {
    public static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();

    private LoadingDialogHelper() {
    }

    /** Back closes it. */
    public void show(Activity activity) {
        LoadingDialog3.helper.show(activity, true, 0f);
    }

    public void dismiss() {
        LoadingDialog3.helper.dismiss();
    }
}
