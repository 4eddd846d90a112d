/*
 * Music module service that acts as the RoomPlayerFactory and hands out room music player views.
 * It declares a dependency on ILiveService and keeps the instance passed in its start arguments.
 * It is subscribed to the core event bus from onStart until onStop.
 */
package com.vellara.app.music.service;

import android.content.Context;
import android.os.Handler;

import com.garradex.miya.service.room.music.IMusicRoomPlayer;
import com.fenlario.lib.liveapi.ILiveService;
import com.vellara.app.music.room.RoomPlayerFactory;
import com.vellara.app.music.player.RoomMusicPlayerView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.DependOn;

/**
 * AbsXService的子类，提供对模块公开的服务
 */
@DependOn(value = ILiveService.class)
public class MusicModuleService extends AbsXService implements RoomPlayerFactory{

    private Handler mHandler;

    private ILiveService mLiveService;

    @Override
    public void onStart(ApiRequest... args) {
        super.onStart(args);
        // Expects the first argument to be the ILiveService instance; with no arguments this
        // throws, and with another type it throws ClassCastException.
        mLiveService = (ILiveService) args[0];
        mHandler = getHandler();
        CoreEventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreEventBus.unregister(this);
    }

    @Override
    public IMusicRoomPlayer createMusicView(Context context) {
        // Returns a new view on every call; nothing is cached or reused.
        return new RoomMusicPlayerView(context);
    }
}
