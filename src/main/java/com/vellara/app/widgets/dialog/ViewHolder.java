/*
 * Wraps an inflated layout and caches child lookups in a SparseArray keyed by view id, so repeated
 * calls on the same id search the tree once. The setters return this for chaining. Each setter
 * requires the id to exist in the layout, because the found view is used without a null check.
 */
package com.vellara.app.widgets.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
	private final Context context;
	private final SparseArray<View> views;
	private View rootView;

	/**
	 * Inflates with no parent, so the root element's layout_ attributes are not applied.
	 */
	public ViewHolder(Context context, int layoutResId) {
		this.context = context;
		views = new SparseArray<View>();
		rootView = View.inflate(this.context, layoutResId, null);
	}

	public ViewHolder(Context context, ViewGroup container, int layoutResId) {
		this.context = context;
		views = new SparseArray<View>();
		// The container supplies LayoutParams for the root, but attachToRoot false leaves adding
		// the view to the caller.
		rootView = LayoutInflater.from(context).inflate(layoutResId, container, false);
	}

	/**
	 * Unchecked cast: asking for the wrong view type fails with ClassCastException at the caller.
	 */
	public <T extends View> T getView(int viewId) {
		return findViewCached(viewId);
	}

	@TargetApi(16)
	public ViewHolder setBackground2(int viewId, Drawable background) {
		findViewCached(viewId).setBackground(background);
		return this;
	}

	public ViewHolder setBackgroundResource2(int viewId, int resId) {
		findViewCached(viewId).setBackgroundResource(resId);
		return this;
	}

	public ViewHolder setText3(int viewId, CharSequence text) {
		((TextView) findViewCached(viewId)).setText(text);
		return this;
	}

	public ViewHolder setTextColor2(int viewId, int textColor) {
		((TextView) findViewCached(viewId)).setTextColor(textColor);
		return this;
	}

	public ViewHolder setVisibility2(int viewId, int visibility) {
		findViewCached(viewId).setVisibility(visibility);
		return this;
	}

	public ViewHolder setOnClickListener2(int viewId, View.OnClickListener onClickListener) {
		findViewCached(viewId).setOnClickListener(onClickListener);
		return this;
	}

	public View getRootView() {
		return rootView;
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T findViewCached(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = rootView.findViewById(viewId);
			// A missing id is cached as null, so its lookup repeats on each call.
			views.put(viewId, view);
		}
		return (T) view;
	}
}
