package com.vellara.app.egg.serviceapi;

import proto.crack.CrackProto;

/**
 * The egg game's calls to the server and their results: the egg's status and its countdown, a
 * crack (hit after hit while continuous hitting is on), buying hammers, the rank, the crack log,
 * the reward pool and the result dialog.
 */
public interface EggService2 {
    void queryCrackRank(int type);

    void queryCrackTime();

    void buyHammer(int count);

    void scheduleHit();

    void queryEggStatus(int hammerState);

    void queryCrackLog(int skip, int limit);

    void queryRewardPool();

    void showEggResult(CrackProto.EggResultPush eggResultInfoPush, int likeNum, int diamondNum);
}
