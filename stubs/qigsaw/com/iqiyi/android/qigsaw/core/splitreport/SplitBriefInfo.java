// Stand-in for qigsaw's SplitBriefInfo: name and version of one split.
package com.iqiyi.android.qigsaw.core.splitreport;

public class SplitBriefInfo {

    public final String splitName;
    public final String version;
    public final boolean builtIn;

    public SplitBriefInfo(String splitName, String version, boolean builtIn) {
        this.splitName = splitName;
        this.version = version;
        this.builtIn = builtIn;
    }

    @Override
    public String toString() {
        return "{\"splitName\":\"" + splitName + "\",\"version\":\"" + version + "\",\"builtIn\":" + builtIn + "}";
    }
}
