package com.vellara.app.widgets.dialog;

/** A dialog whose content is a layout: the layout to inflate, and the step that fills it. */
public interface DialogContent {
    int getLayoutResId();

    void onUpdate(DialogHolder helper);
}
