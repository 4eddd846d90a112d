package com.talrelin.miya.lib.qigsaw.util;

import android.content.Context;

import com.iqiyi.android.qigsaw.core.splitreport.c_2;

import java.util.List;

/**
 * The only override delegates to c_2, so behaviour is unchanged.
 */
public class SplitReportSummary extends c_2 {

    public SplitReportSummary(Context context) {
        super(context);
    }

    @Override
    public void a(List<String> requestedModules, long cost) {
        super.a(requestedModules, cost);
    }
}
