// Stand-in for Zego Express's media player, a device here: a resource loads (error 0) and plays,
// pauses and stops with no sound; it lasts as long as its MP3 frames say, its progress is the
// device's clock while it plays, and at its end the player tells its event handler PLAY_ENDED.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public class ZegoMediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerEventHandler eventHandler;
    private long duration;
    /** The time played before the last start or resume. */
    private long played;
    /** The clock at the last start or resume while playing, else -1. */
    private long since = -1;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            played = duration;
            since = -1;
            if (eventHandler != null) {
                eventHandler.onMediaPlayerStateUpdate(ZegoMediaPlayer.this, ZegoMediaPlayerState.PLAY_ENDED, 0);
            }
        }
    };

    ZegoMediaPlayer() {
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        eventHandler = handler;
    }

    public void loadResource(String path, final IZegoMediaPlayerLoadResourceCallback callback) {
        stop();
        duration = mp3Millis(path);
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onLoadResourceCallback(0);
                }
            });
        }
    }

    public void start() {
        played = 0;
        resume();
    }

    public void stop() {
        main.removeCallbacks(end);
        played = 0;
        since = -1;
    }

    public void pause() {
        if (since >= 0) {
            played += SystemClock.elapsedRealtime() - since;
            since = -1;
        }
        main.removeCallbacks(end);
    }

    public void resume() {
        if (since >= 0) return;
        since = SystemClock.elapsedRealtime();
        main.postDelayed(end, Math.max(0, duration - played));
    }

    public long getTotalDuration() {
        return duration;
    }

    public long getCurrentProgress() {
        return since < 0 ? played : Math.min(duration, played + SystemClock.elapsedRealtime() - since);
    }

    public void enableAux(boolean enable) {
    }

    public void setVolume(int volume) {
    }

    /** The length of an MP3 file in ms: its Layer III frames after any ID3v2 tag, 0 when unreadable. */
    static long mp3Millis(String path) {
        byte[] b;
        try {
            b = Files.readAllBytes(Paths.get(path));
        } catch (IOException | RuntimeException e) {
            return 0;
        }
        int i = b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3'
                ? 10 + ((b[6] & 0x7F) << 21 | (b[7] & 0x7F) << 14 | (b[8] & 0x7F) << 7 | (b[9] & 0x7F)) : 0;
        int[] mpeg1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int[] mpeg2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        double seconds = 0;
        while (i + 4 <= b.length && (b[i] & 0xFF) == 0xFF && (b[i + 1] & 0xE6) == 0xE2) {
            int version = (b[i + 1] >> 3) & 3, bitrate = (b[i + 2] >> 4) & 15, rate = (b[i + 2] >> 2) & 3;
            if (version == 1 || bitrate == 0 || bitrate == 15 || rate == 3) break;
            int sampleRate = new int[]{44100, 48000, 32000}[rate] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
            int kbps = (version == 3 ? mpeg1 : mpeg2)[bitrate];
            int samples = version == 3 ? 1152 : 576;
            i += samples / 8 * kbps * 1000 / sampleRate + ((b[i + 2] >> 1) & 1);
            seconds += (double) samples / sampleRate;
        }
        return Math.round(seconds * 1000);
    }
}
