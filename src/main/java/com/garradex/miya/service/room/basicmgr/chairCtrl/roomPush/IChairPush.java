/*
 * Callback set through which ChairMsgPushCtrl passes each received room push to the seat pattern
 * in use. Each method takes the one event object it handles, and the controller calls it only
 * while a pattern is set. Some controller handlers have different names from the methods they
 * call, such as ban-speak changes arriving at chairBanSpeakChange. The live-audio callbacks take
 * LiveModels types, while the others take ChairMessages or RoomEvent types.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPush;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.fenlario.lib.liveapi.LiveModels;

import app.proto.ChairMessages;

public interface IChairPush {
    void chairPlayerChange(ChairMessages.ChairPlayerChangeEvent action);
    void chairPlayerLeave(ChairMessages.ChairPlayerLeaveEvent action);
    void optChairQueue(ChairMessages.ChairQueueOptEvent action);
    void chairStatusChange(ChairMessages.ChairStatusChangeEvent action);
    void chairBanSpeakChange(ChairMessages.ChairBanSpeakEvent action);
    void chairSpeakOnOffEvent(ChairMessages.ChairSpeakOnOffEvent action);
    void onAccompanyOnOffEvent(ChairMessages.AccompanyOnOffEvent action);
    void onChairMoveChange(ChairMessages.ChairMoveEvent action);
    void onAudioUserOffline(LiveModels.ResultCode resultCode);
    void onLiveSdkSpeakerBackEvent(LiveModels.SpeakerBackEvent action);
    void onLiveZegoSdkSpeakerBackEvent(LiveModels.ZegoSpeakerBackEvent action);
    void onUserInRoomNameChange(RoomEvent.RoomPlayerNameRefresh action);
    void onUserTagChange(ChairMessages.UserTagEvent action);
    void onUserInRoomIconChange(RoomEvent.RoomPlayerIconRefresh action);
    void roomSettingEvent(ChairMessages.RoomSettingEvent action);
    void roomNewSettingEvent(ChairMessages.RoomNewSettingEvent action);
    void roomSetChairCharmEvent(ChairMessages.RoomChairCharmEvent action);


    /**
     * Called when the intimate chair list message arrives.
     */
    void intimateChairListUpdate(ChairMessages.IntimateChairListEvent action);

    /**
     * The methods from here down serve the broadcast-chair messages: admin actions, queue bans,
     * queue clearing, joining or leaving the queue, button state and charm.
     */
    void broadcastChairAdminOpt(ChairMessages.BroadcastChairAdminOptEvent action);
    void chairBanQueue(ChairMessages.ChairBanQueueEvent action);
    void clearChairQueue(ChairMessages.ClearChairQueueEvent action);
    void addOrRemoveChairQueue(ChairMessages.ChairQueueEvent action);
    void chairButtonChange(ChairMessages.ChairButtonEvent action);
    void chairCharmChange(ChairMessages.ChairCharmEvent action);
    void limitSitChairEvent(ChairMessages.LimitSitChairEvent action);
    void clanChairLimit(ChairMessages.ClanChairLimitEvent action);
    /**
     * Called after the controller has dropped negative seat indexes and already written the
     * nickname into the session's chair info.
     */
    void onGameNickNameSend(ChairMessages.GangUpGameNameEvent action);
}
