/*
 * Maps like, unlike and comment to codes 1, 2 and 3 for the personal trend list. The manager uses
 * this class for both selfDynamic0101 and selfDynamic0202, and any other action gets a null entry.
 */
package com.garradex.miya.community.report;

import com.garradex.miya.service.report.ReportEntry;

import static com.garradex.miya.community.report.TrendOperateReportKt.*;

/**
 * 个人动态列表页面
 */
public final class PersonalTrendOperateReport extends TrendOperateReport {
    private final ReportEntry mReportEntry;

    public PersonalTrendOperateReport(ReportEntry mReportEntry) {
        super(mReportEntry);
        this.mReportEntry = mReportEntry;
        getMOptionMap().put(TREND_LIKE, "1");
        getMOptionMap().put(TREND_UNLIKE, "2");
        getMOptionMap().put(TREND_COMMENT, "3");
    }

}
