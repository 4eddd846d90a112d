/*
 * Bridges a platform dismiss to a BaseDialog by running its dismiss callback, then its cancel
 * callback's onDialogDismiss, then its onDestroy, skipping each one that is absent. release drops
 * the reference, so later dismiss events do nothing.
 */
package com.vellara.app.widgets.dialog;

import android.content.DialogInterface;

import com.dalvenix.core.log.LogUtil;

@SuppressWarnings("unchecked, rawtypes")
public final class DialogDismissListener<T extends BaseDialog<T>> implements DialogInterface.OnDismissListener {
	private BaseDialog dialog;

	public DialogDismissListener(BaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (this.dialog != null && this.dialog.getDismissCallback() != null) {
			this.dialog.getDismissCallback().onDismiss(dialog);
		}
		if (this.dialog != null && this.dialog.getDialogCancelCallback() != null) {
			this.dialog.getDialogCancelCallback().onDialogDismiss(this.dialog);
		}
		if (this.dialog != null) {
			this.dialog.onDestroy();
		}
	}

	public final void release() {
		LogUtil.debug("onDestroy()");
		this.dialog = null;
	}
}
