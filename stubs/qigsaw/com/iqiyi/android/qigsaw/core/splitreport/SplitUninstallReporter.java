// Stand-in for qigsaw's SplitUninstallReporter.
package com.iqiyi.android.qigsaw.core.splitreport;

import java.util.List;

public interface SplitUninstallReporter {
    void onUninstallOK(List<String> uninstalledSplits, long cost);
}
