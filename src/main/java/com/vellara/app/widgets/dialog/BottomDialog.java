/*
 * Layout-driven bottom dialog: onCreateView inflates the subclass's layout into a DialogHolder,
 * and setUiBeforShow hands that same holder to onUpdate, so the view must be created before the UI
 * is set.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.view.View;

public abstract class BottomDialog extends BottomBaseDialog implements DialogContent {

    protected DialogHolder viewHolder;

    public BottomDialog(Context context) {
        // No content view is passed, so only the panel slide plays, without the content scale.
        super(context);
    }

    @Override
    public View onCreateView() {
        viewHolder = new DialogHolder(getContext(), getLayoutResId());

        return viewHolder.getRootView();
    }

    @Override
    public void setUiBeforShow() {
        onUpdate(viewHolder);
    }
}
