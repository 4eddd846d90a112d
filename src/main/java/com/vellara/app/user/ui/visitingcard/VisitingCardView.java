package com.vellara.app.user.ui.visitingcard;

/**
 * What the visiting card's presenter tells its page: the server's answer to a report, and that
 * the face photo was deleted.
 */
public interface VisitingCardView {
    void onReportCommitted(String response);

    void onFacePhotoDeleted();
}
