/*
 * Declares the operations an audio room engine backend exposes: lifecycle (init, deinit, token
 * renewal, join and leave), role and mute control, sound effects and volumes, network tests,
 * stream publishing and playback, accompaniment music, room sharing and status queries. LiveEngine
 * adds a join that takes a ChannelInfo and a callback.
 */
package com.fenlario.lib.liveapi;

import android.os.Handler;

import com.fenlario.lib.liveapi.agora.sound.SoundEffect;

import java.util.List;

public interface LiveManager {

    void init(long sdkAppID);

    void deinit();

    void renewToken(String token);

    void joinChannel();

    void leaveChannel();

    void onConnectLost();

    void setSoundType(SoundEffect soundEffect);

    List<SoundEffect> getSoundEffectList();

    void changeAudioProfile(int sceneType);


    void muteAllRemoteAudioStreams(boolean mute);

    void muteLocalAudioStream(boolean mute);

    void setHandler(Handler handler);

    void switchRole(boolean isBroadcaster);

    void enableEchoRemove(boolean isOn);

    void enableNoiseReduce(boolean isOn, long seconds);

    void enableLastmileTest();

    void disableLastmileTest();

    boolean startPublishing(String streamId);

    boolean stopPublishing();

    /**
     * Takes both a uid and a stream id, matching the two ways LiveModels identifies speakers.
     */
    void muteRemoteAudioStream(long uid, String streamId, boolean mute);

    boolean startPlay(String streamId);

    boolean stopPlay(String streamId);

    void enableInEarMonitoring(boolean enable);

    void adjustRecordingSignalVolume(int volume);

    void adjustPlaybackSignalVolume(int volume);

    void enableMic();

    void disableMic();

    void enableMicEnforce(boolean enable);

    //伴奏相关
    void startAccompany(String url, boolean mixBgm, boolean playBgm, int loopCount);

    void stopAccompany(int stopType);

    int pauseAccompany();

    int resumeAccompany();

    void adjustAudioMixingVolume(int volume);

    long getAccompanyFileTotalTimeByMs();

    /**
     * Takes the seek position as an int of milliseconds while the getters return long, so a
     * position beyond Integer.MAX_VALUE ms cannot be passed.
     */
    int setAccompanyFileCurrentPlayedTimeByMs(int dwTimeMs);

    long getAccompanyFileCurrentPlayedTimeByMs();

    boolean isAccompanyPlayEnd();

    //房间共享
    void startRoomSharing(String srcRoomId, String targetRoomId);

    void stopRoomSharing();

    //获取当前直播的streamId
    String getMyPublishingStreamId();

    //获取当前sdk类型
    int getSdkType();

    int pause();

    int resume();

    boolean isOW();

    boolean isInitTMGEngine();

    boolean isConnected();

    boolean isBroadcaster();
}
