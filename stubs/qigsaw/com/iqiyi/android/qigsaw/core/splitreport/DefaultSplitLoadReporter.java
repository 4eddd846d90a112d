// Stand-in for qigsaw's DefaultSplitLoadReporter: logs the outcome.
package com.iqiyi.android.qigsaw.core.splitreport;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class DefaultSplitLoadReporter implements SplitLoadReporter {

    private static final String TAG = "SplitLoadReporter";

    protected final Context context;

    public DefaultSplitLoadReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadOK(String processName, List<SplitBriefInfo> loadedSplits, long cost) {
        Log.i(TAG, "Load " + loadedSplits + " in process " + processName + " OK, cost " + cost + " ms");
    }

    @Override
    public void onLoadFailed(String processName, List<SplitBriefInfo> loadedSplits, List<SplitLoadError> errors, long cost) {
        Log.e(TAG, "Load in process " + processName + " failed: " + errors + ", loaded " + loadedSplits + ", cost " + cost + " ms");
    }
}
