/*
 * Runs DialogTasks one at a time through a static FIFO list whose index 0 is the dialog on screen.
 * show enqueues a task and displays it only if the list was empty, and a dismissal removes the
 * task and shows the new head. Each task gets this manager as its dismiss listener, so
 * CommonDialog dismissals reach onDialogDismiss. The list is a plain ArrayList with no locking.
 */
package com.dalvenix.core.util;

import com.dalvenix.core.log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DialogManager implements DialogDismissListener {
    public static final DialogManager INSTANCE;
    private static final ArrayList<DialogTask> dialogQueue;

    private DialogManager() {
    }

    static {
        DialogManager dialogManager = new DialogManager();
        INSTANCE = dialogManager;
        dialogQueue = new ArrayList();
    }

    public final int getPendingCount() {
        return dialogQueue.size();
    }

    public final void show(DialogTask callback) {
        Logger2.debug("show()");
        if (callback == null) {
            return;
        }
        callback.setDismissListener(this);
        dialogQueue.add(callback);
        if (dialogQueue.size() == 1) {
            callback.show();
        }
    }

    public final void showNext() {
        if (!dialogQueue.isEmpty()) {
            dialogQueue.get(0).setDismissListener(this);
            dialogQueue.get(0).show();
        }
    }

    /**
     * Shows the dialog at once even while another is on screen, yet appends it at the tail, so
     * dismissing it leaves the head alone.
     */
    public final void showInTop(DialogTask callback) {
        Logger2.debug("showInTop()");
        if (callback == null) {
            return;
        }
        callback.setDismissListener(this);
        dialogQueue.add(callback);
        callback.show();
    }

    @Override
    public void onDialogDismiss(CommonDialog dialog) {
        Logger2.debug("onDialogDismiss()");
        if (dialog == null) {
            return;
        }
        // Matches are collected first because removing from dialogQueue while iterating over it
        // would throw ConcurrentModificationException.
        List<DialogTask> dialogs = new ArrayList<>();
        for (DialogTask task : dialogQueue) {
            if (Objects.equals(task.getDialog(), dialog)) {
                dialogs.add(task);
            }
        }
        if (!dialogs.isEmpty()) {
            // Only a removed head causes the next task to be shown: with queue [A, B], dismissing
            // A shows B.
            boolean headDismissed = dialogs.get(0) == dialogQueue.get(0);
            for (DialogTask callback : dialogs) {
                callback.reset();
                dialogQueue.remove(callback);
            }
            if (headDismissed && !dialogQueue.isEmpty()) {
                dialogQueue.get(0).show();
            }
        }
    }

    /**
     * Called by tasks that failed to show. Whenever the list is not empty afterwards, the head's
     * show() runs.
     */
    public final void dismiss(DialogTask dialog) {
        Logger2.debug("onDialogDismiss()");
        dialog.reset();
        dialogQueue.remove(dialog);
        if (!dialogQueue.isEmpty()) {
            dialogQueue.get(0).show();
        }
    }
}
