// Stand-in for qigsaw's SplitUpdateReporter.
package com.iqiyi.android.qigsaw.core.splitreport;

import java.util.List;

public interface SplitUpdateReporter {
    void onUpdateOK(String oldSplitInfoVersion, String newSplitInfoVersion, List<String> updateSplits);

    void onUpdateFailed(String oldSplitInfoVersion, String newSplitInfoVersion, int errorCode);

    void onNewSplitInfoVersionLoaded(String newSplitInfoVersion);
}
