/*
 * Inflates one dialog layout when built and serves its root under several getter names, all
 * returning the same view. Child views are found with findViewById on first use and cached by id
 * in a SparseArray. Every setter goes through that cache and returns the holder, so calls can be
 * chained.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/** A dialog's inflated layout, with its views looked up once by id. */
public class DialogHolder {
    private final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    public DialogHolder(Context context, int layoutResId) {
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied to
        // it.
        this.rootView = LayoutInflater.from(context).inflate(layoutResId, null);
    }

    public View getRootView() {
        return rootView;
    }

    public View getView() {
        return rootView;
    }

    public View getContainerView() {
        return rootView;
    }

    public View getContentView() {
        return rootView;
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id that is not in the layout caches null and is looked up again next time; callers
        // then get null, and the setters throw NullPointerException.
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View findViewById(int id) {
        return getView(id);
    }

    public View findView(int id) {
        return getView(id);
    }

    /**
     * The view under id must be a TextView, or the cast throws ClassCastException; setTextColor
     * has the same rule.
     */
    public DialogHolder setText(int id, CharSequence text) {
        ((android.widget.TextView) getView(id)).setText(text);
        return this;
    }

    public DialogHolder setTextColor(int id, int color) {
        ((android.widget.TextView) getView(id)).setTextColor(color);
        return this;
    }

    public DialogHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public DialogHolder setBackground(int id, android.graphics.drawable.Drawable background) {
        getView(id).setBackground(background);
        return this;
    }

    /**
     * The view under id must be an ImageView, or the cast throws ClassCastException.
     */
    public DialogHolder setImageResource(int id, int resId) {
        ((android.widget.ImageView) getView(id)).setImageResource(resId);
        return this;
    }
}
