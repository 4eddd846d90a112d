/*
 * Singleton factory that picks a trend reporter by the template entry's event id.
 */
package com.garradex.miya.community.report;

import com.garradex.miya.service.report.ReportEntry;

public final class TrendOperateReportManager {

    public static final TrendOperateReportManager INSTANCE = new TrendOperateReportManager();

    /**
     * Maps miyaBar0102 to the list reporter, dynamicDetail0101 to the detail reporter,
     * selfDynamic0101 and selfDynamic0202 to the personal reporter, and circleDetail0101 to the
     * group detail reporter. A null event id or any other id returns null. Each call builds a new
     * reporter wrapping the given entry, so nothing is cached between calls.
     */
    public final TrendOperateReport getTrendReport(ReportEntry reportEntry) {
        TrendOperateReport trendOperateReport = null;
        if (reportEntry.getEventId() != null) {
            String eventId = reportEntry.getEventId();
            if ("miyaBar0102".equals(eventId)) {
                trendOperateReport = new TrendListOperateReport(reportEntry);
            } else if ("dynamicDetail0101".equals(eventId)) {
                trendOperateReport = new TrendDetailOperateReport(reportEntry);
            } else if ("selfDynamic0101".equals(eventId)) {
                trendOperateReport = new PersonalTrendOperateReport(reportEntry);
            } else if ("selfDynamic0202".equals(eventId)) {
                trendOperateReport = new PersonalTrendOperateReport(reportEntry);
            } else if ("circleDetail0101".equals(eventId)) {
                trendOperateReport = new GroupDetailTrendOperateReport(reportEntry);
            }
        }
        return trendOperateReport;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private TrendOperateReportManager() {
    }
}
