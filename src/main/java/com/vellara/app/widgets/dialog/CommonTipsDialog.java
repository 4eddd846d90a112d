/*
 * Title-and-message confirmation dialog with a cancel button and a sure button, built on the MVP
 * dialog base with no presenter. Callers fill it through setContent and the listener setters
 * before showing it. setView copies the texts into the layout and hides each part whose text is
 * empty. setListener makes either button call its listener with the stored data and then close the
 * dialog. onStart sizes and places the window from gravity. Views are looked up through a HashMap
 * cache that onDestroyView clears, show adds the fragment with commitAllowingStateLoss, and
 * onDestroy drops both listeners.
 */
package com.vellara.app.widgets.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vellara.app.R;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BaseMvpDialogFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CommonTipsDialog<T> extends BaseMvpDialogFragment<Object, BasePresenter<Object>> {
	private ConfirmListener<T> onSureListener;
	private CancelListener<T> onCancelListener;
	/**
	 * Shown as is; unlike the title and buttons, empty content is not hidden.
	 */
	private String content = "";
	private String cancelText;
	private String sureText;
	private String title;
	/**
	 * Passed back unchanged to whichever listener fires; may be null.
	 */
	private T data;
	private int gravity = Gravity.CENTER;
	/**
	 * Raw map from boxed view id to View, filled lazily by _$_findCachedViewById.
	 */
	private HashMap cachedViews;

	/**
	 * These static accessors let the anonymous click listeners read the private fields; each takes
	 * the dialog instance.
	 */
	public static final CancelListener getCancelListener(CommonTipsDialog dialog) {
		return dialog.onCancelListener;
	}

	public static final Object getData(CommonTipsDialog dialog) {
		return dialog.data;
	}

	public static final ConfirmListener getSureListener(CommonTipsDialog dialog) {
		return dialog.onSureListener;
	}

	@Override
	public void setListener() {
		((GradientButton) _$_findCachedViewById(R.id.gb_cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				CancelListener listener = CommonTipsDialog.getCancelListener(CommonTipsDialog.this);
				if (listener != null) {
					listener.onCancel(CommonTipsDialog.getData(CommonTipsDialog.this));
				}
				// Dismisses whether or not a listener is set, after the listener has run; state
				// loss is allowed so a click after state is saved does not throw.
				CommonTipsDialog.this.dismissAllowingStateLoss();
			}
		});
		((GradientButton) _$_findCachedViewById(R.id.gb_sure)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				ConfirmListener listener = CommonTipsDialog.getSureListener(CommonTipsDialog.this);
				if (listener != null) {
					listener.onConfirm(CommonTipsDialog.getData(CommonTipsDialog.this));
				}
				CommonTipsDialog.this.dismissAllowingStateLoss();
			}
		});
	}

	@Override
	public int getContentViewId() {
		return R.layout.common_tips_dialog;
	}

	@Override
	public void setView() {
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			// getDialog can be null here, so the title is removed only when a dialog exists.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		TextView tv_title = (TextView) this._$_findCachedViewById(R.id.tv_title);
		Intrinsics.checkExpressionValueIsNotNull(tv_title, "tv_title");
		tv_title.setText((CharSequence) this.title);
		TextView tv_content = (TextView) this._$_findCachedViewById(R.id.tv_content);
		Intrinsics.checkExpressionValueIsNotNull(tv_content, "tv_content");
		tv_content.setText((CharSequence) this.content);
		GradientButton gb_cancel = (GradientButton) this._$_findCachedViewById(R.id.gb_cancel);
		Intrinsics.checkExpressionValueIsNotNull(gb_cancel, "gb_cancel");
		gb_cancel.setText((CharSequence) this.cancelText);
		GradientButton gb_sure = (GradientButton) this._$_findCachedViewById(R.id.gb_sure);
		Intrinsics.checkExpressionValueIsNotNull(gb_sure, "gb_sure");
		gb_sure.setText((CharSequence) this.sureText);
		GradientButton gb_cancel2 = (GradientButton) this._$_findCachedViewById(R.id.gb_cancel);
		Intrinsics.checkExpressionValueIsNotNull(gb_cancel2, "gb_cancel");
		// cancelText, sureText and title are never null here, because the constructor sets them
		// and setContent checks each one.
		int visibility;
		// Empty text hides a button. The same rule hides an
		// empty title, and the title defaults to "".
		if (((CharSequence) this.cancelText).length() == 0) {
			// 1 marks empty text, and the next step maps it to View.GONE; 0 maps to View.VISIBLE.
			visibility = 1;
		} else {
			visibility = 0;
		}

		if (visibility != 0) {
			visibility = View.GONE;
		} else {
			visibility = View.VISIBLE;
		}

		gb_cancel2.setVisibility(visibility);
		GradientButton gb_sure2 = (GradientButton) this._$_findCachedViewById(R.id.gb_sure);
		Intrinsics.checkExpressionValueIsNotNull(gb_sure2, "gb_sure");
		byte flag;
		if (((CharSequence) this.sureText).length() == 0) {
			flag = 1;
		} else {
			flag = 0;
		}

		if (flag != 0) {
			// 8 and 0 are the values of View.GONE and View.VISIBLE.
			flag = 8;
		} else {
			flag = 0;
		}

		gb_sure2.setVisibility(flag);
		TextView tv_title2 = (TextView) this._$_findCachedViewById(R.id.tv_title);
		Intrinsics.checkExpressionValueIsNotNull(tv_title2, "tv_title");
		if (((CharSequence) this.title).length() == 0) {
			flag = 1;
		} else {
			flag = 0;
		}

		if (flag != 0) {
			flag = 8;
		} else {
			flag = 0;
		}

		tv_title2.setVisibility(flag);
		View view_line = this._$_findCachedViewById(R.id.view_line);
		Intrinsics.checkExpressionValueIsNotNull(view_line, "view_line");
		// The divider shows only when both buttons do: for cancel "" and sure "OK", 1 | 0 = 1, so
		// the line is GONE.
		if (((CharSequence) this.cancelText).length() == 0) {
			flag = 1;
		} else {
			flag = 0;
		}

		if (((byte) flag | (((CharSequence) this.sureText).length() == 0 ? 1 : 0)) != 0) {
			visibility = View.GONE;
		} else {
			visibility = View.VISIBLE;
		}

		view_line.setVisibility(visibility);
	}

	public void findView() {
	}

	@Override
	public void initBefore() {
	}

	/**
	 * Only stores the values; they reach the views when setView runs, so call this before showing.
	 * Each string must be non-null, and "" hides that title or button.
	 */
	public final void setContent(String title, String content, String cancel, String sure, T data) {
		Intrinsics.checkParameterIsNotNull(title, "title");
		Intrinsics.checkParameterIsNotNull(content, "content");
		Intrinsics.checkParameterIsNotNull(cancel, "cancel");
		Intrinsics.checkParameterIsNotNull(sure, "sure");
		this.title = title;
		this.content = content;
		this.cancelText = cancel;
		this.sureText = sure;
		this.data = data;
	}

	public final int getGravity() {
		return gravity;
	}

	/** Where the dialog sits on the screen (a Gravity value; centred unless set). */
	public final void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public final void setConfirmListener(CommonTipsDialog.ConfirmListener<T> onMakeSureListener) {
		Intrinsics.checkParameterIsNotNull(onMakeSureListener, "onMakeSureListener");
		this.onSureListener = onMakeSureListener;
	}

	public final void setCancelListener(CommonTipsDialog.CancelListener<T> cancelListener) {
		this.onCancelListener = cancelListener;
	}

	@Override
	public void onStart() {
		super.onStart();
		this.applyWindowStyle();
	}

	private void applyWindowStyle() {
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams attributes = window.getAttributes();
				// The gravity field is read here, so setGravity must be called before onStart to
				// affect this showing.
				attributes.gravity = gravity;
				// Width is the screen width less DensityUtil.dip2px(context, 60F); if those return
				// 1080 and 180, the window is 900 px wide.
				attributes.width = DensityUtil.getScreenWidth(this.getContext()) - DensityUtil.dip2px(this.getContext(), 60F);
				attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
				window.setAttributes(attributes);
				window.setBackgroundDrawable((Drawable) (new ColorDrawable(Color.TRANSPARENT)));
			}
		}

	}

	@Override
	protected BasePresenter<Object> createPresenter() {
		// No presenter is created; the dialog has no MVP logic of its own.
		return null;
	}

	public void onDestroyView() {
		super.onDestroyView();
		// Cached views belong to the destroyed view hierarchy, so the map is emptied before a new
		// view can be created.
		this._$_clearFindViewByIdCache();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		Intrinsics.checkParameterIsNotNull(manager, "manager");
		// A second show while the fragment is already added does nothing. commitAllowingStateLoss
		// lets it be added after state is saved, where DialogFragment.show's plain commit would
		// throw.
		if (!this.isAdded()) {
			manager.beginTransaction().add((Fragment) this, tag).commitAllowingStateLoss();
		}

	}

	@Override
	public void onDestroy() {
		// Clearing the listeners stops the fragment holding caller objects after it is destroyed.
		this.onSureListener = (ConfirmListener) null;
		this.onCancelListener = (CancelListener) null;
		super.onDestroy();
	}

	public void _$_clearFindViewByIdCache() {
		if (this.cachedViews != null) {
			this.cachedViews.clear();
		}

	}

	public View _$_findCachedViewById(int id) {
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}

		// A null result, from an id missing in the layout, is stored, but get then returns null
		// again, so the lookup repeats on every call.
		View view = (View) this.cachedViews.get(id);
		if (view == null) {
			View rootView = this.getView();
			// Before the view exists or after it is destroyed, this returns null without caching,
			// and the Intrinsics checks in setView then throw.
			if (rootView == null) {
				return null;
			}

			view = rootView.findViewById(id);
			this.cachedViews.put(id, view);
		}

		return view;
	}

	/**
	 * Cancel and sure default to the skin strings, so both buttons show unless setContent
	 * blanks them.
	 */
	public CommonTipsDialog() {
		String text = BaseApp.getApplication().getString(com.vellara.skin.R.string.dy_cancel);
		Intrinsics.checkExpressionValueIsNotNull(text, "BaseApp.getApplication()….skin.R.string.dy_cancel)");
		this.cancelText = text;
		text = BaseApp.getApplication().getString(com.vellara.skin.R.string.dy_sure);
		Intrinsics.checkExpressionValueIsNotNull(text, "BaseApp.getApplication()…ya.skin.R.string.dy_sure)");
		this.sureText = text;
		this.title = "";
	}

	/**
	 * Called with the dialog's data when cancel is tapped, just before the dialog closes.
	 */
	public interface CancelListener<T> {
		void onCancel(T data);
	}

	/**
	 * Called with the dialog's data when sure is tapped, just before the dialog closes.
	 */
	public interface ConfirmListener<T> {
		void onConfirm(T data);
	}
}
