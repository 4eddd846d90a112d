/*
 * Bottom dialog that hosts the IM price setting content. Companion.show builds it on the top
 * activity of BaseApp.gStack at full width, and neither the back key nor an outside touch can
 * cancel it; if there is no top activity, nothing is shown. The content view is an
 * ImPaymentSettingContent that gets this dialog as its callback, so the content closes the dialog
 * through dismissDialog.
 */
package com.vellara.app.user.ui.setting.impayment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

public final class ImPaymentSettingDialog extends BottomDialog implements ImPaymentSettingCallback {

    public static final Companion Companion = new Companion();

    @Override
    public void onUpdate(DialogHolder holder) {
    }

    @Override
    public View onCreateView() {
        Context context = this.getContext();
        // The dialog passes itself as the callback, which is how the content reaches
        // dismissDialog.
        return (View) (new ImPaymentSettingContent(context, (ImPaymentSettingCallback) this));
    }

    @Override
    public void dismissDialog() {
        this.dismiss();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public ImPaymentSettingDialog(Context context) {
        super(context);
    }


    public static final class Companion {
        public final void show() {
            ActivityStack gStack = BaseApp.gStack;
            Activity activity = gStack.getTopActivity();
            // A null top activity means there is no context to attach to, so the call does
            // nothing.
            if (activity != null) {
                Activity topActivity = activity;
                ImPaymentSettingDialog dialog = new ImPaymentSettingDialog((Context) topActivity);
                // Both flags are off, so the user can only leave through the content's own
                // actions, which end in dismissDialog.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.widthScale(1.0F);
                dialog.show();
            }

        }

        private Companion() {
        }
    }
}
