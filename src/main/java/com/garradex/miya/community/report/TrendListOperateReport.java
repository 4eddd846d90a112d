/*
 * Maps the trend list's actions to codes 12 to 20 and overrides entry building to keep the
 * template entry's extra key-value pairs.
 */
package com.garradex.miya.community.report;

import com.garradex.miya.service.report.ReportEntry;

import java.util.Map;

import static com.garradex.miya.community.report.TrendOperateReportKt.*;

/**
 * miyaBar0102
 */
public final class TrendListOperateReport extends TrendOperateReport {

    private final ReportEntry mReportEntry;

    public TrendListOperateReport(ReportEntry mReportEntry) {
        super(mReportEntry);
        this.mReportEntry = mReportEntry;
        getMOptionMap().put(TREND_FOLLOW_ENTER_ROOM, "12");
        getMOptionMap().put(TREND_ORDER, "13");
        getMOptionMap().put(TREDN_MORE, "14");
        getMOptionMap().put(TREND_REPORT, "15");
        getMOptionMap().put(TREND_DELETE, "16");
        getMOptionMap().put(TREND_CANCEL, "17");
        getMOptionMap().put(TREND_LIKE, "18");
        getMOptionMap().put(TREND_UNLIKE, "19");
        getMOptionMap().put(TREND_COMMENT, "20");
    }

    /**
     * Unlike the base version, this copies every pair of the template entry into a new entry with
     * the same event id and then writes k3. A template k3 is therefore overwritten. For example,
     * TREND_LIKE yields the template pairs plus k3 set to 18. An unmapped option returns null.
     */
    public ReportEntry getReportEntry(String option) {
        ReportEntry entry = null;
        String name = getMOptionMap().get(option);
        if (name != null) {
            entry = new ReportEntry(mReportEntry.getEventId());
            for (Map.Entry<String, String> entry1 : mReportEntry.getEntry().entrySet()) {
                entry.put(entry1.getKey(), entry1.getValue());
            }
            entry.put("k3", name);
        }
        return entry;
    }
}
