/*
 * Moves an ongoing room audio session from one live SDK type to another. RoomAudioCtrl calls
 * broadcastSwitchSdk with the new type and an optional permission key. If the room is entered and
 * a channel exists, music is released, the old channel is left, the live manager is replaced and
 * the same channel is rejoined under the new type. Otherwise only the live manager is replaced.
 * The enter-room flag is shared with RoomAudioCtrl, which reads and writes it.
 */
package com.garradex.miya.service.room.basicmgr.livectrl;

import android.text.TextUtils;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.user.IUserService;
import com.fenlario.lib.liveapi.ChannelInfo;
import com.fenlario.lib.liveapi.AbstractChannelInfo;
import com.fenlario.lib.liveapi.ILiveService;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.CoreHandler;

/**
 * 音视频切换控制类
 */
public class LiveSwitchUtil {

    private static final long DO_SWITCH_JOIN_WHEN_EXIT = 100;
    private ILiveService mLiveService;
    private CoreHandler mHandler;
    private RoomAudioCtrl mRoomAudioCtrl;

    public LiveSwitchUtil(ILiveService liveService, RoomAudioCtrl roomAudioCtrl) {
        mLiveService = liveService;
        mRoomAudioCtrl = roomAudioCtrl;
    }

    public void setHandler(CoreHandler handler) {
        this.mHandler = handler;
    }


    /**
     * Switches only when the live manager's current SDK type differs from the requested one, so
     * asking again for the type already in use does nothing.
     */
    public void broadcastSwitchSdk(int newSdkType, String permissionKey) {
        boolean isNewSdk = mLiveService.getLiveManager().getSdkType() != newSdkType;
        Logger.debug("LiveService_liveSwitch", "SwitchRunnable --broadcastSwitchSdk isNeedSwitch:%b", isNewSdk);

        if (mLiveService.getLiveManager().getSdkType() != newSdkType) {
            switchSdk(newSdkType, permissionKey);
        }
    }

    private void switchSdk(final int newSdkType, final String permissionKey) {
        // The current channel is captured before leaving, because the rejoin copies its id, uid,
        // broadcaster flag, room type and, as a fallback, its permission key.
        final ChannelInfo lastChannel = mLiveService.getChannelBuilder();
        // 用户在房间，且以及加房成功后，才会加房切换sdk
        if (mRoomAudioCtrl.isEnterRoom() && lastChannel != null) {
            //停止所有音乐播放
            IMusicService musicService = ServiceLocator2.get(IMusicService.class);
            musicService.getMusicContext().realseAll();

            Logger.log("LiveService_liveSwitch", "switchSdk -- in room ,switch liveManager and audioRoom ");
            // The old manager leaves the channel before setLiveManger replaces it.
            mLiveService.getLiveManager().leaveChannel();

            mLiveService.setLiveManger(newSdkType);

            final ReportEntry avJoinEntry = new ReportEntry("ROOM_AV_JOIN");
            // The start time is marked before joinChannel, so costTime on success covers the whole
            // rejoin under the new type.
            avJoinEntry.markStartTime();

            mLiveService.joinChannel(new AbstractChannelInfo() {

                @Override
                public String channelId() {
                    return lastChannel.channelId();
                }

                @Override
                public long uid() {
                    return lastChannel.uid();
                }

                @Override
                public boolean isBroadcaster() {
                    return lastChannel.isBroadcaster();
                }

                @Override
                public int roomType() {
                    return lastChannel.roomType();
                }

                public int sdkType() {
                    return newSdkType;
                }

                @Override
                public String permissionKey() {
                    // A non-empty key passed in wins. RoomAudioCtrl passes null for every type
                    // except 3, so those switches reuse the previous channel's key.
                    if (!TextUtils.isEmpty(permissionKey)) {
                        return permissionKey;
                    }
                    return lastChannel.permissionKey();
                }
            }, new ILiveService.JoinCallback() {

                public void onJoinSuccess() {
                    // Success turns the shared flag back on. Types 2 and 3 refresh the own mic
                    // state, and type 3 also publishes the user's own chair stream if they hold a
                    // chair with chair info.
                    mRoomAudioCtrl.setEnterRoom(true);
                    if (newSdkType == 2) {
                        mRoomAudioCtrl.updateMasterAudio();
                    } else if (newSdkType == 3) {
                        mRoomAudioCtrl.updateMasterAudio();
                        long userId = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();//自己的id
                        ChairBean chairBean = ServiceLocator2.get(IRoomService.class).getRoomSession().getChairsInfo().getChairInfoByPlayerId(userId);
                        if (chairBean != null && chairBean.getChair() != null) {
                            ServiceLocator2.get(ILiveService.class).startPublishing(chairBean.getChair().streamId);
                        }
                    }
                    ServiceLocator2.get(IReportService.class).reportEntry(avJoinEntry.costTime().success());
                }

                public void onJoinFail(int error) {
                    // Failure clears the flag, so a later switch only swaps the manager. Two
                    // reports are sent: the join entry marked failed, and a separate failure entry
                    // with the net state and error code.
                    mRoomAudioCtrl.setEnterRoom(false);
                    ServiceLocator2.get(IReportService.class).reportEntry(avJoinEntry.fail());
                    ReportEntry avJoinFailEntry = new ReportEntry("ROOM_AV_JOIN_FAIL");
                    ServiceLocator2.get(IReportService.class).reportEntry(avJoinFailEntry.netState().errorCode(error));
                }
            });
        } else {
            //退出房间或者未加房成功，则只切换liveManager
            mLiveService.setLiveManger(newSdkType);
            Logger.log("LiveService_liveSwitch", "switchSdk --not in room ,just switch liveManager");
        }
    }


    public void leaveRoom() {
    }

}
