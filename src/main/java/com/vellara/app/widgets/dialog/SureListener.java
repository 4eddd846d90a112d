/*
 * Single-method listener whose onSure takes no arguments and returns nothing.
 */
package com.vellara.app.widgets.dialog;

public interface SureListener {
    void onSure();
}
