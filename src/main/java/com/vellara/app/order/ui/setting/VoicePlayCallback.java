package com.vellara.app.order.ui.setting;

/** What VoicePlayButton asks its host (VoiceInView) before it starts or stops playing: true lets it. */
public interface VoicePlayCallback {
    boolean startPlayback();

    boolean onPlayStopped();
}
