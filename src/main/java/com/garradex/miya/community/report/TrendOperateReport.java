/*
 * Base for the page-specific trend reporters. It holds the page's template entry and a map from
 * action key to code, which subclasses fill in their constructors. getReportEntry returns a new
 * entry carrying the template's event id and the code under k3, or null when the action is not
 * mapped.
 */
package com.garradex.miya.community.report;

import com.garradex.miya.service.report.ReportEntry;

import java.util.HashMap;

public abstract class TrendOperateReport {
    private final ReportEntry mReportEntry;
    private final HashMap<String, String> mOptionMap;

    public TrendOperateReport(ReportEntry mReportEntry) {
        this.mReportEntry = mReportEntry;
        this.mOptionMap = new HashMap();
    }

    public ReportEntry getReportEntry(String option) {
        String name = mOptionMap.get(option);
        ReportEntry reportEntry = null;
        if (name != null) {
            // Only the event id is taken from the template; its other pairs are not carried over.
            reportEntry = new ReportEntry(mReportEntry.getEventId()).put("k3", name);
        }
        return reportEntry;
    }

    /**
     * Subclasses write to this map only from their constructors; the map starts empty.
     */
    protected final HashMap<String, String> getMOptionMap() {
        return mOptionMap;
    }
}
