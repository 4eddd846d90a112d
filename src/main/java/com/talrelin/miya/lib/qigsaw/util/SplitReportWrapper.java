package com.talrelin.miya.lib.qigsaw.util;

import android.content.Context;

import com.iqiyi.android.qigsaw.core.splitreport.SplitBriefInfo;
import com.iqiyi.android.qigsaw.core.splitreport.b_2;
import com.iqiyi.android.qigsaw.core.splitreport.g_2;

import java.util.List;

/**
 * Both overrides only delegate to b_2, so behaviour matches the superclass.
 */
public class SplitReportWrapper extends b_2 {

    public SplitReportWrapper(Context context) {
        super(context);
    }

    @Override
    public void a(String split, List<SplitBriefInfo> success, long cost) {
        super.a(split, success, cost);
    }

    @Override
    public void a(String split, List<SplitBriefInfo> success, List<g_2> fail, long cost) {
        super.a(split, success, fail, cost);
    }
}
