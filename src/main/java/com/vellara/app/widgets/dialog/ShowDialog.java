/*
 * Base for the app's dialogs: onCreateView inflates the subclass's layout through a DialogHolder
 * and keeps it, and setUiBeforShow hands that same holder to the subclass's onUpdate to fill in
 * the views.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.view.View;

public abstract class ShowDialog extends BaseAlertDialog<ShowDialog> implements DialogContent {
    protected DialogHolder helper;

    protected void destroy() {
    }

    public void updateData() {
    }

    public ShowDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        this.helper = new DialogHolder(getContext(), getLayoutResId());
        return this.helper.getRootView();
    }

    @Override
    public void setUiBeforShow() {
        onUpdate(this.helper);
    }

    public DialogHolder getHelper() {
        return this.helper;
    }

    /**
     * destroy() runs only when this call actually dismissed a showing dialog.
     */
    protected void dismissInner() {
        if (isShowing()) {
            dismiss();
            destroy();
        }
    }
}
