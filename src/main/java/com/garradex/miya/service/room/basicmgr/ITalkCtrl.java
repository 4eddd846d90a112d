/*
 * Declares chat operations: sending chats, emotions and dice, muting players, and the add methods
 * that put entries into local chat, which MateCtrl and NetWorkCtrl use for their notices.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.room.bean.TalkMessage;

public interface ITalkCtrl {

    void sendChat(TalkMessage message);

    void forbidSpeak(long playerId, int type);

    void addRoomDrawNotice(String notice);

    void sendEmotion(int emotionId);

    void playDice();

    void sendPersonalGreeting(long playerId);

    void showDragonBoll(int type);

    void addToLocalChat(TalkMessage message);

    void addNoticeChat(String notice);

    void addEnterHintRoomMember(String name);

    void addYellowNoticeChat(String notice);
}
