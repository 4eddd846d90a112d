package com.dalvenix.core.connect.service;

/**
 * Keeps the long link up for the logged-in user.
 */
public interface HeartBeatService extends IConnectService {

    void setToken(String token);

    void setUid(long uid);

    void setIsAuthed(boolean authed);

    void checkAndStartService();

    void stopConnect();

    void triggerHeartBeat();
}
