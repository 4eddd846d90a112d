package com.vellara.app.user.ui.mewo.intimate.record;

import com.garradex.miya.service.intimate.IntimateEvent;

/**
 * What the record presenter calls: show a page of the apply log, or load it again from page 1.
 */
public interface IntimateRecordView {
    void showRecordList(IntimateEvent.IntimateRecordEvent event);

    void refresh();
}
