/*
 * Turns room chat traffic into TalkMessage entries for the room's public chat. It sends chat,
 * emotion, dice, dragon-ball, mute and greeting requests to the server, and converts server
 * broadcasts and event-bus events into local messages. Many local messages end in showMessages,
 * which stores them in the session's talk history and hands them to a TalkMessagePusher built on
 * the controller handler's looper. A few paths skip the pusher and post RoomEvent objects straight
 * to the event bus. Network calls start inside runnables on the controller handler, and delayed
 * notices and the 60-second gang-up music tip are posted to that same handler; setHandler must run
 * before any path that reaches the pusher, and onLeaveRoom cancels the pending tip.
 */
package com.garradex.miya.service.room.basicmgr;

import android.text.TextUtils;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomPush;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.dalsarel.KerryApp;
import com.dalsarel.data.SharedData;
import com.vellara.game.bounty.api.event.BountyInfoEvent;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.CoreHandler;

import app.proto.BountyConfigs;
import app.proto.ChairMessages;
import app.proto.ChairPkProto;
import app.proto.SystemProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalkCtrl extends BaseCtrl implements ITalkCtrl {
    /**
     * Log tag used by broadcastChat2TalkMessage when a broadcast is dropped or incomplete.
     */
    private final String TAG = "TalkCtrl";
    /**
     * Created in setHandler; sendMessageToUI dereferences it, so any call that reaches
     * showMessages before setHandler has run would fail with a null pointer.
     */
    private TalkMessagePusher mPusher;
    /**
     * Wall-clock time of the last emotion the server accepted. It starts at 0, so the first
     * sendEmotion always passes the 2500 ms check because the interval equals the whole current
     * time.
     */
    private long lastTimeSendEmotionSuccess = 0L;

    @Override
    public void setHandler(CoreHandler handler) {
        super.setHandler(handler);
        // The pusher is given the same looper as the handler the base class keeps for
        // getHandler().
        mPusher = new TalkMessagePusher(handler.getLooper());
    }

    @Override
    public void onEnterRoom(ChairMessages.EnterRoomRsp event) {
        super.onEnterRoom(event);
        // Entering a room may schedule the 60-second gang-up music tip; startGangUpMusicTips
        // decides whether it is posted.
        startGangUpMusicTips();
    }

    @Override
    public void forbidSpeak(final long uid, final int durationInMiniutes) {
        // The request is built and sent on the controller handler, not on the caller's thread;
        // forbidTime carries the minutes value unchanged.
        getHandler().execute(new Runnable() {
            @Override
            public void run() {
                ChairMessages.ForbidSpeakReq req = new ChairMessages.ForbidSpeakReq();
                req.playerId = uid;
                req.forbidTime = durationInMiniutes;
                Logger.debug("RoomService_", "forbidSpeak playerId: %d, forbidTime: %d", uid, durationInMiniutes);
                new ProtocolCall.ForbidSpeak(req) {

                    @Override
                    public void onResponse(ChairMessages.ForbidSpeakRsp rsp, boolean fromCache) {
                        super.onResponse(rsp, fromCache);
                    }

                    @Override
                    public void onError(NetError error, boolean fromCache) {
                        super.onError(error, fromCache);
                        Logger.debug("RoomService_", "forbidSpeak fial---erroString：%s",error.toString());
                        // Failures are shown to the user as a toast carrying the server error
                        // message.
                        ToastUtils.show3(error.getMessage());
                    }
                }.execute();
            }
        });
    }

    @Override
    public void sendChat(final TalkMessage message) {
        getHandler().execute(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SendChatReq req = new ChairMessages.SendChatReq();
                req.content = message.getContent();
                // Content and options are taken from the TalkMessage as they are; extraFlag is
                // always false on this path.
                req.extraFlag = false;
                req.options = message.getOptions();
                Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat --------- ");
                new ProtocolCall.SendChat(req) {
                    @Override
                    public void onResponse(ChairMessages.SendChatRsp rsp, boolean fromCache) {
                        super.onResponse(rsp, fromCache);
                        // Success adds nothing to the local chat; listeners learn of it only
                        // through OnSendChatSuccess.
                        CoreEventBus.post(new RoomEvent.OnSendChatSuccess());
                        Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success ");
                        Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success " + Thread.currentThread().getName());
                    }

                    @Override
                    public void onError(NetError error, boolean fromCache) {
                        super.onError(error, fromCache);
                        Logger.debug("RoomService_ChairCtrlTag_talkLog", " sendChat ----error: %s", error.toString());
                        // Failure is reported twice: a toast with the server message and an
                        // OnSendChatFail event carrying the error code and message.
                        ToastUtils.show3(error.getMessage());
                        CoreEventBus.post(new RoomEvent.OnSendChatFail(error.getCode(), error.getMessage()));
                    }
                }.execute();
            }
        });
    }

    @Override
    public void sendEmotion(final int emotionId) {
        // Throttle measured from the last accepted emotion: after a success at time T, a tap at
        // T+1000 gives 1000 ms, which is under 2500, so it only shows a toast and sends nothing; a
        // tap at T+3000 is sent.
        long intervalTime = System.currentTimeMillis() - lastTimeSendEmotionSuccess;
        if (intervalTime < 2500) {
            Logger.info("RoomService_ChairCtrlTag_talkLog","sendEmotion() to fast time:"+intervalTime+"ms");
            ToastUtils.show3("别那么快辣～");
            return ;
        }
        getHandler().execute(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SendEmotionReq req = new ChairMessages.SendEmotionReq();
                req.emotionId = emotionId;
                new ProtocolCall.SendEmotion(req) {
                    @Override
                    public void onResponse(ChairMessages.SendEmotionRsp rsp, boolean fromCache) {
                        super.onResponse(rsp, fromCache);
                        // Only a successful response moves the throttle window, so after a failed
                        // send the user can retry at once.
                        lastTimeSendEmotionSuccess = System.currentTimeMillis();
                        Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success ");
                        Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success " + Thread.currentThread().getName());
                    }

                    @Override
                    public void onError(NetError error, boolean fromCache) {
                        super.onError(error, fromCache);
                        Logger.debug("RoomService_ChairCtrlTag_talkLog", " sendChat ----error: %s", error.toString());
                        ToastUtils.show3(error.getMessage());
                        // Emotion failures reuse OnSendChatFail, so listeners see them through the
                        // same event type as chat failures.
                        CoreEventBus.post(new RoomEvent.OnSendChatFail(error.getCode(), error.getMessage()));
                    }
                }.execute();
            }
        });
    }

    @Override
    public void playDice() {
        getHandler().execute(new Runnable() {
            @Override
            public void run() {
                // The dice request carries no fields and its response is not used; the chat line
                // for a roll is added by onPlayDiceBackBroadCast when a PlayDiceBroadcast arrives.
                ChairMessages.PlayDiceReq req = new ChairMessages.PlayDiceReq();
                Logger.info("RoomService_ChairCtrlTag_talkLog", " playDice --------- ");
                new ProtocolCall.PlayDice(req) {
                    @Override
                    public void onResponse(ChairMessages.PlayDiceRsp rsp, boolean fromCache) {
                        super.onResponse(rsp, fromCache);
                    }

                    @Override
                    public void onError(NetError error, boolean fromCache) {
                        super.onError(error, fromCache);
                    }
                }.execute();
            }
        });
    }

    @Override
    public void addToLocalChat(TalkMessage ms) {
        // Null messages and messages without TalkBean data are dropped before they reach history
        // or the pusher.
        if (ms == null || ms.getData() == null) {
            return;
        }
        Logger.verbose(" ms.type= " + ms.getType());
        Logger.debug("RoomService_ChairCtrlTag_talkLog", " addToLocalChat: msgType: %d", ms.getType());
        showMessages(ms);
    }

    /**
     * Unlike addToLocalChat, the message goes into history and is posted as OnLocalMessage
     * directly on the event bus, skipping the TalkMessagePusher.
     */
    public void addToLocalChatWithNodelay(TalkMessage ms) {
        if (ms == null || ms.getData() == null) {
            return;
        }
        Logger.verbose(" ms.type= " + ms.getType());
        addToHistoryChat(ms);
        CoreEventBus.post(new RoomEvent.OnLocalMessage(ms));
    }

    @Override
    public void showDragonBoll(final int showType) {
        getHandler().execute(new Runnable() {
            @Override
            public void run() {
                ChairMessages.DragonBallReq req = new ChairMessages.DragonBallReq();
                // The requested showType is sent as given; what is shown is decided by the
                // showType in the response.
                req.showType = showType;
                Logger.info("RoomService_ChairCtrlTag_talkLog", " showDragonBoll --------- ");
                new ProtocolCall.DragonBall(req) {
                    @Override
                    public void onResponse(ChairMessages.DragonBallRsp rsp, boolean fromCache) {
                        super.onResponse(rsp, fromCache);
                        int[] centerNum = rsp.ballNums;
                        int showType = rsp.showType;
                        long id = rsp.playerId;

                        int item1 = centerNum[0];
                        int item2 = centerNum[1];
                        int item3 = centerNum[2];

                        // showType 1 posts the three ball numbers from the response as a chat line
                        // by that player; showType 0 posts a summon notice with free flag 1 and
                        // marks the dragon as showing and shaking.
                        if (showType == 1) {
                            addToChat(id, "龙珠" + item1 + "、" + item2 + "、" + item3);
                            // setSecondSend is set to true after a showType 1 result and reset to
                            // false on a new summon, so the master info flips between the two
                            // stages.
                            mRoomSession.getMasterInfo().setSecondSend(true);
                        } else if (showType == 0) {
                            addNoticeChat(rsp.nickname + " 召唤龙珠", id, 1);
                            mRoomSession.getMasterInfo().setDragonShowing(true);
                            mRoomSession.getMasterInfo().setShaking(true);
                            mRoomSession.getMasterInfo().setSecondSend(false);
                        }
                        // ShowDragonBoll is posted for every showType, including values other than
                        // 0 and 1, which add no chat line.
                        CoreEventBus.post(new RoomEvent.ShowDragonBoll(id, rsp.ballNums, rsp.showType));
                    }

                    @Override
                    public void onError(NetError error, RpcTask<?, ?> task) {
                        super.onError(error, task);
                    }
                }.execute();
            }
        });
    }

    @Override
    public void addYellowNoticeChat(String content) {
        // Yellow notices and plain notices differ only in free flag, 1 here and 0 in
        // addNoticeChat(String); both use the local player's id as sender.
        addNoticeChat(content, mRoomSession.getMasterInfo().getMyId(), 1);
    }

    @Override
    public void addNoticeChat(String content) {
        addNoticeChat(content, mRoomSession.getMasterInfo().getMyId(), 0);
    }

    @Override
    public void addEnterHintRoomMember(String content) {
        // Null or empty content adds nothing; otherwise the hint is a type 1 message with free
        // flag 5 from the local player.
        if (!TextUtils.isEmpty(content)) {
            addEnterHintRoomMember(content, mRoomSession.getMasterInfo().getMyId(), 5);
        }
    }

    private void showMessages(TalkMessage message) {
        // History is written before the pusher is called, so the message is already stored when
        // the pusher receives it.
        addToHistoryChat(message);
        sendMessageToUI(message);
    }

    @Subscribe
    public void onRoomCollect(ChairMessages.RoomCollectEvent event) {
        // A missing event or collectFlag 0 shows nothing; any other flag value may show the
        // once-a-day notice.
        if (event == null || event.collectFlag == 0) {
            return;
        }
        ConfigStore systemConfig = ConfigStore.get(BaseApp.getContext(),
                "LIKE_CHANNEL_INF_LAST_SHOW_TIME");
        // The key joins room id and player id, e.g. room 42 and player 7 give
        // LIKE_CHANNEL_INF_LAST_SHOW_TIME_42_7, so the limit applies per room and player pair.
        String key = String.format("LIKE_CHANNEL_INF_LAST_SHOW_TIME_%d_%d",event.roomId,event.playerId);
        long lastTime = systemConfig.getLong(key, 0L);
        GregorianCalendar lastC = new GregorianCalendar();
        lastC.setTime(new Date(lastTime));
        // Both the day of the year and the year are compared, so only a stored time on the same
        // calendar day counts as already shown today. If nothing is stored, the default 0 is
        // read as the epoch.
        long lastDayOfYear = lastC.get(Calendar.DAY_OF_YEAR);
        GregorianCalendar todayC = new GregorianCalendar();
        long todayOfYear = todayC.get(Calendar.DAY_OF_YEAR);
        if (todayOfYear == lastDayOfYear && todayC.get(Calendar.YEAR) == lastC.get(Calendar.YEAR)) {
            return;
        }
        // The time is stored before the notice is added, so a second event for the same pair on
        // the same day returns early. The notice is a type 30 message with empty content and free
        // flag 8.
        systemConfig.putLong(key, System.currentTimeMillis());
        addPlayerNoticeChat("".toString(), event.playerId, 8);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastSendMicEmoji(ChairMessages.EmotionConfig event) {
        // The player is looked up in the room user list before branching, but only the on-chair
        // path uses it.
        ChairMessages.ChairNickInfo player = ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getUserListCtrl().queryPlayer(event.playerId);
        // Players on a chair get a delayed notice built from the first result number; players not
        // on a chair get a type 29 emotion message in the chat.
        if (mRoomSession.getChairsInfo().isPlayerOnChair(event.playerId)) {
            // On a chair, the notice appears only when resultFlag is 1, the player is in the user
            // list and resultNums is non-empty; in every other case nothing is shown.
            if (event.resultFlag == 1) {
                if (player != null) {
                    if (event.resultNums.length < 1) {
                        Logger.error("摇色子表情后台返回resultNumList length 为0");
                        return;
                    }
                    String sendMsg;
                    // Emotion id 60010 selects the dice content string and any other id selects
                    // the chair content string; both are formatted with the player name and
                    // resultNums[0].
                    if (event.emotionId == 60010) {
                        sendMsg = String.format(KerryApp.getString(R.string.emoji_screen_content_dice), player.name, event.resultNums[0]);
                    } else {
                        sendMsg = String.format(KerryApp.getString(R.string.emoji_screen_content_chair_ser), player.name, event.resultNums[0]);
                    }
                    sendNotice(sendMsg, event.playerId);
                }
            }
        } else { //不在麦上的玩家：以表情消息加入公屏
            TalkMessage message = new TalkMessage(event.playerId);
            message.setType(29);
            // The local id is the current time in milliseconds as a string.
            message.setLocalId(String.valueOf(System.currentTimeMillis()));
            TalkBean bean = new TalkBean();
            bean.setType(29);
            bean.setBroadcastSendMicEmoji(event);
            // The bean keeps both the raw event and the emotion entry looked up by emotionId in
            // the emotion data manager's array.
            bean.setEmotionChairInfo(ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getEmotionDataManager().getMEmotionArray().get(event.emotionId));
            message.setContent("");
            message.setData(bean);
            // The message is routed through the talk controller that the room service returns,
            // which then applies the null-data check and the history-and-pusher path.
            ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(message);
        }
    }

    private void sendNotice(final String content, final long uid) {
        // Runs on the controller handler after 2000 ms and adds a notice with free flag 9, sent as
        // the given uid.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addNoticeChat(content, uid, 9);
            }
        }, 2000);
    }

    /**
     * 禁言回调
     */
    @Subscribe
    public void onForbidSpeakBack(ChairMessages.ForbidSpeakBack event) {
        // The chat line is added only for the room owner, an admin, the muted player or the
        // operator; every other receiver only gets the ForbidSpeak event posted below.
        if (mRoomSession.getMasterInfo().isMeRoomOwner()
                || mRoomSession.getMasterInfo().isMe(event.targetId)
                || mRoomSession.getMasterInfo().isSelfAdmin()
                || mRoomSession.getMasterInfo().isMe(event.operatorId)) {
            String content = BaseApp.getApplication().getResources().getString(R.string.room_talk_operation_content, event.targetName , event.operatorName , " 禁言3分钟");
            TalkMessage message = new TalkMessage(event.targetId);
            TalkBean bean = new TalkBean();
            message.setContent(content);
            message.setData(bean);
            message.setType(1);
            addToLocalChat(message);
        }
        // Posted for every receiver, whether or not a chat line was added.
        CoreEventBus.post(new RoomEvent.ForbidSpeak(event.targetId, event.targetName, event.operatorId));
    }

    /**
     * 监听设置变化
     */
    @Subscribe
    public void onRoomSettingChangeEvent(RoomEvent.RoomNewSettingBack event) {
        // Only setting type 8 is handled; every other type returns at once.
        if (event.broadcastNewRoomSet.settingType != 8) {
            return;
        }
        RoomBaseInfo roomBaseInfo = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo();
        if (roomBaseInfo.getRoomPatternCommon() == null) {
            return;
        }
        // A type 33 message with sender id 0 is added. Its bean type is then set to -1 for the
        // room owner when the pattern is 102, and to the pattern type in all other cases.
        TalkMessage message = new TalkMessage(0L);
        TalkBean bean = new TalkBean();
        message.setData(bean);
        message.setType(33);
        addToLocalChat(message);
        if (roomBaseInfo.isRoomOwner() && roomBaseInfo.getRoomPatternCommon().patternType == 102) {
            bean.setType(-1);
        } else {
            bean.setType(roomBaseInfo.getRoomPatternCommon().patternType);
        }
        // After the change, the gang-up music tip may be scheduled again if startGangUpMusicTips'
        // conditions hold.
        startGangUpMusicTips();
    }

    /**
     * Runs 60 s after startGangUpMusicTips posted it and checks music playback and the user count
     * again, since either may have changed during the wait. If both checks still pass, it adds a
     * type 34 message with sender id 0.
     */
    Runnable gangUpMusicRunnable = new Runnable() {
        @Override
        public void run() {
            if (ServiceLocator2.getService(IMusicService.class).getMusicContext().isPlaying()) {
                Logger.info("RoomService_ChairCtrlTag_talkLog", "startGangUpMusicTips  music is playing  --2");
                return;
            }
            if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getUserListInfo().getTotal_num() > 1) {
                Logger.info("RoomService_ChairCtrlTag_talkLog", "startGangUpMusicTips  total num is more than 1 --2");
                return;
            }

            TalkMessage message = new TalkMessage(0L);
            message.setData(new TalkBean());
            message.setType(34);
            addToLocalChat(message);
        }
    };

    /**
     * Schedules the tip only when the room pattern is 102, the local player is the room owner, no
     * music is playing and the user list total is at most 1. For example, with two users present
     * nothing is posted.
     */
    private void startGangUpMusicTips() {
        RoomBaseInfo roomBaseInfo = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo();
        if (roomBaseInfo.getRoomPatternCommon() == null || roomBaseInfo.getRoomPatternCommon().patternType != 102) {
            return;
        }
        if (!roomBaseInfo.isRoomOwner()) {
            return;
        }

        if (ServiceLocator2.getService(IMusicService.class).getMusicContext().isPlaying()) {
            Logger.info("RoomService_ChairCtrlTag_talkLog", "startGangUpMusicTips  music is playing ");
            return;
        }
        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getUserListInfo().getTotal_num() > 1) {
            Logger.info("RoomService_ChairCtrlTag_talkLog", "startGangUpMusicTips  total num is more than 1");
            return;
        }

        // Posted to the controller handler with a 60000 ms delay; onLeaveRoom removes it by
        // reference, which is why it is held in a field.
        getHandler().postDelayed(gangUpMusicRunnable, 60000);
    }

    /**
     * 聊天室消息广播回调
     */
    @Subscribe
    public void onChatBackBroadCast(ChairMessages.ChatBroadcast event) {
        Logger.info("RoomService_ChairCtrlTag_talkLog", " onChatBackBroadCast " + event);
        // Broadcasts that fail conversion, and emoji broadcasts handled as an emoji event, return
        // null and add nothing to history.
        TalkMessage message = broadcastChat2TalkMessage(event);
        if (message != null) {
            addToHistoryChat(message);
            sendMessageToUI(message);
        }
    }

    /**
     * 处理最新的聊天室消息
     */
    @Subscribe
    public void onGetNewestChatMessageCallBack(RoomEvent.NewestChatMessageEvent event) {
        // Builds the recent-message batch in order: converted broadcasts first, then, unless this
        // is a rejoin, the room notice as a type 1 message with free flag 1 from the local player.
        ChairMessages.ChatBroadcast[] newestChatMessages = event.getChats();
        List<TalkMessage> talkMessageList = new ArrayList<>();
        for (ChairMessages.ChatBroadcast item : newestChatMessages) {
            TalkMessage talkMessage = broadcastChat2TalkMessage(item);
            if (talkMessage != null) {
                talkMessageList.add(talkMessage);
            }
        }
        if (!mRoomSession.getRoomTicket().isRejoin()) {
            talkMessageList.add(createHistoryNoticeChat(mRoomSession.getRoomBaseInfo().getNotice(), mRoomSession.getMasterInfo().getMyId(), 1));
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Shifting left 7 then logically right 1 multiplies the time by 64, clears the sign bit
        // and leaves the low six bits zero. For example, a time of 1000 gives 64000, and the
        // message at index 3 gets 64003.
        long startTime = (currentTimeMillis << 7) >>> 1;
        for (int i = 0; i < talkMessageList.size(); i++) {//本地id：时间基数与序号组合
            talkMessageList.get(i).setLocalId(String.valueOf(startTime | i));
        }

        // The batch goes to the session's recent messages and to one AddNewestChatMessageEvent,
        // not to history or the pusher.
        ServiceLocator2.getService(IRoomService.class).getRoomSession().getTalkInfo().addRecentMsg(talkMessageList);
        CoreEventBus.post(new RoomEvent.AddNewestChatMessageEvent(talkMessageList));
    }

    /**
     * 召唤神龙广播
     */
    @Subscribe
    public void dragonBoll(ChairMessages.DragonBallBroadcast event) {
        int type = event.showType;
        long type2 = event.playerId;
        int[] type3 = event.ballNums;

        // Broadcasts about the local player are skipped; the local player's own result is handled
        // in the showDragonBoll response.
        if (type2 != mRoomSession.getMasterInfo().getMyId()) {
            if (type == 0) {

                addNoticeChat(event.nickname + " 召唤龙珠", type2, 1);
            } else if (type == 1) {

                // For showType 1 the three ball numbers become a chat line, which addToChat shows
                // only if the player is on a chair.
                addToChat(type2, "龙珠" + type3[0] + "、" + type3[1] + "、" + type3[2]);
            }
            CoreEventBus.post(new RoomEvent.ShowDragonBoll(type2, type3, type));
        }
    }

    /**
     * 掷骰子
     */
    @Subscribe
    public void onPlayDiceBackBroadCast(ChairMessages.PlayDiceBroadcast event) {
        final long playerId = event.playerId;
        final int point = event.point;
        // Only points 0 to 8 are accepted, so point 9 or -1 posts nothing. PlayDiceBack is posted
        // at once, and the chat line follows 3000 ms later on the controller handler.
        if (point >= 0 && point < 9) {
            CoreEventBus.post(new RoomEvent.PlayDiceBack(playerId, point));

            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addToChat(playerId, "举牌" + point);
                }
            }, 3000);
        }
    }

    @Subscribe
    public void onSystemNoticeBroadCast(RoomPush.WrapPush roomIntPush) {
        // Command 101002 becomes a notice with free flag 1, whatever its content. Command 101028
        // becomes a notice with free flag 6 and is dropped when its content is empty. Other
        // command ids are ignored.
        if (roomIntPush.getCmdId() == 101002) {
            SystemProto.SystemLogPush chat = (SystemProto.SystemLogPush) roomIntPush.getMessageNano();
            addNoticeChat(chat.content, mRoomSession.getMasterInfo().getMyId(), 1);
        } else if (roomIntPush.getCmdId() == 101028) {
            //系统公告
            SystemProto.SystemNotify netyNotify = (SystemProto.SystemNotify) roomIntPush.getMessageNano();
            String msg = netyNotify.content;
            if(TextUtils.isEmpty(msg)){
                return;
            }
            addNoticeChat(netyNotify.content, mRoomSession.getMasterInfo().getMyId(), 6);
        }
    }

    @Subscribe
    public void updateRoomChairCharmSetting(ChairMessages.RoomChairCharmEvent event) {
        String content = "";
        // displayCharm 0 selects the close text and any other value the open text; the setting tip
        // is sent with uid 0.
        if (event.displayCharm == 0) {
            content = KerryApp.getString(R.string.room_close_display_charm);
        } else {
            content = KerryApp.getString(R.string.room_open_display_charm);
        }
        addSettingNotice2TalkMessage(content, 0L, event.operatorName, event.adminType);
    }

    /**
     * 玩家游戏信息广播
     */
    @Subscribe
    public void onBroadCastPlayerGameInfoEvent(BountyInfoEvent event)
    {
        // The player's game info goes straight to history and the pusher as a type 35 message,
        // bypassing addToLocalChat.
        BountyConfigs.PlayerGameInfo playerGameInfo = event.getPlayerGameInfo();
        TalkMessage message = new TalkMessage(playerGameInfo.playerId);
        TalkBean bean = new TalkBean();
        bean.playerGameInfo = playerGameInfo;
        message.setData(bean);
        message.setType(35);
        addToHistoryChat(message);
        sendMessageToUI(message);
    }

    @Subscribe
    public void broadcastRoomChairMode(ChairMessages.RoomChairModeEvent event) {
        String content;
        // chairMode 0 and 1 pick their texts; any other value passes null content to
        // addSettingNotice2TalkMessage, which still posts the event.
        if (event.chairMode == 0) {
            content = KerryApp.getString(R.string.room_setting_chair_mode_free);
        } else if (event.chairMode == 1) {
            content = KerryApp.getString(R.string.room_setting_chair_mode_queue);
        } else {
            content = null;
        }
        addSettingNotice2TalkMessage(content, event.operatorId, event.operatorName, event.adminType);
    }

    @Subscribe
    public void broadcastSetRoomAdmin(ChairMessages.SetRoomAdminEvent event) {
        String content = null;
        // Only admin levels 15 and 40 produce a message, a type 1 line with free flag 10 that also
        // stores the level as the bean's admin type.
        if (event.adminLevel == 15) {//普管
            content = BaseApp.getApplication().getResources().getString(R.string.room_admin_rat_admin, event.targetName);
        } else if (event.adminLevel == 40) {//超管
            content = BaseApp.getApplication().getResources().getString(R.string.room_admin_rat_super_admin, event.targetName);
        }
        if (content != null) {
            TalkMessage message = new TalkMessage(event.targetId);
            message.setContent(content);
            TalkBean bean = new TalkBean();
            bean.setFreeFlag(10);
            bean.setAdminType(event.adminLevel);
            message.setData(bean);
            message.setType(1);
            addToLocalChat(message);
        }
    }


    /**
     * 房间设置变化
     */
    @Subscribe
    public void roomSettingEvent(ChairMessages.RoomNewSettingEvent event) {
        int i = event.settingType;
        String content = null;
        // Setting type 3 adds the new notice directly and leaves content null, so no setting tip
        // follows. Types 5 and 2 choose an open or close text, and other types add nothing.
        switch (i) {
            case 3://公告
                if (!TextUtil.isEmpty(event.notice))
                    addNoticeChat(event.notice, mRoomSession.getMasterInfo().getMyId(), 1);
                break;
            case 5://公屏消息
                if (!event.publicScreenOpen) {
                    // Closing the public screen clears the session's history and posts
                    // ClearRoomTalkMsgEvent before the close tip is built.
                    ServiceLocator2.getService(IRoomService.class).getRoomSession().getTalkInfo().clearHistoryMsg();
                    CoreEventBus.post(new RoomEvent.ClearRoomTalkMsgEvent());
                    content = KerryApp.getString(R.string.room_close_publish_screen_msg);
                } else {
                    content = KerryApp.getString(R.string.room_open_publish_screen_msg);
                }
                break;
            case 2://首页展示
                if (!event.displayInHomepage) {
                    content = KerryApp.getString(R.string.room_close_display_in_homepage);
                } else {
                    content = KerryApp.getString(R.string.room_open_display_in_homepage);
                }
                break;
        }
        // These setting tips always pass admin type 0 and are skipped when no text was chosen.
        if (!TextUtil.isEmpty(content)) addSettingNotice2TalkMessage(content, event.operatorId, event.operatorName, 0);
    }

    /**
     * Setting tips are neither stored in history nor sent through the pusher. They reach listeners
     * only as a RoomSettingTipsMessage event holding a type 1 message, with free flag 7 and the
     * operator name and admin type in the bean.
     */
    private void addSettingNotice2TalkMessage(String content, long uid, String displayname, int adminTyp) {
        TalkMessage message = new TalkMessage(uid);
        message.setContent(content);
        TalkBean talkBean = new TalkBean();
        talkBean.setName(displayname);
        talkBean.setAdminType(adminTyp);
        talkBean.setFreeFlag(7);
        message.setData(talkBean);
        message.setType(1);
        CoreEventBus.post(new RoomEvent.RoomSettingTipsMessage(message));
    }

    /**
     * Returns null in three cases: the options bytes are missing, parsing leaves no TalkBean, or
     * the bean is an emoji (type 5) with emojiId above 0, which is shown as an emoji event instead
     * of a chat line.
     */
    private TalkMessage broadcastChat2TalkMessage(final ChairMessages.ChatBroadcast chat) {
        TalkMessage message = new TalkMessage(chat.playerId);
        message.setId2(chat.id2);
        byte[] optionsBytes = chat.msg.options;
        if (optionsBytes == null) {
            Logger.info(TAG, "options == null !!");
            return null;
        }
        // The options bytes are decoded with the platform default charset and passed to toBuild;
        // getData() then reads the bean it produced, and a null bean ends the conversion.
        String options = new String(optionsBytes);
        message.toBuild(options);
        TalkBean talkBean = message.getData();
        if (talkBean == null) {
            Logger.info(TAG, "talkBean == null !!");
            return null;
        }
        // A zero toId or roomId is only logged; the conversion continues.
        if (talkBean.getToId() == 0L ||talkBean.getRoomId() == 0L) {
            Logger.info(TAG, "toId:"+talkBean.getToId()+",roomId:"+talkBean.getRoomId());
        }
        message.setContent(chat.msg.content);
        message.setTimestamp(chat.timestamp);
        message.setFlags(chat.flags);
        message.setFlags2(chat.flags2);
        message.setName(chat.name);
        talkBean.setWealthLevel(chat.wealthLevel);
        talkBean.setCharmLevel(chat.charmLevel);
        talkBean.setIcon(chat.icon);
        final TalkBean talkBeanTemp = message.getData();
        if (talkBeanTemp != null) {
            talkBeanTemp.setName(message.getName());
            talkBeanTemp.setWealthLevel(talkBeanTemp.getWealthLevel());
            talkBeanTemp.setCharmLevel(talkBeanTemp.getCharmLevel());
            talkBeanTemp.setIcon(talkBeanTemp.getIcon());
            // First-charge status is read from flag value 32 of the broadcast flags through the
            // user session's flag info.
            talkBeanTemp.setFirstCharge(ServiceLocator2.getService(IUserService.class).getUserSession().getFlagInfo().getFlag(message.getFlags(), 32L));
            // Each broadcast whose sender id matches the local profile id adds one to the stored
            // chatCount, e.g. 4 becomes 5.
            if (message.getId() == ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
                int chatCount = SharedData.getInstance().getInt("chatCount", 0);
                Logger.debug("RoomService_", "日志  聊天次数=" + chatCount);
                SharedData.getInstance().putInt("chatCount", (chatCount + 1));
            }

            // Bean types 3 and 4 copy their type to the message only when game glory text is
            // present; otherwise the message type is left as it was.
            if (talkBeanTemp.getType() == 3) {
                if (!TextUtils.isEmpty(talkBeanTemp.getGameGlory())) {
                    message.setType(3);
                }
            } else if (talkBeanTemp.getType() == 4) {
                if (!TextUtils.isEmpty(talkBeanTemp.getGameGlory())) {
                    message.setType(4);
                }
            } else if (talkBeanTemp.getType() == 5) {//表情包
                int emojiId = talkBeanTemp.getEmojiId();
                Logger.debug("RoomService_ChairCtrlTag_talkLog", " onChatBackBroadCast emojiId: %d", emojiId);
                // A positive emoji id posts OnEmojiShow with the text emojiId#senderId, e.g. emoji
                // 7 from player 1001 gives 7#1001. An id of 0 or less falls through, and the
                // message is returned as chat.
                if (emojiId > 0) {
                    CoreEventBus.post(new RoomEvent.OnEmojiShow((emojiId + "#" + message.getId())));
                    if (!TextUtil.isEmpty(talkBeanTemp.getEmojiDesc())) {
                        // With an emoji description, a notice with free flag 2 is added 2000 ms
                        // later, formatted as name then description, only if the sender is still
                        // on a chair at that time.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChairMessages.ChairNickInfo nickInfo = mRoomSession.getChairsInfo().findPlayerOnChairs(chat.playerId);
                                if (nickInfo == null) {
                                    return;
                                }
                                addNoticeChat(String.format("%s %s", nickInfo.name, talkBeanTemp.getEmojiDesc()), chat.playerId, 2);
                            }
                        }, 2000);
                    }
                    return null;
                }
            } else {
                // Any other bean type is forced to message type 0 and free flag 0.
                message.setType(0);
                talkBeanTemp.setFreeFlag(0);
            }
        }

        // Effects are copied only when the broadcast has at least one entry.
        if (chat.effects != null && chat.effects.length > 0) {
            talkBean.setEffects(Arrays.asList(chat.effects));
        }
        return message;
    }

    /**
     * Adds a type 0 chat line with free flag 2 only when the sender is found on a chair. A sender
     * who is not on a chair, or whose name is empty, adds nothing.
     */
    private void addToChat(long id, String content) {
        final TalkMessage message = new TalkMessage(id);
        message.setContent(content);

        TalkBean bean = new TalkBean();
        ChairMessages.ChairNickInfo nickInfo = mRoomSession.getChairsInfo().findPlayerOnChairs(id);
        if (nickInfo != null) {
            bean.setName(nickInfo.name);
        } else {
            bean.setName("");
        }
        if (!"".equals(bean.getName())) {
            bean.setFreeFlag(2);
            message.setData(bean);
            message.setType(0);
            showMessages(message);
        }
    }

    /**
     * Hint lines are type 1 with the caller's free flag and go through showMessages, so they reach
     * both history and the pusher.
     */
    private void addEnterHintRoomMember(String content, long id, int flag) {
        TalkMessage message = new TalkMessage(id);
        message.setContent(content);

        TalkBean bean = new TalkBean();
        bean.setFreeFlag(flag);
        message.setData(bean);
        message.setType(1);
        showMessages(message);
    }

    /**
     * Writes to history and posts OnLocalMessage directly, skipping the pusher; addRoomDrawNotice
     * calls it with free flag 0.
     */
    private void addHistoryNoticeChatAndEvent(String noticeCtx, long id, int flag) {
        TalkMessage message = new TalkMessage(id);
        message.setContent(noticeCtx);

        TalkBean bean = new TalkBean();
        bean.setFreeFlag(flag);
        message.setData(bean);
        message.setType(1);
        addToHistoryChat(message);
        CoreEventBus.post(new RoomEvent.OnLocalMessage(message));
    }

    /**
     * Builds the same type 1 notice without storing or posting it; the caller decides where it
     * goes, as onGetNewestChatMessageCallBack does with the room notice.
     */
    private TalkMessage createHistoryNoticeChat(String noticeCtx, long id, int flag) {
        TalkMessage message = new TalkMessage(id);
        message.setContent(noticeCtx);

        TalkBean bean = new TalkBean();
        bean.setFreeFlag(flag);
        message.setData(bean);
        message.setType(1);
        return message;
    }

    /**
     * Voice modes 3 and 2 select their own texts, and any other value keeps the default text. The
     * notice is type 1 with free flag 1, sent as the local player.
     */
    private TalkMessage createHistoryPatternNoticeChat() {
        int roomVoiceMode = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomVoiceMode();
        String patternNoticeTxt = "房间当前为娱乐音质，适合连麦；唱歌表演请用天籁音质";
        if (3 == roomVoiceMode) {
            patternNoticeTxt = "房间当前为游戏模式，适合连麦开黑；";
        } else if (2 == roomVoiceMode) {
            patternNoticeTxt = "房间当前为天籁音质，适合唱歌表演；连麦请用娱乐音质";
        }
        TalkMessage message = new TalkMessage(mRoomSession.getMasterInfo().getMyId());
        message.setContent(patternNoticeTxt);

        TalkBean bean = new TalkBean();
        bean.setFreeFlag(1);
        message.setData(bean);
        message.setType(1);
        return message;
    }

    @Override
    public void addRoomDrawNotice(String noticeCtx) {
        addHistoryNoticeChatAndEvent(noticeCtx, mRoomSession.getMasterInfo().getMyId(), 0);
    }

    /**
     * Each notice goes through addToLocalChat as type 1 with the given free flag; the uid becomes
     * the message's sender id.
     */
    public void addNoticeChat(String noticeCtx, long uid, int freeFlag) {
        TalkMessage message = new TalkMessage(uid);
        message.setContent(noticeCtx);

        TalkBean bean = new TalkBean();
        bean.setFreeFlag(freeFlag);
        message.setData(bean);
        message.setType(1);
        addToLocalChat(message);
    }

    /**
     * Same as addNoticeChat but with message type 30; onRoomCollect uses it with free flag 8.
     */
    public void addPlayerNoticeChat(String noticeCtx, long uid, int freeFlag) {
        TalkMessage message = new TalkMessage(uid);
        message.setContent(noticeCtx);

        TalkBean bean = new TalkBean();
        bean.setFreeFlag(freeFlag);
        message.setData(bean);
        message.setType(30);
        addToLocalChat(message);
    }

    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
        // Cancels the pending gang-up music tip so it does not fire after the room is left.
        getHandler().removeCallbacks(gangUpMusicRunnable);
    }

    public void addToHistoryChat(TalkMessage message) {
        // History lives in the room session's talk info, so every path that calls this writes to
        // the same shared list.
        mRoomSession.getTalkInfo().addHistoryMsg(message);
    }

    private void sendMessageToUI(TalkMessage talkMessage) {
        // Requires setHandler to have created mPusher.
        mPusher.sendMessage(talkMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairPkFinish(ChairPkProto.ChairPkFinishEvent event) {
        // An empty punish text adds nothing; otherwise the formatted punishment notice is added
        // with free flag 0 from the local player.
        if (TextUtil.isEmpty(event.punishText)) return;
        addNoticeChat(String.format(KerryApp.getString(R.string.room_chair_pk_punish_text), event.punishText), mRoomSession.getMasterInfo().getMyId(), 0);
    }

    @Override
    public void sendPersonalGreeting(final long anchorId) {
        // Sent on the controller handler; both response and error only get base handling, and the
        // greeting line is added by onBroadcastWelcome.
        getHandler().execute(new Runnable() {
            @Override
            public void run() {
                ChairMessages.AnchorClickWelcomeReq req = new ChairMessages.AnchorClickWelcomeReq();
                req.anchorId = anchorId;
                Logger.info("RoomService_ChairCtrlTag_talkLog", " sendPersonalGreeting --------- ");
                new ProtocolCall.PersonalGreeting(req) {
                    @Override
                    public void onResponse(ChairMessages.AnchorClickWelcomeRsp rsp, boolean fromCache) {
                        super.onResponse(rsp, fromCache);
                    }

                    @Override
                    public void onError(NetError error, boolean fromCache) {
                        super.onError(error, fromCache);
                    }
                }.execute();
            }
        });

    }

    //注 unused
    private TalkMessage createAutoRoomGreetingChat(long id, String autoRoomGreetingMsg, String autoRoomGreetingNickName) {
        String.format(KerryApp.getString(R.string.room_personal_greeting), autoRoomGreetingNickName, autoRoomGreetingMsg);
        final TalkMessage message = new TalkMessage(id);
        message.setContent(autoRoomGreetingMsg);

        TalkBean bean = new TalkBean();
        bean.setFreeFlag(3);
        bean.setName(autoRoomGreetingNickName);
        message.setData(bean);
        message.setType(1);
        return message;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastWelcome(ChairMessages.BroadcastWelcome event) {
        // Welcomes for other rooms are ignored by comparing roomId with the current room's id. The
        // message is type 27, sent as the anchor, with the anchor's name, levels, icon, admin type
        // and flags copied in.
        if (event != null && event.roomId == ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            String content = String.format(KerryApp.getString(R.string.room_personal_greeting), event.target.name, event.greetingMsg);
TalkMessage message = new TalkMessage(event.anchor.id);
            message.setContent(content);
TalkBean bean = new TalkBean();
            bean.setFreeFlag(0);
            message.setData(bean);
            message.setType(27);
            bean.setName(event.anchor.name);
            bean.setWealthLevel(event.anchor.wealthLevel);
            bean.setCharmLevel(event.anchor.charmLevel);
            bean.setIcon(event.anchor.icon);
            bean.setAdminType(event.anchor.adminType);
            message.setFlags(event.anchor.flags);
            message.setFlags2(event.anchor.flags2);
            addToLocalChat(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCollectionRoomTipEvent(RoomEvent.ShowCollectionRoomTipEvent event) {
        if (event == null) {
            return;
        }
        // The tip is attributed to the player at chair position 0 and is dropped if that seat is
        // empty; its text is formatted with the local profile's name.
        ChairMessages.ChairNickInfo nickInfo = ServiceLocator2.getService(IRoomService.class).getRoomSession().getChairsInfo().findPlayerOnChairsByPosition(0);
        if(nickInfo == null){
            return;
        }
        String content = String.format(KerryApp.getString(R.string.room_collection_tip), ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getName());
        final TalkMessage message = new TalkMessage(nickInfo.id);
        message.setContent(content);
TalkBean bean = new TalkBean();
        bean.setFreeFlag(8);
        message.setData(bean);
        message.setType(27);
        bean.setName(nickInfo.name);
        bean.setWealthLevel(nickInfo.wealthLevel);
        bean.setCharmLevel(nickInfo.charmLevel);
        bean.setIcon(nickInfo.icon);
        bean.setAdminType(nickInfo.adminType);
        message.setFlags(nickInfo.flags);
        message.setFlags2(nickInfo.flags2);
        addToLocalChat(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGameNameEvent(ChairMessages.GangUpGameNameEvent event) {
        // Adds a type 32 message whose content is the player's game name, with the player's name,
        // levels, icon, admin type and flags copied in.
        ChairMessages.ChairNickInfo nickInfo = event.player;
        final TalkMessage message = new TalkMessage(nickInfo.id);
        message.setContent(nickInfo.gameName);
TalkBean bean = new TalkBean();
        message.setData(bean);
        message.setType(32);
        bean.setName(nickInfo.name);
        bean.setWealthLevel(nickInfo.wealthLevel);
        bean.setCharmLevel(nickInfo.charmLevel);
        bean.setIcon(nickInfo.icon);
        bean.setAdminType(nickInfo.adminType);
        message.setFlags(nickInfo.flags);
        message.setFlags2(nickInfo.flags2);
        addToLocalChat(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGameInviteEvent(ChairMessages.GameInviteEvent event) {
        // Adds a type 31 message from the inviter, with no text content and the whole invite event
        // kept in the bean.
        final TalkMessage message = new TalkMessage(event.inviter.id);
TalkBean bean = new TalkBean();
        message.setData(bean);
        message.setType(31);
        bean.setInviteToRoomChat(event);
        addToLocalChat(message);
    }
}
