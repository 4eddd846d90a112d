// Stand-in for qigsaw's SplitInstallReporter.
package com.iqiyi.android.qigsaw.core.splitreport;

import java.util.List;

public interface SplitInstallReporter {
    /**
     * Only this callback here; qigsaw's interface also declares failure and deferred-install
     * callbacks.
     */
    void onStartInstallOK(List<SplitBriefInfo> installedSplits, long cost);
}
