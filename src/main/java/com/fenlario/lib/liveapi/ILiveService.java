package com.fenlario.lib.liveapi;

/**
 * The voice-room service as the rest of the app looks it up; LiveSvr implements it.
 */
public interface ILiveService extends LiveEngine {

    /** The current voice channel session. */
    LiveMarker getLiveSession();
}
