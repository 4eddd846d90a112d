/*
 * Declares the calls a room's right-hand tool view accepts: rank entrances and rank mics, egg info
 * and animation, vote state and results, fight status, countdowns, and visibility switches for
 * several controls. Only signatures live here, and each implementer decides what they do.
 */
package com.vellara.app.room.activitys.dyactivityentrance;

import com.vellara.app.egg.serviceapi.bean.EggBean;

import app.proto.ChairMessages;

public interface RoomRightToolView {


    void openWeeklyRank();


    void setGiftPanelEnabled(boolean mFlEntrance);

    void updateVoteState(ChairMessages.VoteInfo result);

    /**
     * Results arrive as an array, unlike updateVoteState and onVoteStarted, which each take a
     * single VoteInfo.
     */
    void showVoteResults(ChairMessages.VoteResult[] result);


    void setEggInfo(EggBean eggBean);


    void stopEggAnim();


    void setDispatchViewVisibility(boolean show);


    void setClearPlayersVisibility(boolean show);

    void refreshEgg();

    void setEggVisibility(boolean visibility);

    void onRankChanged(int rank);


    void onEggTapped();


    void onVoteTapped();


    void onGiftTapped();

    void onEggAnimIdle();


    void onRankCountChanged(int rankCount);


    void onStatusUpdate(ChairMessages.FightStatus fightStatus);


    void startCountDown(int time);

    void cancelCountDown();


    void setDatingVisibility(boolean flag);

    void refreshRankEntrance();

    void openRankMic(int rankType);


    boolean isAvailable();

    void onVoteStarted(ChairMessages.VoteInfo vote);
}
