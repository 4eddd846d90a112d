/*
 * Shared click handler for the blocked-voice flag: it only shows a toast saying the other room has
 * blocked your voice, and one stateless instance serves every seat.
 */
package com.talrelin.miya.anchorroom.view;

import android.view.View;

import com.dalvenix.core.ui.ToastUtils;

final class BlockedVoiceClickListener implements View.OnClickListener {
    public static final BlockedVoiceClickListener INSTANCE = new BlockedVoiceClickListener();

    @Override
    public final void onClick(View it) {
        ToastUtils.show("对方房间屏蔽了你的语音");
    }
}
