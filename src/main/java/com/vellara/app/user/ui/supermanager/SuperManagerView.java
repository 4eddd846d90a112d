/*
 * Callback through which both super manager dialogs receive an integer top-state result.
 */
package com.vellara.app.user.ui.supermanager;

public abstract interface SuperManagerView {
    public abstract void updateTopState(int result);
}
