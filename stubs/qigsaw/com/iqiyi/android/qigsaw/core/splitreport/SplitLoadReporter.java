// Stand-in for qigsaw's SplitLoadReporter.
package com.iqiyi.android.qigsaw.core.splitreport;

import java.util.List;

public interface SplitLoadReporter {
    void onLoadOK(String processName, List<SplitBriefInfo> loadedSplits, long cost);

    void onLoadFailed(String processName, List<SplitBriefInfo> loadedSplits, List<SplitLoadError> errors, long cost);
}
