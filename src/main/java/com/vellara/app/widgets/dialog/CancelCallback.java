/*
 * Single-method callback whose onCancel takes no arguments and returns nothing.
 */
package com.vellara.app.widgets.dialog;

public interface CancelCallback {

    void onCancel();
}
