/*
 * Contract pairing a layout resource id with an onUpdate hook receiving a ViewHolder.
 */
package com.vellara.app.widgets.dialog;

public interface UpdatableDialog {

    int getLayoutResId();

    void onUpdate(ViewHolder viewHolder);

}
