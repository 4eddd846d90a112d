/*
 * Stateless runnable, kept as one shared instance, that dismisses the loading dialog.
 */
package com.vellara.app.ext;

import com.vellara.app.widgets.dialog.LoadingDialog3;

final class HideLoadingRunnable implements Runnable {
    public static final HideLoadingRunnable INSTANCE = new HideLoadingRunnable();

    @Override
    public final void run() {
        LoadingDialog3.helper.dismiss();
    }
}
