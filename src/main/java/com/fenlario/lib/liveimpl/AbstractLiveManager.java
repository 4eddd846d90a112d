/*
 * Base implementation of the LiveManager contract for SDK-specific managers to extend. Most calls
 * log the request and mirror it into the shared LiveSession, and room lifecycle changes are
 * announced as CoreEventBus events. The constructor receives the session, and LiveSvr hands the
 * same object to every manager, so state written here is visible whichever manager is active.
 * Publishing, playback and accompaniment-pause calls return fixed values here, and
 * readAssetsFileToList loads and caches sound effect definitions from an asset JSON file.
 */
package com.fenlario.lib.liveimpl;

import android.os.Handler;

import com.fenlario.lib.liveapi.LiveManager;
import com.fenlario.lib.liveapi.LiveModels;
import com.fenlario.lib.liveapi.NuWaInitializer;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.util.JsonUtils;
import com.dalvenix.core.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLiveManager implements LiveManager {

    /**
     * Static, so every manager instance and subclass in the process shares the same speaker info
     * object and volume list.
     */
    private static NuWaInitializer sSpeakersInfo = new NuWaInitializer();
    private static List<Object> sAudioVolumeInfos = new ArrayList<>();

    private int mSdkType;

    public static NuWaInitializer getSpeakersInfo() {
        return sSpeakersInfo;
    }

    public static List<Object> getAudioVolumeInfos() {
        return sAudioVolumeInfos;
    }

    protected long mUid;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the manager;
     * LiveSvr.setHandler later replaces it in every manager.
     */
    protected Handler mHandler = new Handler();
    protected LiveSession mLiveSession;

    /**
     * Cache of parsed sound effects, filled once by readAssetsFileToList and handed out by
     * reference.
     */
    List<SoundEffect> mSoundEffectList = new ArrayList<>();


    public AbstractLiveManager(LiveSession liveSession, int sdkType) {
        mLiveSession = liveSession;
        mSdkType = sdkType;
    }

    @Override
    public void init(long uid) {
        // Only records the uid; the session is not touched, so LiveSvr sets the session uid
        // separately when joining.
        mUid = uid;
    }

    @Override
    public void deinit() {

    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void joinChannel() {
        // The base join only posts a reconnect room event and leaves the session's connected flag
        // unchanged.
        CoreEventBus.post(new LiveModels.RoomEventReconnect());
    }

    @Override
    public void leaveChannel() {
        CoreEventBus.post(new LiveModels.RoomEventLeave());
    }

    public void onLeaveChannelSuccess() {
        Logger2.info("LiveService", "onLeaveChannelSuccess");
        // Connected is cleared before RoomEventEnd is posted, so subscribers that call
        // isConnected() in response already see false.
        mLiveSession.setConnected(false);
        CoreEventBus.post(new LiveModels.RoomEventEnd());
    }

    @Override
    public void switchRole(boolean broadcaster) {
        Logger2.info("LiveService", "switchRole %b", broadcaster);
        mLiveSession.setBroadcaster(broadcaster);
    }

    @Override
    public void renewToken(String token) {
        Logger2.info("LiveService", "renewToken");
        mLiveSession.setToken(token);
    }

    @Override
    public void onConnectLost() {
        Logger2.info("LiveService", "onConnectLost");
        mLiveSession.setConnected(false);
    }

    /**
     * 耳返
     *
     * @param enabled true: use the ear monitor
     *                false: do not use the ear monitor
     */
    @Override
    public void enableInEarMonitoring(boolean enabled) {
        Logger2.info("LiveService", "enableInEarMonitoring: enabled %b", enabled);
        mLiveSession.setInEarMonitoring(enabled);
    }

    @Override
    public void startAccompany(String path, boolean loopback, boolean replace, int cycle) {
        Logger2.info("LiveService", "startAccompany path: %s, loopback: %b, replace: %b, cycle: %d", path, loopback, replace, cycle);
        // Only the accompanying flag is recorded; path, loopback, replace and cycle are logged but
        // not stored.
        mLiveSession.setAccompanying(true);
    }

    @Override
    public void stopAccompany(int currentTimeMs) {
        Logger2.info("LiveService", "stopAccompany currentTimeMs: %d", currentTimeMs);
        mLiveSession.setAccompanying(false);
    }

    @Override
    public int pauseAccompany() {
        Logger2.info("LiveService", "pauseAccompany");
        // Returns 0 without touching the session; resume and pause at the end of the class do the
        // same.
        return 0;
    }

    @Override
    public int resumeAccompany() {
        Logger2.info("LiveService", "resumeAccompany");
        return 0;
    }

    /**
     * 设置人声音量
     */
    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        // Stores the volume with no logging or range check; the session starts at 100.
        mLiveSession.setPlaybackVolume(volume);
    }


    /**
     * 是否是主播
     */
    @Override
    public boolean isBroadcaster() {
        return mLiveSession.isBroadcaster();
    }

    @Override
    public boolean isOW() {
        return mLiveSession.isOW();
    }

    @Override
    public void enableMic() {
        Logger2.info("LiveService", "enableMic");
        mLiveSession.setMicEnabled(true);
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        // Only logged; the mixing volume is not stored in the session.
        Logger2.info("LiveService", "adjustAudioMixingVolume volume: %d", volume);
    }

    @Override
    public void disableMic() {
        Logger2.info("LiveService", "disableMic");
        mLiveSession.setMicEnabled(false);
    }

    /**
     * 是否已连接上房间
     */
    @Override
    public boolean isConnected() {
        return mLiveSession.isConnected();
    }

    @Override
    public void changeAudioProfile(int audioProfile) {
        Logger2.info("LiveService", "changeAudioProfile %d", audioProfile);
        mLiveSession.setAudioProfile(audioProfile);
    }

    /**
     * 是否停止本地音频流的播放
     */
    @Override
    public void muteLocalAudioStream(boolean muted) {
        Logger2.info("LiveService", "muteLocalAudioStream %b", muted);
        mLiveSession.setLocalAudioMuted(muted);
    }


    /**
     * 接受/停止其他用户的音频流，包括后续流。
     */
    @Override
    public void muteAllRemoteAudioStreams(boolean muted) {
        Logger2.info("LiveService", "muteAllRemoteAudioStreams %b", muted);
        mLiveSession.setAllRemoteAudioMuted(muted);
    }

    @Override
    public void muteRemoteAudioStream(long uid, String token, boolean muted) {
        Logger2.info("LiveService", "muteRemoteAudioStream %d %b", uid, muted);
        // The token argument is ignored here; only the uid decides which entry of the muted map
        // changes.
        mLiveSession.setRemoteAudioMuted(uid, muted);
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
    }

    @Override
    public int getSdkType() {
        return mSdkType;
    }

    @Override
    public boolean startPublishing(String roomId) {
        // Publishing and play calls return true unconditionally in the base class.
        return true;
    }

    @Override
    public boolean stopPublishing() {
        return true;
    }

    @Override
    public String getMyPublishingStreamId() {
        return "";
    }

    @Override
    public boolean startPlay(String roomId) {
        return true;
    }

    @Override
    public boolean stopPlay(String roomId) {
        return true;
    }

    @Override
    public void startRoomSharing(String roomId, String streamId) {
        Logger2.info("LiveService", "startRoomSharing");
    }

    @Override
    public void stopRoomSharing() {
        Logger2.info("LiveService", "stopRoomSharing");
    }

    public List<SoundEffect> readAssetsFileToList(String soundName) {
        // The asset is read and logged on every call, even when the cache is already filled.
        String soundJson = SystemUtils.readAsset(BaseApp.getApplication(), soundName);
        Logger2.info("LiveService", "readAssetsFileToList soundJson: %s ", soundJson);
        try {
            // Parsing happens only while the cache is empty, so later calls return the first
            // parsed list whatever soundName they pass; a second call with a different asset name
            // still returns the first asset's effects.
            if (mSoundEffectList.size() == 0) {
                mSoundEffectList.clear();
                mSoundEffectList.addAll(JsonUtils.fromJsonList(soundJson, SoundEffect.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CoreEventBus.crashIfDebug(e, "readAssetsFileToList json parse to list error");
        }
        // Returns the field itself, so callers share the cache and can modify it.
        return mSoundEffectList;
    }

    @Override
    public int resume() {
        Logger2.info("LiveService", "resume");
        return 0;
    }

    @Override
    public int pause() {
        Logger2.info("LiveService", "pause");
        return 0;
    }
}
