/*
 * Runnable posted by CpRegulationDialog that loads the configured rules URL into its web view. It
 * skips a null view and prints any exception instead of throwing it.
 */
package com.talrelin.miya.module.cp.view.dialog;

import com.lansabex.widget.HWebView;
import com.talrelin.miya.config.AppConfig2;

final class LoadUrlTask implements Runnable {
    final HWebView view;

    @Override
    public final void run() {
        try {
            if (this.view != null) {
                this.view.loadUrl(AppConfig2.getCpRegulationUrl());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    LoadUrlTask(HWebView hWebView) {
        this.view = hWebView;
    }
}
