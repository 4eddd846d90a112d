/*
 * Keeps a single MediaPlayer in a process-wide singleton, so only one clip plays at a time. play
 * releases any current player, then prepares the new one asynchronously and starts it once it is
 * ready. Completion or an error releases the player and tells the caller's listener. player and
 * playingPath are the shared state: play sets both together, and release clears both together,
 * which stop, stop(path) and the completion and error callbacks all go through.
 */
package com.vellara.app.common;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dalvenix.core.log.Logger;

/**
 * Plays one voice clip (a file path or URL) at a time; starting another stops the one playing.
 */
public final class CommonAudioManager {

    public interface AudioPlayListener {
        void onComplete();

        void onError();
    }

    private static final CommonAudioManager INSTANCE = new CommonAudioManager();

    private MediaPlayer player;
    private String playingPath;

    private CommonAudioManager() {
    }

    public static CommonAudioManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stopping first releases the previous clip without calling its listener; an empty or null
     * path then reports onError right away.
     */
    public void play(String path, boolean loop, final AudioPlayListener listener) {
        stop();
        if (TextUtils.isEmpty(path)) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        playingPath = path;
        try {
            mp.setDataSource(path);
            mp.setLooping(loop);
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer m) {
                    m.start();
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    release();
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer m, int what, int extra) {
                    release();
                    if (listener != null) {
                        listener.onError();
                    }
                    // Returning true marks the error handled, so MediaPlayer doesn't also call the
                    // completion listener.
                    return true;
                }
            });
            // prepareAsync keeps loading off the caller's thread, and start waits for onPrepared.
            // With loop true MediaPlayer reports no completion, so the clip runs until it is
            // stopped or fails.
            mp.prepareAsync();
        } catch (Exception e) {
            Logger.logThrowable("CommonAudioManager play " + path, e);
            release();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /** True while path is the clip playing. */
    public boolean isPlaying(String path) {
        // Checks only that a player exists for this path, so it is also true while the clip is
        // preparing or paused.
        return player != null && path != null && path.equals(playingPath);
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        release();
    }

    /** Stops the clip if path is the one playing. */
    public void stop(String path) {
        if (isPlaying(path)) {
            release();
        }
    }

    public void release() {
        if (player != null) {
            try {
                // stop throws IllegalStateException while the player is still preparing; release
                // runs either way.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
            player = null;
        }
        playingPath = null;
    }
}
