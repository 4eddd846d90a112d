/*
 * Keeps the live audio channel in step with the room. onEnterRoom leaves any channel and joins one
 * built from the room info and the enter response, and the join result sets mIsEnterRoom. That
 * flag is shared with the owned LiveSwitchUtil, which reads and writes it during SDK switches.
 * Chair observer callbacks turn seat, speak and mute changes into role and mic changes for the
 * user and remote stream mutes for other players. Event bus subscriptions handle SDK switch
 * broadcasts, audio profile changes, remote mutes and token expiry. The handler given to
 * setHandler is forwarded to the live service and the switch helper.
 */
package com.garradex.miya.service.room.basicmgr.livectrl;

import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.BaseCtrl;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern.BaseChairPattern;
import com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern.IChairObserver;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.room.volume.VolumeManager;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.fenlario.lib.liveapi.AbstractChannelInfo;
import com.fenlario.lib.liveapi.ILiveService;
import com.fenlario.lib.liveapi.LiveModels;
import com.fenlario.lib.liveapi.LiveModels.LeaveChairEvent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.CoreHandler;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.proto.ChairMessages.ChairInfo;
import app.proto.ChairMessages.EnterRoomRsp;
import app.proto.ChairMessages.SwitchVoiceSdk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomAudioCtrl extends BaseCtrl implements IChairObserver, VolumeManager.OnVolumeChangeListener {
    public static final String TAG = "RoomAudio";

    /**
     * True only after a join succeeds, whether here or in LiveSwitchUtil. A failed join or
     * onLeaveRoom clears it, and LiveSwitchUtil reads it to decide whether a switch must rejoin.
     */
    private boolean mIsEnterRoom;

    private ILiveService mLiveService;
    private VolumeManager mVolumeManager;
    private BaseChairPattern mChairPattern;
    private final LiveSwitchUtil mLiveSwitchUtil;

    /**
     * Registers with the event bus at construction and passes itself to LiveSwitchUtil, so both
     * read and write the same enter flag.
     */
    public RoomAudioCtrl() {
        CoreEventBus.register(this);
        mLiveService = ServiceLocator2.get(ILiveService.class);
        mVolumeManager = VolumeManager.getInstance(BaseApp.getApplication());
        mLiveSwitchUtil = new LiveSwitchUtil(mLiveService,this);
    }

    public void setEnterRoom(boolean mIsEnterRoom) {
        this.mIsEnterRoom = mIsEnterRoom;
    }

    public boolean isEnterRoom() {
        return mIsEnterRoom;
    }

    /**
     * isBroadcaster in the channel info built by onEnterRoom reads this pattern, so it must be set
     * before that channel info is queried.
     */
    public void setChairPattern(BaseChairPattern chairPattern) {
        this.mChairPattern = chairPattern;
    }

    @Override
    public void setHandler(CoreHandler handler) {
        super.setHandler(handler);
        mLiveService.setHandler(handler);
        mLiveSwitchUtil.setHandler(handler);
    }

    @Override
    public void onEnterRoom(final EnterRoomRsp response) {
        // 收到enterRoom的时候，应更新主播音频状态。
        // 音视频不会退出房间，因此不用重新joinRoom
        updateMasterAudio();
        // On a rejoin with an unchanged SDK type the existing channel is kept and only the mic
        // state above is refreshed. A rejoin with a different type falls through to a full leave
        // and join.
        if (getRoomSession().isRejoin() && response.sdkType == mLiveService.getLiveManager().getSdkType()) {
            Logger.log(TAG, "Rejoin room,Return...");
            return;
        }

        // 重连房间的过程中不会走joinChannel
        mVolumeManager.registerReceiver();
        mVolumeManager.setVolumeChangeListener(this);

        final RoomBaseInfo roomBaseInfo = getRoomSession().getRoomBaseInfo();

        final ReportEntry avJoinEntry = new ReportEntry("ROOM_AV_JOIN");
        avJoinEntry.markStartTime();

        // Any current channel is left first, so the join below is the only one.
        mLiveService.leaveChannel();
        Logger.info("LiveService", "onEnterRoom -- sdkTYpe: %d", response.sdkType);

        mLiveService.joinChannel(new AbstractChannelInfo() {

            @Override
            public String channelId() {
                // The numeric room id becomes the string channel id.
                return String.format("%s", roomBaseInfo.getRoomId());
            }

            @Override
            public long uid() {
                return getMasterInfo().getMyId();
            }

            @Override
            public boolean isBroadcaster() {
                return mChairPattern.isBroadcastor();
            }

            @Override
            public int roomType() {
                // roomPatternToAudioProfile picks its table from the SDK type stored in the room
                // session, not from response.sdkType.
                return roomPatternToAudioProfile(roomBaseInfo.getRoomVoiceMode());
            }

            public int sdkType() {
                Logger.info("LiveService", "sdkTYpe: %d", response.sdkType);
                return response.sdkType;
            }

            @Override
            public String permissionKey() {
                // Type 3 takes response.permissionKey and type 2 takes permissionInfo.key. Any
                // other type, or a null source, gets an empty string.
                if (response.permissionKey != null && response.sdkType == 3) {
                    Logger.info("LiveService", "permissionKey:%s", response.permissionKey);
                    return response.permissionKey;
                } else if (response.permissionInfo != null && response.sdkType == 2) {
                    Logger.info("LiveService", "permissionKey:%s", response.permissionInfo.key);
                    return response.permissionInfo.key;
                }
                Logger.debug("LiveService", "permissionKey: ");
                return "";
            }
        }, new ILiveService.JoinCallback() {

            public void onJoinSuccess() {
                // Types 1, 2 and 3 all refresh the own mic state, and type 3 also publishes the
                // user's chair stream. Any other type only sets the flag and reports.
                mIsEnterRoom = true;
                ServiceLocator2.get(IReportService.class).reportEntry(avJoinEntry.costTime().success());
                if (response.sdkType == 2) {
                    updateMasterAudio();
                } else if (response.sdkType == 3) {
                    updateMasterAudio();
                    playZegoStream(response.chairs, response.permissionKey);
                } else if (response.sdkType == 1) {
                    updateMasterAudio();
                }
            }

            public void onJoinFail(int error) {
                // Failure clears the flag and sends two reports: the join entry marked failed, and
                // a separate entry with the net state and error code.
                mIsEnterRoom = false;
                ServiceLocator2.get(IReportService.class).reportEntry(avJoinEntry.fail());
                ReportEntry avJoinFailEntry = new ReportEntry("ROOM_AV_JOIN_FAIL");
                ServiceLocator2.get(IReportService.class).reportEntry(avJoinFailEntry.netState().errorCode(error));
            }
        });
    }

    /**
     * Finds the first chair that has a non-empty streamId and is held by the user. It renews the
     * token if one was given, then starts publishing that stream and stops. A null or empty array,
     * or no match, does nothing.
     */
    private void playZegoStream(ChairInfo[] mChairs, String permissionKey) {
        if (mChairs != null && mChairs.length > 0) {
            long userId = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();//自己的id
            for (ChairInfo chairInfo : mChairs) {
                if (!TextUtil.isEmpty(chairInfo.streamId) && chairInfo.player != null && chairInfo.player.uid == userId) {
                    if (permissionKey != null) {
                        ServiceLocator2.get(ILiveService.class).renewToken(permissionKey);
                    }
                    ServiceLocator2.get(ILiveService.class).startPublishing(chairInfo.streamId);
                    return;
                }
            }
        }
    }

    @Override
    public void onLeaveRoom() {
        Logger.log(this, "onLeaveRoom");
        // Without a live service this returns before the flag is cleared or the volume receiver is
        // unregistered.
        if (mLiveService == null) {
            return;
        }

        mIsEnterRoom = false;
        mVolumeManager.unregisterReceiver();
        mLiveService.leaveChannel(); //退房

        mLiveSwitchUtil.leaveRoom();
    }

    @Override
    public void onSitChair(long playerId, int chair, String token) {
        //只有自己坐下才可以说话
        if (isMaster(playerId)) {
            // Only the user's own sit renews the token. The role and mic are left to
            // updateMasterAudio.
            Logger.debug(TAG, "onSitChair, master is on  chair %b", getMasterInfo().isOnChair());
            ServiceLocator2.get(ILiveService.class).renewToken(token);
        }
    }

    @Override
    public void onLeaveChair(long playerId, int chair, String nickName) {
        // Another player's leave changes nothing here; the user's own leave drops to audience role
        // with the mic off.
        if (isMaster(playerId)) {
            //退出mic
            leaveChair();
        }
    }

    // 房主锁麦之后静音
    @Override
    public void onSpeakOnOff(boolean speakOn) {
        updateMasterAudio();
    }

    //是否有人在mic上
    @Override
    public void onChairPlayerChange(boolean hasPlayer) {
        //一旦有人上麦，自己的mic可以打开
        if (hasPlayer) {
            // 收到一些事件通知的时候，应更新主播音频状态。
            updateMasterAudio();
        }

        updateRemoteAudioState();
    }


    @Override
    public void onChairMute(boolean isMute, String tmgStreamId, long playerId) {
        // For the user the state is recomputed from their own info, so the isMute argument is not
        // used. For others the given stream is muted or unmuted directly.
        if (isMaster(playerId)) {
            // 收到一些事件通知的时候，应更新主播音频状态。
            updateMasterAudio();
        } else {
            mLiveService.muteRemoteAudioStream(playerId, tmgStreamId, isMute);
        }
    }

    /**
     * Example: on chair, not banned and speak on gives enableMic and then broadcaster role. On
     * chair and banned gives audience role with the mic untouched. Off chair gives leaveChair.
     */
    public void updateMasterAudio() {
        if (mLiveService == null || mRoomSession == null) {
            Logger.error(TAG, "mLiveService or mRoomSession is null. mLiveService = " + mLiveService
                    + ", mRoomSession = " + mRoomSession);
            return;
        }
        boolean isOnChair;

        if (getMasterInfo() == null) {
            Logger.error(TAG, "updateMasterAudio, getMasterInfo() is null");
            return;
        }

        Logger.debug(TAG, "updateMasterAudio:%s", getMasterInfo());

        // 只有在麦上的用户才会退出mic
        isOnChair = getMasterInfo().isOnChair();
        if (isOnChair) {
            // A banned user is only switched to audience role, and disableMic is not called on
            // this path.
            if (getMasterInfo().isBanSpeak()) { //被禁麦
                mLiveService.switchRole(false);
            } else {
                if (getMasterInfo().isSpeakOnOff()) { //开麦
                    mLiveService.enableMic();
                } else { //锁麦
                    mLiveService.disableMic();
                }

                mLiveService.switchRole(true);
            }
        } else {
            leaveChair();
        }
    }

    /**
     * Posts LeaveChairEvent on every call, including each updateMasterAudio while the user is off
     * a chair.
     */
    private void leaveChair() {
        mLiveService.switchRole(false);
        mLiveService.disableMic();

        CoreEventBus.post(new LeaveChairEvent());
    }

    private void updateRemoteAudioState() {
        Logger.log(TAG, "updateRemoteAudioState");
        // Walks every chair bean, including empty chairs, which the per-chair overload skips.
        for (ChairBean bean : getRoomSession().getChairsInfo().getChairBeans()) {
            updateRemoteAudioState(bean.getChair());
        }
    }

    private void updateRemoteAudioState(ChairInfo chair) {

        // Empty chairs and the user's own chair are skipped, and every chair is skipped while the
        // game controls the mic.
        if (chair.player != null && !isMaster(chair.player.uid)) {
            if (ServiceLocator2.get(IGameService.class).getGameSession().isMicControlByGame()) {
                return;
            }
            String streamId = null;
            // The stream id depends on the room's SDK type: 3 uses streamId, 1 uses tmgStreamId,
            // and any other type passes null.
            int sdkType = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getSdkType();
            if (sdkType == 3) {
                streamId = chair.streamId;
            } else if (sdkType == 1) {
                streamId = chair.tmgStreamId;
            }
            if (chair.player.muted) {
                mLiveService.muteRemoteAudioStream(chair.player.uid, streamId, true);
            } else {
                mLiveService.muteRemoteAudioStream(chair.player.uid, streamId, false);
            }
        }
    }

    private boolean isMaster(long playerId) {
        return playerId == ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    @Override
    public void onMediaVolumeChanged(int value) {
        Logger.debug(TAG, "onMediaVolumeChanged volume: %d", value);
    }

    @Override
    public void onCallVolumeChanged(int value) {
        // Only checks and logs; the volume value is not applied to the live service.
        if (mLiveService == null || getMasterInfo() == null) {
            Logger.log(TAG, "changeCallVolume mLiveService or masterInfo is null.");
            return;
        }
        Logger.debug(TAG, "changeCallVolume volume: %d, mIsEnterRoom: %b", value, mIsEnterRoom);
    }

    @Override
    public void onChangeVolumeType(int callVolume, int mediaVolume) {
        Logger.debug(TAG, "onChangeVolumeType callVolume: %d, musicVolume: %d", callVolume, mediaVolume);
    }

    // 切换房间音质配置时更新至音频模块
    @Subscribe
    public void onRoomSettingBack(RoomEvent.RoomNewSettingBack roomSettings) {
        // Only a room type of 7 changes the audio profile; every other type is ignored.
        if (roomSettings.getBroadcastNewRoomSet().roomType == 7) {
            mLiveService.changeAudioProfile(roomPatternToAudioProfile(roomSettings.getBroadcastNewRoomSet().voiceMode));
        }
    }

    @Subscribe
    public void broadcastSwitchSdk(final SwitchVoiceSdk switchVoiceSdk) {
        Logger.debug("LiveService_liveSwitch", "broadcast switchsdk type: %d", switchVoiceSdk.sdkType);
        // Type 3 first waits for a fresh token. A null token while a room id above zero is set
        // shows a toast and leaves the room, and a null token with no room does nothing.
        if (switchVoiceSdk.sdkType == 3) {
            ZegoTokenCtrl.INSTANCE.refreshToken(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String token) {
                    if (token != null) {
                        switchSdk(switchVoiceSdk, token);
                    } else if (ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId() > 0) {
                        ToastUtils.show("房间配置有变化，请退出重新进入！");
                        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().leaveRoom(false);
                    }
                    return null;
                }
            });
        } else {
            // Other types switch at once with a null key, so LiveSwitchUtil falls back to the
            // previous channel's key.
            switchSdk(switchVoiceSdk, null);
        }
    }

    private void switchSdk(SwitchVoiceSdk switchVoiceSdk, String token) {
        // The room session gets the new type before the switch, so roomPatternToAudioProfile maps
        // profiles for the new type.
        mRoomSession.getRoomBaseInfo().setSdkType(switchVoiceSdk.sdkType); //房间正在切换直播平台时更新其直播平台信息至房间信息中

        mLiveSwitchUtil.broadcastSwitchSdk(switchVoiceSdk.sdkType, token);
    }

    @Subscribe
    public void onRemoteAudioMute(LiveModels.RemoteAudioMute remoteAudioMute) {
        long playerId = remoteAudioMute.getUserId();
        boolean mute = remoteAudioMute.isMuted();
        muteUserNotOnChair(playerId, mute);
    }

    @Subscribe
    public void onRemoteAudioMute(LiveModels.TimedFlag timedFlag) {
        // The flag value is used as the player id, and a disabled flag means mute.
        muteUserNotOnChair(timedFlag.getValue(), !timedFlag.isEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZegoTokenWillExpire(LiveModels.RoomEventNone roomEventNone) {
        // Refreshes the token on the main thread with no callback, so no switch or rejoin follows.
        ZegoTokenCtrl.INSTANCE.refreshToken(null);
    }

    /**
     * 房主、房客不在麦上但是进了语音房，不会有声音
     */
    private void muteUserNotOnChair(long playerId, boolean mute) {
        // Only mutes and never unmutes: a player who is on a chair, a non-positive id or an unmute
        // request is ignored. No stream id is passed.
        if (!mRoomSession.getChairsInfo().isPlayerOnChair(playerId)) {
            if (mute && playerId > 0) {
                Logger.log(TAG, "%s is not On Chair!!!!", playerId);
                mLiveService.muteRemoteAudioStream(playerId, null, true);
            }
        }
    }

    // 根据房间的语音模式返回对应的直播SDK内音质类型
    private int roomPatternToAudioProfile(int voiceMode) {
        // SDK type 1 uses the TMG table, 3 uses the Zego table, and any other type uses
        // getAgoraProfile.
        if (mRoomSession.getRoomBaseInfo().getSdkType() == 1) {
            return getTMGProfile(voiceMode);
        } else if (mRoomSession.getRoomBaseInfo().getSdkType() == 3) {
            return getZegoProfile(voiceMode);
        } else {
            return getAgoraProfile(voiceMode);
        }
    }

    private int getAgoraProfile(int voiceMode) {
        // Returns 4 for every voice mode.
        return 4;
    }

    private int getTMGProfile(int voiceMode) {
        int tmgProfile;
        // Voice mode 2 maps to 3, mode 3 maps to 1, and any other mode maps to 2.
        switch (voiceMode) {
            case 2:
                tmgProfile = 3;
                break;
            case 3:
                tmgProfile = 1;
                break;
            default:
                tmgProfile = 2;
                break;
        }
        return tmgProfile;
    }

    private int getZegoProfile(int voiceMode) {
        int zegoProfile;
        // Same mapping as getTMGProfile: 2 maps to 3, 3 maps to 1, anything else maps to 2.
        switch (voiceMode) {
            case 2:
                zegoProfile = 3;
                break;
            case 3:
                zegoProfile = 1;
                break;
            default:
                zegoProfile = 2;
                break;
        }
        return zegoProfile;
    }

    /**
     * Opening or closing a chair does not change the audio state.
     */
    @Override
    public void onChairOpened(int chair, boolean open) {
    }

    /**
     * Moving between chairs does not change the audio state either.
     */
    @Override
    public void onMoveChair(int fromChair, int toPosition) {
    }

}
