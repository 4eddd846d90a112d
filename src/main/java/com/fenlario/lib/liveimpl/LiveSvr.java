/*
 * Voice-room service that keeps one LiveManager per SDK type and forwards each ILiveService call
 * to the currently selected manager. onStart creates the shared LiveSession and registers managers
 * under keys 1 and 3, with key 1 as the default; init and joinChannel later select and initialise
 * a manager by SDK type. setHandler must run before most calls, because state-changing requests
 * are posted to that handler and run on its thread. Queries such as isConnected and the
 * accompaniment timing methods run directly on the caller's thread. Logout leaves the channel and
 * tears down every manager.
 */
package com.fenlario.lib.liveimpl;

import android.os.Handler;
import android.util.SparseArray;

import com.fenlario.lib.liveapi.ChannelInfo;
import com.fenlario.lib.liveapi.ILiveService;
import com.fenlario.lib.liveapi.LiveEngine;
import com.fenlario.lib.liveapi.LiveManager;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.fenlario.lib.liveimpl.engine.TmgLiveEngine;
import com.fenlario.lib.liveimpl.zego.engine.ZegoManager;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.ui.ToastUtils;

import java.util.List;

public class LiveSvr extends AbsXService implements ILiveService {

    /**
     * map(sdkType, liveManager)
     */
    private SparseArray<LiveManager> mLiveManagers = new SparseArray<>(2);
    /**
     * 默认使用的SDK Manager
     */
    private LiveManager mLiveManager;

    private ChannelInfo mChannelBuilder;
    private LiveSession mLiveSession;
    private long mUserId;
    /**
     * Null until setHandler runs; onLogout and pauseAccompany check for null, while the other
     * posting methods need it set.
     */
    private Handler mHandler;

    /**
     * Leaves the channel through the current manager, then deinitialises all managers, not just
     * the active one.
     */
    private Runnable mLogout = new Runnable() {
        @Override
        public void run() {
            Logger2.info("LiveService", "onLogout");
            mLiveManager.leaveChannel();
            deinit(true);
        }
    };

    @Override
    public LiveSession getLiveSession() {
        return mLiveSession;
    }

    @Override
    public void onStart(ApiRequest... request) {
        super.onStart(request);
        // Every manager receives this same session, so switching managers keeps the room state.
        mLiveSession = new LiveSession();

        ZegoManager zegoManager = new ZegoManager(mLiveSession);
        //保存Tencent——SDK对象
        mLiveManagers.put(1, new TmgLiveEngine(mLiveSession));
        mLiveManagers.put(3, zegoManager);
        //设置默认SDK
        mLiveManager = mLiveManagers.get(1);
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    /**
     * 选择SDK管理器，然后根据管理器初始化相应SDK
     */
    private synchronized void initWithSdkType(long uid, int sdkType) {
        // Synchronized on the service, as is deinit(boolean), so selecting and initialising cannot
        // interleave with a teardown; init then runs on whichever manager selectManager picked,
        // including the key 1 fallback.
        selectManager(sdkType);
        mLiveManager.init(uid);
    }

    /**
     * 根据sdkType选择相应的sdk管理器，不存在时使用tencent-tmg
     */
    private void selectManager(int sdkType) {
        // An unknown type falls back to key 1 and is logged, so sdkType 2 selects the key 1
        // manager; setLiveManger instead keeps the current manager and asks the user to upgrade.
        LiveManager liveManager = mLiveManagers.get(sdkType);
        if (null == liveManager) {
            //未创建相关管理器，进行日志提示
            mLiveManager = mLiveManagers.get(1);
            Logger2.info("LiveService", "this sdkType %d is not exist !!, set the tencent-tmg as default sdk!", sdkType);
        } else {
            mLiveManager = liveManager;
        }
    }

    /**
     * 设置使用的liveManger
     */
    @Override
    public void setLiveManger(int sdkType) {
        LiveManager liveManager = mLiveManagers.get(sdkType);
        // Nothing is initialised here; the chosen manager only becomes active, and an unknown type
        // leaves the previous manager selected.
        if (null == liveManager) {
            //未创建相关管理器，提示升级
            ToastUtils.show3("该语音房需要新版本支持，请升级至最新版本！");
        } else {
            mLiveManager = liveManager;
        }
    }

    @Override
    public void init(long uid, boolean isAllInit) {
        mUserId = uid;
        Logger2.info("LiveService", "onlogin call sdk-init  uid = %d, isAllInit:%b", mUserId, isAllInit);
        // With isAllInit every registered manager gets the uid; otherwise only the key 1 manager
        // is selected and initialised, replacing whatever manager was active.
        if (isAllInit) {
            initAllManagers(uid);
        } else {
            initWithSdkType(uid, 1);
        }
    }

    /**
     * 初始化所有管理器
     */
    private void initAllManagers(long uid) {
        int managerSize = mLiveManagers.size();
        // SparseArray keeps keys sorted, so valueAt walks them in key order and key 1 is
        // initialised before key 3.
        for (int i = 0; i < managerSize; i++) {
            mLiveManagers.valueAt(i).init(uid);
        }
    }

    @Override
    public void deinit() {
    }

    /**
     * The no-argument deinit above is empty, so this method does the work; with false only the
     * active manager is torn down.
     */
    public synchronized void deinit(boolean isAllInit) {
        Logger2.info("LiveService", "deinit...");
        if (isAllInit) {
            deinitAllManagers();
        } else {
            mLiveManager.deinit();
        }
    }

    private void deinitAllManagers() {
        int managerSize = mLiveManagers.size();
        for (int i = 0; i < managerSize; i++) {
            mLiveManagers.valueAt(i).deinit();
        }
    }

    @Override
    public void onLogout() {
        // Without a handler the logout runs at once on the calling thread; with one it is queued
        // behind any calls already posted.
        if (null == mHandler) {
            mLogout.run();
        } else {
            mHandler.post(mLogout);
        }
    }


    @Override
    public void joinChannel(final ChannelInfo channelInfo, final JoinCallback callback) {
        // Fails fast with a RuntimeException when there is no channel info, for example when
        // joinChannel(callback) runs before any channel was stored.
        if (null == channelInfo) {
            throw new RuntimeException("channelBuilder is not initialize");
        }
        Logger2.info("LiveService", "joinChannel  , uid = " + mUserId);
        // The join itself runs on the handler's thread, and the mUserId logged here comes from
        // init, so it can differ from channelInfo.uid().
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger2.info(
                        "LiveService",
                        "joinChannel(uid:%s,roomId:%s,master:%b,roomType:%s)",
                        channelInfo.uid(),
                        channelInfo.channelId(),
                        channelInfo.isBroadcaster(),
                        channelInfo.roomType()
                );
                // Order matters: the manager is selected and initialised, then the session is
                // filled from channelInfo, and only then is joinChannel called, so the manager
                // reads the new channel id, role, profile and token from the session; roomType is
                // stored as the audio profile.
                initWithSdkType(channelInfo.uid(), channelInfo.sdkType());
                setChannelBuilder(channelInfo);
                mLiveSession.setListener(callback);
                mLiveSession.setChannelId(channelInfo.channelId());
                mLiveSession.setUid(channelInfo.uid());
                mLiveSession.setBroadcaster(channelInfo.isBroadcaster());
                mLiveSession.setAudioProfile(channelInfo.roomType());
                mLiveSession.setDynamicKey(channelInfo.dynamicKey());
                mLiveSession.setSdkType(channelInfo.sdkType());
                mLiveSession.setToken(channelInfo.permissionKey());
                mLiveManager.joinChannel();
            }
        });
    }

    @Override
    public void joinChannel() {
    }


    @Override
    public ChannelInfo getChannelBuilder() {
        return mChannelBuilder;
    }

    public void setChannelBuilder(ChannelInfo channelBuilder) {
        mChannelBuilder = channelBuilder;
    }

    @Override
    public void setHandler(Handler handler) {
        // The handler is pushed into every manager, not only the active one, so a later manager
        // switch still uses it.
        mHandler = handler;
        int managerSize = mLiveManagers.size();
        for (int i = 0; i < managerSize; i++) {
            mLiveManagers.valueAt(i).setHandler(mHandler);
        }
    }

    @Override
    public LiveManager getLiveManager() {
        return mLiveManager;
    }

    public SparseArray<LiveManager> getLiveManagers() {
        return mLiveManagers;
    }

    public void joinChannel(final JoinCallback callback) {
        // Reuses the channel info stored by the last join and throws if none has been stored yet.
        joinChannel(mChannelBuilder, callback);
    }

    @Override
    public void leaveChannel() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // After the manager leaves, the session is reset, which drops channel id, token,
                // listener and mute state for all managers because they share it.
                mLiveManager.leaveChannel();
                mLiveSession.reset();
            }
        });
    }

    @Override
    public void switchRole(final boolean broadcaster) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.switchRole(broadcaster);
            }
        });
    }

    @Override
    public boolean isBroadcaster() {
        // Queries like this read through the active manager synchronously, so they may not yet
        // reflect calls still queued on the handler.
        return mLiveManager.isBroadcaster();
    }

    @Override
    public boolean isOW() {
        return mLiveManager.isOW();
    }

    @Override
    public boolean isInitTMGEngine() {
        return mLiveManager.isInitTMGEngine();
    }

    @Override
    public void enableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableMic();
            }
        });
    }

    @Override
    public void disableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.disableMic();
            }
        });
    }

    @Override
    public void changeAudioProfile(final int audioProfile) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.changeAudioProfile(audioProfile);
            }
        });
    }

    @Override
    public void startAccompany(final String path, final boolean loopback, final boolean replace, final int cycle) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.startAccompany(path, loopback, replace, cycle);
            }
        });

    }

    @Override
    public void stopAccompany(final int currentTimeMs) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.stopAccompany(currentTimeMs);
            }
        });
    }

    @Override
    public String getMyPublishingStreamId() {
        return mLiveManager.getMyPublishingStreamId();
    }

    @Override
    public boolean startPublishing(String streamId) {
        return mLiveManager.startPublishing(streamId);
    }

    @Override
    public boolean stopPublishing() {
        return mLiveManager.stopPublishing();
    }

    @Override
    public boolean startPlay(String streamId) {
        return mLiveManager.startPlay(streamId);
    }

    @Override
    public boolean stopPlay(String streamId) {
        return mLiveManager.stopPlay(streamId);
    }


    @Override
    public void renewToken(final String token) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.renewToken(token);
            }
        });
    }

    @Override
    public void adjustRecordingSignalVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustRecordingSignalVolume(volume);
            }
        });
    }

    @Override
    public void enableNoiseReduce(final boolean enable, final long level) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableNoiseReduce(enable, level);
            }
        });

    }

    @Override
    public void enableEchoRemove(final boolean enable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableEchoRemove(enable);
            }
        });
    }

    @Override
    public void enableMicEnforce(final boolean enable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableMicEnforce(enable);
            }
        });
    }

    @Override
    public int resume() {
        // Returns 0 at once; the manager's own result from the posted call is discarded, and pause
        // below works the same way.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.resume();
            }
        });
        return 0;
    }

    @Override
    public int pause() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.pause();
            }
        });
        return 0;
    }

    @Override
    public void setSoundType(final SoundEffect soundEffect) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.setSoundType(soundEffect);
            }
        });
    }

    @Override
    public boolean isConnected() {
        return mLiveManager.isConnected();
    }

    @Override
    public void onConnectLost() {
        // Not posted: the manager's onConnectLost runs on the caller's thread.
        mLiveManager.onConnectLost();
    }

    @Override
    public int pauseAccompany() {
        // Checks for a missing handler and then does nothing in that case, returning 0 either way.
        if (null != mHandler) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mLiveManager.pauseAccompany();
                }
            });
        }
        return 0;
    }

    @Override
    public int resumeAccompany() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.resumeAccompany();
            }
        });
        return 0;
    }

    @Override
    public long getAccompanyFileTotalTimeByMs() {
        return mLiveManager.getAccompanyFileTotalTimeByMs();
    }

    @Override
    public long getAccompanyFileCurrentPlayedTimeByMs() {
        return mLiveManager.getAccompanyFileCurrentPlayedTimeByMs();
    }

    @Override
    public boolean isAccompanyPlayEnd() {
        return mLiveManager.isAccompanyPlayEnd();
    }

    @Override
    public int setAccompanyFileCurrentPlayedTimeByMs(final int timeMs) {
        // Runs on the caller's thread rather than the handler and returns the manager's result
        // directly, like the other accompaniment timing queries.
        return mLiveManager.setAccompanyFileCurrentPlayedTimeByMs(timeMs);
    }

    @Override
    public void adjustPlaybackSignalVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustPlaybackSignalVolume(volume);
            }
        });
    }

    @Override
    public void adjustAudioMixingVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustAudioMixingVolume(volume);
            }
        });
    }

    @Override
    public void enableInEarMonitoring(final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableInEarMonitoring(enabled);
            }
        });
    }

    @Override
    public void muteLocalAudioStream(final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteLocalAudioStream(mute);
            }
        });
    }

    @Override
    public void muteRemoteAudioStream(final long uid, final String streamId, final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // streamId is passed on as the manager's token parameter.
                mLiveManager.muteRemoteAudioStream(uid, streamId, mute);
            }
        });
    }

    @Override
    public void muteAllRemoteAudioStreams(final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteAllRemoteAudioStreams(mute);
            }
        });
    }

    @Override
    public void startRoomSharing(String roomId, String streamId) {

    }

    @Override
    public void stopRoomSharing() {

    }

    @Override
    public int getSdkType() {
        // Always 0 here; the active SDK type is available through getLiveManager().getSdkType().
        return 0;
    }

    @Override
    public void init(long uid) {
    }

    @Override
    public void enableLastmileTest() {
        mLiveManager.enableLastmileTest();
    }

    @Override
    public void disableLastmileTest() {
        mLiveManager.disableLastmileTest();
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        // Delegates to whichever manager is active at the time of the call.
        return mLiveManager.getSoundEffectList();
    }
}
