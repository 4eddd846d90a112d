/*
 * Connects the app's live-audio session model to the ZEGO Express engine, covering rooms, stream
 * playback and publishing, the microphone and background music. init() creates the engine once,
 * along with a media player for accompaniment tracks. Every later call reaches the engine through
 * ZegoExpressEngine.getEngine() and does nothing on the engine side when that returns null, so
 * init must run before joinChannel and deinit undoes it. The fields mediaPlayer,
 * publishingStreamId and isEngineInit are shared across methods, and almost every override also
 * calls the matching super method.
 */
package com.fenlario.lib.liveimpl.zego.engine;

import com.fenlario.lib.liveapi.LiveModels;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.fenlario.lib.liveapi.config.SessionHolder;
import com.fenlario.lib.liveimpl.AbstractLiveManager;
import com.fenlario.lib.liveimpl.LiveSession;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger2;

import kotlin.jvm.internal.Intrinsics;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.List;

/**
 * zego Manager
 */
final public class ZegoManager extends AbstractLiveManager {

    /**
     * The single instance of the empty Companion holder; its private constructor prevents other
     * instances.
     */
    public static final ZegoManager.Companion Companion = new ZegoManager.Companion();

    private static final String TAG = "ZegoManager";

    /**
     * Stops init from creating a second engine; deinit resets it, and isInitTMGEngine reports it.
     */
    private boolean isEngineInit;

    /**
     * The engine's event handler, which muteRemoteAudioStream also asks for a user's stream id
     * when none is given.
     */
    private ZegoEventHandler zegoHandler;

    /**
     * Plays accompaniment files. It is null when createMediaPlayer failed or after deinit, so
     * every use checks for null first.
     */
    private ZegoMediaPlayer mediaPlayer;

    /**
     * An empty string means nothing is being published. startPublishing sets it, stopPublishing
     * clears it, and getMyPublishingStreamId returns it.
     */
    private String publishingStreamId = "";

    public ZegoManager(LiveSession liveSession) {
        super(liveSession, 3);
    }

    @Override
    public void init(long uid) {
        // super.init runs before the guard, so the base class is initialised on every call even
        // when the engine already exists.
        super.init(uid);
        Logger2.info(TAG, "init()");
        // A repeat call returns here and keeps the existing engine, handler and media player.
        if (isEngineInit) return;
        isEngineInit = true;

        ZegoEngineProfile profile = new ZegoEngineProfile();
        // The session id and token from SessionHolder are used as the engine's appID and appSign.
        profile.appID = SessionHolder.instance.getSessionId();
        profile.appSign = SessionHolder.instance.getToken();
        profile.application = BaseApp.getApplication();
        profile.scenario = ZegoScenario.GENERAL;
        zegoHandler = new ZegoEventHandler(uid);
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(profile, zegoHandler);

        // When this returns null, the accompaniment methods do nothing and the progress getters
        // return 0.
        mediaPlayer = engine.createMediaPlayer();
        if (mediaPlayer != null) {
            // Aux stays off so player audio is not mixed into the published stream until a track
            // has loaded.
            mediaPlayer.enableAux(false);
            mediaPlayer.setEventHandler(new IZegoMediaPlayerEventHandler() {
                @Override
                public void onMediaPlayerStateUpdate(ZegoMediaPlayer player, ZegoMediaPlayerState state, int errorCode) {
                    // Only PLAY_ENDED is forwarded, as an AudioMixingFinished event on
                    // CoreEventBus; other states and error codes are ignored.
                    if (state == ZegoMediaPlayerState.PLAY_ENDED) CoreEventBus.post(new LiveModels.AudioMixingFinished());
                }
            });
            Logger2.info(TAG, "createMediaPlayer create sucess");
        } else
            Logger2.info(TAG, "createMediaPlayer create fail");
    }

    @Override
    public void startAccompany(String path, boolean replace, boolean loopback, int cycle) {
        super.startAccompany(path, replace, loopback, cycle);
        Logger2.info(TAG, "startAccompany(),path:" + path);

        // The current track is stopped before the new one loads. replace, loopback and cycle go
        // only to super, and this player does not use them.
        if (mediaPlayer != null) mediaPlayer.stop();
        if (mediaPlayer != null) {
            // Loading happens asynchronously, so playback starts in the callback rather than here.
            mediaPlayer.loadResource(path, new IZegoMediaPlayerLoadResourceCallback() {
                @Override
                public final void onLoadResourceCallback(int result) {
                    // A result of 0 means the track loaded, so mixing is enabled and playback
                    // starts; any other code is only logged and the player stays stopped.
                    if (result == 0) {
                        // mediaPlayer is checked again because deinit may set the field to null
                        // before this callback runs.
                        if (mediaPlayer != null) mediaPlayer.enableAux(true);
                        if (mediaPlayer != null) mediaPlayer.start();
                        Logger2.info(TAG, "onLoadResourceCallback: success");
                    } else {
                        Logger2.info(TAG, "onLoadResourceCallback: errors = " + result);
                    }
                }
            });
        }

    }

    @Override
    public void stopAccompany(int id) {
        super.stopAccompany(id);
        Logger2.info(TAG, "stopAccompany(),path:" + id);
        // id is only logged and passed to super; the one player is stopped whatever id is given.
        if (mediaPlayer != null) mediaPlayer.enableAux(false);
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    @Override
    public int pauseAccompany() {
        Logger2.info(TAG, "pauseAccompany()");
        // Pausing turns aux off after the pause, and resumeAccompany reverses these steps in the
        // opposite order.
        if (mediaPlayer != null) mediaPlayer.pause();
        if (mediaPlayer != null) mediaPlayer.enableAux(false);
        return super.pauseAccompany();
    }

    @Override
    public int resumeAccompany() {
        Logger2.info(TAG, "resumeAccompany()");
        if (mediaPlayer != null) mediaPlayer.resume();
        if (mediaPlayer != null) mediaPlayer.enableAux(true);
        return super.resumeAccompany();
    }

    @Override
    public void joinChannel() {
        super.joinChannel();
        String roomId = mLiveSession.getChannelId();
        Logger2.info(TAG, "joinChannel(), roomId:" + roomId + ",mLiveSession.permissionKey:" + (mLiveSession.getToken() != null ? "***" : null));
        // onJoinSuccess is reported right after the login call is made, without waiting for any
        // room-state callback from the engine.
        loginRoom(roomId);

        ZegoExpressEngine zegoEngine =  ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            zegoEngine.startSoundLevelMonitor();
        }

        this.mLiveSession.getListener().onJoinSuccess();
    }

    /**
     * 登录房间
     * @param roomId 房间id
     */
    private void loginRoom(String roomId) {
        // The room user id is the uid string kept from init.
        ZegoUser user = new ZegoUser(String.valueOf(mUid));
        ZegoRoomConfig config = new ZegoRoomConfig();

        String permissionKey = mLiveSession.getToken();
        // The token is set only when it is non-empty; otherwise the room config keeps its
        // defaults.
        if (permissionKey != null && permissionKey.length() > 0) {
            config.token = mLiveSession.getToken();
        }

        // The session's audio profile is applied before login, using the same mapping as
        // changeAudioProfile.
        changeAudioProfile(mLiveSession.getAudioProfile());
        final ZegoExpressEngine zegoEngine =  ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            zegoEngine.loginRoom(roomId, user, config);
        }
    }

    @Override
    public void renewToken(String token) {
        super.renewToken(token);
        Logger2.info(TAG, "renewToken(),token:" + (token != null ? "***" : null));
        if (this.mLiveSession != null) {
            String roomId = this.mLiveSession.getChannelId();
            // Renewal needs a non-empty room id and a non-empty token, and it is skipped when the
            // token equals the stored one, so repeating the same token never reaches the engine.
            if (roomId != null && roomId.length() > 0 && (token != null && token.length() > 0)) {
                String value = this.mLiveSession != null ? this.mLiveSession.getToken() : null;
                if (!Intrinsics.areEqual(token, value)) {
                    // The token is stored in the session first, so a later loginRoom picks up the
                    // new value.
                    this.mLiveSession.setToken(token);
                    ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
                    if (zegoEngine != null){
                        zegoEngine.renewToken(this.mLiveSession.getChannelId(), token);
                    }

                }
            }
        }
    }

    @Override
    public void startRoomSharing(String targetRoomId, String targetOpenId) {
        super.startRoomSharing(targetRoomId, targetOpenId);
        // Room sharing makes no engine call here; it only logs and delegates to super.
        Logger2.info(TAG, "startRoomSharing(),targetRoomID:" + targetRoomId + ",targetOpenID:" + targetOpenId);
    }

    @Override
    public void stopRoomSharing() {
        super.stopRoomSharing();
        Logger2.info(TAG, "stopRoomSharing()");
    }

    @Override
    public void leaveChannel() {
        Logger2.info(TAG, "leaveChannel() ");

        // Teardown order is: stop the sound level monitor, stop sharing, log out of the room, stop
        // accompaniment, then run the base leaveChannel.
        ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            zegoEngine.stopSoundLevelMonitor();
        }

        stopRoomSharing();

        ZegoExpressEngine zegoEngine1 =  ZegoExpressEngine.getEngine();
        if (zegoEngine1 != null) {
            zegoEngine1.logoutRoom();
        }

        if (mediaPlayer != null) mediaPlayer.stop();
        if (mediaPlayer != null) mediaPlayer.enableAux(false);
        super.leaveChannel();
    }

    @Override
    public void deinit() {
        super.deinit();
        Logger2.info(TAG, "deinit()");
        // The engine is destroyed with no completion callback. Resetting isEngineInit lets a later
        // init create a fresh engine and media player.
        ZegoExpressEngine.destroyEngine(null);
        isEngineInit = false;
        if (mediaPlayer != null) mediaPlayer.stop();
        if (mediaPlayer != null) mediaPlayer.enableAux(false);
        mediaPlayer = null;
    }

    @Override
    public boolean startPlay(String streamId) {
        Logger2.info(TAG, "startPlay(),streamId:" + streamId);

        // A null stream id returns false without reaching the engine or super. With no engine,
        // super still runs and its result is returned.
        if (streamId != null) {
            ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
            if (zegoEngine != null) {
                zegoEngine.startPlayingStream(streamId);
            }
            return super.startPlay(streamId);
        } else {
            return false;
        }
    }

    @Override
    public boolean stopPlay(String streamId) {
        Logger2.info(TAG, "stopPlay(),streamId:" + streamId);

        if (streamId != null) {
            ZegoExpressEngine zegoEngine =  ZegoExpressEngine.getEngine();
            if (zegoEngine != null){
                zegoEngine.stopPlayingStream(streamId);
            }

            return super.stopPlay(streamId);
        } else {
            return false;
        }
    }

    @Override
    public boolean startPublishing(String streamId) {
        Logger2.info(TAG, "startPublishing(),streamId:" + streamId);
        if (streamId != null) {

            // The id is stored before the engine call, so getMyPublishingStreamId reports it even
            // when no engine exists.
            publishingStreamId = streamId;
            ZegoPublisherConfig config = new ZegoPublisherConfig();
            // The stream is published into the session's current room on the main publish channel.
            config.roomID = this.mLiveSession.getChannelId();

            ZegoExpressEngine zegoEngine =  ZegoExpressEngine.getEngine();
            if (zegoEngine != null) {
                zegoEngine.startPublishingStream(publishingStreamId, config, ZegoPublishChannel.MAIN);
            }
            return super.startPublishing(streamId);
        } else {
            return false;
        }
    }

    @Override
    public boolean stopPublishing() {
        Logger2.info(TAG, "stopPublishing()");
        // Stopping publishing also stops accompaniment and mutes the microphone; the 0 passed as
        // id matters only to super.
        stopAccompany(0);
        disableMic();

        ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            zegoEngine.stopPublishingStream();
        }

        publishingStreamId = "";
        return super.stopPublishing();
    }

    @Override
    public void enableMic() {
        Logger2.info(TAG, "enableMic()");
        ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            // Unmuting the engine microphone is how the mic is enabled; disableMic mutes it
            // instead.
            zegoEngine.muteMicrophone(false);
        }
        super.enableMic();
    }

    @Override
    public void disableMic() {
        Logger2.info(TAG, "disableMic()");
        ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            zegoEngine.muteMicrophone(true);
        }
        super.disableMic();
    }

    @Override
    public void muteRemoteAudioStream(long uid, String streamId, boolean mute) {
        super.muteRemoteAudioStream(uid, streamId, mute);

        // A remote user is muted by stopping playback of their stream and unmuted by starting it
        // again. With a null streamId, the id is looked up from uid through the handler, and the
        // method returns quietly if there is no handler or no known stream for that user.
        String streamIdNew = streamId;

        if (streamIdNew == null) {
            if (zegoHandler == null) return;
            streamIdNew = zegoHandler.getUserStreamId(String.valueOf(uid));
            if (streamIdNew == null) return;
        }
        if (mute)
            stopPlay(streamIdNew);
        else
            startPlay(streamIdNew);
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean muted) {
        super.muteAllRemoteAudioStreams(muted);
        Logger2.info(TAG, "muteAllRemoteAudioStreams(),muted:" + muted);
        ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            // Unlike the per-user method, this mutes the speaker, which silences all remote
            // playback at once without stopping any stream.
            zegoEngine.muteSpeaker(muted);
        }
    }

    @Override
    public void enableMicEnforce(boolean enable) {
    }

    @Override
    public void enableEchoRemove(boolean enable) {
    }

    @Override
    public String getMyPublishingStreamId() {
        Logger2.info(TAG, "getMyPublishingStreamId() -> publishingStreamId:" + publishingStreamId);
        return publishingStreamId;
    }

    @Override
    public void enableInEarMonitoring(boolean enable) {
        super.enableInEarMonitoring(enable);
        ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            zegoEngine.enableHeadphoneMonitor(enable);
        }
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        super.adjustAudioMixingVolume(volume);
        // The volume goes to the player unchanged, with no range check here.
        if (mediaPlayer != null) mediaPlayer.setVolume(volume);
    }

    @Override
    public boolean isAccompanyPlayEnd() {
        return true;
    }

    @Override
    public int setAccompanyFileCurrentPlayedTimeByMs(int timeMs) {
        return 0;
    }

    @Override
    public long getAccompanyFileCurrentPlayedTimeByMs() {
        // Progress comes straight from the player and is 0 when there is no player; the
        // total-duration getter below follows the same rule.
        return mediaPlayer != null ? mediaPlayer.getCurrentProgress() : 0L;
    }

    @Override
    public long getAccompanyFileTotalTimeByMs() {
        return mediaPlayer != null ? mediaPlayer.getTotalDuration() : 0L;
    }

    @Override
    public void enableNoiseReduce(boolean enable, long noiseReductionLevel) {
    }

    @Override
    public void enableLastmileTest() {
    }

    @Override
    public void disableLastmileTest() {
    }

    @Override
    public boolean isInitTMGEngine() {
        // This reports whether init has run since the last deinit, not whether createEngine
        // succeeded.
        return isEngineInit;
    }

    @Override
    public void changeAudioProfile(int audioProfile) {
        super.changeAudioProfile(audioProfile);
        final ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            ZegoAudioConfig audioConfig;
            // The mapping is 1 for basic, 2 for standard and 3 for high quality, and any other
            // value, such as 0 or 4, gives standard stereo. Without an engine only super records
            // the profile.
            switch (audioProfile) {
                case 1:
                    audioConfig = new ZegoAudioConfig(ZegoAudioConfigPreset.BASIC_QUALITY);
                    break;
                case 2:
                    audioConfig = new ZegoAudioConfig(ZegoAudioConfigPreset.STANDARD_QUALITY);
                    break;
                case 3:
                    audioConfig = new ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY);
                    break;
                default:
                    audioConfig = new ZegoAudioConfig(ZegoAudioConfigPreset.STANDARD_QUALITY_STEREO);
                    break;
            }
            zegoEngine.setAudioConfig(audioConfig);
        }

    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        // The effect list is read from a bundled asset file by the inherited helper.
        return readAssetsFileToList("zego_sound_effect.json");
    }

    @Override
    public void setSoundType(SoundEffect soundeffect) {
        final ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine != null) {
            // A null sound effect maps to type 0, and the library turns the integer type into a
            // voice changer preset.
            zegoEngine.setVoiceChangerPreset(ZegoVoiceChangerPreset.getZegoVoiceChangerPreset(soundeffect != null ? soundeffect.getSoundType() : 0));
        }
    }

    public static final class Companion {

        private Companion() {

        }

    }
}
