/*
 * Split uninstall reporter built from a Context that goes straight to the superclass;
 * onUninstallOK receives the requested module names and the cost and passes both through
 * unchanged.
 */
package com.talrelin.miya.lib.qigsaw.util;

import android.content.Context;

import com.iqiyi.android.qigsaw.core.splitreport.DefaultSplitUninstallReporter;

import java.util.List;

/**
 * The only override delegates to DefaultSplitUninstallReporter, so behaviour is unchanged.
 */
public class SplitReportSummary extends DefaultSplitUninstallReporter {

    public SplitReportSummary(Context context) {
        super(context);
    }

    @Override
    public void onUninstallOK(List<String> requestedModules, long cost) {
        super.onUninstallOK(requestedModules, cost);
    }
}
