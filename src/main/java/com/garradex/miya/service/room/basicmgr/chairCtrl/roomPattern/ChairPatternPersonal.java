/*
 * Seat pattern for room pattern 20, which treats the chair at list index 1 as the dedicated seat.
 * The local user's master info, speak and accompaniment flags, and sound state are taken from that
 * seat alone. Rank queueing is disabled, and checkIsNeedRank reports no need while the seat is
 * empty. Each seat lookup reads the session's current chair list through getChairBeans, so the
 * result depends on that list's ordering and size at the moment of the call.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern;

import com.garradex.miya.service.room.RoomSession;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.chairCtrl.ChairCtrl;
import com.garradex.miya.service.room.bean.ChairBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;

import app.proto.ChairMessages;

import java.util.List;

/**
 * 个人秀 20
 */
public class ChairPatternPersonal extends BaseChairPattern {

    public ChairPatternPersonal(RoomSession mRoomSession, ChairCtrl mChairCtrl) {
        super(mRoomSession, mChairCtrl);
    }

    /**
     * Rebuilds master info from the dedicated seat alone, so being on any other chair does not
     * count as being on a chair in this pattern.
     */
    @Override
    protected void updateMasterInfo(long userId) {
        List<ChairBean> dataList = mRoomSession.getChairsInfo().getChairBeans();
        // When the list has fewer than two entries, master info is left untouched. The ban-mic tip
        // below is still sent.
        if (dataList.size()>1){
            ChairMessages.ChairInfo chair = dataList.get(1).getChair();
            Logger.debug(TAG, "updateMasterInfo by : %s", chair);
            if (chair.user != null && userId == chair.user.userId){
                mRoomSession.getMasterInfo().setIsOnChair(true);
                mRoomSession.getMasterInfo().setBanSpeak(chair.user.banSpeak);
                mRoomSession.getMasterInfo().setIsSpeakOnOff(chair.user.speakOnOff);
            } else {
                mRoomSession.getMasterInfo().setIsOnChair(false);
                mRoomSession.getMasterInfo().setBanSpeak(false);
                mRoomSession.getMasterInfo().setIsSpeakOnOff(false);
            }
        }
        // Runs on every call, after any master-info change above, so the tip reflects the updated
        // state.
        notifBanMicTips();
    }

    @Override
    public void updateRankChairStatus() {
        mRoomSession.getChairsInfo().setIsNeedRankChair(false);
        mRoomSession.getMasterInfo().setSelfRankIndex(-1);
    }


    @Override
    public void chairSpeakOnOffEvent(ChairMessages.ChairSpeakOnOffEvent action) {
        //专属位固定取列表中下标为1的座位
        List<ChairBean> dataList = mRoomSession.getChairsInfo().getChairBeans();
        if (dataList.size()>1){
            ChairMessages.ChairInfo chair = dataList.get(1).getChair();
            if (chair.user != null && action.userId == chair.user.userId){
                chair.user.speakOnOff = action.speakOn;
            }
        }
        super.chairSpeakOnOffEvent(action);
    }

    @Override
    public void onAccompanyOnOffEvent(ChairMessages.AccompanyOnOffEvent action) {
        //专属位固定取列表中下标为1的座位
        List<ChairBean> dataList = mRoomSession.getChairsInfo().getChairBeans();
        if (dataList.size()>1){
            ChairMessages.ChairInfo chair = dataList.get(1).getChair();
            if (chair.user != null && action.userId == chair.user.userId){
                chair.user.accompanyOn = action.on;
            }
        }
        super.onAccompanyOnOffEvent(action);
    }

    @Override
    protected void updateChairSoundState(long userId, boolean soundOn) {
        // Only the dedicated seat is checked, and there is no super call. A sound change for a
        // user on another chair is therefore not applied by this override and posts no event.
        List<ChairBean> dataList = mRoomSession.getChairsInfo().getChairBeans();
        if (dataList.size()>1){
            ChairMessages.ChairInfo chair = dataList.get(1).getChair();
            if (chair != null && chair.user != null){
                if (userId == chair.user.userId){
                    chair.user.soundOn = soundOn;
                    // The ChairSoundUpdate event is posted only after soundOn is written, so
                    // listeners see the new value.
                    CoreEventBus.post(new RoomEvent.ChairSoundUpdate(chair));
                }
            }
        }
    }

    //专属的判定是不同的：专属位空着时不需要排麦
    @Override
    public boolean checkIsNeedRank() {
        // Returns false only when index 1 exists and that seat is free; a list with fewer than two
        // entries gives true.
        List<ChairBean> dataList = mRoomSession.getChairsInfo().getChairBeans();
        if (dataList.size()>1){
            ChairMessages.ChairInfo chair = dataList.get(1).getChair();
            if (!mRoomSession.getChairsInfo().checkIsOcupied(chair)){
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isBroadcastor() {
        return mRoomSession.getMasterInfo().isOnChair();
    }

}
