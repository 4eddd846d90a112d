// Stand-in for qigsaw's DefaultSplitUninstallReporter: logs the outcome.
package com.iqiyi.android.qigsaw.core.splitreport;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class DefaultSplitUninstallReporter implements SplitUninstallReporter {

    protected final Context context;

    public DefaultSplitUninstallReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onUninstallOK(List<String> uninstalledSplits, long cost) {
        Log.i("SplitUninstallReporter", "Uninstall " + uninstalledSplits + " OK, cost " + cost + " ms");
    }
}
