package com.vellara.app.order.ui.setting;

/** What VoiceRecordButton asks its host (VoiceInView) to do when a touch starts and ends a recording. */
public interface VoiceRecordCallback {
    boolean startRecording();

    boolean stopRecording();
}
