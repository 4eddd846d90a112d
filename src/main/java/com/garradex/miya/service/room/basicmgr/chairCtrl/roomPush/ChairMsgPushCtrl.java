/*
 * Receives chair and room push messages from the event bus and hands each one to the active seat
 * pattern through IChairPush. setPush must run first: it registers this object with the bus and
 * stores the pattern. Every forwarding handler drops the event while no pattern is set. The
 * clan-limit and game-nickname handlers first write into the room session, and the game-id handler
 * works without any pattern.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPush;

import com.garradex.miya.service.gangup.GangUpEvents;
import com.garradex.miya.service.room.basicmgr.BaseCtrl;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern.BaseChairPattern;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEventBus;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;

public class ChairMsgPushCtrl extends BaseCtrl {
    /**
     * Handlers receive and forward events only once setPush has assigned this field; while it is
     * null, each forwarding handler ignores its event.
     */
    private IChairPush mChairPush;


    /**
     * Registers with the bus before storing the pattern. A BaseChairPattern is accepted here
     * because it is an IChairPush.
     */
    public void setPush(BaseChairPattern baseChairPattern){
        CoreEventBus.register(this);
        mChairPush = baseChairPattern;
    }


    @Subscribe
    public void chairPlayerChange(ChairMessages.ChairPlayerChangeEvent action) {
        if (mChairPush != null) mChairPush.chairPlayerChange(action);
    }

    @Subscribe
    public void chairPlayerLeave(ChairMessages.ChairPlayerLeaveEvent action) {
        if (mChairPush != null) mChairPush.chairPlayerLeave(action);
    }

    @Subscribe
    public void optChairQueue(ChairMessages.ChairQueueOptEvent action) {
        if (mChairPush != null) mChairPush.optChairQueue(action);
    }

    @Subscribe
    public void chairStatusChange(ChairMessages.ChairStatusChangeEvent action) {
        if (mChairPush != null) mChairPush.chairStatusChange(action);
    }

    /**
     * The bus event is a ban-speak change, so it goes to chairBanSpeakChange rather than to
     * chairSpeakOnOffEvent.
     */
    @Subscribe
    public void chairSpeakChange(ChairMessages.ChairBanSpeakEvent action) {
        if (mChairPush != null) mChairPush.chairBanSpeakChange(action);
    }

    @Subscribe
    public void chairSpeakOnOffEvent(ChairMessages.ChairSpeakOnOffEvent action) {
        if (mChairPush != null) mChairPush.chairSpeakOnOffEvent(action);
    }

    @Subscribe
    public void onChairMoveChange(ChairMessages.ChairMoveEvent action) {
        if (mChairPush != null) mChairPush.onChairMoveChange(action);
    }

    @Subscribe
    public void onAccompanyOnOffEvent(ChairMessages.AccompanyOnOffEvent action){
        if (mChairPush != null) mChairPush.onAccompanyOnOffEvent(action);
    }

    @Subscribe
    public void onAudioUserOffline(LiveModels.ResultCode resultCode){
        if (mChairPush != null) mChairPush.onAudioUserOffline(resultCode);
    }

    @Subscribe
    public void onTMGSpeakerBackEvent(LiveModels.SpeakerBackEvent action){
        if (mChairPush != null) mChairPush.onLiveSdkSpeakerBackEvent(action);
    }

    /**
     * This overload shares its name with the previous handler, but it takes the Zego event type,
     * so the bus picks it by parameter type and sends it to the Zego method.
     */
    @Subscribe
    public void onTMGSpeakerBackEvent(LiveModels.ZegoSpeakerBackEvent action){
        if (mChairPush != null) mChairPush.onLiveZegoSdkSpeakerBackEvent(action);
    }

    @Subscribe
    public void onUserInRoomNameChange(RoomEvent.RoomPlayerNameRefresh action){
        if (mChairPush != null) mChairPush.onUserInRoomNameChange(action);
    }

    @Subscribe
    public void onUserTagChange(ChairMessages.UserTagEvent action){
        if (mChairPush != null) mChairPush.onUserTagChange(action);
    }

    @Subscribe
    public void onUserInRoomIconChange(RoomEvent.RoomPlayerIconRefresh action){
        if (mChairPush != null) mChairPush.onUserInRoomIconChange(action);
    }

    @Subscribe
    public void roomSettingEvent(ChairMessages.RoomSettingEvent action){
        if (mChairPush != null) mChairPush.roomSettingEvent(action);
    }

    /**
     * Overloaded by parameter type, in the same way as the speaker handlers: a RoomNewSettingEvent
     * reaches roomNewSettingEvent.
     */
    @Subscribe
    public void roomSettingEvent(ChairMessages.RoomNewSettingEvent action){
        if (mChairPush != null) mChairPush.roomNewSettingEvent(action);
    }

    @Subscribe
    public void roomSetChairCharmEvent(ChairMessages.RoomChairCharmEvent action){
        if (mChairPush != null) mChairPush.roomSetChairCharmEvent(action);
    }


    /**
     * 亲密麦位列表的更改
     */
    @Subscribe
    public void intimateChairListUpdate(ChairMessages.IntimateChairListEvent action) {
        if (mChairPush != null) mChairPush.intimateChairListUpdate(action);
    }

    /**
     * =======================广播麦位的接收=====================================
     */
    @Subscribe
    public void broadcastChairAdminOpt(ChairMessages.BroadcastChairAdminOptEvent action){
        if (mChairPush != null) mChairPush.broadcastChairAdminOpt(action);
    }

    @Subscribe
    public void broadcastChairBanQueue(ChairMessages.ChairBanQueueEvent action){
        if (mChairPush != null) mChairPush.chairBanQueue(action);
    }

    @Subscribe
    public void broadcastClearChairQueue(ChairMessages.ClearChairQueueEvent action){
        if (mChairPush != null) mChairPush.clearChairQueue(action);
    }

    /**
     * The same queue event covers both adding and removing, so it is forwarded to
     * addOrRemoveChairQueue.
     */
    @Subscribe
    public void broadcastAddChairQueue(ChairMessages.ChairQueueEvent action){
        if (mChairPush != null) mChairPush.addOrRemoveChairQueue(action);
    }

    @Subscribe
    public void broadcastChairButton(ChairMessages.ChairButtonEvent action){
        if (mChairPush != null) mChairPush.chairButtonChange(action);
    }

    @Subscribe
    public void broadcastChairChangeCharm(ChairMessages.ChairCharmEvent action){
        if (mChairPush != null) mChairPush.chairCharmChange(action);
    }

    /**
     * 限制上麦的推送
     */
    @Subscribe
    public void limitSitChairEvent(ChairMessages.LimitSitChairEvent action){
        if (mChairPush != null) mChairPush.limitSitChairEvent(action);
    }

    /**
     * 公会麦位是否禁止上麦的推送回调
     */
    @Subscribe
    public void clanChairLimit(ChairMessages.ClanChairLimitEvent action){
        // The clan limit is stored in room base info only while a pattern is set, and it is
        // written before the pattern handles the event, so the pattern reads the new value.
        if (mChairPush != null){
            getRoomSession().getRoomBaseInfo().setIsClanChairLimit(action.limit);
            mChairPush.clanChairLimit(action);
        }
    }

    @Subscribe
    public void onBcGangupGameName(ChairMessages.GangUpGameNameEvent action){
        if (mChairPush != null){
            // A negative seat index makes the handler return early. Chair info is then not changed
            // and the pattern is not told.
            if (action.nickInfo.index < 0){
                return;
            }
            // The chair's nickname is updated in the session before the pattern is notified, so
            // the pattern sees the new name.
            getRoomSession().getChairsInfo().updateChairGameNickName(action.nickInfo);
            mChairPush.onGameNickNameSend(action);
        }
    }

    /**
     * 游戏切换时清空座位上的游戏昵称并刷新全部座位
     */
    @Subscribe
    public void onRoomInfoUpdateEvent(GangUpEvents.GameIdChangeEvent action){
        // Runs even when no pattern is set. It clears every chair's game nickname and then asks
        // for all chair players to be redrawn.
        getRoomSession().getChairsInfo().clearChairGameName();
        CoreEventBus.post(new RoomEvent.RefreshAllChairPlayer());
    }
}
