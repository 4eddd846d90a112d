package com.dalvenix.core.util;

/** The app's dialog queue, DialogManager: one dialog shows at a time, the next after it closes. */
public final class DialogQueue {
    public static final DialogManager INSTANCE = DialogManager.INSTANCE;

    public static void enqueue(DialogTask task) {
        INSTANCE.show(task);
    }
}
