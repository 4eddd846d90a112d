/*
 * Runs the client side of a room mutual-choice round. Three request methods send start, pick and
 * result calls from tasks posted to the handler, while the inner DateMsgPush reacts to server
 * notices. A start notice runs a four-second countdown and then a ninety-second one. A result
 * notice writes each chair's chosen target, resets MateInfo and clears those targets twenty
 * seconds later. State lives in the shared room session and the two timer fields; chat notices go
 * through the injected ITalkCtrl and UI updates are RoomEvent posts.
 */
package com.garradex.miya.service.room.basicmgr;

import android.os.CountDownTimer;

import app.proto.ChairMessages;

import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.room.session.MateInfo;
import com.dalsarel.KerryApp;
import com.dalsarel.util.BountyProtocol;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * 互选功能控制
 */
public class MateCtrl extends BaseCtrl implements IMateCtrl {

    /**
     * 聊天控制类
     */
    private ITalkCtrl mTalkCtrl;

    /**
     * 90 秒倒计时
     */
    private CountDownTimer mNinetyCountDown;

    /**
     * 三秒倒计时
     */
    private CountDownTimer mThreeSecondsCountDown;

    public MateCtrl(ITalkCtrl iTalkCtrl) {
        CoreEventBus.register(new DateMsgPush());
        mTalkCtrl = iTalkCtrl;

    }


    /**
     * Only asks the server to start a round; success just logs, and the countdowns begin when
     * MateChoiceStartNotice arrives. Failures reach listeners as OnMateChoiceStartFail with the
     * error code and message.
     */
    @Override
    public void startMateChoice() {

        getHandler().postTask(new Runnable() {
            @Override
            public void run() {

                ChairMessages.StartMateChoiceReq req = new ChairMessages.StartMateChoiceReq();
                Logger.info("RoomService_mateLog", "startMateChoice -----");
                new ProtocolCall.StartMateChoice(req) {
                    @Override
                    public void onResponse(ChairMessages.StartMateChoiceRsp response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        Logger.info("RoomService_mateLog", "startMateChoice ----onResponse-");
                    }

                    @Override
                    public void onError(NetError error, RpcTask<?, ?> task) {
                        super.onError(error, task);
                        Logger.debug("RoomService_mateLog", "startMateChoice ----onError- %s,  %d", error.getMessage(), error.getCode());
                        CoreEventBus.post(new RoomEvent.OnMateChoiceStartFail(error.getCode(), error.getMessage()));
                    }
                }.execute();
            }
        });

    }

    /**
     * Sends the local pick of playerId. MateInfo's selected player changes only when the server
     * responds, so a failed pick keeps the previous selection and the error is only logged.
     */
    @Override
    public void mateChoiceChair(final long playerId) {

        getHandler().postTask(new Runnable() {
            @Override
            public void run() {
                ChairMessages.MateChoiceChairReq req = new ChairMessages.MateChoiceChairReq();
                Logger.info("RoomService_mateLog", "mateChoiceChair -----");
                req.playerId = playerId;
                new ProtocolCall.MateChoiceChair(req) {
                    @Override
                    public void onResponse(ChairMessages.MateChoiceChairRsp response, boolean fromCache) {
                        Logger.info("RoomService_mateLog", "mateChoiceChair ----onResponse-");
                        mRoomSession.getMateInfo().setSelectedPlayer(playerId);


                    }

                    @Override
                    public void onError(NetError error, RpcTask<?, ?> task) {
                        super.onError(error, task);
                        Logger.debug("RoomService_mateLog", "mateChoiceChair ----onError- msg: ", error.getMessage());
                    }
                }.execute();
            }
        });

    }


    /**
     * Success only logs, since results arrive through MateChoiceResultNotice. On error the round
     * is marked as no longer selecting, so local state does not stay in selection mode.
     */
    @Override
    public void mateChoiceResult() {
        getHandler().postTask(new Runnable() {
            @Override
            public void run() {
                ChairMessages.MateChoiceResultReq req = new ChairMessages.MateChoiceResultReq();
                Logger.info("RoomService_mateLog", "mateChoiceResult -----");
                new ProtocolCall.MateChoiceResult(req) {
                    @Override
                    public void onResponse(ChairMessages.MateChoiceResultRsp response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        Logger.info("RoomService_mateLog", "mateChoiceResult ----onResponse-");


                    }

                    @Override
                    public void onError(NetError error, RpcTask<?, ?> task) {
                        super.onError(error, task);
                        Logger.debug("RoomService_mateLog", "mateChoiceResult ----onError- %s", error.getMessage());
                        mRoomSession.getMateInfo().setStartSelect(false);

                    }
                }.execute();
            }
        });

    }


    /**
     * 90 秒倒计时
     */
    private void showNinetyCount() {

        // Created lazily and reused: start() on an existing CountDownTimer restarts the full
        // 90,000 ms. The result handler cancels the timer and nulls the field, so the next round
        // builds a fresh timer.
        if (mNinetyCountDown == null) {
            mNinetyCountDown = new CountDownTimer(1000 * 90, 1000) {
                @Override
                public void onTick(long l) {
                    MateInfo mateInfo = mRoomSession.getMateInfo();
                    // Remaining seconds are stored for everyone, e.g. 45,300 ms left stores 45.
                    // Only users seated on a chair also get OnMateCountIick, which carries the raw
                    // millisecond value.
                    mateInfo.setNinetyCountSecond(l / 1000);
                    if (mRoomSession.getMasterInfo().isOnChair()) {
                        Logger.debug("RoomService_mateLog", " NinetyCountDown %d ", l / 1000);
                        CoreEventBus.post(new RoomEvent.OnMateCountIick(l));
                    }
                }

                // Posts the same event as the result notice handler. That handler cancels this
                // timer first, so if the notice comes within 90 seconds, this finish never fires.
                @Override
                public void onFinish() {
                    //发送读秒结束事件

                    CoreEventBus.post(new RoomEvent.OnMateChoiceResult());

                }
            };
        }
        mNinetyCountDown.start();
    }

    /**
     * 清理互选标志
     */
    public void clearChooseFlags() {

        // Resets every chair bean's target to -1; the result handler calls this 20 seconds after
        // writing targets.
        List<ChairBean> chairBeans = mRoomSession.getChairsInfo().getChairBeans();
        for (ChairBean chairBean : chairBeans) {
            chairBean.setTargetId(-1);

        }


    }


    /**
     * 三秒倒计时
     */
    private void startThreeSecondsCount() {
        // Each call builds a new timer and keeps the latest one in mThreeSecondsCountDown so
        // onLeaveRoom can cancel it.
        Logger.debug("RoomService_mateLog", " startThreeSecondsCount--");

        // 4,000 ms with 100 ms ticks. Integer division of the time left yields 3, 2, 1 and 0
        // (3,950 ms gives 3, 950 ms gives 0), so the count spans four seconds and each value is
        // posted about ten times.
        CountDownTimer countDownTimer = new CountDownTimer(1000 * 4, 100) {
            @Override
            public void onTick(long l) {
                // Count events are posted only when the room pattern equals 60. The timer itself
                // runs in every pattern, and its finish still starts the 90-second phase.
                if (mRoomSession.getRoomBaseInfo().getRoomPattern() == 60) {
                    CoreEventBus.post(new RoomEvent.OnMateThreeSecondsCount(l / 1000));
                }
            }

            // On finish the order is: OnMateChoiceStartSuccess, then the 90-second timer, then
            // MateInfo gets the chair list as it stands now. The finished event again depends on
            // pattern 60.
            @Override
            public void onFinish() {
                CoreEventBus.post(new RoomEvent.OnMateChoiceStartSuccess());
                showNinetyCount();
                initMateChairs();
                if (mRoomSession.getRoomBaseInfo().getRoomPattern() == 60) {
                    CoreEventBus.post(new RoomEvent.OnMateThreeSecondsCountFnished());

                }

            }
        };
        mThreeSecondsCountDown = countDownTimer;
        countDownTimer.start();
    }



    /**
     * 初始化互选的麦位
     */
    private void initMateChairs() {
        List<ChairBean> chairBeans = mRoomSession.getChairsInfo().getChairBeans();
        mRoomSession.getMateInfo().initMateChairs(chairBeans);
    }

    /**
     * 根据userid匹配头饰
     * @param playerId
     * @param goldLevel 头饰等级
     * @param preId
     */
    private void updateHeadwear(long playerId, int goldLevel, int preId) {
        // The occupant whose id equals playerId gets goldLevel, an occupant whose shortId equals
        // preId is reset to 0, and empty chairs are set to 0; others keep their level. E.g.
        // playerId 7, level 3, preId 12: the chair holding id 7 becomes 3 and the chair holding
        // shortId 12 becomes 0.
        List<ChairBean> chairBeans = mRoomSession.getChairsInfo().getChairBeans();
        for (ChairBean chairBean : chairBeans) {
            ChairMessages.ChairInfo chair = chairBean.getChair();
            ChairMessages.ChairNickInfo chairNickInfo = chair.player;
            if (chairNickInfo != null) {
                if (chairNickInfo.id == playerId) {
                    chair.goldLevel = goldLevel;
                } else {
                    if (preId == chairNickInfo.shortId) {
                        chair.goldLevel = 0;
                    }
                }
            } else {
                //如果此麦上没用户则直接赋值为0
                chair.goldLevel = 0;
            }
        }
    }


    /**
     * 添加到公告的系统提示
     *
     * @param msg
     * @param freeFlag
     */
    public void addWeekNotice(String msg, int freeFlag, long time) {

        // Builds a local chat entry of type 14, the same type addDateNotice uses, with msg as
        // content and freeFlag in its TalkBean. time goes straight to the TalkMessage constructor;
        // the not-match handler passes 0.
        TalkMessage chatMessage = new TalkMessage(time);
        chatMessage.setContent(msg);
        TalkBean talkBean = new TalkBean();
        talkBean.setFreeFlag(freeFlag);
        chatMessage.setData(talkBean);
        chatMessage.setType(14);
        mTalkCtrl.addToLocalChat(chatMessage);
    }


    /**
     * 公告展示交友名片
     *
     * @param dateNotice
     */
    private void showTalkCard(ChairMessages.DateNotice dateNotice) {


        // Notices for other rooms are dropped here. A shown card is built from the sender id as a
        // type 18 entry with a fixed name label and the sender's gameGlory.
        if (dateNotice.roomId == mRoomSession.getRoomBaseInfo().getRoomId()) {

            TalkMessage talkMessage = new TalkMessage(dateNotice.sendId);

            TalkBean talkBean = new TalkBean();
            talkBean.setName("交友卡片 ：");
            talkBean.setGameGlory(dateNotice.gameGlory);

            talkMessage.setData(talkBean);
            talkMessage.setType(18);
            mTalkCtrl.addToLocalChat(talkMessage);

        }
    }


    /**
     * 添加到公告的互选提示
     *
     * @param msg
     * @param freeFlag
     */
    private void addDateNotice(String msg, int freeFlag, ChairMessages.DateNotice dateNotice) {
        // Same type 14 entry as addWeekNotice, but built from the notice's roomId and carrying
        // both parties' ids and names beside the formatted text.
        TalkMessage chatMessage = new  TalkMessage(dateNotice.roomId);
        chatMessage.setContent(msg);
        TalkBean talkBean = new TalkBean();
        talkBean.setFreeFlag(freeFlag);
        talkBean.setSendId(dateNotice.sendId);
        talkBean.setReceiveId(dateNotice.receiveId);
        talkBean.setName(dateNotice.name);
        talkBean.setToName(dateNotice.toName);

        chatMessage.setData(talkBean);
        chatMessage.setType(14);
        mTalkCtrl.addToLocalChat(chatMessage);
    }


    /**
     * Cancels both countdowns so no tick or finish event fires after leaving; the ninety-second
     * instance is kept and restarted next round.
     */
    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
        if (mNinetyCountDown != null) {
            mNinetyCountDown.cancel();
        }
        if (mThreeSecondsCountDown != null) {
            mThreeSecondsCountDown.cancel();
        }
    }

    /**
     * 处理消息的内部类
     */
    private class DateMsgPush {

        /**
         * 互选开始广播
         *
         * @param mateChoiceStartNotice
         */
        @Subscribe
        public void mateChoiceStart(ChairMessages.MateChoiceStartNotice mateChoiceStartNotice) {
            // Ignored unless the local user is on a chair. Seated non-owners run the four-second
            // countdown, which starts the 90-second phase. A seated owner only gets
            // OnMateChoiceStart, so no timer or MateInfo chair setup happens for them on this
            // path.
            Logger.info("RoomService_mateLog", "mateChoiceStart-------- ");

            if (mRoomSession.getMasterInfo().isOnChair()) {
                if (!mRoomSession.getMasterInfo().isMeRoomOwner()) {
                    startThreeSecondsCount();
                }

                CoreEventBus.post(new RoomEvent.OnMateChoiceStart());
            }


        }

        /**
         * 已选数量广播
         */
        @Subscribe
        public void mateChoiceNum(ChairMessages.MateChoiceNumNotice mateChoiceNumNotice) {
            // Stores the server's count of picks made so far; the result handler resets it to 0.
            Logger.debug("RoomService_mateLog", "mateChoiceNum-------- num: %d ", mateChoiceNumNotice.num);
            mRoomSession.getMateInfo().setSelectNumer(mateChoiceNumNotice.num);
            CoreEventBus.post(new RoomEvent.OnMateChoiceNum());
        }


        /**
         * 互选匹配结果公布广播
         *
         * @param mateChoiceResultNotice
         */
        @Subscribe
        public void mateChoiceResult(ChairMessages.MateChoiceResultNotice mateChoiceResultNotice) {
            Logger.info("RoomService_mateLog", " 互选   mateChoiceResult---公布结果返回-- chairs: " + mateChoiceResultNotice.chairs);

            // Each entry maps a chooser's player id to the chosen player's id. The chooser's chair
            // gets the chosen chair id as its target, or 0 when the value is not positive. With
            // 101 on chair 2 choosing 205 on chair 5, chair 2 targets 5; 101 mapped to 0 targets
            // 0. Each chooser's headwear level is reset.
            Set<Map.Entry<Long, Long>> entries = mateChoiceResultNotice.chairs.entrySet();
            for (Map.Entry<Long, Long> entry : entries) {
                Long key = entry.getKey();
                Long value = entry.getValue();
                int keyChairId = mRoomSession.getChairsInfo().findChairIdByPlayerId(key);
                int valueChairId = 0;
                if (value > 0) {
                    valueChairId = mRoomSession.getChairsInfo().findChairIdByPlayerId(value);
                }
                //设置目标id
                ChairBean keyBean = mRoomSession.getChairsInfo().getChairBeans().get(keyChairId);
                // keyBean was fetched by using the found chair id as an index into
                // getChairBeans(), so chair ids must match list positions.
                keyBean.setTargetId(valueChairId);

                //清除头饰
                keyBean.getChair().goldLevel = 0;
            }
            //清除选择中对象
            mRoomSession.getMateInfo().setStartSelect(false);
            // Together with setStartSelect(false), this returns MateInfo to idle: zero picks and
            // -1 as no selected player.
            mRoomSession.getMateInfo().setSelectNumer(0);
            mRoomSession.getMateInfo().setSelectedPlayer(-1);


            // Cancelling and nulling the timer stops its onFinish from posting a second
            // OnMateChoiceResult and makes showNinetyCount build a new one.
            if (mNinetyCountDown != null) {
                mNinetyCountDown.cancel();
                mNinetyCountDown = null;
            }

            CoreEventBus.post(new RoomEvent.OnMateChoiceResult());
            // After 20,000 ms the targets written above are reset to -1 and
            // OnMateUpdateChairStatus is posted, so results stay visible for twenty seconds.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    clearChooseFlags();
                    CoreEventBus.post(new RoomEvent.OnMateUpdateChairStatus());


                }
            }, 1000 * 20);

        }


        /**
         * 互选匹配成功公告
         *
         * @param mateChoiceMatchNotice
         */
        @Subscribe
        public void mateChoiceMatch(ChairMessages.MateChoiceMatchNotice mateChoiceMatchNotice) {
            Logger.info("RoomService_mateLog", "mateChoiceMatch--------  " + mateChoiceMatchNotice.dateNotice);
            ChairMessages.DateNotice dateNotice = mateChoiceMatchNotice.dateNotice;
            int datingType = dateNotice.datingType;

            // Any positive datingType posts OnMateChoiceMatch and tries the talk card, which shows
            // only for the current room. Types of 0 or less skip both but can still reach the
            // room-only text below.
            if (datingType > 0) {
                CoreEventBus.post(new RoomEvent.OnMateChoiceMatch(dateNotice));
                showTalkCard(dateNotice);

            }


            // A global notice adds text only for types 3 and 5, with no room check. Otherwise
            // types 1 and 2 share one string resource, type 4 uses another, and any other type
            // gets the short fixed text only for the current room. All use freeFlag 2 and format
            // name before toName through BountyProtocol.formatName.
            if (mateChoiceMatchNotice.dateNotice.global) {
                Logger.verbose(" 互选   100145 全服公告--: ");
                if (datingType == 3) {
                    addDateNotice(String.format("恭喜[%s] [%s]  成功交友牵手！世上每一段缘分，都是一道曲折的桥，从天光乍破，走到暮雪白头实在难能可贵，愿他们烟火一刹那，携手至天涯。[点击前往]", BountyProtocol.formatName(dateNotice.name), BountyProtocol.formatName(dateNotice.toName)), 2, dateNotice);
                } else if (datingType == 5) {
                    addDateNotice(String.format("恭喜[%s] [%s] 成功交友牵手！弱水三千，只取一瓢。愿他们从此携手，看尽山河万里，人间繁华。[点击前往]", BountyProtocol.formatName(dateNotice.name), BountyProtocol.formatName(dateNotice.toName)), 2, dateNotice);
                }
            } else if (datingType == 2 || datingType == 1) {
                Logger.verbose(" 互选   100145 房间公告--: ");
                int datingType1 = R.string.skin_room_notic_made_friends;
                addDateNotice(String.format(KerryApp.getString(datingType1), BountyProtocol.formatName(dateNotice.name), BountyProtocol.formatName(dateNotice.toName)), 2, dateNotice);

            } else if (datingType == 4) {

                addDateNotice(String.format(KerryApp.getString(R.string.skin_room_notic_made_friends2), BountyProtocol.formatName(dateNotice.name), BountyProtocol.formatName(dateNotice.toName)), 2, dateNotice);
            } else if (mateChoiceMatchNotice.dateNotice.roomId == mRoomSession.getRoomBaseInfo().getRoomId()) {
                addDateNotice(String.format("恭喜[%s] [%s]  成功交友牵手！", BountyProtocol.formatName(dateNotice.name), BountyProtocol.formatName(dateNotice.toName)), 2, dateNotice);

            }

        }


        /**
         * 互选无人匹配成功
         *
         * @param mateChoiceNotMatchNotice
         */
        @Subscribe
        public void mateChoiceNotMatch(ChairMessages.MateChoiceNotMatchNotice mateChoiceNotMatchNotice) {
            // Adds a fixed notice with freeFlag 1, unlike the match notices' 2, and time 0;
            // MateInfo and chair targets are untouched.
            Logger.info("RoomService_mateLog", "mateChoice NotMatch--------  ");
            //添加公告提示
            addWeekNotice("很遗憾，本次互选无人成功牵手。", 1, 0);


        }


        /**
         * 互选选中的用户广播头饰变化
         */
        @Subscribe
        public void mateChoiceGoldSteam(ChairMessages.MateChoiceGoldSteamNotice mate) {
            // The chair of playerId gets goldLevel and the chair whose occupant's shortId equals
            // preId is cleared before OnMateChoiceGoldStream is posted.
            int goldStateLevel = mate.goldLevel;
            long playerId = mate.playerId;
            Logger.debug("RoomService_mateLog", "mateChoiceGoldSteam-------- playerId: %d,goldLevel: %d ", playerId, goldStateLevel);
            //本麦ID和上麦ID
            updateHeadwear(playerId, goldStateLevel, mate.preId);
            CoreEventBus.post(new RoomEvent.OnMateChoiceGoldStream());
        }
    }


}
