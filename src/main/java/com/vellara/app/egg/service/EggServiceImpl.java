/*
 * Drives an egg-cracking feature by sending protocol requests for status, rank, log, reward pool,
 * crack time, hitting and hammer purchase, and reports results by posting events through
 * EventDispatcher. Shared mutable state lives in an EggStateHolder injected through
 * setStateHolder. That call must come before any method that reads the holder. A hit calls
 * doHitEgg and then posts hitRunnable after the configured whole-animation time, and the runnable
 * repeats the cycle while continuous hitting is on and hammers remain. Status queries turn the
 * server end time into a remaining duration and drive a WeakCountDownTimer, whose ticks refresh
 * the countdown text and whose finish queries status again.
 */
package com.vellara.app.egg.service;

import android.animation.ObjectAnimator;
import android.view.View;

import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.egg.serviceapi.EggEvents;
import com.vellara.app.egg.serviceapi.EggService2;
import com.vellara.app.egg.serviceapi.bean.EggResultBean;
import com.vellara.app.egg.ui.EggResultDialog;
import com.vellara.app.egg.widget.WeakCountDownTimer;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.utils.ActivityUtil;
import com.vellara.app.widgets.dialog.anim.DialogAnimation;
import com.vellara.service.protocol.ProtocolBuyTasks;
import com.vellara.service.protocol.ProtocolTasks;
import com.dalvenix.core.EventDispatcher;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.common.time.TimeUtil2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.CoreHandler;

import app.proto.StoreProto;
import proto.crack.CrackProto;
import proto.model.EffectInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 砸蛋服务：查询砸蛋状态、倒计时、砸蛋、购买锤子及结果弹窗。
 */

class EggServiceImpl implements EggService2, WeakCountDownTimer.TickListener {

    /**
     * Runs the delayed hitRunnable; scheduleHit posts to it and stopHit leaves queued posts in
     * place.
     */
    private CoreHandler handler;

    public EggServiceImpl(CoreHandler handlerThread) {
        // A new CoreHandler is built on the given handler's looper, so delayed hits run on that
        // handler's thread.
        handler = new CoreHandler(handlerThread.getLooper());
    }

    /**
     * Holds the record and config that callers read through the session; it stays null until
     * setStateHolder is called.
     */
    private EggStateHolder stateHolder;

    /**
     * The current countdown, replaced by startCountDown and cleared by cancelCountDown, so this
     * service keeps at most one live timer.
     */
    private WeakCountDownTimer countDownTimer;

    /**
     * 砸蛋
     */
    Runnable hitRunnable = new Runnable() {
        // Runs one animation delay after a hit. It clears the hitting flag, then either starts the
        // next hit when continuous hitting is on and the bag reports at least one hammer, or ends
        // the run by clearing the crack result, posting HammerUsedOutEvent when hammers have run
        // out.
        @Override
        public void run() {
            LogUtil.info("EggView", "mHitRunnable----->");
            stateHolder.getRecord().setHitting(false);
            if (stateHolder.getRecord().isContinuousHit()) {
                if (ServiceLocator.getService(IBagService.class).getHummerNum() > 0) {
                    LogUtil.debug("EggService_EggMgr", "crack_test_%d s delay hit egg  ", stateHolder.getConfigInfo().getWholeAnimTime());
                    // scheduleHit posts this runnable again, forming the loop that continues until
                    // continuous hitting is turned off or the hammer count reaches zero.
                    scheduleHit();
                } else {
                    stateHolder.getRecord().setContinuousHit(false);
                    stateHolder.getRecord().setCrackEggRecord((EggResultBean) null);
                    EventDispatcher.post(new EggEvents.HammerUsedOutEvent());
                    LogUtil.info("EggService_EggMgr", "crack_test getHummerNum = 0——setCrackEggRecord(null) ");
                }
            } else {
                stateHolder.getRecord().setCrackEggRecord((EggResultBean) null);
                LogUtil.info("EggService_EggMgr", "crack_test mHitRunnable——setCrackEggRecord(null) ");
            }
        }
    };

    /**
     * Asks for the crack rank of the given type. Success arrives as CrackRankEvent, while errors
     * are only logged, so listeners get no event on failure.
     */
    @Override
    public void queryCrackRank(int mType) {
        CrackProto.CrackRankReq req = new CrackProto.CrackRankReq();
        req.type = mType;
        LogUtil.info("EggService_EggMgr", "hit Egg queryEggCrackRank start");
        new ProtocolTasks.QueryCrackRank(req) {
            @Override
            public void onResponse(CrackProto.CrackRankRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("EggService_EggMgr", "queryEggCrackRank success ");
                EventDispatcher.post(new EggEvents.CrackRankEvent(response));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.debug("EggService_EggMgr", "queryEggCrackRank errorCode:%d,  errormsg:%s", error.getCode(), error.getMessage());
            }
        }.execute();
    }

    /**
     * Fetches the animation time and stores it as wholeAnimTime, which scheduleHit uses as the
     * delay before hitRunnable; until this succeeds the delay is whatever EggConfigInfo starts
     * with.
     */
    @Override
    public void queryCrackTime() {
        CrackProto.CrackTimeReq req = new CrackProto.CrackTimeReq();
        LogUtil.info("EggService_EggMgr", "hit Egg queryEggCrackTime  start");
        new ProtocolTasks.QueryCrackTime(req) {
            @Override
            public void onResponse(CrackProto.CrackTimeRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.debug("EggService_EggMgr", "hit Egg queryEggCrackTime  response time:%d ", response.time);
                stateHolder.getConfigInfo().setWholeAnimTime(response.time);
            }

            public void onError(NetError error, RpcTask<?, ?> request) {
                LogUtil.debug("EggService_EggMgr", "hit Egg queryEggCrackTime errorCode:%d,  errormsg:%s", error.getCode(), error.getMessage());
            }
        }.execute();
    }

    /**
     * Status query with hammer state 0, unlike the countdown finish, which sends 1.
     */
    public void queryStatusNow() {
        queryEggStatus(0);
    }

    /**
     * Replaces the record with a fresh one; the config info, including wholeAnimTime, is kept.
     */
    public void resetEgg() {
        resetState();
    }

    private void resetState() {
        stateHolder.reset();
    }

    /**
     * Sends one crack request unless the animation type is 2, in which case nothing is sent and no
     * event is posted. The server is told whether the reminder is open, computed as the inverse of
     * the profile's isEggPromptSet.
     */
    private void doHitEgg() {
        if (stateHolder.getRecord().getAnimationType() == 2) {
            LogUtil.info("eggHelper", "正在变身  doHitEgg return ");
            return;
        }
        boolean reminderState = !ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().isEggPromptSet();
        LogUtil.info("EggService_EggMgr", "hit Egg is open " + reminderState);
        LogUtil.info("eggHelper", "doHitEgg   ...");
        EventDispatcher.post(new EggEvents.StartHitEggEvent());

        // Clears the previous result before sending, so readers of the record see no stale result
        // while this hit is in flight.
        stateHolder.getRecord().setCrackEggRecord(null);
        LogUtil.info("EggService_EggMgr", "crack_test init——setCrackEggRecord(null) ");

        stateHolder.getRecord().setHitting(true);
        CrackProto.CrackEggReq req = new CrackProto.CrackEggReq();
        req.promptOpen = reminderState;
        new ProtocolTasks.CrackEgg(req) {
            @Override
            public void onResponse(CrackProto.CrackEggRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("EggService_EggMgr", " crack_test_hit EggResult success gold= " + response.gold);
                // Starts as an empty list, so EggResultBean gets an empty list rather than null
                // when the response has no awards.
                List gifts = new ArrayList<>();
                if (response.awards != null && response.awards.length > 0) {
                    gifts = Arrays.asList(response.awards);
                }

                EggResultBean eggResultBean = new EggResultBean(response.gold, gifts);
                stateHolder.getRecord().setCrackEggRecord(eggResultBean);

                EventDispatcher.post(new EggEvents.HitEggResultEvent(true, 0, "砸蛋成功", eggResultBean, response.extraInfo));

            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // A failure clears the result and posts a failed HitEggResultEvent with the error
                // code and message; the hitting flag stays true until hitRunnable or stopHit
                // clears it.
                stateHolder.getRecord().setCrackEggRecord(null);
                LogUtil.debug("EggService_EggMgr", "crack_test_queryEggResult errorCode:%d,  erroMsg= %s", error.getCode(), error.getMessage());

                EventDispatcher.post(new EggEvents.HitEggResultEvent(false, error.getCode(), error.getMessage(), null));
            }
        }.execute();
    }

    /**
     * Buys count units of the goods that MallDataManager returns for gift id 305.
     */
    @Override
    public void buyHammer(int count) {
        LogUtil.info("EggService_EggMgr", "buyHammer num = " + count);
        StoreProto.StoreGoods store = ServiceLocator.getService(MallDataManager.class).getGoodsByGiftId(305);
        // With no goods cached, a store refresh is started and a failed BuyHammerEvent is posted
        // at once, so the caller has to retry once the refresh lands.
        if (store == null) {
            LogUtil.warn("EggService_EggMgr", " store = null - %b", store == null);
            ServiceLocator.getService(MallDataManager.class).queryStoreData();
            EventDispatcher.post(new EggEvents.BuyHammerEvent(false, "购买失败", null));
            return;
        }

        EffectInfo.BuyGoodsReq req = new EffectInfo.BuyGoodsReq();
        req.num = count;
        req.goodsId = store.id;
        new ProtocolBuyTasks.BuyGoods(req) {
            @Override
            public void onResponse(EffectInfo.BuyGoodsRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("EggService_EggMgr", "buyHammer success ");
                EventDispatcher.post(new EggEvents.BuyHammerEvent(true, "购买成功", response));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.error("EggService_EggMgr", "buyHammer error " + error.getMessage());
                EventDispatcher.post(new EggEvents.BuyHammerEvent(false, error.getMessage(), null));
            }
        }.execute();
    }

    /**
     * Sends a hit now and posts hitRunnable to run after wholeAnimTime; the delay counts from when
     * the request is sent, not from its response.
     */
    @Override
    public void scheduleHit() {
        doHitEgg();
        handler.runDelayed(hitRunnable, stateHolder.getConfigInfo().getWholeAnimTime());
    }

    @Override
    public void queryEggStatus(final int hammerState) {
        LogUtil.info("EggService_EggMgr", "queryEggStatus");
        CrackProto.EggStatusReq req = new CrackProto.EggStatusReq();
        req.state = hammerState;
        new ProtocolTasks.QueryEggStatus(req) {
            @Override
            public void onResponse(CrackProto.EggStatusRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A response without a status is ignored: no event is posted and the record is
                // left as it was.
                if (response.status == null) {
                    return;
                }

                LogUtil.info("EggService_EggMgr", "queryEggStatus success " + (response.status == null ? "is null" : response.status.toString()));

                // 结束时间（秒）换算为剩余毫秒
                response.status.endTime = response.status.endTime * 1000 - TimeUtil2.getCurrentTimeMillis();
                // Example: an endTime of 1,000,000 seconds with a current time of 999,990,000 ms
                // gives 1,000,000,000 − 999,990,000 = 10,000 ms left, so the text becomes 00:10
                // and a 10-second countdown starts. A result of zero or less means the wait is
                // over, and the egg state and continuous-hit flag are taken from the server.
                if (response.status.endTime > 0) {
                    // Animation type 2 is never overwritten here; otherwise type 1 is set while
                    // time remains and type 0 once it has passed.
                    if (stateHolder.getRecord().getAnimationType() != 2) {
                        stateHolder.getRecord().setAnimationType(1);
                    }
                    updateCountdownText(response.status.endTime / 1000);
                    startCountDown(response.status.endTime);
                } else {
                    if (stateHolder.getRecord().getAnimationType() != 2) {
                        stateHolder.getRecord().setAnimationType(0);
                    }
                    stateHolder.getRecord().setEggState(response.status.eggState);
                    stateHolder.getRecord().setContinuousHit(response.status.continuousHit);
                }

                // Posted for every non-null status, in both branches, with the reward count taken
                // from the response.
                EventDispatcher.post(new EggEvents.EggStatusEvent(true, "获取奖励成功", response.rewardNum, response.status));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.error("EggService_EggMgr", "queryEggStatus error " + error.getMessage());
                // Code -1 is shown as a generic network message; other codes pass the server's
                // message through.
                String erroMsg = error.getCode() == -1 ? "网络异常，请稍后重试" : error.getMessage();
                EventDispatcher.post(new EggEvents.EggStatusEvent(false, erroMsg, 0, null));
            }
        }.execute();
    }

    /**
     * Pages through the crack log with skip and limit as given; only a success produces a
     * CrackLogEvent.
     */
    @Override
    public void queryCrackLog(int skip, int limit) {
        CrackProto.CrackLogReq req = new CrackProto.CrackLogReq();
        req.skip = skip;
        req.limit = limit;
        new ProtocolTasks.QueryCrackLog(req) {
            @Override
            public void onResponse(CrackProto.CrackLogRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                EventDispatcher.post(new EggEvents.CrackLogEvent(response));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.warn("EggService_EggMgr", "queryNewCrackLog  error === %S", error.getMessage());
            }
        }.execute();
    }

    /**
     * Results arrive as RewardPoolEvent; the error handler only logs.
     */
    @Override
    public void queryRewardPool() {
        LogUtil.info("EggService_EggMgr", "querRewardPool");
        new ProtocolTasks.QueryRewardPool(new CrackProto.RewardPoolReq()) {
            @Override
            public void onResponse(CrackProto.RewardPoolRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                EventDispatcher.post(new EggEvents.RewardPoolEvent(response));
            }

            public void onError(NetError error, RpcTask<?, ?> request) {
                LogUtil.debug("EggService_EggMgr", "querRewardPool errorMsg:%s ", error.getMessage());
            }
        }.execute();
    }


    /**
     * 砸蛋结果弹窗
     */
    @Override
    public void showEggResult(CrackProto.EggResultPush eggResultInfoPush, final int likeNum, final int diamondNum) {
        // Returns without a dialog when the top activity is judged dead, because the dialog is
        // built on that activity.
        boolean state = ActivityUtil.isActivityDead(BaseApp.gStack.getTopActivity());
        if (state) {
            return;
        }
        List<CrackProto.Award> giftLists = Arrays.asList(eggResultInfoPush.awards);
        ArrayList<GiftsBean> gifts = new ArrayList<>();
        GiftsBean bean = null;
        // Each award gets a GiftsBean from the gift service, or an empty one when the id is
        // unknown, so the dialog list keeps one entry per award in push order.
        for (CrackProto.Award gift : giftLists) {
            bean = ServiceLocator.getService(IGiftService.class).getIdGiftBean(gift.giftId);
            if (bean == null) {
                LogUtil.info("EggService_EggMgr", "getGiftBean is null ,giftId : %d", gift.giftId);
                bean = new GiftsBean();
            }
            bean.setAward(gift);
            gifts.add(bean);
        }


        // requireNonNull throws if there is no top activity at this point.
        final EggResultDialog dialog = new EggResultDialog(Objects.requireNonNull(BaseApp.gStack.getTopActivity()), gifts, likeNum, diamondNum);
        dialog.showAnim(createDialogAnimator());
        dialog.show();
    }


    /**
     * The dialog grows from 60% to full size on both axes together over 250 ms.
     */
    private DialogAnimation createDialogAnimator() {
        DialogAnimation animatorSet = new DialogAnimation() {
            @Override
            public void setAnimation(View target) {
                ObjectAnimator scale1 = ObjectAnimator.ofFloat(target, "scaleX", 0.6f, 1f);
                ObjectAnimator scale2 = ObjectAnimator.ofFloat(target, "scaleY", 0.6f, 1f);
                animatorSet.playTogether(scale1, scale2);
            }
        };
        animatorSet.duration(250);
        return animatorSet;
    }


    /**
     * Must be called before any query callback, hit or countdown runs, since they use stateHolder
     * without a null check.
     */
    public void setStateHolder(EggStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    /**
     * Formats seconds as zero-padded mm:ss into the record. For example, 125 gives mm 2 and ss 5,
     * so "02:05"; minutes are not capped, so 6000 gives "100:00".
     */
    private void updateCountdownText(long seconds) {
        long mm = seconds / 60;
        long ss = seconds % 60;
        String content = ((mm < 10) ? "0" + mm : mm) + ":" + ((ss < 10) ? "0" + ss : ss);
        stateHolder.getRecord().setCountDownText(content);
    }

    /**
     * Cancels any running timer first, so an older countdown cannot keep overwriting the text. The
     * new timer ticks every 250 ms and reports back to this service as its listener.
     */
    private void startCountDown(long millisInFuture) {
        LogUtil.debug("EggService_EggMgr", "startCountDownTimer() - millisInFuture = %d.", millisInFuture);
        cancelCountDown();
        countDownTimer = new WeakCountDownTimer<>(millisInFuture, 250, this);
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Each tick rewrites the text from the remaining whole seconds and posts CountDownTickEvent so
     * views can redraw.
     */
    @Override
    public void onTick2(int timerIndex, int secondsUntilFinished) {
        updateCountdownText(secondsUntilFinished);
        EventDispatcher.post(new EggEvents.CountDownTickEvent());
    }

    /**
     * When the countdown ends, status is queried with hammer state 1. That query may start a new
     * countdown or set the egg state from the server.
     */
    @Override
    public void onFinish2(int timerIndex) {
        LogUtil.debug("EggService_EggMgr", "CountDownTimer.onTimerFinish() - timerIndex = %d.", timerIndex);
        queryEggStatus(1);
    }

    /**
     * Ends continuous hitting: with the flag off, a pending hitRunnable clears the result instead
     * of hitting again. The runnable itself is not removed from the handler.
     */
    public void stopHit() {
        stateHolder.getRecord().setHitting(false);
        stateHolder.getRecord().setContinuousHit(false);
        stateHolder.getRecord().setCrackEggRecord((EggResultBean) null);
        LogUtil.info("EggService_EggMgr", "crack_test stop——setCrackEggRecord(null) ");
    }
}
