/*
 * Holds the mutable state of one voice-room session in a private SessionState object, and its
 * getters and setters read or write that object's fields. reset() swaps in a fresh SessionState,
 * so every field, including the listener and the per-user mute map, returns to its default at
 * once; the constructor uses reset() to create the initial state. Because setters write through
 * the current state object, values set before a reset are gone after it.
 */
package com.fenlario.lib.liveimpl;

import com.fenlario.lib.liveapi.LiveEngine;
import com.fenlario.lib.liveapi.LiveMarker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveSession implements LiveMarker {
    /**
     * Never null: the constructor sets it through reset(), and afterwards it is only ever
     * replaced.
     */
    private SessionState state;

    public LiveSession() {
        reset();
    }

    public void setSdkType(int sdkType) {
        state.sdkType = sdkType;
    }

    public void reset() {
        state = new SessionState();
    }

    public void setUid(long uid) {
        state.uid = uid;
    }

    public String getChannelId() {
        return state.channelId;
    }

    public void setChannelId(String channelId) {
        state.channelId = channelId;
    }

    public boolean isBroadcaster() {
        return state.broadcaster;
    }

    public void setBroadcaster(boolean broadcaster) {
        state.broadcaster = broadcaster;
    }

    public void setRemoteAudioMuted(long uid, boolean muted) {
        // Only muted users are kept in the map, and unmuting removes the entry, so presence in the
        // map means muted; muting uid 7 and then unmuting it leaves the map empty.
        if (muted) {
            state.mutedRemoteStreams.put(uid, muted);
        } else {
            state.mutedRemoteStreams.remove(uid);
        }
    }

    public LiveEngine.JoinCallback getListener() {
        return state.listener;
    }

    public void setListener(LiveEngine.JoinCallback listener) {
        state.listener = listener;
    }

    public boolean isConnected() {
        return state.connected;
    }

    public void setConnected(boolean connected) {
        state.connected = connected;
    }

    public void setDynamicKey(String dynamicKey) {
        state.dynamicKey = dynamicKey;
    }

    public String getToken() {
        return state.token;
    }

    public void setToken(String token) {
        state.token = token;
    }

    public boolean isOW() {
        return state.ow;
    }

    public boolean isMicEnabled() {
        return state.micEnabled;
    }

    public void setMicEnabled(boolean micEnabled) {
        state.micEnabled = micEnabled;
    }

    public void setLocalAudioMuted(boolean localAudioMuted) {
        state.localAudioMuted = localAudioMuted;
    }

    public void setAllRemoteAudioMuted(boolean allRemoteAudioMuted) {
        state.allRemoteAudioMuted = allRemoteAudioMuted;
        // Turning the global mute off also drops every per-user mute, while turning it on leaves
        // the map unchanged.
        if (!allRemoteAudioMuted) {
            state.mutedRemoteStreams.clear();
        }
    }

    public int getAudioProfile() {
        return state.audioProfile;
    }

    public void setAudioProfile(int audioProfile) {
        state.audioProfile = audioProfile;
    }

    public void setAccompanying(boolean accompanying) {
        state.accompanying = accompanying;
    }

    public void setInEarMonitoring(boolean inEarMonitoring) {
        state.inEarMonitoring = inEarMonitoring;
    }

    public void setPlaybackVolume(int playbackVolume) {
        state.playbackVolume = playbackVolume;
    }

    private class SessionState {
        private int sdkType;
        private String channelId;
        private String token;
        private String dynamicKey;
        private long uid;
        private boolean broadcaster;
        private boolean ow;
        private boolean micEnabled;
        private boolean localAudioMuted;
        private boolean allRemoteAudioMuted;
        private LiveEngine.JoinCallback listener;
        private boolean accompanying;
        private boolean inEarMonitoring;
        private int playbackVolume;

        /**
         * A ConcurrentHashMap keyed by boxed uids, so it can be read and changed concurrently
         * without external locking.
         */
        private Map<Long, Boolean> mutedRemoteStreams;
        private boolean connected;
        private int audioProfile;

        private SessionState() {
            channelId = "";
            broadcaster = false;
            ow = false;
            micEnabled = false;
            localAudioMuted = false;
            allRemoteAudioMuted = false;
            accompanying = false;
            // Defaults are audio profile 1, playback volume 100 and an empty channel id; token,
            // dynamic key, listener, uid and sdkType keep Java defaults of null or 0.
            audioProfile = 1;
            mutedRemoteStreams = new ConcurrentHashMap<>();
            connected = false;
            inEarMonitoring = false;
            playbackVolume = 100;
        }

    }
}
