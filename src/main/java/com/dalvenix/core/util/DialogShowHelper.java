/*
 * Base DialogTask that shows its dialog on the top Activity from BaseApp.gStack, building it
 * through createDialog. Every failure path hands the task to DialogManager.INSTANCE.dismiss, which
 * removes it and shows the next queued task. The failure paths are a missing top context, a
 * non-Activity context, a null or unavailable dialog, and an exception.
 */
package com.dalvenix.core.util;

import android.app.Activity;
import android.content.Context;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger2;

/**
 * 弹窗显示的基类
 */

public abstract class DialogShowHelper implements DialogTask {

    private DialogDismissListener dismissListener;

    private CommonDialog dialog;
    private final String tag = "BaseDialogShowHelper";

    @Override
    public void reset() {
        dismissListener = null;
        dialog = null;
    }

    @Override
    public void setDismissListener(DialogDismissListener callback) {
        dismissListener = callback;
    }

    @Override
    public final void show() {
        Context topContext = BaseApp.gStack.getTopContext();
        if (topContext == null) {
            Logger2.info(tag, "topContext == null");
            DialogManager.INSTANCE.dismiss(this);
            return;
        }
        if (topContext instanceof Activity) {
            Logger2.info(tag, "showDialog() using activity：" + topContext.getClass().getName());
            try {
                dialog = createDialog((Activity) topContext);
                if (dialog != null) {
                    // The manager's listener is attached before showing, so this dialog's
                    // dismissal reaches onDialogDismiss and advances the queue.
                    if (dismissListener != null && dialog != null) {
                        DialogDismissListener dialogDismissListener = dismissListener;
                        dialog.setOnDismissCallback(dialogDismissListener);
                    }
                    if (dialog != null && dialog.isDialogAvailable()) {
                        CommonDialog dialog2 = dialog;
                        if (dialog2 != null) {
                            dialog2.showDialog();
                            return;
                        }
                        return;
                    }
                    DialogManager.INSTANCE.dismiss(this);
                    return;
                }
                DialogManager.INSTANCE.dismiss(this);
            } catch (Exception e) {
                // Because dismiss shows the next head synchronously, a run of failing tasks is
                // drained through nested show calls.
                Logger2.info(tag, "showDialog() exception :" + e.getMessage());
                CrashProxy.postCatchedException(e);
                DialogManager.INSTANCE.dismiss(this);
            }
        } else {
            Logger2.info(tag, "showDialog() needs an Activity Context ! ");
            DialogManager.INSTANCE.dismiss(this);
        }
    }

    @Override
    public final CommonDialog getDialog() {
        return dialog;
    }
}
