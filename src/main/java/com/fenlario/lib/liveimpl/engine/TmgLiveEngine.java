/*
 * Implements the live-audio manager on the TMG SDK. init posts configEngine to the main looper,
 * which creates the context once, registers TmgEventHandler as its delegate, calls Init and starts
 * PollScheduler. joinChannel and leaveChannel drive EnterRoom and ExitRoom, and TmgEventHandler
 * calls back onJoinChannelSuccess, onJoinChannelFail, onLeaveChannelSuccess and onConnectLost.
 * channelIdle links the two sides: it turns false on a successful join and true on leave or
 * destroy, and joinTask waits on it. Most SDK calls are posted to mainHandler and null-check
 * tmgContext first, so calls made before init or after deinit do nothing.
 */
package com.fenlario.lib.liveimpl.engine;

import android.os.Looper;
import android.text.TextUtils;

import com.fenlario.lib.liveapi.LiveModels;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.fenlario.lib.liveapi.config.LiveEnvConfig;
import com.fenlario.lib.liveimpl.AbstractLiveManager;
import com.fenlario.lib.liveimpl.LiveSession;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.storage.FileStore;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.util.CoreHandler;
import com.tencent.TMG.ITMGAudioCtrl;
import com.tencent.TMG.ITMGContext;
import com.tencent.av.sig.AuthBuffer;

import java.util.List;

public class TmgLiveEngine extends AbstractLiveManager {

  /**
   * Main-looper handler. configEngine, joinTask, leave and most SDK calls run through it, so they
   * execute in posting order on one thread.
   */
  private CoreHandler mainHandler = new CoreHandler(Looper.getMainLooper());

  private String appId;
  private LiveEnvConfig config;

  private boolean engineInitialized;
  private ITMGContext tmgContext;
  private ITMGAudioCtrl audioCtrl;
  private TmgEventHandler eventHandler;

  /**
   * True while no room is held. It starts true, is set false in onJoinChannelSuccess and goes back
   * to true in onLeaveChannelSuccess and destroyEngine. Volatile because it is written from event
   * callbacks and read in posted tasks.
   */
  private volatile boolean channelIdle = true;

  public TmgLiveEngine(LiveSession session) {
    super(session, 1);
  }

  @Override
  public void init(long uid) {
    super.init(uid);
    // The config is built lazily on the first init and kept across later inits. configEngine runs
    // on the main looper, which is also where PollScheduler's Handler gets created.
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (config == null) {
          config = new LiveEnvConfig();
        }
        appId = config.getAppId();
        configEngine();
      }
    });
  }

  private void configEngine() {
    Logger2.debug("LiveService", "configEngine  configEngine is need init :%b", tmgContext == null);
    // Setup runs once per context: repeated init calls after setup only log, until destroyEngine
    // nulls tmgContext.
    if (tmgContext == null) {
      if (TextUtils.isEmpty(appId)) {
        throw new RuntimeException("NEED TO use your App ID, get your own ID at https://cloud.tencent.com/product/gme");
      }
      Logger2.info("LiveService", "configEngine TMG SDK configEngine, uid = " + mUid);
      tmgContext = ITMGContext.GetInstance(CoreValue.application);
      audioCtrl = tmgContext.GetAudioCtrl();
      tmgContext.SetLogPath(String.format("%s/%s/%s",
          FileStore.getInstance().getDir(FileStore.FileType.Cache).getParentFile(),
          Logger2.logDir, "/"));

      audioCtrl.SetSpeakerVolume(LiveEnvConfig.speakerVolume);

      // 设置 App 版本号
      tmgContext.SetAppVersion(config.getVersion());

      // The delegate is registered before Init, so it is already in place when Init runs.
      eventHandler = new TmgEventHandler(this);
      tmgContext.SetTMGDelegate(eventHandler);
      // 设置能收到多少混流
      tmgContext.SetRecvMixStreamCount(LiveEnvConfig.recvMixStreamCount);
      // 设置 native 侧使用的声音类型
      tmgContext.SetAdvanceParams("SetSpeakerStreamType", LiveEnvConfig.speakerStreamType);
      tmgContext.SetAdvanceParams("SetForceUseMediaVol", LiveEnvConfig.speakerStreamType);
      // The Init return code is only logged; engineInitialized is set true whatever that code is.
      int ret = tmgContext.Init(appId, String.valueOf(mUid));

      // Polling starts here; PollScheduler.start ignores repeat calls while an instance exists.
      PollScheduler.start();

      engineInitialized = true;
      Logger2.debug("LiveService", "configEngine appId = " + appId + " mUserId: " + mUid + ",code:" + ret);
    }
  }

  @Override
  public void joinChannel() {
    super.joinChannel();
    // Example: joining while in a room calls leaveChannel and then posts joinTask 200 ms later,
    // while joining from an idle state posts it with a 0 ms delay. leaveChannel must run before
    // postDelayed because it removes any queued joinTask, which would otherwise cancel this one.
    long delay = 0;
    if (!channelIdle) {
      // 如果处在非空闲状态，需要先退出房间，然后延时join
      delay = 200;
      leaveChannel();
    }
    mainHandler.postDelayed(joinTask, delay);
  }

  private Runnable joinTask = new Runnable() {
    @Override
    public void run() {
      // If the engine is not ready, the join fails with code -1 instead of waiting.
      if (!engineInitialized || tmgContext == null || config == null) {
        Logger2.error("LiveService", "joinChannel mITMGContext or mConstant is null.");
        onJoinChannelFail(-1);
      } else if (!channelIdle) {
        Logger2.warn("LiveService", "!mIsLeaveChannel,can't join now ,delay....");
        mainHandler.postDelayed(joinTask, 200);
      } else {
        String appKey = config.getSecretKey();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
          throw new RuntimeException("NEED TO use your App ID or key, get your own ID at https://cloud.tencent.com/product/gme");
        }
        Logger2.info("LiveService", "joinChannel roomType = " + mLiveSession.getAudioProfile() +
            ", roomId = " + mLiveSession.getChannelId() + ", uid = " + mUid);
        Logger2.debug("LiveService", "joinChannel appId = " + appId);
        // appId must parse as an Integer, so a non-numeric id throws here. The auth buffer binds
        // the appId, room id, user id and secret key.
        byte[] auth = AuthBuffer.getInstance().genAuthBuffer(Integer.valueOf(appId),
            mLiveSession.getChannelId(), String.valueOf(mUid), appKey);
        tmgContext.EnterRoom(mLiveSession.getChannelId(), mLiveSession.getAudioProfile(), auth);
      }
    }
  };

  @Override
  public void leaveChannel() {
    Logger2.info("LiveService", "leaveChannel");
    // Without a context there is nothing to exit, and super.leaveChannel is skipped as well.
    if (tmgContext == null) {
      return;
    }
    super.leaveChannel();
    // Drops any pending join so that a queued joinTask does not re-enter the room after this exit.
    mainHandler.removeCallbacks(joinTask);
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (tmgContext == null) {
          return;
        }
        // Volume tracking stops before ExitRoom; onJoinChannelSuccess restarts it on the next
        // join.
        audioCtrl.StopTrackingVolume();
        tmgContext.ExitRoom();
      }
    });
  }

  public void onJoinChannelSuccess() {
    try {
      Logger2.debug("LiveService", "onJoinChannelSuccess  channelId %s", mLiveSession.getChannelId());
      // Marks the channel busy so that later joinChannel calls leave first.
      channelIdle = false;
      mLiveSession.setConnected(true);
      CoreEventBus.post(new LiveModels.RoomEventJoin());
      // The listener is one-shot: it is cleared after onJoinSuccess here or after onJoinFail
      // below, so each registered listener hears exactly one outcome.
      if (mLiveSession.getListener() != null) {
        mLiveSession.getListener().onJoinSuccess();
        mLiveSession.setListener(null);
      }
      // Session state is reapplied on every join: role, playback and mic send follow the session
      // flags, and then volume tracking starts at 0.5f. Any exception is caught and sent to
      // CrashProxy, so the join flags set above stay recorded.
      switchRole(mLiveSession.isBroadcaster());
      initSpeaker();

      if (mLiveSession.isMicEnabled()) {
        enableMic();
      } else {
        disableMic();
      }
      //启动追踪音量大小
      audioCtrl.TrackingVolume(0.5f);
    } catch (Exception e) {
      e.printStackTrace();
      CrashProxy.postCatchedException(e);
    }

  }


  /**
   * Only notifies and clears the listener; channelIdle and the connected state are left as they
   * are.
   */
  public void onJoinChannelFail(int errorCode) {
    Logger2.debug("LiveService", "onJoinChannelFail  errorCode is %d", errorCode);
    if (mLiveSession.getListener() != null) {
      mLiveSession.getListener().onJoinFail(errorCode);
      mLiveSession.setListener(null);
    }
  }

  @Override
  public void onLeaveChannelSuccess() {
    super.onLeaveChannelSuccess();
    // Lets a waiting joinTask proceed on its next 200 ms check.
    channelIdle = true;
  }

  @Override
  public void changeAudioProfile(int profile) {
    super.changeAudioProfile(profile);
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        Logger2.info("LiveService", "changeAudioProfile(),type:" + profile);
        if (tmgContext == null) {
          return;
        }
        // Only a successful change reaches onChangeRoomType through TmgEventHandler, and that
        // method only logs the new type.
        tmgContext.GetRoom().ChangeRoomType(profile);
      }
    });
  }

  @Override
  public void onConnectLost() {
    Logger2.info("LiveService", "onConnectLost ");
    // Only the session's connected flag drops. channelIdle stays false, so the next joinChannel
    // still leaves first.
    mLiveSession.setConnected(false);
  }

  public void onChangeRoomType(int roomType) {
    Logger2.debug("LiveService", "onChangeRoomType  roomType is %d", roomType);
  }

  @Override
  public void enableMic() {
    super.enableMic();
    // While audioCtrl is still unset before configEngine, the SDK call is skipped but super still
    // runs.
    if (audioCtrl == null) {
      return;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        audioCtrl.EnableAudioSend(true);
      }
    });
  }

  @Override
  public void disableMic() {
    super.disableMic();
    if (audioCtrl == null) {
      return;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        audioCtrl.EnableAudioSend(false);
      }
    });
  }

  @Override
  public void adjustAudioMixingVolume(final int volume) {
    super.adjustAudioMixingVolume(volume);
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (tmgContext == null) {
          return;
        }
        tmgContext.GetAudioEffectCtrl().SetAccompanyVolume(volume);
      }
    });
  }

  @Override
  public void switchRole(final boolean enabled) {
    super.switchRole(enabled);
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        // enabled true turns capture on and sets VADFlag to "0"; false turns capture off and sets
        // it to "1". Both return codes are only logged.
        if (audioCtrl == null || tmgContext == null) {
          Logger2.error("LiveService", "switchRole but mITMGAudioCtrl or mITMGContext is null!");
          return;
        }
        // 按角色开关音频采集
        int ret = audioCtrl.EnableAudioCaptureDevice(enabled);
        // 按角色设置 VADFlag
        int ret2 = tmgContext.SetAdvanceParams("VADFlag", enabled ? "0" : "1");
        Logger2.debug("LiveService", "switchRole EnableAudioCaptureDevice(%d), SetAdvanceParams(%d)", ret, ret2);
      }
    });
  }

  @Override
  public boolean isInitTMGEngine() {
    return engineInitialized;
  }

  @Override
  public void startAccompany(final String path, final boolean isLoop, boolean sendEnabled, final int cycle) {
    super.startAccompany(path, isLoop, sendEnabled, cycle);
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (tmgContext == null) {
          return;
        }
        tmgContext.GetAudioEffectCtrl().StartAccompany(path, isLoop, cycle);
      }
    });
  }

  @Override
  public void stopAccompany(final int id) {
    super.stopAccompany(id);
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (tmgContext == null) {
          return;
        }
        tmgContext.GetAudioEffectCtrl().StopAccompany(id);
      }
    });
  }

  @Override
  public void adjustPlaybackSignalVolume(int volume) {
    Logger2.debug("LiveService", "adjustPlaybackSignalVolume volume: %d", volume);
    if (audioCtrl == null) {
      return;
    }
    // Applied synchronously on the caller's thread, unlike the posted calls around it.
    audioCtrl.SetSpeakerVolume(volume);
  }

  @Override
  public int pauseAccompany() {
    super.pauseAccompany();
    // Always returns 0, because the SDK call is posted and its outcome is not reported.
    if (tmgContext == null) {
      return 0;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (tmgContext == null) {
          return;
        }
        tmgContext.GetAudioEffectCtrl().PauseAccompany();
      }
    });
    return 0;
  }

  @Override
  public int resumeAccompany() {
    super.resumeAccompany();
    if (tmgContext == null) {
      return 0;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (tmgContext == null) {
          return;
        }
        tmgContext.GetAudioEffectCtrl().ResumeAccompany();
      }
    });
    return 0;
  }

  /**
   * These reads run synchronously and return 0 or false when no context exists.
   */
  @Override
  public long getAccompanyFileTotalTimeByMs() {
    if (tmgContext == null) {
      return 0;
    }
    return tmgContext.GetAudioEffectCtrl().GetAccompanyFileTotalTimeByMs();
  }

  @Override
  public long getAccompanyFileCurrentPlayedTimeByMs() {
    if (tmgContext == null) {
      return 0;
    }
    return tmgContext.GetAudioEffectCtrl().GetAccompanyFileCurrentPlayedTimeByMs();
  }

  @Override
  public boolean isAccompanyPlayEnd() {
    if (tmgContext == null) {
      return false;
    }
    return tmgContext.GetAudioEffectCtrl().IsAccompanyPlayEnd();
  }

  @Override
  public int setAccompanyFileCurrentPlayedTimeByMs(int timeMs) {
    if (tmgContext == null) {
      return 0;
    }
    return tmgContext.GetAudioEffectCtrl().SetAccompanyFileCurrentPlayedTimeByMs(timeMs);
  }

  @Override
  public void enableInEarMonitoring(final boolean enabled) {
    super.enableInEarMonitoring(enabled);
    if (tmgContext == null) {
      return;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        audioCtrl.EnableLoopBack(enabled);
      }
    });
  }

  @Override
  public void muteAllRemoteAudioStreams(final boolean muted) {
    super.muteAllRemoteAudioStreams(muted);
    if (tmgContext == null) {
      return;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        // Unmuting sets the speaker volume to 100, not to the LiveEnvConfig.speakerVolume used in
        // configEngine.
        audioCtrl.SetSpeakerVolume(muted ? 0 : 100);
      }
    });
  }

  @Override
  public List<SoundEffect> getSoundEffectList() {
    return readAssetsFileToList("miya_sound_effect.json");
  }

  @Override
  public void setSoundType(final SoundEffect effect) {
    Logger2.debug("LiveService", "setSoundType enabled: %d", effect.getSoundType());
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (tmgContext == null) {
          return;
        }
        tmgContext.GetAudioEffectCtrl().SetVoiceType(effect.getSoundType());
      }
    });
  }

  private void initSpeaker() {
    // Turns on the playback device and audio receiving; onJoinChannelSuccess calls it.
    if (audioCtrl == null) {
      return;
    }
    Logger2.info("LiveService", "initSpeaker");
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        audioCtrl.EnableAudioPlayDevice(true);
        audioCtrl.EnableAudioRecv(true);
      }
    });
  }

  @Override
  public void deinit() {
    super.deinit();
    Logger2.info("LiveService", "deinit");
    // Removing joinTask keeps a queued join from running after teardown, where it would report
    // onJoinChannelFail(-1).
    mainHandler.removeCallbacks(joinTask);
    destroyEngine();
  }

  @Override
  public void muteRemoteAudioStream(long uid, String streamId, boolean muted) {
    if (audioCtrl == null) {
      return;
    }
    super.muteRemoteAudioStream(uid, streamId, muted);
    Logger2.debug("LiveService", "muteRemoteAudioStream uid: %d, muted: %b", uid, muted);
    // muted adds the uid, as a string, to the audio blacklist, and unmuting removes it; streamId
    // is only passed to super.
    if (muted) {
      audioCtrl.AddAudioBlackList(String.valueOf(uid));
    } else {
      audioCtrl.RemoveAudioBlackList(String.valueOf(uid));
    }
  }

  private void destroyEngine() {
    Logger2.info("LiveService", "destroyTMGEngine");
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        // Polling stops first on the same main looper, so no Poll tick runs after Uninit.
        // channelIdle returns to true, so a join after re-init need not leave first.
        PollScheduler.stop();
        engineInitialized = false;
        if (tmgContext != null) {
          tmgContext.Uninit();
          tmgContext = null;
        }
        channelIdle = true;
      }
    });
  }

  @Override
  public int resume() {
    super.resume();
    // pause and resume return the SDK code, or 0 when there is no context.
    if (tmgContext == null) {
      return 0;
    }
    return tmgContext.Resume();
  }

  @Override
  public int pause() {
    super.pause();
    if (tmgContext == null) {
      return 0;
    }
    return tmgContext.Pause();
  }

  @Override
  public void startRoomSharing(String shareUrl, String shareCode) {
    super.startRoomSharing(shareUrl, shareCode);
    if (tmgContext == null) {
      return;
    }
    // Room sharing runs synchronously, and its return code is only logged.
    int ret = tmgContext.GetRoom().StartRoomSharing(shareUrl, shareCode, null);
    Logger2.debug("LiveService", "startRoomSharing(%s, %s) status %d", shareUrl, shareCode, ret);
  }

  @Override
  public void stopRoomSharing() {
    super.stopRoomSharing();
    if (tmgContext == null) {
      return;
    }
    int ret = tmgContext.GetRoom().StopRoomSharing();
    Logger2.info("LiveService", "stopRoomSharing status " + ret);
  }

  @Override
  public void enableMicEnforce(boolean enabled) {
  }

  @Override
  public void enableEchoRemove(boolean b) {
  }

  @Override
  public void enableNoiseReduce(boolean enabled, long userId) {

  }

  @Override
  public void enableLastmileTest() {
  }

  @Override
  public void disableLastmileTest() {

  }
}
