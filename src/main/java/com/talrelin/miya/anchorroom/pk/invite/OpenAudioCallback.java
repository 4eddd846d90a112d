/*
 * Dialog confirm listener used by the random-match button. Confirming posts an OpenAudioEvent with
 * uid 0 rather than any anchor's uid.
 */
package com.talrelin.miya.anchorroom.pk.invite;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.widgets.dialog.CommonTipsDialog;
import com.dalvenix.core.CoreEventBus;

/**
 * 打开麦克风
 */
public final class OpenAudioCallback implements CommonTipsDialog.ConfirmListener<String> {
    OpenAudioCallback() {}

    @Override
    public void onConfirm(String str) {
        CoreEventBus.post(new RoomEvent.OpenAudioEvent(Long.valueOf(0L)));
    }
}
