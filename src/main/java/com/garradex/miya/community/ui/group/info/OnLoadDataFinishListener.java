/*
 * Declares one no-argument callback method, onFinish.
 */
package com.garradex.miya.community.ui.group.info;

public interface OnLoadDataFinishListener {
    void onFinish();
}
