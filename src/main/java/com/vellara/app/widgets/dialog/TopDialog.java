/*
 * Adapts the top dialog to a layout-driven content holder. onCreateView inflates getLayoutResId
 * into a DialogHolder, and setUiBeforShow later hands that same holder to onUpdate, so the view
 * must be created first.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.view.View;

/**
 * desc   : 设置到顶部的基础Dialog
 */
public abstract class TopDialog extends TopBaseDialog implements DialogContent {

    protected DialogHolder contentHolder;

    public TopDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        contentHolder = new DialogHolder(getContext(), getLayoutResId());
        return contentHolder.getView();
    }

    @Override
    public void setUiBeforShow() {
        onUpdate(contentHolder);
    }
}
