// Stand-in for Zego Express's media player, a device here: a resource loads (error 0) and plays,
// pauses and stops with no sound.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;

public class ZegoMediaPlayer {

    ZegoMediaPlayer() {
    }

    public void loadResource(String path, final IZegoMediaPlayerLoadResourceCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onLoadResourceCallback(0);
                }
            });
        }
    }

    public void start() {
    }

    public void stop() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void enableAux(boolean enable) {
    }

    public void setVolume(int volume) {
    }
}
