package com.vellara.app.egg.service;

import com.vellara.app.egg.serviceapi.EggMgrApi;
import com.dalvenix.core.util.CoreHandler;

import proto.crack.CrackProto;
import proto.nano.EggExt;

/**
 * The egg service's manager: runs the game's calls (EggServiceImpl) on the service's handler over
 * the service's session, and follows the room and the egg switch.
 */
class EggMgr implements EggMgrApi {
    private final EggServiceImpl impl;

    EggMgr(CoreHandler handler) {
        impl = new EggServiceImpl(handler);
    }

    void init(EggSession session) {
        impl.setStateHolder(session);
    }

    /** The time one crack's animation takes, from the server. */
    @Override
    public void init() {
        impl.queryCrackTime();
    }

    @Override
    public void buyEgg(int count) {
        impl.buyHammer(count);
    }

    @Override
    public void changeStatus(int hammerState) {
        impl.queryEggStatus(hammerState);
    }

    void refreshEggStatus(int hammerState) {
        impl.queryEggStatus(hammerState);
    }

    void onJoinRoom() {
        impl.queryStatusNow();
    }

    void onLeaveRoom() {
        impl.stopHit();
    }

    void onEggSwitchOff() {
        impl.stopHit();
    }

    /**
     * A new round of hits from a clean record (the egg screen's hit): the hit runs now, and again
     * after each crack's animation while continuous hitting is on.
     */
    @Override
    public void reset() {
        impl.resetEgg();
        impl.scheduleHit();
    }

    @Override
    public void requestRank(int type) {
        impl.queryCrackRank(type);
    }

    @Override
    public void requestEggRewardPools() {
        impl.queryRewardPool();
    }

    @Override
    public void requestMyRewards(int skip, int limit) {
        impl.queryCrackLog(skip, limit);
    }

    @Override
    public void dispatchCrackResult(EggExt.CrackEggTimesRes res, int times, int eggState) {
        CrackProto.EggResultPush result = new CrackProto.EggResultPush();
        result.awards = res.awards;
        impl.showEggResult(result, times, eggState);
    }
}
