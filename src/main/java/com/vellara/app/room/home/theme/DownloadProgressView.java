/*
 * Receives download progress, reported per URL, for display.
 */
package com.vellara.app.room.home.theme;

public interface DownloadProgressView {
    void updateProgress(String url, int progress);
}
