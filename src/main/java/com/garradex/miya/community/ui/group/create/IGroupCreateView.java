/*
 * Three view callbacks with no state or required call order in this code.
 */
package com.garradex.miya.community.ui.group.create;

public interface IGroupCreateView {

    void finishActivity();

    void nextViewEnable(boolean nextEnable);

    void dismissProgressDialog();
}
