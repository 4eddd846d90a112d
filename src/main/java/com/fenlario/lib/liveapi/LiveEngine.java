/*
 * Extends LiveManager with setup that takes an online flag and a join that takes a ChannelInfo and
 * a callback. It also lets callers pick the underlying LiveManager by type or fetch it.
 */
package com.fenlario.lib.liveapi;

import android.os.Handler;

public interface LiveEngine extends LiveManager{
    interface JoinCallback {
        void onJoinSuccess();

        void onJoinFail(int errorCode);
    }

    void init(long sdkAppID, boolean isOnline);

    void joinChannel(ChannelInfo channelInfo, JoinCallback callback);

    void setLiveManger(int type);

    LiveManager getLiveManager();

    ChannelInfo getChannelBuilder();

    @Override
    void setHandler(Handler handler);
}
