/*
 * Receives the GuideHandle when a guide page is shown and when it is dismissed.
 */
package com.talrelin.miya.guide.callback;

import com.talrelin.miya.guide.a.GuideHandle;

public interface GuidePageListener {
    void onDismiss(GuideHandle guideHandle);

    void onShow(GuideHandle guideHandle);
}
