/*
 * Declares the chair operations a room controller offers: sitting, leaving, moving, muting and
 * locking chairs, plus the join queue and forced on-mic requests. Every method returns void, so
 * results must reach callers some other way than a return value.
 */
package com.garradex.miya.service.room.basicmgr;

public interface IChairCtrl {

    void queryScenePlayer(long playerId);

    void clearChairCharm(int chairId, long playerId);

    void sitChair(long playerId, int chairId);

    void leaveChair(long playerId, int chairId);

    void optChairQueue(boolean join, long playerId);

    void setChairStatus(int chairId, boolean enable);

    void muteChair(boolean mute, long playerId);

    void setChairBanQueue(boolean ban);

    void lockOrOpenAllChair(boolean lock);

    void jumpChairQueue(long playerId);

    void clearChairQueue();

    void clearOrderChairQueue();

    void orderRoomOptChairQueue(boolean join, long playerId);

    void agreeForcedOnMic();

    void refuseForcedOnMic(int type, long playerId);

    void setChairSpeakOnOff(boolean on);

    void cpAttend(boolean attend, long playerId);

    void moveChair(int fromChairId, int toChairId);

    void queryChairQueue();

    void queryOrderBossChairQueue();
}
