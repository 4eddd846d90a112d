/*
 * Keeps the room session's chair list in step with server chair broadcasts and live-audio
 * callbacks, and republishes each change as a RoomEvent on CoreEventBus. Broadcast handlers such
 * as player change, move, ban, status, charm and settings change the ChairInfo objects held by the
 * session's chair beans in place. They then recompute the local user's master info and rank-queue
 * state before posting UI events, so listeners read updated session values. Chair callbacks from
 * the lower controller are forwarded to the audio observer set through setRoomAudioCtrl. Outgoing
 * actions such as leaving a chair or rebuilding the chair pattern go through the ChairCtrl given
 * to the constructor. Lookups by uid or stream id scan the chair beans in order and return the
 * first occupied chair that matches.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomSession;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.chairCtrl.ChairCtrl;
import com.garradex.miya.service.room.basicmgr.chairCtrl.roomPush.IChairPush;
import com.garradex.miya.service.room.basicmgr.livectrl.RoomAudioCtrl;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.fenlario.lib.liveapi.ILiveService;
import com.fenlario.lib.liveapi.LiveModels;
import com.vellara.app.room.service.RoomService;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;
import app.proto.ChairMessages.AccompanyOnOffEvent;
import app.proto.ChairMessages.BroadcastChairAdminOptEvent;
import app.proto.ChairMessages.ChairBanQueueEvent;
import app.proto.ChairMessages.ChairBanSpeakEvent;
import app.proto.ChairMessages.ChairButtonEvent;
import app.proto.ChairMessages.ChairCharmEvent;
import app.proto.ChairMessages.ChairInfo;
import app.proto.ChairMessages.ChairMoveEvent;
import app.proto.ChairMessages.ChairNickInfo;
import app.proto.ChairMessages.ChairPlayerChangeEvent;
import app.proto.ChairMessages.ChairPlayerLeaveEvent;
import app.proto.ChairMessages.ChairQueueEvent;
import app.proto.ChairMessages.ChairQueueOptEvent;
import app.proto.ChairMessages.ChairSpeakOnOffEvent;
import app.proto.ChairMessages.ChairStatusChangeEvent;
import app.proto.ChairMessages.ClanChairLimitEvent;
import app.proto.ChairMessages.ClearChairQueueEvent;
import app.proto.ChairMessages.GangUpGameNameEvent;
import app.proto.ChairMessages.IntimateChairListEvent;
import app.proto.ChairMessages.LimitSitChairEvent;
import app.proto.ChairMessages.RoomChairCharmEvent;
import app.proto.ChairMessages.RoomNewSettingEvent;
import app.proto.ChairMessages.RoomSettingEvent;

import java.util.Arrays;
import java.util.List;

/**
 * 消息基类， 发布动作走ChairCtrl接口，  所有接受到的消息分发走这里
 */
public abstract class BaseChairPattern implements IChairObserver, IChairPush {
    /**
     * Used for outgoing actions: refuseForcedOnMic calls leaveChair, and roomSettingEvent calls
     * setChairPattern.
     */
    protected ChairCtrl mIChairCtrl;
    protected RoomSession mRoomSession;
    protected String TAG = "RoomService_ChairCtrlTag_chairLog";
    /**
     * Stays null until setRoomAudioCtrl is called. The forwarding callbacks below dereference it
     * without a check, so it must be set before any of them can fire.
     */
    protected IChairObserver mRoomAudioCtrl;
    private String myPublishStreamId = "";

    public BaseChairPattern(RoomSession roomSession, ChairCtrl IChairCtrl) {
        this.mIChairCtrl = IChairCtrl;
        this.mRoomSession = roomSession;
    }

    /**
     * 初始化当前的上麦状态，放入 RoomSession中
     */
    public void initMasterInfo(int adminType, boolean IsPresident) {
        // The admin flags are stored first, because updateMasterInfo and updateRankChairStatus run
        // right after and read the master info.
        this.mRoomSession.getMasterInfo().setAdminType(adminType);
        this.mRoomSession.getMasterInfo().setIsPresident(IsPresident);

        // Must run before updateRankChairStatus, since the rank logic branches on the isOnChair
        // flag set here.
        updateMasterInfo(getMyUid());
        updateRankChairStatus();
    }

    /**
     * 根据所在麦位更新自己的上麦信息
     */
    protected void updateMasterInfo(long uid) {
        // Derives the local user's on-chair, ban and speak flags from the chair the user sits in.
        // No chair, or a chair with no player, resets all three to false. The ban-mic tips event
        // is posted in both cases.
        ChairInfo chairInfo = getChairByUid(uid);
        Logger.debug(TAG, "updateMasterInfo by : %s", chairInfo);
        if (chairInfo == null || chairInfo.player == null) {
            this.mRoomSession.getMasterInfo().setIsOnChair(false);
            this.mRoomSession.getMasterInfo().setBanSpeak(false);
            this.mRoomSession.getMasterInfo().setIsSpeakOnOff(false);
        } else {
            this.mRoomSession.getMasterInfo().setIsOnChair(true);
            this.mRoomSession.getMasterInfo().setBanSpeak(chairInfo.player.banSpeak);
            this.mRoomSession.getMasterInfo().setIsSpeakOnOff(chairInfo.player.speakOnOff);
        }
        notifBanMicTips();
    }


    protected void notifBanMicTips(){
        CoreEventBus.post(new RoomEvent.OnNotifyBanMicTips());
    }

    public void setRoomAudioCtrl(RoomAudioCtrl RoomAudioCtrl) {
        this.mRoomAudioCtrl = RoomAudioCtrl;
    }

    /**
     * 底层Ctrl监听SitChair
     */
    @Override
    public void onSitChair(long userId, int chairId, String streamId) {
        // Pure relay; chair state is not touched here, because the broadcast handlers update it.
        mRoomAudioCtrl.onSitChair(userId, chairId, streamId);
    }

    /**
     * 底层Ctrl监听LeaveChair
     */
    @Override
    public void onLeaveChair(long userId, int chairId, String streamId) {
        mRoomAudioCtrl.onLeaveChair(userId, chairId, streamId);
    }

    @Override
    public void onMoveChair(int fromChairIndex, int toChairIndex) {
        mRoomAudioCtrl.onMoveChair(fromChairIndex, toChairIndex);
    }

    /**
     * 底层Ctrl监听SpeakOnOff
     */
    @Override
    public void onSpeakOnOff(boolean b) {
        // Unlike the other relays, this one also stores the value in the session's master info
        // before forwarding it.
        this.mRoomSession.getMasterInfo().setIsSpeakOnOff(b);
        mRoomAudioCtrl.onSpeakOnOff(b);
    }

    /**
     * 底层Ctrl监听ChairMute
     */
    @Override
    public void onChairMute(boolean b, String steamId, long userId) {
        mRoomAudioCtrl.onChairMute(b, steamId, userId);
    }

    /**
     * 底层Ctrl监听ChairOpened
     */
    @Override
    public void onChairOpened(int Id, boolean b) {
        mRoomAudioCtrl.onChairOpened(Id, b);
    }

    /**
     * 底层Ctrl监听ChairPlayerChange
     */
    @Override
    public void onChairPlayerChange(boolean b) {
        mRoomAudioCtrl.onChairPlayerChange(b);
    }

    /**
     * 是否为房主 | 麦上主播
     */
    public boolean isBroadcastor() {
        // True for the room owner even when the owner sits on no chair.
        return mRoomSession.isSelfRoom() || mRoomSession.getMasterInfo().isOnChair();
    }


    private void updateChairAccompanyState(long userId, boolean accompanyOn) {
        // getChairByUid only returns chairs with a non-null player, so the player dereference
        // below cannot hit null.
        ChairInfo chairInfo = getChairByUid(userId);
        if (chairInfo != null) {
            chairInfo.player.accompanyOn = accompanyOn;
            CoreEventBus.post(new RoomEvent.ChairAccompanyChange(chairInfo.chairId));
        }
    }

    /**
     * 更新麦上主播的说话状态，userId 为 0 时表示自己
     */
    protected void updateChairSoundState(long userId, boolean isSpeaking) {
        // Negative ids are ignored. Id 0 is mapped to the local user, so a callback carrying 0,
        // for example onAudioUserOffline with code 0, updates the local user's own chair.
        if (userId >= 0) {
            if (userId == 0) {
                userId = getMyUid();
            }
            ChairInfo chairInfo = getChairByUid(userId);
            // A user not on any chair produces no event.
            if (chairInfo == null || chairInfo.player == null) {
                return;
            }
            chairInfo.player.speaking = isSpeaking;

            Logger.debug("RoomService_RoomSoundTag", " OnAudioSpeakerBackEvent userId: %d, ispeak: %b ", userId, isSpeaking);
            CoreEventBus.post(new RoomEvent.ChairSoundUpdate(chairInfo));
        }
    }

    /**
     * 根据推流id更新麦上主播的说话状态
     */
    protected void updateChairSoundState(String zegoId, boolean isSpeaking) {
        // Empty or null stream ids are ignored. Otherwise the chair is found by its streamId
        // rather than by uid, for SDK callbacks that only know the stream.
        if (TextUtil.isEmpty(zegoId)){
            return;
        }
        ChairInfo chairInfo = getChairByZego(zegoId);
        if (chairInfo == null || chairInfo.player == null) {
            return;
        }
        chairInfo.player.speaking = isSpeaking;

        Logger.debug("RoomService_RoomSoundTag", " OnAudioSpeakerBackEvent zegoId: %s, ispeak: %b ", zegoId, isSpeaking);
        CoreEventBus.post(new RoomEvent.ChairSoundUpdate(chairInfo));
    }


    /**
     * chair排队更新
     */
    private void updateRank(int chairId) {
        // Rank state is recomputed before the event is posted, so listeners see the new queue
        // index. The int is passed through unchanged; optChairQueue supplies the event's
        // queueStatus here.
        updateRankChairStatus();
        CoreEventBus.post(new RoomEvent.RankChairQueueStatusUpdate(chairId));
    }


    private List<ChairBean> getChairBeans() {
        return this.mRoomSession.getChairsInfo().getChairBeans();
    }


    /**
     * 更新排麦状态数据
     */
    public void updateRankChairStatus() {
        // A seated user who is not the room owner never needs to queue, so the rank index is
        // cleared to -1.
        if (this.mRoomSession.getMasterInfo().isOnChair() && !this.mRoomSession.getMasterInfo().isMeRoomOwner()) {
            this.mRoomSession.getChairsInfo().setIsNeedRankChair(false);
            this.mRoomSession.getMasterInfo().setSelfRankIndex(-1);
        } else {
            // In every other case the user's own queue position is still looked up, unless no
            // ranking is needed and the rank button is hidden. For example, when a mode-0 room has
            // a free chair, needRank is false. If the button is shown, the index comes from
            // findPlayerRankPosition; if it is hidden, the index is -1.
            boolean needRank = checkIsNeedRank();
            this.mRoomSession.getChairsInfo().setIsNeedRankChair(needRank);
            if (!needRank && !this.mRoomSession.getRoomBaseInfo().isShowRankButton()) {
                this.mRoomSession.getMasterInfo().setSelfRankIndex(-1);
            } else {
                this.mRoomSession.getMasterInfo().setSelfRankIndex(this.mRoomSession.getChairsInfo().findPlayerRankPosition(getMyUid()));
            }
        }
    }

    /**
     * 声优同意上麦
     */
    public void agreeForceOnMic() {

    }


    /**
     * 声优拒绝上麦
     */
    public void refuseForcedOnMic(int toChairId, long fromUserId) {
        // Refusing the forced seat is carried out by asking ChairCtrl to remove that user from the
        // chair.
        mIChairCtrl.leaveChair(fromUserId, toChairId);
    }


    /**
     * 根据麦位状态 判定是否需要显示出排麦按钮
     */
    public boolean checkIsNeedRank() {

        // Any room mode other than 0 always needs the rank queue.
        if (this.mRoomSession.getRoomBaseInfo().getRoomMode() != 0) {
            return true;
        }
        // In mode 0, ranking is needed only when every chair is occupied. One free chair returns
        // false, and an empty chair list returns true.
        for (ChairBean chairBean : this.mRoomSession.getChairsInfo().getChairBeans()) {
            ChairInfo chairInfo = chairBean.getChair();
            if (!this.mRoomSession.getChairsInfo().checkIsOcupied(chairInfo)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 判断是否为Master
     */
    protected boolean isMaster(long userId) {
        // Compares against the same current-user id that getMyUid returns.
        return userId == ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    protected ChairInfo getChairByUid(long userId) {
        List<ChairBean> chairBeans = this.mRoomSession.getChairsInfo().getChairBeans();
        for (ChairBean chairBean : chairBeans) {
            ChairInfo localInfo = chairBean.getChair();
            // The id > 0 guard means uid 0 or a negative uid never matches, which is why
            // updateChairSoundState maps 0 to the real uid first.
            if (localInfo.player != null && localInfo.player.id > 0 && userId == localInfo.player.id) {
                return localInfo;
            }
        }
        return null;
    }


    protected ChairInfo getChairByZego(String zegoId) {
        List<ChairBean> chairBeans = this.mRoomSession.getChairsInfo().getChairBeans();
        for (ChairBean chairBean : chairBeans) {
            ChairInfo localInfo = chairBean.getChair();
            // Only occupied chairs are matched; an empty chair that still carries a streamId is
            // skipped.
            if (localInfo.player != null && localInfo.player.id > 0 && zegoId != null && zegoId.equals(localInfo.streamId)) {
                return localInfo;
            }
        }
        return null;
    }


    /**
     * Treats chairId as a list index and returns 0 when the list is null or empty, the index is
     * past the end, or no player sits there. chairPlayerChange calls this before updateChairs, so
     * it yields the occupant being replaced.
     */
    private long getPrePlayerId(int chairId) {
        List<ChairBean> chairBeans = this.mRoomSession.getChairsInfo().getChairBeans();
        if (chairBeans == null || chairBeans.size() == 0 || chairId >= chairBeans.size()) {
            return 0;
        }
        ChairBean chairBean = chairBeans.get(chairId);
        if (chairBean == null) {
            return 0;
        }
        ChairInfo localInfo = chairBean.getChair();
        if (localInfo != null && localInfo.player != null) {
            return localInfo.player.id;
        }
        return 0;
    }


    protected long getMyUid() {
        return ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }


    private void clearOldChairInfo(long playerId) {
        ChairInfo chairInfo = getChairByUid(playerId);
        // Frees the player's previous seat so that a player who moves shows up on only one chair.
        // A chair whose chairId is 0 keeps its player.
        if (chairInfo != null && chairInfo.chairId != 0) {
            chairInfo.playerState = 0;
            chairInfo.player = null;
        }
    }


    /**
     * Copies the server fields onto the existing local ChairInfo in place, so the bean keeps the
     * same object. The player reference is shared with the event. A chairId that matches no local
     * chair changes nothing.
     */
    private void updateChairs(ChairInfo serviceChair) {
        List<ChairBean> chairBeans = this.mRoomSession.getChairsInfo().getChairBeans();
        for (ChairBean chairBean : chairBeans) {
            ChairInfo localInfo = chairBean.getChair();
            if (serviceChair.chairId != localInfo.chairId) {
                continue;
            }

            localInfo.status = serviceChair.status;
            localInfo.player = serviceChair.player;
            localInfo.operatorId = serviceChair.operatorId;
            localInfo.playerState = serviceChair.playerState;
            localInfo.charm = serviceChair.charm;
            localInfo.streamId = serviceChair.streamId;
            break;
        }
    }


    /**
     * 获取主播的Id/Name，更新麦序
     * streamId用来存储主播的直播流id
     */
    @Override
    public void chairPlayerChange(ChairPlayerChangeEvent playerChangeEvent) {
        ChairInfo chair = playerChangeEvent.chair;
        int chairId = playerChangeEvent.chairId;
        ChairNickInfo player = chair.player;
        Logger.info(TAG, "chairPlayerChange chairId:" + chairId + " player: " + player);
        Logger.debug(TAG, "chairPlayerChange chairCharm: %d", chair.charm);
        long myUid = getMyUid();
        boolean isSpec = false;
        // The old seat must be cleared before updateChairs writes the new one. Otherwise
        // getChairByUid could still find the player on the previous chair.
        if (player != null) {
            //清理旧信息
            clearOldChairInfo(player.id);
        }
        // Read before updateChairs overwrites the chair, so an emptied chair can still tell
        // whether the local user just left it.
        long prePlayerId = getPrePlayerId(chairId);
        updateChairs(chair);
        if (player != null) {
            //检查是否在排麦队列
            if (this.mRoomSession.getChairsInfo().findPlayerRankPosition(player.id) > -1) {
                CoreEventBus.post(new RoomEvent.ClearRankInfo());
            }
            //判断是否是自己
            if (isMaster(player.id)) {
                isSpec = true;
                updateMasterInfo(getMyUid());
                // A seat assigned by someone else shows the forced-on-mic dialog. Sitting down on
                // one's own action does not.
                if (chair.operatorId != myUid) {
                    CoreEventBus.post(new RoomEvent.ForcedOnMicDialog(chairId, myUid));
                }
            }
        } else if (isMaster(prePlayerId)) {
            isSpec = true;
            updateMasterInfo(getMyUid());
            this.mRoomSession.getMasterInfo().restDragonStatus();
        }
        // Runs after master info is refreshed, because the rank branch depends on isOnChair.
        updateRankChairStatus();
        onChairPlayerChange(isSpec);
        CoreEventBus.post(new RoomEvent.ChairPlayerChange(chairId, player));
        if (isSpec) {
            CoreEventBus.post(new RoomEvent.OnMasterChairChangeEvent());
        }
        // Only for SDK type 3 with a stream id on the chair. If the local user now occupies the
        // chair, publishing starts on that stream. If the chair was emptied and its stream equals
        // the one currently being published, publishing stops.
        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getSdkType() == 3
                && !TextUtil.isEmpty(chair.streamId)) {
            long userId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
            if (chair.player!= null) {
                Logger.info("roomTest","chair.zeGo-》"+chair.streamId);
                if (chair.player.id==userId){
                    ServiceLocator2.getService(ILiveService.class).startPublishing(chair.streamId);
                }
            }else {
                String myPublishingStreamId = ServiceLocator2.getService(ILiveService.class).getMyPublishingStreamId();
                if (chair.streamId.equals(myPublishingStreamId)){
                    ServiceLocator2.getService(ILiveService.class).stopPublishing();
                }
            }
        }

        CoreEventBus.post(new RoomEvent.UpdatePresentGiftUiEvent());
    }


    /**
     * 踢人弹窗提示
     */
    @Override
    public void chairPlayerLeave(ChairPlayerLeaveEvent playerLeaveEvent) {
        Logger.debug(TAG, " chairPlayerLeave operatorId: %d, targetId: %d ", playerLeaveEvent.operatorId, playerLeaveEvent.targetId);
        // The forced-down event is posted only when operator and target differ, i.e. the player
        // was removed by someone else. Leaving by oneself posts nothing.
        if (playerLeaveEvent.targetId != playerLeaveEvent.operatorId) {
            CoreEventBus.post(new RoomEvent.ForcedDownChair());
        }
    }


    /**
     * 麦序排队状态更新
     */
    @Override
    public void optChairQueue(ChairQueueOptEvent chairQueueOpt) {
        int flag = chairQueueOpt.queueStatus;
        // The whole rank list is replaced from the event before rank state is recomputed.
        this.mRoomSession.getChairsInfo().updateRankList(Arrays.asList(chairQueueOpt.rankList));
        updateRank(flag);
    }


    /**
     * 麦位Opened
     */
    @Override
    public void chairStatusChange(ChairStatusChangeEvent chairStatusChangeEvent) {
        Logger.debug("RoomService_ChairCtrlTag_chairLog", " chairStatusChange broadcast chairId: %d status: %d", chairStatusChangeEvent.chairId, chairStatusChangeEvent.status);
        List<ChairBean> chairBeans = getChairBeans();
        // Only the first chair with a matching chairId is updated; an unknown chairId leaves all
        // chairs unchanged. The rank state is recomputed and the event posted in both cases.
        for (ChairBean chairBean : chairBeans) {
            ChairInfo chairInfo = chairBean.getChair();
            if (chairInfo.chairId == chairStatusChangeEvent.chairId) {
                chairInfo.status = chairStatusChangeEvent.status;
                break;
            }
        }
        updateRankChairStatus();
        CoreEventBus.post(new RoomEvent.ChairStatusChange(chairStatusChangeEvent.chairId, chairStatusChangeEvent.status));
    }


    @Override
    public void chairBanSpeakChange(ChairBanSpeakEvent chairBanSpeakEvent) {
        Logger.debug("RoomService_ChairCtrlTag_chairLog", " chairBanSpeakChange broadcast targetId: %d banSpeak: %b", chairBanSpeakEvent.targetId, chairBanSpeakEvent.banSpeak);
        ChairInfo chairInfo = getChairByUid(chairBanSpeakEvent.targetId);
        // A target not on any chair is dropped entirely: master info, the user list and the event
        // are all left untouched.
        if (chairInfo == null || chairInfo.player == null) {
            return;
        }
        chairInfo.player.banSpeak = chairBanSpeakEvent.banSpeak;
        if (isMaster(chairBanSpeakEvent.targetId)) {
            this.mRoomSession.getMasterInfo().setBanSpeak(chairBanSpeakEvent.banSpeak);
        }
        onChairPlayerChange(isMaster(chairBanSpeakEvent.targetId));
        // The user-list copy of the player is updated too. The ChairCanSpeakChange event is posted
        // only when the user list knows this player.
        ChairNickInfo nickInfo = ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getUserListCtrl().queryPlayer(chairBanSpeakEvent.targetId);
        if (nickInfo != null) {
            nickInfo.banSpeak = chairBanSpeakEvent.banSpeak;
            CoreEventBus.post(new RoomEvent.ChairCanSpeakChange(chairBanSpeakEvent, chairInfo.chairId));
        }
    }


    /**
     * 更新主播禁麦状态
     */
    @Override
    public void chairSpeakOnOffEvent(ChairSpeakOnOffEvent chairMuteEvent) {
        Logger.debug("RoomService_ChairCtrlTag_chairLog", " chairSpeakOnOffEvent broadcast targetId: %d speakOnOff: %b", chairMuteEvent.targetId, chairMuteEvent.speakOnOff);
        ChairInfo chairInfo = getChairByUid(chairMuteEvent.targetId);
        boolean isSpec = false;
        int chairId = -1;
        // Even without a chair, the local user's flag is still updated and the event is still
        // posted, with chairId -1.
        if (chairInfo != null && chairInfo.player != null) {
            chairInfo.player.speakOnOff = chairMuteEvent.speakOnOff;
            chairId = chairInfo.chairId;
        }
        if (isMaster(chairMuteEvent.targetId)) {
            isSpec = true;
            this.mRoomSession.getMasterInfo().setIsSpeakOnOff(chairMuteEvent.speakOnOff);
        }
        onChairPlayerChange(isSpec);
        CoreEventBus.post(new RoomEvent.ChairSpeakOnOff(chairMuteEvent.targetId, chairMuteEvent.speakOnOff, chairId));
    }


    /**
     * 转移麦位
     */
    @Override
    public void onChairMoveChange(ChairMoveEvent chairMoveEvent) {
        Logger.debug("RoomService_ChairCtrlTag_chairLog", " chairMoveChange broadcast FromChairId: %d toChairId: %d"
                + " playerId: %d ,chairCharm: %d", chairMoveEvent.fromChairId, chairMoveEvent.toChairId, chairMoveEvent.playerId, chairMoveEvent.chairCharm);
        int fromChair = chairMoveEvent.fromChairId;
        int toChair = chairMoveEvent.toChairId;
        List<ChairBean> chairBeans = this.getChairBeans();
        // Chair ids are used directly as list indices. An out-of-range source is ignored, and so
        // is a source chair that does not hold the named player, so a stale move cannot overwrite
        // chairs.
        if (fromChair >= chairBeans.size()) {
            return;
        }
        ChairBean fromChairBeans = chairBeans.get(fromChair);
        ChairInfo fromChairInfo = fromChairBeans.getChair();
        if (fromChairInfo.player == null || fromChairInfo.player.id != chairMoveEvent.playerId) {
            Logger.info("RoomService_ChairCtrlTag_chairLog", "ChairMove Fail, fromChair(%d) != chairMove(%d) ",
                    fromChairInfo.player != null ? fromChairInfo.player.id : 0L, chairMoveEvent.playerId);
            return;
        }
        if (toChair >= chairBeans.size()) {
            return;
        }
        ChairBean toChairBeans = chairBeans.get(toChair);
        ChairInfo toChairInfo = toChairBeans.getChair();

        // Intimacy type, target id and selection follow the player to the new chair along with
        // status, player, operator and player state.
        toChairBeans.setIntimateType(fromChairBeans.getIntimateType());
        toChairBeans.setTargetId(fromChairBeans.getTargetId());

        toChairBeans.setSelected(fromChairBeans.isSelected());

        toChairInfo.status = fromChairInfo.status;
        toChairInfo.player = fromChairInfo.player;
        toChairInfo.operatorId = fromChairInfo.operatorId;
        toChairInfo.playerState = fromChairInfo.playerState;
        // Charm comes from the event, not from the source chair. The streamId of both chairs is
        // left as it is.
        toChairInfo.charm = chairMoveEvent.chairCharm;

        // The source chair is reset to empty with status 0. Its bean gets intimacy type 0, target
        // id -1 and selection off.
        fromChairInfo.player = null;
        fromChairInfo.playerState = 0;
        fromChairInfo.status = 0;
        fromChairInfo.operatorId = 0;
        fromChairInfo.charm = 0;


        fromChairBeans.setIntimateType(0);
        fromChairBeans.setTargetId(-1);

        fromChairBeans.setSelected(false);

        CoreEventBus.post(new RoomEvent.ChairMoveChange(fromChair, toChair));
    }

    /**
     * 伴奏播放状态改变
     */
    @Override
    public void onAccompanyOnOffEvent(AccompanyOnOffEvent accompanyOnOffEvent) {
        long userId = accompanyOnOffEvent.targetId;
        boolean accompanyOnOff = accompanyOnOffEvent.accompanyOnOff;
        Logger.debug("RoomService_ChairCtrlTag_chairLog", " onAccompanyOnOffEvent targetId: %d," +
                "accompanyOnOff: %b", userId, accompanyOnOff);
        // Only chairs with a seated player are updated; an unknown target posts nothing.
        updateChairAccompanyState(userId, accompanyOnOff);
    }


    /**
     * 语音用户下线
     */
    @Override
    public void onAudioUserOffline(LiveModels.ResultCode resultCode) {
        // The result code is used as the uid. A code of 0 therefore marks the local user's own
        // chair as silent.
        int userId = resultCode.getCode();
        Logger.debug("RoomService_RoomSoundTag", " onAudioUserOffline uid: %d ", userId);
        updateChairSoundState(userId, false);
    }

    /**
     * 说话状态回调
     */
    @Override
    public void onLiveSdkSpeakerBackEvent(LiveModels.SpeakerBackEvent oldAudioBackSet) {
        updateChairSoundState(oldAudioBackSet.getUid(), oldAudioBackSet.isSpeaking());
    }

    /**
     * 说话状态回调
     */
    @Override
    public void onLiveZegoSdkSpeakerBackEvent(LiveModels.ZegoSpeakerBackEvent zegoAudioBack) {
        // Routed to the stream-id overload, since this SDK callback identifies the speaker only by
        // stream.
        updateChairSoundState(zegoAudioBack.getStreamId(), zegoAudioBack.isSpeaking());
    }


    /**
     * 主播用户名改变
     */
    @Override
    public void onUserInRoomNameChange(RoomEvent.RoomPlayerNameRefresh roomPlayerNameRefresh) {
        long userId = roomPlayerNameRefresh.getMsg().userId;
        String userName = roomPlayerNameRefresh.getMsg().name;
        ChairInfo chairInfo = getChairByUid(userId);
        // getChairByUid only returns chairs with a player, so the name can be written directly.
        // Players not on a chair are ignored.
        if (chairInfo != null) {
            chairInfo.player.name = userName;
            CoreEventBus.post(new RoomEvent.UserInRoomInfoChange(chairInfo.chairId, userId));
        }
    }

    /**
     * 主播标签更新
     */
    @Override
    public void onUserTagChange(ChairMessages.UserTagEvent event) {
        long userId = event.userId;
        ChairInfo chairInfo = getChairByUid(userId);
        if (chairInfo != null) {
            // Same pattern as the name change: tags are replaced only for seated players, and the
            // change is logged.
            chairInfo.player.tags = event.tags;
            CoreEventBus.post(new RoomEvent.UserInRoomInfoChange(chairInfo.chairId, userId));
            Logger.debug("RoomService_ChairCtrlTag_chairLog", " BroadcastChairUserTags, uid: %d", userId);
        }
    }


    /**
     * 游戏昵称更改推送
     */
    @Override
    public void onGameNickNameSend(GangUpGameNameEvent gangUpGameNameEvent) {
        // No local chair is changed. The player from the event is reposted as a player change on
        // the chair id it carries.
        CoreEventBus.post(new RoomEvent.ChairPlayerChange(
                gangUpGameNameEvent.player.chairId,
                gangUpGameNameEvent.player));
    }

    /**
     * 主播用户头像改变
     */
    @Override
    public void onUserInRoomIconChange(RoomEvent.RoomPlayerIconRefresh roomPlayerIconRefresh) {
        long userId = roomPlayerIconRefresh.getMsg().userId;
        String userIcon = roomPlayerIconRefresh.getMsg().icon;
        ChairInfo chairInfo = getChairByUid(userId);
        if (chairInfo != null) {
            // The icon is replaced only for a seated player, and the chair is reported by id.
            chairInfo.player.icon = userIcon;
            CoreEventBus.post(new RoomEvent.UserInRoomInfoChange(chairInfo.chairId, userId));
        }
    }


    /**
     * 设置界面发生变化
     */
    @Override
    public void roomSettingEvent(RoomSettingEvent roomSettingEvent) {
        RoomBaseInfo baseInfo = this.mRoomSession.getRoomBaseInfo();
        // Name, password and greeting are always applied, even when nothing else changes.
        baseInfo.setRoomName(roomSettingEvent.roomName);
        baseInfo.setPassword(roomSettingEvent.password);
        baseInfo.setRoomGreeting(roomSettingEvent.greeting);
        boolean isPatternChanged = false;
        // A change in pattern or voice mode clears the background image id and the room images.
        // The chair pattern is then rebuilt through ChairCtrl with the stored admin flags, a
        // self-change is forced on the audio observer, and a PK plugin request is sent.
        if (baseInfo.getRoomPattern() != roomSettingEvent.roomPattern
                || baseInfo.getRoomVoiceMode() != roomSettingEvent.voiceMode) {
            baseInfo.setRoomVoiceMode(roomSettingEvent.voiceMode);
            baseInfo.setRoomPattern(roomSettingEvent.roomPattern);
            baseInfo.setBgImageId(0);
            this.mRoomSession.getSettingInfo().setRoomImages(null);
            mIChairCtrl.setChairPattern(this.mRoomSession.getMasterInfo().getAdminType(),
                    this.mRoomSession.getMasterInfo().isPresident());
            onChairPlayerChange(true);
            CoreEventBus.post(new RoomEvent.RoomPatternChange());
            isPatternChanged = true;
            ServiceLocator2.getService(RoomService.class).getPkPluginService()
                    .sendRequest(new ChairMessages.PkPluginRequest());
        }

        Logger.info("RoomService_settingLog", "roomSettingEvent pattern: " + roomSettingEvent.pattern);
        // Posted in every case; isPatternChanged tells listeners whether the layout was rebuilt.
        CoreEventBus.post(new RoomEvent.RoomSettingBack(roomSettingEvent.pattern,
                roomSettingEvent.voiceMode, true, isPatternChanged));

    }


    /**
     * 房间设置变化
     */
    @Override
    public void roomNewSettingEvent(RoomNewSettingEvent roomNewSettingEvent) {
        RoomBaseInfo baseInfo = this.mRoomSession.getRoomBaseInfo();
        // A non-zero result is ignored completely, and no RoomNewSettingBack is posted.
        if (roomNewSettingEvent.result != 0) {
            return;
        }
        // Setting types not listed here change nothing locally, but the event is still posted
        // below.
        switch (roomNewSettingEvent.settingType) {
            case 1:
                baseInfo.setRoomName(roomNewSettingEvent.roomName);
                break;
            case 3:
                baseInfo.setNotice(roomNewSettingEvent.notice);
                break;
            case 4:
                baseInfo.setReception(roomNewSettingEvent.reception);
                break;
            case 6:
                baseInfo.setPassword(roomNewSettingEvent.password);
                break;
            case 7:
                baseInfo.setRoomVoiceMode(roomNewSettingEvent.voiceMode);
                break;
            case 8:
                // 设置房间背景皮肤
                baseInfo.setRoomPattern(roomNewSettingEvent.patternCommon.pattern);
                baseInfo.setRoomPatternCommon(roomNewSettingEvent.patternCommon);
                baseInfo.setBgImageId(roomNewSettingEvent.bgImageId);
                // The decorate entry under key 1 is replaced by a single-id list holding the new
                // background image id.
                ChairMessages.DecorateInfo ofImages = new ChairMessages.DecorateInfo();
                ofImages.decorateIds = new long[]{roomNewSettingEvent.bgImageId};
                baseInfo.getUsingDecorateListMap().put(1, ofImages);

                ServiceLocator2.getService(RoomService.class).getPkPluginService()
                        .sendRequest(new ChairMessages.PkPluginRequest());
                baseInfo.setRoomBgUrl(roomNewSettingEvent.bgUrl);
                break;
            case 9:
                baseInfo.setShowSmallGift(roomNewSettingEvent.showSmallGift);
                break;
            case 10:
                baseInfo.setSetTalkInterval(roomNewSettingEvent.talkInterval);
                // Turning the talk interval off resets the last chat time to 0.
                if (!roomNewSettingEvent.talkInterval){
                    baseInfo.setLastChatTime(0);
                }
                break;
        }
        // Listeners receive the raw event and can read the setting type themselves.
        CoreEventBus.post(new RoomEvent.RoomNewSettingBack(roomNewSettingEvent));
    }


    /**
     * 房间显示Charm值改变
     */
    @Override
    public void roomSetChairCharmEvent(RoomChairCharmEvent roomChairCharmEvent) {
        // Only the session flag is stored; no event is posted.
        this.mRoomSession.getRoomBaseInfo().setChairCharmStatus(roomChairCharmEvent.status);
    }


    /**
     * 麦位亲密度改变
     */
    @Override
    public void intimateChairListUpdate(IntimateChairListEvent intimateChairListEvent) {
        Logger.info("RoomService_ChairCtrlTag_chairLog", " intimateChairList  " + intimateChairListEvent);
        // The intimacy data is stored in the chairs info first, so OnIntimateUpdate listeners read
        // the new values.
        this.mRoomSession.getChairsInfo().updateIntimates(intimateChairListEvent.intimates);
        CoreEventBus.post(new RoomEvent.OnIntimateUpdate());
    }

    /**
     * 管理员禁言，踢麦，拉黑的返回
     */
    @Override
    public void broadcastChairAdminOpt(BroadcastChairAdminOptEvent broadcastChairAdminOptEvent) {
        // No local state is changed; the admin action result is only relayed.
        CoreEventBus.post(new RoomEvent.ChairAdminOpt(broadcastChairAdminOptEvent));
    }

    /**
     * 禁止排麦设置
     */
    @Override
    public void chairBanQueue(ChairBanQueueEvent chairBanQueueEvent) {
        // The forbid flag is stored before the success event so the UI reads the new value.
        this.mRoomSession.getChairsInfo().setForbidRankChair(chairBanQueueEvent.forbid);
        CoreEventBus.post(new RoomEvent.OnSetBanQueueSuccess());
    }


    /**
     * 清空排麦队列
     */
    @Override
    public void clearChairQueue(ClearChairQueueEvent clearChairQueueEvent) {
        // The local rank queue is emptied, then success is posted.
        this.mRoomSession.getChairsInfo().clearRankChair();
        CoreEventBus.post(new RoomEvent.OnClearChairQueueSuccess());
    }

    /**
     * 取消/排麦
     */
    @Override
    public void addOrRemoveChairQueue(ChairQueueEvent chairQueueEvent) {
        // Only the operation type is relayed; the rank list itself is updated by optChairQueue.
        CoreEventBus.post(new RoomEvent.OnAddOrRemoveChairQueue(chairQueueEvent.optType));
    }

    /**
     * 是否支持排麦
     */
    @Override
    public void chairButtonChange(ChairButtonEvent chairButtonEvent) {
        // Stored in base info, which updateRankChairStatus reads when deciding whether to keep a
        // queue index.
        this.mRoomSession.getRoomBaseInfo().setIsShowRankButton(chairButtonEvent.showRankButton);
        CoreEventBus.post(new RoomEvent.ShowRankButtonEvent());
    }

    /**
     * 修改麦位魅力值
     */
    @Override
    public void chairCharmChange(ChairCharmEvent chairCharmEvent) {
        List<ChairBean> chairBeans = this.getChairBeans();
        Logger.debug("RoomService_ChairCtrlTag_chairLog", " BroadcastChairCharm change playerid:%d  chairId: %d " +
                " charm:%d  ", chairCharmEvent.playerId, chairCharmEvent.chairId, chairCharmEvent.charm);
        // The chairId is used as a list index. The change is dropped when the index is out of
        // range or the chair's current player differs from the event's player.
        if (chairCharmEvent.chairId < chairBeans.size()) {
            ChairBean chairBean = chairBeans.get(chairCharmEvent.chairId);
            if (chairBean.getChair() == null
                    || chairBean.getChair().player == null
                    || chairBean.getChair().player.id != chairCharmEvent.playerId) {
                return;
            }
            Logger.info("RoomService_ChairCtrlTag_chairLog", " change chair charm");
            chairBean.getChair().charm = chairCharmEvent.charm;
            CoreEventBus.post(new RoomEvent.ChairCharmChange(chairCharmEvent.chairId));
        }
    }


    /**
     * 上麦管理界面 点击无效麦位
     */
    @Override
    public void limitSitChairEvent(LimitSitChairEvent limitSitChairEvent) {
        // No chair state is changed; only the event's tip text is shown.
        CoreEventBus.post(new RoomEvent.TipDialogEvent(limitSitChairEvent.tip));
    }


    /**
     * 公会房间-设置房间固麦消息
     */
    @Override
    public void clanChairLimit(ClanChairLimitEvent clanChairLimitEvent) {
        // The guild fixed-chair limit is relayed without being stored in the session.
        CoreEventBus.post(new RoomEvent.ChairLimitEvent(clanChairLimitEvent.limit));
    }
}
