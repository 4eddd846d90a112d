/*
 * Qigsaw calls onStartInstallOK once splits are installed; this override turns the installed list
 * and the cost in milliseconds into one info log line under the SplitNotifier tag.
 */
package com.talrelin.miya.lib.qigsaw.util;

import android.content.Context;

import com.dalvenix.core.log.Logger2;
import com.iqiyi.android.qigsaw.core.splitreport.SplitBriefInfo;
import com.iqiyi.android.qigsaw.core.splitreport.SplitInstallReporter;

import java.util.List;

/**
 * Install reporter: logs each split install that succeeded and what it cost.
 */
public class SplitNotifier implements SplitInstallReporter {

    private final Context context;

    public SplitNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void onStartInstallOK(List<SplitBriefInfo> installedSplits, long cost) {
        // The list is joined by its own toString, so each split appears as SplitBriefInfo prints
        // itself.
        Logger2.info("SplitNotifier", "splits installed: " + installedSplits + ", cost:" + cost + "ms");
    }
}
