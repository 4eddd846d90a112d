/*
 * Seat pattern for room pattern 21, in which the chair at list index 1 is the dedicated seat.
 * Speak and accompaniment events update the user on that seat before the base class handles them.
 * Rank queueing is switched off by updateRankChairStatus, and checkIsNeedRank reports no need
 * while the dedicated seat is empty. The user counts as broadcaster whenever the master info says
 * they are on a chair.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern;

import com.garradex.miya.service.room.RoomSession;
import com.garradex.miya.service.room.basicmgr.chairCtrl.ChairCtrl;
import com.garradex.miya.service.room.bean.ChairBean;

import app.proto.ChairMessages;

import java.util.List;

/**
 * 亲密 21
 */
public class ChairPatternIntimate extends BaseChairPattern {

    public ChairPatternIntimate(RoomSession mRoomSession, ChairCtrl mChairCtrl) {
        super(mRoomSession, mChairCtrl);
    }


    /**
     * Turns off the rank-chair flag and resets the user's own rank position to -1.
     */
    @Override
    public void updateRankChairStatus() {
        mRoomSession.getChairsInfo().setIsNeedRankChair(false);
        mRoomSession.getMasterInfo().setSelfRankIndex(-1);
    }

    @Override
    public void chairSpeakOnOffEvent(ChairMessages.ChairSpeakOnOffEvent action) {
        //专属位固定取列表中下标为1的座位
        List<ChairBean> dataList = mRoomSession.getChairsInfo().getChairBeans();
        // Only the user on the index-1 seat is patched here, and only when the event's userId
        // matches theirs; other seats are left to the base handler.
        if (dataList != null && dataList.size()>1){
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

    //专属位空着时不需要排麦
    @Override
    public boolean checkIsNeedRank() {
        // Returns true when the list has fewer than two entries. It returns false only when index
        // 1 exists and checkIsOcupied reports that seat as free.
        List<ChairBean> dataList = mRoomSession.getChairsInfo().getChairBeans();
        if (dataList.size()>1){
            ChairMessages.ChairInfo chair = dataList.get(1).getChair();
            if (!mRoomSession.getChairsInfo().checkIsOcupied(chair)){
                return false;
            }
        }
        return true;
    }

    /**
     * Broadcaster status follows master info alone, with no check of which chair the user is on.
     */
    @Override
    public boolean isBroadcastor() {
        return mRoomSession.getMasterInfo().isOnChair();
    }

}
