/*
 * Shows a non-cancelable memory alert dialog from an Activity, keeping at most one on screen
 * through a static instance field that the launcher, the OK button and cancel all clear.
 */
package com.vellara.app.room.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;

public final class MemoryAlertDialog extends SimpleDialogHelper {

	private static MemoryAlertDialog instance;

	public static final MemoryAlertLauncher launcher = new MemoryAlertLauncher();

	public static final class MemoryAlertLauncher {

		private MemoryAlertLauncher() {
		}

		/**
		 * Dismisses any dialog already showing before creating a new one, so a second call
		 * replaces it rather than stacking another.
		 */
		public final void show(Activity act) {
			dismiss();

			instance = new MemoryAlertDialog(act);
			instance.show();
		}

		public final void dismiss() {
			if (instance != null) {
				instance.dismiss();
				instance = null;
			}
		}
	}

	public MemoryAlertDialog(Activity act) {
		super(act);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.dialog_memory_alert;
	}

	@Override
	protected void buildDialog() {
		super.buildDialog();

		View contentView = getContentView();
		if (contentView != null) {
			View ok = contentView.findViewById(R.id.tvOk);
			if (ok != null) {
				ok.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						MemoryAlertDialog.this.dismiss();
						// Clears the static field only if it still points to this dialog, so an
						// older dialog's click cannot drop a newer one.
						if (instance == MemoryAlertDialog.this) {
							instance = null;
						}
					}
				}));
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		instance = null;
	}

	@Override
	public boolean isCancelable() {
		return false;
	}
}
