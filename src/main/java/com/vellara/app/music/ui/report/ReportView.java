/*
 * Callbacks through which ReportPresenter shows report reasons and result messages.
 */
package com.vellara.app.music.ui.report;

import java.util.List;

public interface ReportView {
    void showReportReasons(List<String> reasons);

    void showMessage(String message);
}
