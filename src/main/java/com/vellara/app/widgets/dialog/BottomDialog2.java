/*
 * Bottom-anchored dialog whose content is a ViewHolder over the subclass's getLayoutResId layout.
 * onUpdate fills it before it becomes the root view, and the holder is kept in the base class's
 * holder field.
 */
package com.vellara.app.widgets.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BottomDialog2<T extends BottomDialog2<T>> extends BaseDialogFragment<T> implements UpdatableDialog {
	@Override
	protected <T> T createContentView(LayoutInflater inflater, ViewGroup container) {
		return (T) inflateContent(inflater, container);
	}

	protected View inflateContent(LayoutInflater inflater, ViewGroup container) {
		holder = new ViewHolder(getActivity(), container, getLayoutResId());
		onUpdate(holder);
		return holder.getRootView();
	}

	@Override
	protected void applyWindowParams(Window window, WindowManager.LayoutParams layoutParams) {
		// Only gravity is set; width and height still come from the base class's scale fields.
		layoutParams.gravity = Gravity.BOTTOM;
	}
}
