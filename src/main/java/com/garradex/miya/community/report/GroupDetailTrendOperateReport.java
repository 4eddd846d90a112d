/*
 * Fills the inherited option map for the group detail page with codes 9 to 18, skipping 12. The
 * base getReportEntry then turns an action key into an entry carrying that code under k3. The
 * manager picks this class for the event id circleDetail0101, and actions not mapped here yield
 * null.
 */
package com.garradex.miya.community.report;

import com.garradex.miya.service.report.ReportEntry;

import static com.garradex.miya.community.report.TrendOperateReportKt.*;

public final class GroupDetailTrendOperateReport extends TrendOperateReport {

    private final ReportEntry mReportEntry;

    public GroupDetailTrendOperateReport(ReportEntry mReportEntry) {
        super(mReportEntry);
        this.mReportEntry = mReportEntry;
        // TREND_LIKE maps to "9", so a like on this page is reported with k3 set to 9.
        getMOptionMap().put(TREND_LIKE, "9");
        getMOptionMap().put(TREND_UNLIKE, "10");
        getMOptionMap().put(TREND_COMMENT, "11");
        getMOptionMap().put(TREDN_MORE, "13");
        getMOptionMap().put(TREND_FOLLOW_ENTER_ROOM, "14");
        getMOptionMap().put(TREND_ORDER, "15");
        getMOptionMap().put(TREND_DELETE, "16");
        getMOptionMap().put(TREND_REPORT, "17");
        getMOptionMap().put(TREND_CANCEL, "18");
    }
}
