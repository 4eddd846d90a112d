package com.dorratro.tt.cocoslib;

/**
 * Runs the engine's calls into the app on the main thread, after a delay in milliseconds.
 */
public interface IPostToMainDelegate {
    void postToMain(Runnable runnable, long delayMillis);
}
