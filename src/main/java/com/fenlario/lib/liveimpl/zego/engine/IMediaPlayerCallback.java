/*
 * Callback contract for media playback start, pause, resume, stop and end, plus errors carrying an
 * integer code.
 */
package com.fenlario.lib.liveimpl.zego.engine;

public interface IMediaPlayerCallback {
    public void onPlayStart();
    public void onPlayPause();
    public void onPlayResume();
    public void onPlayStop();
    public void onPlayEnd();
    public void onPlayError(int errorCode);
}
