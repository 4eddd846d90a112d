// Stand-in for Zego Express's engine (voice rooms and streams), a device here: there is no sound.
// Logging in to a room, publishing (taking the mic) and playing streams succeed, and each reports
// its CONNECTED / PUBLISHING / PLAYING state with error 0 to the event handler, so the room's code
// goes on.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * Keeps at most one engine in a static field, and a second createEngine call returns it with its
 * first handler; the profile is never read. Each success report is posted to the main looper, so
 * it arrives after the call returns.
 */
public final class ZegoExpressEngine {

    private static ZegoExpressEngine engine;

    private final IZegoEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(handler);
        }
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static synchronized void destroyEngine(Object callback) {
        engine = null;
    }

    private void report(Runnable event) {
        if (handler != null) {
            main.post(event);
        }
    }

    public void loginRoom(final String roomID, ZegoUser user, ZegoRoomConfig config) {
        report(new Runnable() {
            @Override
            public void run() {
                handler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject());
            }
        });
    }

    /**
     * Unlike Zego Express, which reports DISCONNECTED, a logout reports nothing here.
     */
    public void logoutRoom() {
    }

    public void renewToken(String roomID, String token) {
    }

    public void startPublishingStream(final String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        report(new Runnable() {
            @Override
            public void run() {
                handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject());
            }
        });
    }

    public void stopPublishingStream() {
    }

    public void startPlayingStream(final String streamID) {
        report(new Runnable() {
            @Override
            public void run() {
                handler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject());
            }
        });
    }

    public void stopPlayingStream(String streamID) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void muteSpeaker(boolean mute) {
    }

    public void enableHeadphoneMonitor(boolean enable) {
    }

    public void startSoundLevelMonitor() {
    }

    public void stopSoundLevelMonitor() {
    }

    public void setAudioConfig(ZegoAudioConfig config) {
    }

    /** No sound to change here: the preset is only logged. */
    public void setVoiceChangerPreset(ZegoVoiceChangerPreset preset) {
        android.util.Log.i("ZegoExpressEngine", "setVoiceChangerPreset " + preset);
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }
}
