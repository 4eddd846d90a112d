/*
 * Callbacks a voice-sign recording screen implements to show progress and results.
 */
package com.vellara.app.user.ui.voice;

public interface VoiceSignRecordView {
    void onCommitResult(boolean success);

    void onRecordStopped();

    void showFileDamaged();

    void showPlaybackProgress();

    void showRecordingProgress(int seconds);
}
