package com.vellara.app.widgets.empty;

import android.view.LayoutInflater;
import android.view.View;

import com.vellara.app.widgets.state.EmptyStateHelper;

/** An empty state over a content view whose empty view is inflated from a layout. */
public class EmptyViewHelper extends EmptyStateHelper {

    private EmptyViewHelper(View content) {
        super(content);
    }

    public static EmptyViewHelper attach(View content) {
        return new EmptyViewHelper(content);
    }

    public void setEmptyResource(int layoutId) {
        setEmptyView(LayoutInflater.from(content.getContext()).inflate(layoutId, frame, false));
    }

    public void showEmpty() {
        show();
    }

    public void showContent() {
        hide();
    }
}
