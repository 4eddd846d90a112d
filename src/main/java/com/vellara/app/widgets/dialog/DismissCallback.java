/*
 * Single-method callback whose onDismiss takes no arguments and returns nothing.
 */
package com.vellara.app.widgets.dialog;

public interface DismissCallback {

    void onDismiss();
}
