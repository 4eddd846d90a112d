package com.vellara.serviceapi.hall.api;

import com.vellara.serviceapi.hall.bean.BroadcastmakeFriendBean;

/**
 * Broadcasts, headlines and world gifts of the hall; results are posted as HallEvent.
 */
public interface HallManager {
    void delBroadcastFriendRecord(BroadcastmakeFriendBean makeFriendBean);
    void requestBroadcastList(int pType);
    void userSpeak(String content, int pFlag);
    void sendTopLineInfo(String message, int playEffect);
    void getBFHeadlineInfo();
    void getMyWorldGift(int requestType);
    void getWorldGift(int type, long id);
    void getBFHeadlineBase();
    void deleteHeadLine();
    void requestClickCount(int purchaseType, int groupId);
    void clear();
    /** Gift records of a player; type 5 is the latest gift received, posted as data.RoomJoinEvent. */
    void queryRecord(int type, long playerId);
}
