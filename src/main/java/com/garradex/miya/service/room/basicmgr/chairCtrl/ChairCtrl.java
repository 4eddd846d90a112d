/*
 * Drives chair operations for a room. Each public action builds a ChairMessages or CpMessages
 * request, sends it through a ProtocolCall subclass, and on the reply updates the current
 * BaseChairPattern and posts a RoomEvent on CoreEventBus for listeners. On entering a room,
 * setChairPattern gets a pattern from ChairPatternFactory, starts queries for both chair queues,
 * and links that pattern to the RoomAudioCtrl and ChairMsgPushCtrl sub-controllers, so requests,
 * audio and pushes all report to the same pattern. Most actions post their work to getHandler(),
 * but orderRoomOptChairQueue, queryOrderBossChairQueue and clearOrderChairQueue send from the
 * calling thread. Methods that touch mChairPattern need onEnterRoom to have run first.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.BaseCtrl;
import com.garradex.miya.service.room.basicmgr.IChairCtrl;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern.BaseChairPattern;
import com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern.ChairPatternFactory;
import com.garradex.miya.service.room.basicmgr.chairCtrl.roomPush.ChairMsgPushCtrl;
import com.garradex.miya.service.room.basicmgr.livectrl.RoomAudioCtrl;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.service.protocol.CpProtocolCall;
import com.vellara.service.protocol.ProtocolCall;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import app.proto.ChairMessages;
import app.proto.CpMessages;

/**
 * 麦位管理
 */
public class ChairCtrl extends BaseCtrl implements IChairCtrl {

    /**
     * Created with the controller and registered as a sub-controller in the constructor;
     * setChairPattern later gives it the current pattern, and the pattern a reference back to it.
     */
    private RoomAudioCtrl mRoomAudioCtrl = new RoomAudioCtrl();
    /**
     * Null until setChairPattern runs on room entry, and replaced on each entry; any method below
     * that reaches it before onEnterRoom would dereference null.
     */
    private BaseChairPattern mChairPattern;
    /**
     * Receives the pattern through setPush in setChairPattern, so pushed chair messages go to the
     * same pattern that request replies update.
     */
    private ChairMsgPushCtrl mChairMsgPushCtrl = new ChairMsgPushCtrl();


    /**
     * Registers both sub-controllers with BaseCtrl once, at construction, so they exist before any
     * room is entered.
     */
    public ChairCtrl() {
        addSubCtrl(mRoomAudioCtrl);
        addSubCtrl(mChairMsgPushCtrl);
    }

    public RoomAudioCtrl getRoomAudioCtrl() {
        return mRoomAudioCtrl;
    }

    @Override
    public void onEnterRoom(ChairMessages.EnterRoomRsp enterRoomInfo) {
        Logger.i("RoomService_ChairCtrlTag_chairLog", "chairCtrl enterRoom  ");
        // Runs before super.onEnterRoom so the pattern and its links to the audio and push
        // sub-controllers are already in place when the base class handles the entry.
        setChairPattern(enterRoomInfo.masterId, enterRoomInfo.isMaster);
        super.onEnterRoom(enterRoomInfo);
    }

    /**
     * 玩法回调
     *
     * @param masterId
     */
    public void setChairPattern(int masterId, boolean isMaster) {
        // The factory chooses the pattern from the session; the pattern must be assigned here
        // before initMasterInfo, because initMasterInfo calls into mChairPattern straight away.
        mChairPattern = ChairPatternFactory.getRoomPatternImpl(mRoomSession, this);
        //初始化麦主相关信息
        initMasterInfo(masterId, isMaster);
        //设置音视其他相关回调
        mChairPattern.setRoomAudioCtrl(mRoomAudioCtrl);
        // Links both ways: the pattern gets the audio controller and the audio controller gets the
        // pattern, so either side can call the other.
        mRoomAudioCtrl.setChairPattern(mChairPattern);
        //设置push相关回调
        mChairMsgPushCtrl.setPush(mChairPattern);
    }


    /**
     * 初始化进入房间时麦主相关的信息
     *
     * @param masterId
     * @param isMaster
     */
    public void initMasterInfo(int masterId, boolean isMaster) {
        //1.查询排麦队列
        queryChairQueue();
        //2.查询首麦排麦队列
        queryOrderBossChairQueue();
        //3.通知麦主处理相关业务逻辑
        mChairPattern.initMasterInfo(masterId, isMaster);

    }


    /**
     * 点麦
     *
     * @param targetPlayerId
     * @param chairId
     */

    @Override
    public void sitChair(final long targetPlayerId, final int chairId) {

        // The request is built and sent inside a Runnable on the controller's handler, so the
        // caller returns at once and the outcome arrives only as a RoomEvent.
        getHandler().post(new Runnable() {
            @Override
            public void run() {

                ChairMessages.SitChairReq sitChairReq = new ChairMessages.SitChairReq();
                sitChairReq.playerId = targetPlayerId;
                sitChairReq.chairId = chairId;
                Logger.d("RoomService_ChairCtrlTag_chairLog", "sitChair chairid: %d  targetId: %d ", chairId, targetPlayerId);
                // Anonymous subclass of the generated call; overriding onResponse and onError and
                // then calling execute sends the request, and each override first calls super.
                new ProtocolCall.SitChair(sitChairReq) {
                    @Override
                    public void onResponse(ChairMessages.SitChairRsp sitChairRsp, boolean isFing) {
                        super.onResponse(sitChairRsp, isFing);
                        // The success code is fixed at 0; the reply carries no code, so
                        // SitChairSuccess always reports 0.
                        int code = 0;
                        Logger.d("RoomService_ChairCtrlTag_chairLog", "sitChair success code: %d", code);
                        String openId = "";
                        //根据sdk类型取openId
                        int sdkType = ServiceLocator2.get(IRoomService.class)
                                .getRoomSession().getRoomBaseInfo().getSdkType();
                        if (sitChairRsp.sdk3OpenId != null && sdkType == 3) {

                            openId = sitChairRsp.sdk3OpenId;

                        } else if (sitChairRsp.sdk2Info != null
                                && sitChairRsp.sdk2Info.sdk2OpenId != null
                                && sdkType == 2) {
                            openId = sitChairRsp.sdk2Info.sdk2OpenId;
                        }

                        // The pattern is told first, then listeners get the success event, so a
                        // listener reacting to SitChairSuccess sees a pattern that already knows
                        // about the seating.
                        mChairPattern.onSitChair(targetPlayerId, chairId, openId);
                        CoreEventBus.post(new RoomEvent.SitChairSuccess(code, chairId));
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        super.onError(error, isFing);
                        // On failure listeners get both a SitChairFail with the server code and
                        // message and a separate toast event carrying the same message.
                        CoreEventBus.post(new RoomEvent.SitChairFail(error.getCode(), error.getMessage()));

                        CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));


                        Logger.d("RoomService_ChairCtrlTag_chairLog", "sitChair onError--error: %s", error.toString());
                    }
                }.execute();
            }
        });
    }

    /**
     * 下麦
     *
     * @param targetPlayerId
     * @param chairId
     */
    @Override
    public void leaveChair(final long targetPlayerId, final int chairId) {

        // Same flow as sitChair: work posted to the handler, the pattern updated on success, then
        // a RoomEvent posted.
        getHandler().post(new Runnable() {
            @Override
            public void run() {

                ChairMessages.LeaveChairReq leaveChairReq = new ChairMessages.LeaveChairReq();
                leaveChairReq.playerId = targetPlayerId;
                leaveChairReq.chairId = chairId;
                Logger.d("RoomService_ChairCtrlTag_chairLog", "leaveChair chairid: %d  targetId: %d ", chairId, targetPlayerId);
                new ProtocolCall.LeaveChair(leaveChairReq) {
                    @Override
                    public void onResponse(ChairMessages.LeaveChairRsp leaveChairRsp, boolean isFing) {
                        super.onResponse(leaveChairRsp, isFing);
                        int code = 0;
                        Logger.d("RoomService_ChairCtrlTag_chairLog", "leaveChair success code: %d", code);

                        // The reply's info block is optional; without it the pattern still gets
                        // the leave call, with an empty openId instead of null.
                        if (leaveChairRsp.info != null) {
                            mChairPattern.onLeaveChair(targetPlayerId, chairId, leaveChairRsp.info.openId);
                        } else {
                            mChairPattern.onLeaveChair(targetPlayerId, chairId, "");
                        }


                        // Unlike SitChairSuccess, which carries the chair id, this event carries
                        // the player who left.
                        CoreEventBus.post(new RoomEvent.LeaveChairSuccess(code, targetPlayerId));
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        super.onError(error, isFing);
                        CoreEventBus.post(new RoomEvent.LeaveChairFail(error.getCode()));
                        Logger.d("RoomService_ChairCtrlTag_chairLog", "leaveChair --error: %s", error.toString());
                    }
                }.execute();

            }
        });

    }


    @Override
    public void moveChair(final int fromChairId, final int toChairId) {
        // Only chair ids are sent; the server works out which player is moved.
        getHandler().post(new Runnable() {
            @Override
            public void run() {

                ChairMessages.MoveChairReq moveChairReq = new ChairMessages.MoveChairReq();
                moveChairReq.fromChairId = fromChairId;
                moveChairReq.toChairId = toChairId;
                Logger.d("RoomService_ChairCtrlTag_chairLog", "moveChair fromChairid: %d  toChairId: %d ", fromChairId, toChairId);
                new ProtocolCall.MoveChair(moveChairReq) {
                    @Override
                    public void onResponse(ChairMessages.MoveChairRsp moveChairRsp, boolean isFing) {
                        super.onResponse(moveChairRsp, isFing);

                        // Here the pattern is updated before the code and log lines, so it holds
                        // the new seat layout when MoveChairSuccess reaches listeners.
                        mChairPattern.onMoveChair(fromChairId, toChairId);

                        int code = 0;
                        Logger.d("RoomService_ChairCtrlTag_chairLog", "moveChair success code: %d", code);
                        CoreEventBus.post(new RoomEvent.MoveChairSuccess(code, toChairId));
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        super.onError(error, isFing);
                        // Failure posts both a MoveChairFail with the server code and a toast with
                        // the server message.
                        CoreEventBus.post(new RoomEvent.MoveChairFail(error.getCode()));
                        CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));


                        Logger.d("RoomService_ChairCtrlTag_chairLog", "moveChair --error: %s", error.toString());
                    }
                }.execute();

            }
        });
    }

    /**
     * 同意强制上麦
     */
    @Override
    public void agreeForcedOnMic() {
        // No request is sent from here; the pattern does all the work, and like the other pattern
        // calls this needs onEnterRoom to have run.
        mChairPattern.agreeForceOnMic();

    }

    /**
     * 拒绝强制上麦
     */
    @Override
    public void refuseForcedOnMic(int chairId, long playerId) {
        // Delegates with the chair and player ids unchanged; any request or event is up to the
        // pattern.
        mChairPattern.refuseForcedOnMic(chairId, playerId);

    }

    @Override
    public void muteChair(final boolean isMute, final long playerId) {
        // Sends the mute flag for one player; the chair is not in the request and is looked up
        // from the session only after success.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetChairSpeakReq setChairSpeakReq = new ChairMessages.SetChairSpeakReq();
                setChairSpeakReq.banSpeak = isMute;
                setChairSpeakReq.playerId = playerId;
                Logger.d("RoomService_ChairCtrlTag_chairLog", " muteChair banSpeak: %b  targetId: %d ", setChairSpeakReq.banSpeak, playerId);
                new ProtocolCall.SetChairSpeak(setChairSpeakReq) {
                    @Override
                    public void onResponse(ChairMessages.SetChairSpeakRsp setChairSpeakRsp, boolean isFing) {
                        super.onResponse(setChairSpeakRsp, isFing);
                        Logger.i("RoomService_ChairCtrlTag_chairLog", " muteChair  success ");
                        IRoomService roomService = ServiceLocator2.get(IRoomService.class);

                        //根据playerid,查询麦位信息
                        ChairBean chairBean = roomService.getRoomSession().getChairsInfo().getChairInfoByPlayerId(playerId);
                        //按sdk类型取openId
                        String openId = null;
                        if (chairBean != null) {
                            ChairMessages.ChairInfo myChairInfo = chairBean.getChair();
                            int sdkType = ServiceLocator2.get(IRoomService.class)
                                    .getRoomSession().getRoomBaseInfo().getSdkType();
                            // The SDK mapping differs from sitChair: type 3 uses sdk3Id and type 1
                            // uses sdk1Id, while every other type, 2 included, leaves openId null.
                            if (sdkType == 3) {
                                openId = myChairInfo.sdk3Id;
                            } else if (sdkType == 1) {
                                openId = myChairInfo.sdk1Id;
                            }
                        }

                        // Called even when openId is null, so the pattern gets the mute flag and
                        // player id either way.
                        mChairPattern.onChairMute(isMute, openId, playerId);

                        // The success event always carries code 0; the reply body is not read.
                        CoreEventBus.post(new RoomEvent.ChairSpeakSuccess(0));
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        super.onError(error, isFing);
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " muteChair  --error: %s", error.toString());
                        CoreEventBus.post(new RoomEvent.ChairSpeakFail(error.getCode()));
                    }
                }.execute();
            }
        });
    }

    /**
     * 开启或者关闭全麦禁言
     *
     * @param speakOnOff
     */
    @Override
    public void setChairSpeakOnOff(boolean speakOnOff) {
        // Switches speaking for every chair at once; the boolean goes out unchanged as speakOnOff.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetChairSpeakOnOffReq setChairSpeakOnOffReq = new ChairMessages.SetChairSpeakOnOffReq();
                setChairSpeakOnOffReq.speakOnOff = speakOnOff;
                Logger.d("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff : %b  ", setChairSpeakOnOffReq.speakOnOff);
                new ProtocolCall.SetChairSpeakOnOff(setChairSpeakOnOffReq) {
                    @Override
                    public void onResponse(ChairMessages.SetChairSpeakOnOffRsp setChairSpeakOnOffRsp, boolean isFing) {
                        super.onResponse(setChairSpeakOnOffRsp, isFing);

                        // The pattern hears the new setting before ChairSpeakOnOffSuccess is
                        // posted.
                        mChairPattern.onSpeakOnOff(speakOnOff);

                        Logger.i("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff   success ");
                        CoreEventBus.post(new RoomEvent.ChairSpeakOnOffSuccess(0));
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        super.onError(error, isFing);
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff   error code: %d, errorMsg: %s ", error.getCode(), error.getMessage());
                        CoreEventBus.post(new RoomEvent.ChairSpeakOnOffFail(error.getCode()));
                    }
                }.execute();
            }
        });

    }


    /**
     * 锁麦或者解锁麦位
     *
     * @param chairId
     * @param open
     */
    @Override
    public void setChairStatus(final int chairId, final boolean open) {
        // Locks or unlocks one chair; the request takes a number rather than the boolean.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetChairStatusReq setChairStatus = new ChairMessages.SetChairStatusReq();
                setChairStatus.chairId = chairId;
                // Inverts the flag into a status: open true sends 0 and open false sends 1, so 1
                // means the chair is closed.
                setChairStatus.status = !open ? 1 : 0;
                Logger.d("RoomService_ChairCtrlTag_chairLog", " setChairStatus chairid: %d  staus: %b ", chairId, open);
                new ProtocolCall.SetChairStatus(setChairStatus) {
                    @Override
                    public void onResponse(ChairMessages.SetChairStatusRsp setChairStatusRsp, boolean isFing) {
                        super.onResponse(setChairStatusRsp, isFing);
                        // On success only the pattern is told, through onChairOpened; no RoomEvent
                        // is posted.
                        Logger.i("RoomService_ChairCtrlTag_chairLog", " setChairStatus  success  %d");
                        //麦位开关回调
                        mChairPattern.onChairOpened(chairId, open);
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        // Failure is only logged; no fail event or toast reaches the UI.
                        super.onError(error, isFing);
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " setChairStatus  --error: %s", error.toString());

                    }
                }.execute();
            }
        });
    }


    /**
     * 抢冠
     *
     * @param playerId
     */
    @Override
    public void jumpChairQueue(final long playerId) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Sends only the target player id; the success event carries no id and a code
                // fixed at 0.
                ChairMessages.JumpChairQueueReq jumpChairQueueReq = new ChairMessages.JumpChairQueueReq();
                jumpChairQueueReq.playerId = playerId;
                Logger.d("RoomService_ChairCtrlTag_chairLog", "jumpChairQueue  targetId: %d ", jumpChairQueueReq.playerId);
                new ProtocolCall.JumpChairQueue(jumpChairQueueReq) {
                    @Override
                    public void onResponse(ChairMessages.JumpChairQueueRsp joinChairQueueRsp, boolean isFing) {
                        super.onResponse(joinChairQueueRsp, isFing);
                        int code = 0;
                        Logger.d("RoomService_ChairCtrlTag_chairLog", "jumpChairQueue success code: %d", code);

                        CoreEventBus.post(new RoomEvent.JumpChairQueueSuccess(code));
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        super.onError(error, isFing);
                        // The fail event carries the server message but not the code.
                        CoreEventBus.post(new RoomEvent.JumpChairQueueFail(error.getMessage()));
                        Logger.d("RoomService_ChairCtrlTag_chairLog", "jumpChairQueue --error: %s", error.toString());
                    }
                }.execute();
            }
        });
    }

    /**
     * 排麦 取消排麦
     */
    @Override
    public void optChairQueue(final boolean isJoin, final long targetId) {

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.OptChairQueueReq optChairQueueReq = new ChairMessages.OptChairQueueReq();
                // Maps isJoin onto cancelFlag: joining sends 0 and cancelling sends 1.
                optChairQueueReq.cancelFlag = !isJoin ? 1 : 0;
                //如果targetPlayid 不等于自己则传
                if (targetId != mRoomSession.getMasterInfo().getMyId()) {
                    optChairQueueReq.playerId = targetId;
                }
                Logger.d("RoomService_ChairCtrlTag_chairLog", " optChairQueue isJoin: %b ,targetId: %d", isJoin, targetId);
                new ProtocolCall.OptChairQueue(optChairQueueReq) {
                    @Override
                    public void onResponse(ChairMessages.OptChairQueueRsp joinChairQueueRsp, boolean isFing) {
                        super.onResponse(joinChairQueueRsp, isFing);
                        int code = 0;
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " optChairQueue  success code: %d", code);

                        // The first argument repeats the self-versus-other test, so listeners can
                        // tell whether the change was made for another player.
                        CoreEventBus.post(new
                                RoomEvent.OptChairQueueSuccess(targetId != mRoomSession.getMasterInfo().getMyId(), code, isJoin));
                        //排麦更新排麦图标
                        mChairPattern.updateRankChairStatus();
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        super.onError(error, isFing);
                        CoreEventBus.post(new RoomEvent.OptChairQueueFail(error.getMessage()));
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " optChairQueue -- code: %d,  errorInfo: %s", error.getCode(), error.getMessage());
                    }
                }.execute();
            }
        });
    }

    /**
     * 首麦排麦
     */
    @Override
    public void orderRoomOptChairQueue(final boolean isJoin, final long targetId) {

        // Runs on the calling thread, not the handler, and unlike optChairQueue the cancel flag
        // here is a boolean, true when leaving.
        ChairMessages.OptOrderChairQueueReq optChairQueueReq = new ChairMessages.OptOrderChairQueueReq();
        optChairQueueReq.cancelFlag = !isJoin;
        //如果targetPlayid 不等于自己则传
        if (targetId != mRoomSession.getMasterInfo().getMyId()) {
            optChairQueueReq.playerId = targetId;
        }
        Logger.d("RoomService_ChairCtrlTag_chairLog", " optChairQueue isJoin: %b ,targetId: %d", isJoin, targetId);
        new ProtocolCall.OptOrderChairQueue(optChairQueueReq) {
            @Override
            public void onResponse(ChairMessages.OptOrderChairQueueRsp joinChairQueueRsp, boolean isFing) {
                // Success is only logged; no success event is posted and the pattern is not asked
                // to update.
                super.onResponse(joinChairQueueRsp, isFing);
                int code = 0;
                Logger.d("RoomService_ChairCtrlTag_chairLog", " optChairQueue  success code: %d", code);
            }

            @Override
            public void onError(NetError error, boolean isFing) {
                super.onError(error, isFing);
                // Failure reuses the OptChairQueueFail event of the ordinary queue, so listeners
                // cannot tell which queue failed from the event type.
                CoreEventBus.post(new RoomEvent.OptChairQueueFail(error.getMessage()));
                Logger.d("RoomService_ChairCtrlTag_chairLog", " optChairQueue -- code: %d,  errorInfo: %s", error.getCode(), error.getMessage());
            }
        }.execute();

    }

    /**
     * 查询排麦队列
     */
    @Override
    public void queryChairQueue() {
        // The empty request is built on the calling thread and only sent from the handler; it is
        // captured, effectively final, by the Runnable.
        ChairMessages.GetChairQueueReq getChairQueueReq = new ChairMessages.GetChairQueueReq();
        Logger.i("RoomService_ChairCtrlTag_chairLog", " queryChairQueue ---");
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                new ProtocolCall.GetChairQueue(getChairQueueReq) {
                    @Override
                    public void onResponse(ChairMessages.GetChairQueueRsp chairQueueRsp, boolean isFing) {
                        super.onResponse(chairQueueRsp, isFing);


                        // The ban flag and the queue are stored in the session before the pattern
                        // is told, so updateRankChairStatus runs after both values are replaced.
                        mRoomSession.getChairsInfo().setForbidRankChair(chairQueueRsp.forbidRank);
                        mRoomSession.getChairsInfo().setRankChairsQueue(chairQueueRsp.rankChairQueue);

                        //更新排麦状态
                        mChairPattern.updateRankChairStatus();
                        CoreEventBus.post(new RoomEvent.QuerryChairQueueSuccess());
                        // Logs the length of the returned queue array; the same array was just
                        // stored in the session.
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " queryChairQueue ---success size: %d", chairQueueRsp.rankChairQueue.length);
                    }

                    @Override
                    public void onError(NetError error, boolean isFing) {
                        super.onError(error, isFing);
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " queryChairQueue --error: %s", error.toString());
                    }
                }.execute();
            }
        });

    }

    /**
     * 查询首麦排麦队列
     */
    @Override
    public void queryOrderBossChairQueue() {
        ChairMessages.GetOrderChairQueueReq getOrderChairQueueReq = new ChairMessages.GetOrderChairQueueReq();
        Logger.i("RoomService_ChairCtrlTag_chairLog", " queryOrderBossChairQueue ---");
        // Executed directly, without the handler, so on room entry it is sent at once while
        // queryChairQueue waits for its posted Runnable.
        new ProtocolCall.GetOrderChairQueue(getOrderChairQueueReq) {
            @Override
            public void onResponse(ChairMessages.GetOrderChairQueueRsp chairQueueRsp, boolean isFing) {
                super.onResponse(chairQueueRsp, isFing);
                //更新首麦排麦队列数据
                mRoomSession.getChairsInfo().setBossRankChairsQueue(chairQueueRsp.bossRankChairQueue);
                CoreEventBus.post(new RoomEvent.QuerryBossChairQueueSuccess());
            }

            @Override
            public void onError(NetError error, boolean isFing) {
                super.onError(error, isFing);
                Logger.d("RoomService_ChairCtrlTag_chairLog", " queryChairQueue --error: %s", error.toString());
            }
        }.execute();


    }

    /**
     * 全麦上锁
     */
    @Override
    public void lockOrOpenAllChair(boolean isAllLock) {

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.d("RoomService_ChairCtrlTag_chairLog", " lockOrOpenAllChair ---isAllLock:%b", isAllLock);

                ChairMessages.LockAllChairReq lockAllChairReq = new ChairMessages.LockAllChairReq();
                // Maps the flag to a number: locking all chairs sends 1 and unlocking sends 0.
                lockAllChairReq.lockFlag = isAllLock ? 1 : 0;

                new ProtocolCall.LockAllChair(lockAllChairReq) {
                    @Override
                    public void onResponse(ChairMessages.LockAllChairRsp response, boolean isFinal) {
                        super.onResponse(response, isFinal);
                        Logger.i("RoomService_ChairCtrlTag_chairLog", " lockOrOpenAllChair ---success ");

                    }

                    // Takes a NetError and an RpcTask rather than the (NetError, boolean) pair
                    // overridden elsewhere, and only logs the error.
                    public void onError(NetError error, RpcTask<?, ?> task) {
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " lockOrOpenAllChair --error: %s", error.toString());
                    }
                }.execute();
            }
        });
    }

    /**
     * 查询场上玩家
     */

    @Override
    public void queryScenePlayer(long uid) {
        // Sends the uid and on success posts OnQueryScenePlayerSuccess without any data; the reply
        // is not read.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.d("RoomService_ChairCtrlTag_chairLog", " queryScenePlayer --- uid:%d", uid);

                ChairMessages.GetScenePlayerReq getScenePlayerReq = new ChairMessages.GetScenePlayerReq();
                getScenePlayerReq.uid = uid;

                new ProtocolCall.GetScenePlayer(getScenePlayerReq) {
                    @Override
                    public void onResponse(ChairMessages.GetScenePlayerRsp response, boolean isFinal) {
                        super.onResponse(response, isFinal);
                        Logger.i("RoomService_ChairCtrlTag_chairLog", " queryScenePlayer ---success ");
                        CoreEventBus.post(new RoomEvent.OnQueryScenePlayerSuccess());

                    }

                    // Failure posts the server message in OnQueryScenePlayerFail after logging.
                    public void onError(NetError error, RpcTask<?, ?> task) {
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " queryScenePlayer --error: %s", error.toString());
                        CoreEventBus.post(new RoomEvent.OnQueryScenePlayerFail(error.getMessage()));
                    }
                }.execute();
            }
        });

    }


    /**
     * 设置是否禁止排麦
     */
    @Override
    public void setChairBanQueue(boolean chairBanQueue) {

        // Sends the ban flag unchanged; success is only logged, so no event or pattern update
        // follows.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.d("RoomService_ChairCtrlTag_chairLog", " setChairBanQueue --- chairBanQueue:%b", chairBanQueue);

                ChairMessages.SetChairBanQueueReq setChairBanQueueReq = new ChairMessages.SetChairBanQueueReq();
                setChairBanQueueReq.chairBanQueue = chairBanQueue;
                new ProtocolCall.SetChairBanQueue(setChairBanQueueReq) {
                    @Override
                    public void onResponse(ChairMessages.SetChairBanQueueRsp response, boolean isFinal) {
                        super.onResponse(response, isFinal);
                        Logger.i("RoomService_ChairCtrlTag_chairLog", " setChairBanQueue ---success ");

                    }

                    public void onError(NetError error, RpcTask<?, ?> task) {
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " setChairBanQueue --error: %s", error.toString());
                        // Only this failure path notifies listeners, through OnSetBanQueueFail.
                        CoreEventBus.post(new RoomEvent.OnSetBanQueueFail(error.getMessage()));
                    }
                }.execute();
            }
        });

    }


    /**
     * 清空当前房间的排麦队列
     */

    @Override
    public void clearChairQueue() {
        // Clears the ordinary queue on the server; the local queue in the session is not touched
        // here, so it changes only when later queries or pushes bring new data.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.i("RoomService_ChairCtrlTag_chairLog", " clearChairQueue --- start");

                ChairMessages.ClearChairQueueReq clearChairQueueReq = new ChairMessages.ClearChairQueueReq();
                new ProtocolCall.ClearChairQueue(clearChairQueueReq) {
                    @Override
                    public void onResponse(ChairMessages.ClearChairQueueRsp response, boolean isFinal) {
                        super.onResponse(response, isFinal);
                        Logger.i("RoomService_ChairCtrlTag_chairLog", " clearChairQueue ---success ");

                    }

                    public void onError(NetError error, RpcTask<?, ?> task) {
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " clearChairQueue --error: %s", error.toString());
                        CoreEventBus.post(new RoomEvent.OnClearChairQueueFail(error.getMessage()));
                    }
                }.execute();


            }
        });

    }

    /**
     * 清空当前首麦房间的排麦队列
     */
    @Override
    public void clearOrderChairQueue() {

        // Runs on the calling thread, without the handler, and reuses the same log text and fail
        // event as clearChairQueue.
        Logger.i("RoomService_ChairCtrlTag_chairLog", " clearChairQueue --- start");

        ChairMessages.ClearOrderChairQueueReq clearChairQueueReq = new ChairMessages.ClearOrderChairQueueReq();
        new ProtocolCall.ClearOrderChairQueue(clearChairQueueReq) {
            @Override
            public void onResponse(ChairMessages.ClearOrderChairQueueRsp response, boolean isFinal) {
                super.onResponse(response, isFinal);
                Logger.i("RoomService_ChairCtrlTag_chairLog", " clearChairQueue ---success ");

            }

            public void onError(NetError error, RpcTask<?, ?> task) {
                Logger.d("RoomService_ChairCtrlTag_chairLog", " clearChairQueue --error: %s", error.toString());
                // Posts OnClearChairQueueFail, the same event type as the ordinary queue clear.
                CoreEventBus.post(new RoomEvent.OnClearChairQueueFail(error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void onLeaveRoom() {
        // Base leave handling runs first; the factory is destroyed only after it, while
        // mChairPattern keeps its reference until the next setChairPattern.
        super.onLeaveRoom();

        ChairPatternFactory.destroy();
    }


    @Override
    public void clearChairCharm(final int chairId, final long playerId) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Sends both chair id and player id; success and failure are only logged, with no
                // event or pattern update.
                Logger.i("RoomService_ChairCtrlTag_chairLog", " clearChairCharm --- start " + playerId);
                ChairMessages.ClearChairCharmReq clearChairUserParams = new ChairMessages.ClearChairCharmReq();
                clearChairUserParams.playerId = playerId;
                clearChairUserParams.chairId = chairId;
                new ProtocolCall.ClearChairCharm(clearChairUserParams) {
                    @Override
                    public void onResponse(ChairMessages.ClearChairCharmRsp response, boolean isFinal) {
                        super.onResponse(response, isFinal);
                        Logger.i("RoomService_ChairCtrlTag_chairLog", " clearChairCharm ---success ");

                    }

                    public void onError(NetError error, RpcTask<?, ?> task) {
                        // Logs the error text and its numeric code.
                        Logger.d("RoomService_ChairCtrlTag_chairLog", " clearChairCharm --error: %s , code: %d", error.toString(), error.getCode());
                    }
                }.execute();

            }
        });
    }

    @Override
    public void cpAttend(final boolean isJoin, final long playerId) {
        // Sends a CpAttend request through CpProtocolCall rather than ProtocolCall, on the same
        // handler.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                CpMessages.CpAttendReq joinReq = new CpMessages.CpAttendReq();
                // Same mapping as optChairQueue: joining sends 0 and cancelling sends 1, and the
                // player id is set only for someone else.
                joinReq.cancelFlag = !isJoin ? 1 : 0;
                //如果targetPlayid 不等于自己则传
                if (playerId != mRoomSession.getMasterInfo().getMyId()) {
                    joinReq.playerId = playerId;
                }
                new CpProtocolCall.CpAttend(joinReq) {
                    @Override
                    public void onResponse(CpMessages.CpAttendRsp response, boolean isFinal) {
                        super.onResponse(response, isFinal);
                        // Success reuses OptChairQueueSuccess with code 0 and the same
                        // self-versus-other flag, so listeners of the ordinary queue also react to
                        // it.
                        CoreEventBus.post(new
                                RoomEvent.OptChairQueueSuccess(playerId != mRoomSession.getMasterInfo()
                                    .getMyId(), 0, isJoin));
                        //排麦更新排麦图标
                        mChairPattern.updateRankChairStatus();

                        // Shows a toast picked by isJoin, one text for a successful join and
                        // another for a successful cancel.
                        ToastUtils.show(isJoin ? "申请成功" : "取消成功");
                    }

                    @Override
                    public void onError(NetError error, boolean isFinal) {
                        super.onError(error, isFinal);
                        // Failure reuses OptChairQueueFail with the server message and shows no
                        // toast.
                        CoreEventBus.post(new RoomEvent.OptChairQueueFail(error.getMessage()));
                    }
                }.execute();
            }
        });
    }
}
