/*
 * Keeps a room's member list in step with server broadcasts and event-bus events, and turns player
 * arrivals into local chat lines. Each @Subscribe handler writes the change into the user list,
 * chair info, master info or base info held by the RoomSession, then often reposts a RoomEvent for
 * listeners. Player entry flows through addPlayer, which queues an entry message and, for an
 * intimate friend, a tip, both handed to TalkCtrl. Remote calls fetch one player, a page of the
 * player list or a followed player's room id, and report results back as bus events.
 * setRoomSession must run before any handler or query, because most of them dereference
 * mRoomSession without checking it.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl;

import com.garradex.miya.service.effect.IEffectEvent;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.room.RoomSession;
import com.garradex.miya.service.room.basicmgr.BaseCtrl;
import com.garradex.miya.service.room.basicmgr.IUserListCtrl;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.TalkCtrl;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.service.protocol.ProtocolCall;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;

import app.proto.ChairMessages;
import app.proto.IntimateProto;
import proto.room.RoomProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UserListCtrl extends BaseCtrl implements IUserListCtrl {
    /**
     * Follow-type values carried into EnterRealRoomEvent: followRoomFromRank passes 0 and
     * followRoomFromHall passes 3.
     */
    private static final int FOLLOW_DEFAULT = 0;
    private static final int FOLLOW_GREET = 1;
    private static final int FOLLOW_HALL = 3;

    /**
     * Assigned only through setRoomSession, not the constructor, so it is null until that call.
     */
    private RoomSession mRoomSession;
    private String TAG = "RoomService_userListLog";
    /**
     * Receives every chat line this class builds, through addToLocalChatWithNodelay.
     */
    private TalkCtrl mTalkCtrl;

    public UserListCtrl(TalkCtrl talkCtrl) {
        mTalkCtrl = talkCtrl;
    }

    @Override
    public void onEnterRoom(app.proto.ChairMessages.EnterRoomRsp reqConstructInfo) {
        super.onEnterRoom(reqConstructInfo);
        Logger.info("RoomService_enterRoomLog", "onEnterRoom");
    }

    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
    }

    @Override
    public app.proto.ChairMessages.ChairNickInfo queryPlayer(long playerId) {
        app.proto.ChairMessages.ChairNickInfo player = mRoomSession.getUserListInfo().queryPlayerQuick(playerId);
        // On a cache miss this returns null at once and starts an async fetch; the fetched player
        // is added to the map and announced by ScenePlayerEvent, so only a later call can return
        // it.
        if (player == null) {
            getScenePlayerById(playerId);
        }
        return player;
    }

    @Override
    public void setRoomSession(RoomSession roomSession) {
        mRoomSession = roomSession;
    }

    @Subscribe
    public void changePlayerEffect(IEffectEvent.PlayerEffectEvent event){
        // A null event or a null or empty effect list returns before the session is touched,
        // leaving stored effects as they are.
        if(event == null || event.getEffects() == null || event.getEffects().size() <= 0) {
            return;
        }
        mRoomSession.getUserListInfo().updatePlayerEffect(event.getPlayerId(), event.getEffects());
    }

    @Subscribe
    public void onBroadcastPlayerVipUpgrade(RoomProto.PlayerVipUpgradeBroadcast ev) {
        if (ev != null) {
            // Unlike onPlayerEnter, an upgrade records the VIP info without checking its level,
            // then asks listeners to show the VIP card.
            mRoomSession.getUserListInfo().getRoomVipMap().put(ev.player.id, ev.roomVip);
            CoreEventBus.post(new RoomEvent.OnShowRoomVipCardEvent(ev.player, ev.roomVip));
        }
    }

    @Subscribe
    public void onPlayerEnter(RoomProto.PlayerEnterBroadcast ev) {
        Logger.debug(TAG, " onPlayerEnter uid: %d ", new Object[]{ev.player.id});
        // The viewer count comes straight from the broadcast rather than being counted locally.
        mRoomSession.getRoomBaseInfo().setViewerNum(ev.viewerNum);
        // VIP info is stored only when present with level above 0; a level-0 entry leaves any
        // existing map entry in place.
        if (ev.roomVip != null && ev.roomVip.level > 0) {
            mRoomSession.getUserListInfo().getRoomVipMap().put(ev.player.id, ev.roomVip);
        }
        app.proto.ChairMessages.ChairNickInfo player = ev.player;
        mRoomSession.getUserListInfo().onPlayerEnter(ev.player);
        // The user list and the OnPlayerEnter event see every broadcast, but chat lines are built
        // only for ids above 0.
        if (player.id > 0) {
            addPlayer(ev);
        }
        CoreEventBus.post(new RoomEvent.OnPlayerEnter(ev));
    }

    @Subscribe
    public void onPlayerLeave(RoomProto.PlayerLeaveBroadcast ev) {
        Logger.debug(TAG, " onPlayerLeave uid: %d ", new Object[]{ev.playerId});
        // needRefresh is passed both to the list and to the UI event, so both act on the same
        // flag.
        mRoomSession.getUserListInfo().onPlayerLeave(ev.playerId, ev.needRefresh);
        mRoomSession.getRoomBaseInfo().setViewerNum(ev.viewerNum);
        CoreEventBus.post(new RoomEvent.UpdateRoomUserEvent(ev.needRefresh));
    }

    @Subscribe
    public void onPlayerSitChair(ChairMessages.ChairPlayerChangeEvent ev){
        // Takes the player from the broadcast's chair, then posts an update with no refresh
        // requested.
        mRoomSession.getUserListInfo().onPlayerChairChange(ev.chairId, ev.chair.player);
        CoreEventBus.post(new RoomEvent.UpdateRoomUserEvent(false));
    }

    @Subscribe
    public void adminChangeEvent(RoomProto.AdminChangeBroadcast ev) {
        mRoomSession.getUserListInfo().updateAdminInfo(ev.playerId, ev.adminType);
        // When the change concerns the local user, the master info is updated too, so the user's
        // own admin type follows the broadcast.
        if (ev.playerId == mRoomSession.getMasterInfo().getMyId()) {
            mRoomSession.getMasterInfo().setAdminType(ev.adminType);
        }
        // The chair list keeps its own copy of the player, which is updated separately from the
        // user list.
        mRoomSession.getChairsInfo().setPlayerOnChairAdminType(ev.playerId, ev.adminType);
        CoreEventBus.post(new RoomEvent.AdminChange(ev.adminType, ev.playerId));
    }

    @Subscribe
    public void onUserInRoomNameChange(RoomEvent.RoomPlayerNameRefresh event) {
        // Changes the cached player object in place; players not in the cache are ignored and no
        // event is posted.
        long playerId = event.getMsg().playerId;
        app.proto.ChairMessages.ChairNickInfo player = mRoomSession.getUserListInfo().queryPlayerQuick(playerId);
        if (player != null) {
            player.name = event.getMsg().name;
        }
    }

    @Subscribe
    public void onUserInRoomIconChange(RoomEvent.RoomPlayerIconRefresh event) {
        long playerId = event.getMsg().playerId;
        app.proto.ChairMessages.ChairNickInfo player = mRoomSession.getUserListInfo().queryPlayerQuick(playerId);
        if (player != null) {
            player.icon = event.getMsg().icon;
        }
    }

    @Subscribe
    public void OnCharmLevelChange(EventProfile.CharmLevelChange event) {
        // Charm and wealth level changes only update the stored list; no room event follows.
        mRoomSession.getUserListInfo().updateCharmlevel(event.getEvent().playerId, event.getEvent().level);
    }

    @Subscribe
    public void OnWealthLevelChange(EventProfile.WealthLevelChange event) {
        mRoomSession.getUserListInfo().updateWealthlevel(event.getEvent().playerId, event.getEvent().level);
    }

    @Subscribe
    public void broadcastPresenterChange(RoomProto.PresidentChangeBroadcast ev) {
        // president is an int where only 1 means true; any other value clears the flag.
        mRoomSession.getUserListInfo().updatePresident(ev.playerId, ev.president==1);
        if (ev.playerId == mRoomSession.getMasterInfo().getMyId()) {
            mRoomSession.getMasterInfo().setIsPresident(ev.president == 1);
        }
        // The chair's player object is updated apart from the user list, and PresidentChangeEvent
        // is posted only when a chair id of 0 or more is found.
        app.proto.ChairMessages.ChairNickInfo player = mRoomSession.getChairsInfo().findPlayerOnChairs(ev.playerId);
        if (player != null) {
            player.isPresident = ev.president == 1;
            int chairId = mRoomSession.getChairsInfo().findChairIdByPlayerId(player.id);
            if (chairId >= 0) {
                CoreEventBus.post(new RoomEvent.PresidentChangeEvent(chairId));
            }
        }
    }

    /**
     * Asks the server for one player; a response with a null player is dropped, and errors go only
     * to the base handler.
     */
    public void getScenePlayerById(long playerId) {
        app.proto.ChairMessages.GetScenePlayerReq req = new app.proto.ChairMessages.GetScenePlayerReq();
        req.playerId = playerId;
        new ProtocolCall.GetScenePlayer(req){
            @Override
            public void onResponse(app.proto.ChairMessages.GetScenePlayerRsp data, boolean fromCache) {
                super.onResponse(data, fromCache);
                if (data.player != null) {
                    mRoomSession.getUserListInfo().addInMap(data.player);
                    CoreEventBus.post(new RoomEvent.ScenePlayerEvent(data.player));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();
    }

    /**
     * Queues the entry message before the intimate-friend tip, so TalkCtrl receives them in that
     * order.
     */
    public void addPlayer(RoomProto.PlayerEnterBroadcast broadcast) {
        Logger.debug("addPlayer, player = " + broadcast.player);
        showEnterMsg(broadcast);

        playerIntoTip(broadcast.player);
    }


    //根据房间内是否有我关注的人，进行sysTip广播
    private void playerIntoTip(app.proto.ChairMessages.ChairNickInfo playerInfo) {
        // Scans the intimate friend list for the entering player and breaks on the first match, so
        // at most one name is collected.
        List<String> nickList = new ArrayList<>();
        IIntimateService intimateService = ServiceLocator.getService(IIntimateService.class);
        List<app.proto.GoodsProto.IntimateFriend> list = intimateService.getIntiFriendList();
        int mark = list.size();
        nickList.clear();
        for (int i = 0; i < mark; i++) {
            app.proto.GoodsProto.IntimateFriend playerIntimate = list.get(i);
            // A null player or the local user never matches, which leaves the list empty and sends
            // no tip.
            if (playerInfo != null && playerInfo.id != mRoomSession.getMasterInfo().getMyId()) {
                if (playerIntimate.friendId == playerInfo.id) {
                    nickList.add(playerInfo.name);
                    break;
                }
            }
        }
        // For example, with friend ids 7 and 12 and an entering player 12 named "Ann", the message
        // is "Ann", sent under uid 12 with value 100.
        if (nickList.size() > 0) {//有我关注的人
            String message = listToString(nickList);
            sendChat(playerInfo.id, message, 100);
        }
    }

    //根据房间内是否有我关注的人，进行sysTip广播
    public void selfIntoTip(long masterId) {
        // Run for the local user's own entry: every intimate friend already cached in the room
        // adds a name, so the tip can hold several.
        List<String> nickList = new ArrayList<>();
        IIntimateService intimateService = ServiceLocator.getService(IIntimateService.class);
        List<app.proto.GoodsProto.IntimateFriend> list = intimateService.getIntiFriendList();
        int mark = list.size();
        nickList.clear();
        for (int i = 0; i < mark; i++) {
            app.proto.GoodsProto.IntimateFriend playerIntimate = list.get(i);
            // Uses only the local cache through queryPlayerQuick, so friends not yet loaded are
            // left out.
            app.proto.ChairMessages.ChairNickInfo playerInfo = mRoomSession.getUserListInfo().queryPlayerQuick(playerIntimate.friendId);
            if (playerInfo != null) {
                nickList.add(playerInfo.name);
            }
        }
        if (nickList.size() > 0) {//有我关注的人
            // For example, friends "Ann" and "Bo" both present give "Ann,Bo", sent under masterId.
            String message = listToString(nickList);
            sendChat(masterId, message, 100);
        }
    }

    public void sendChat(long uid, String content, int value) {
        // Ids of 0 or below are dropped here, which also drops tips for a masterId that is not
        // set.
        if (uid <= 0) {
            return;
        }
        // The line is built as type 1 with the given value stored in its TalkBean, then passed on
        // without delay.
        TalkMessage sys = new TalkMessage(uid);
        sys.setContent(content);
        TalkBean sysBean = new TalkBean();
        sysBean.setValue(value);
        sys.setData(sysBean);
        sys.setType(1);
        mTalkCtrl.addToLocalChatWithNodelay(sys);
    }

    /**
     * Builds a type 10 entry line from the player's profile and the broadcast's entry text and
     * follow details.
     */
    private void showEnterMsg(RoomProto.PlayerEnterBroadcast broadcast) {
        app.proto.ChairMessages.ChairNickInfo playerInfo = broadcast.player;
        TalkMessage enterMsg = new TalkMessage(playerInfo.id);
        enterMsg.setContent("");
        TalkBean bean = new TalkBean();
        enterMsg.setId2(playerInfo.id2);
        // The into type comes from getIntoType, so the local user and non-friends both get 0.
        enterMsg.setIntoType(getIntoType(playerInfo.id));
        bean.setCreateAt(playerInfo.createAt);
        bean.setEnterMsg(broadcast.enterMsg);
        bean.setName(playerInfo.name);
        bean.setIcon(playerInfo.icon);
        bean.setWealthLevel(playerInfo.wealthLevel);
        bean.setCharmLevel(playerInfo.charmLevel);
        bean.setFollowId(broadcast.followId);
        bean.setFollowType(broadcast.followType);
        bean.setFollowName(broadcast.followName);
        bean.setFollowMsg(broadcast.followMsg);
        bean.setModeName(broadcast.modeName);
        enterMsg.setData(bean);
        enterMsg.setFlags(playerInfo.flags);
        enterMsg.setFlags2(playerInfo.flags2);
        enterMsg.setType(10);
        // The effect list is attached only when the player has at least one effect.
        if(playerInfo.effects != null && playerInfo.effects.length > 0){
            bean.setEffects(Arrays.asList(playerInfo.effects));
        }
        mTalkCtrl.addToLocalChatWithNodelay(enterMsg);
    }

    @Override
    public void followEnterShow(app.proto.ChairMessages.ChairNickInfo playerInfo, long followId, String followName, String modeName, String followType, int enterType) {

    }

    @Override
    public void enterEffectShow(app.proto.ChairMessages.ChairNickInfo playerInfo, String enterMsg) {
        TalkMessage enterEffectMessage = new TalkMessage(playerInfo.id);
        enterEffectMessage.setId2(playerInfo.id2);
        enterEffectMessage.setContent("");
        enterEffectMessage.setIntoType(getIntoType(playerInfo.id));
        TalkBean bean = new TalkBean();
        bean.setName(playerInfo.name);
        bean.setIcon(playerInfo.icon);
        bean.setWealthLevel(playerInfo.wealthLevel);
        bean.setCharmLevel(playerInfo.charmLevel);
        bean.setCreateAt(playerInfo.createAt);
        bean.setEnterMsg(enterMsg);
        enterEffectMessage.setData(bean);
        enterEffectMessage.setType(10);
        enterEffectMessage.setFlags(playerInfo.flags);
        if(playerInfo.effects != null && playerInfo.effects.length > 0){
            bean.setEffects(Arrays.asList(playerInfo.effects));
        }
        mTalkCtrl.addToLocalChatWithNodelay(enterEffectMessage);
    }

    /**
     * Returns 0 for the local user and for anyone who is not an intimate friend; otherwise it
     * returns that friend's intoType.
     */
    private int getIntoType(long uid) {
        long mid = mRoomSession.getMasterInfo().getMyId();
        if (uid == mid) {
            return 0;
        }

        IIntimateService intimateService = ServiceLocator.getService(IIntimateService.class);
        app.proto.GoodsProto.IntimateFriend playerIntimate = intimateService.getIntimateFriend(uid);
        return playerIntimate != null ? playerIntimate.intoType : 0;
    }

    private String listToString(List<String> stringList) {
        // A null list returns null, an empty list returns "", and ["A","B","C"] returns "A,B,C"
        // with no spaces.
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // flag is true only before the first item, so commas go between items and never in front
        // of the first.
        boolean flag = true;
        for (String string : stringList) {
            if (flag) {
                flag = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * Builds and sends the request on the handler's thread; excludeRobot both goes to the server
     * and picks how the response is stored.
     */
    public void queryPlayerList(int start, int limit, final boolean isExcludeRobot){
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                app.proto.ChairMessages.RoomUserListReq req = new app.proto.ChairMessages.RoomUserListReq();
                // start and limit are read only when the runnable runs, through the captured
                // parameters.
                req.index = start;
                req.size = limit;
                req.excludeRobot = isExcludeRobot;
                new ProtocolCall.GetPlayerList(req){
                    @Override
                    public void onResponse(app.proto.ChairMessages.RoomUserListRsp data, boolean fromCache) {
                        super.onResponse(data, fromCache);
                        //真人
                        if (!isExcludeRobot) {
                            mRoomSession.getUserListInfo().initRoomVipList(data.roomVips);
                            mRoomSession.getUserListInfo().initPlayers(data);
                            CoreEventBus.post(new RoomEvent.GetPlayerListSuccess(Arrays.asList(data.players)));
                        } else {
                            // The robot-free path fills a separate real-player list and posts an
                            // event with no payload.
                            mRoomSession.getUserListInfo().initRealPlayerList(data);
                            CoreEventBus.post(new RoomEvent.GetRealPlayerListSuccess());
                        }
                    }
                    @Override
                    public void onError(NetError error, boolean fromCache) {
                        super.onError(error, fromCache);
                        // Both paths report failure with the same event and code -1, so listeners
                        // cannot tell which query failed.
                        CoreEventBus.post(new RoomEvent.GetPlayerListFail(-1));
                    }
                }.execute();
            }
        });
    }

    @Override
    public void updatePlayerList(int start, int limit) {
        queryPlayerList(start, limit, false);
    }

    @Override
    public void getRealPlayerList() {
        // Always asks for the first 50 players with robots excluded.
        queryPlayerList(0, 50, true);
    }

    /**
     * Looks up the room a player is in, then posts EnterRealRoomEvent in both outcomes with the
     * same follow details.
     */
    private void getPlayerRealRoomId(final long playerid, final String followName, final int modid,
                                     final String modeName, final int followType, final String followMessage){
        RoomProto.GetPlayerRoomIdReq req = new RoomProto.GetPlayerRoomIdReq();
        req.playerId = playerid;
        new ProtocolCall.BroadFriendRoomId(req){
            @Override
            public void onResponse(RoomProto.GetPlayerRoomIdRes data, boolean fromCache) {
                super.onResponse(data, fromCache);
                // On success the flag is true and the room id is taken from the response.
                CoreEventBus.post(new RoomEvent.EnterRealRoomEvent(true, modid, playerid, data.roomId, followName, modeName, followType, followMessage));
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                // On failure the flag is false and the room id is 0.
                CoreEventBus.post(new RoomEvent.EnterRealRoomEvent(false, modid, playerid, 0L, followName, modeName, followType, followMessage));
            }
        }.execute();
    }

    @Override
    public void followRoomFromRank(long playerId, String followName) {
        // A rank follow carries no mode id, mode name or message, only the default follow type.
        getPlayerRealRoomId(playerId, followName, 0, "", FOLLOW_DEFAULT, "");
    }

    @Override
    public void followRoomFromHall(long playerId, String followName, int modId,
                               String modeName, String followMessage) {
        getPlayerRealRoomId(playerId, followName, modId, modeName, FOLLOW_HALL, followMessage);
    }

    @Override
    public void cancelReceiveWindow() {
        // Sends an empty request; both the response and any error are handled only by the base
        // class.
        final app.proto.ChairMessages.CancelReceiveWindowReq req = new app.proto.ChairMessages.CancelReceiveWindowReq();
        new ProtocolCall.CancelReceiveWindow(req){
            @Override
            public void onResponse(app.proto.ChairMessages.CancelReceiveWindowRsp data, boolean fromCache) {
                super.onResponse(data, fromCache);
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
            }
        }.execute();
    }

    public void updateRoomIntimateInfo(){

        // Returns without action while no session is set or the room has no intimate info.
        if(mRoomSession == null){
            return;
        }
        app.proto.ChairMessages.RoomIntimateInfo info = mRoomSession.getRoomIntimateInfo();
        if( info == null){
            return;
        }

        // Only the single intimate partner in the room info is named, under the local user's id
        // with value 100.
        if(info.intimate != null){
            List<String> nickList = new ArrayList<>();
            nickList.add(info.intimate.name);
            String message = listToString(nickList);
            sendChat(mRoomSession.getMasterInfo().getMyId(), message, 100);
        }
    }

}
