/*
 * Single-method callback whose onAction takes no arguments and returns nothing.
 */
package com.vellara.app.widgets.dialog;

public interface ActionCallback {

    void onAction();
}
