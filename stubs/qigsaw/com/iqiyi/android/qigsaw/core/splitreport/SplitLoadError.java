// Stand-in for qigsaw's SplitLoadError: a split that failed to load, with its error code.
package com.iqiyi.android.qigsaw.core.splitreport;

public final class SplitLoadError extends SplitBriefInfo {

    public final int errorCode;
    public final Throwable cause;

    public SplitLoadError(SplitBriefInfo info, int errorCode, Throwable cause) {
        super(info.splitName, info.version, info.builtIn);
        this.errorCode = errorCode;
        this.cause = cause;
    }
}
