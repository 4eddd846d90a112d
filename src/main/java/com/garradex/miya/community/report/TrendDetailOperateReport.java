/*
 * Maps the trend detail page's actions to codes 1 to 9, leaving out 5. Share, code 3, is mapped by
 * no other subclass here. The inherited getReportEntry builds the k3-tagged entry, and unmapped
 * actions give null.
 */
package com.garradex.miya.community.report;

import com.garradex.miya.service.report.ReportEntry;

import static com.garradex.miya.community.report.TrendOperateReportKt.*;

public final class TrendDetailOperateReport extends TrendOperateReport {

    private final ReportEntry mReportEntry;

    public TrendDetailOperateReport(ReportEntry mReportEntry) {
        super(mReportEntry);
        this.mReportEntry = mReportEntry;
        getMOptionMap().put(TREND_LIKE, "1");
        getMOptionMap().put(TREND_UNLIKE, "2");
        getMOptionMap().put(TREDN_SHARE, "3");
        getMOptionMap().put(TREND_COMMENT, "4");
        getMOptionMap().put(TREDN_MORE, "6");
        getMOptionMap().put(TREND_EJECT_REPLY, "7");
        getMOptionMap().put(TREND_DELETE, "8");
        getMOptionMap().put(TREND_REPORT, "9");
    }
}
