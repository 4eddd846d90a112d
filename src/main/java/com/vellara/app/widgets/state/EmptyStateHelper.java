/*
 * Wraps a content view, which must already sit in a ViewGroup, in a FrameLayout that takes its
 * place and also holds one empty view. show and hide flip which of the two is visible. The frame
 * is marked by its tag, so wrapping the same content again reuses the frame instead of nesting
 * another one. A centred TextView is the default empty view, and setEmptyText writes into the
 * first TextView found inside whatever empty view is set.
 */
package com.vellara.app.widgets.state;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An empty state shown in place of a content view (a list): the content's slot in its parent
 * becomes a frame that holds the content and the empty view, one of them visible at a time.
 */
public class EmptyStateHelper {
    protected final View content;
    protected final FrameLayout frame;
    private View emptyView;

    protected EmptyStateHelper(View content) {
        this.content = content;
        ViewGroup parent = (ViewGroup) content.getParent();
        // The tag marks a frame this helper built. In such a frame the content is child 0, so
        // removing every child after it clears earlier empty views.
        if (parent instanceof FrameLayout && parent.getTag() == EmptyStateHelper.class) {
            frame = (FrameLayout) parent;
            frame.removeViews(1, frame.getChildCount() - 1);
        } else {
            frame = new FrameLayout(content.getContext());
            frame.setTag(EmptyStateHelper.class);
            // The frame takes the content's index and layout params, so the parent places it where
            // the content was, while the content fills the frame.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            frame.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        TextView text = new TextView(content.getContext());
        text.setGravity(Gravity.CENTER);
        setEmptyView(text);
    }

    public static EmptyStateHelper create(View content) {
        return new EmptyStateHelper(content);
    }

    protected void setEmptyView(View view) {
        if (emptyView != null) {
            frame.removeView(emptyView);
        }
        emptyView = view;
        // A new empty view stays hidden until show() is called.
        view.setVisibility(View.GONE);
        frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        emptyView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content's size in the layout.
        content.setVisibility(View.INVISIBLE);
    }

    public void hide() {
        emptyView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /** Sets the text of the empty view (its first text view). */
    public void setEmptyText(CharSequence text) {
        TextView view = firstText(emptyView);
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Searches depth-first in child order and returns null when there is no TextView, in which
     * case setEmptyText does nothing.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
