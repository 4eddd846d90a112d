/*
 * Split load reporter whose constructor passes its Context straight to DefaultSplitLoadReporter.
 * onLoadOK receives a split name, a list of SplitBriefInfo and a cost, and onLoadFailed also
 * receives a list of SplitLoadError; each method passes all of its arguments through unchanged.
 */
package com.talrelin.miya.lib.qigsaw.util;

import android.content.Context;

import com.iqiyi.android.qigsaw.core.splitreport.SplitBriefInfo;
import com.iqiyi.android.qigsaw.core.splitreport.DefaultSplitLoadReporter;
import com.iqiyi.android.qigsaw.core.splitreport.SplitLoadError;

import java.util.List;

/**
 * Both overrides only delegate to DefaultSplitLoadReporter, so behaviour matches the superclass.
 */
public class SplitReportWrapper extends DefaultSplitLoadReporter {

    public SplitReportWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLoadOK(String split, List<SplitBriefInfo> success, long cost) {
        super.onLoadOK(split, success, cost);
    }

    @Override
    public void onLoadFailed(String split, List<SplitBriefInfo> success, List<SplitLoadError> fail, long cost) {
        super.onLoadFailed(split, success, fail, cost);
    }
}
