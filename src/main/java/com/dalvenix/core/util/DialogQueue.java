package com.dalvenix.core.util;

import android.app.Activity;

/** The app's dialog queue, DialogManager: one dialog shows at a time, the next after it closes. */
public final class DialogQueue {
    public static final DialogManager INSTANCE = DialogManager.INSTANCE;

    public static void enqueue(DialogTask task) {
        INSTANCE.show(task);
    }

    /** Queues a dialog already built; it shows when its turn comes, on the context it was made with. */
    public static void enqueue(final CommonDialog dialog) {
        INSTANCE.show(new DialogShowHelper() {
            @Override
            public CommonDialog createDialog(Activity activity) {
                return dialog;
            }
        });
    }
}
