/*
 * Runs the egg feature inside a room. It shows and hides the egg panel and dialog, and turns egg
 * events from the event bus into entries on the room's public chat. Each subscriber checks its
 * event and the on/off switch read by isEggOpen, then builds a TalkMessage whose TalkBean carries
 * the entry's data. The message goes to the room's talk controller either at once or 800 ms later.
 * onStart starts the egg manager, and onLogin caches the user service used to check the owner of
 * zero-gift records.
 */
package com.vellara.app.egg.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.app.egg.serviceapi.EggEvents;
import com.vellara.app.egg.serviceapi.EggManager;
import com.vellara.app.egg.serviceapi.EggService;
import com.vellara.app.egg.ui.EggDialog;
import com.vellara.app.egg.ui.EggGiftView;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.widget.BaseViewStub;

import app.proto.EggProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：彩蛋模块化封装服务
 */

public class EggModuleService extends AbsXService implements EggService {
    private static final String TAG = "EggModuleService";
    /**
     * Set by showEggDialog and cleared by hideEggDialog. It is null before the first show and
     * after each dismissal.
     */
    private EggDialog eggDialog;
    /**
     * Filled in onLogin. hitEggRecordEvent reads it to compare a record's user id with the
     * logged-in user's id.
     */
    private IUserService mUserService;


    @Override
    public void onStart(ApiRequest... apiRequests) {
        super.onStart(apiRequests);
        // The egg manager is started together with this service.
        ServiceLocator2.getService(EggManager.class).getEggMgr().init();
    }

    @Override
    public void onLogin() {
        super.onLogin();
        mUserService = ServiceLocator2.getService(IUserService.class);
    }


    /**
     * Builds a new gift view on each call. When a stub is given, the view is placed into it. The
     * view is returned in both cases, so a caller without a stub can add it itself.
     */
    public View createGiftView(Context context, BaseViewStub baseViewStub) {
        EggGiftView giftView = new EggGiftView(context);
        if (baseViewStub != null) {
            baseViewStub.setStubView(giftView);
        }
        return giftView;
    }

    /**
     * 【展示彩蛋面板】
     */
    //Event - EggEvents.ShowEggPanelEvent
    @Override
    public void showEggPanel() {
        // When the switch is off, the user sees a toast made of the copywriting name followed by
        // 已关闭, and the panel state is left untouched.
        if (!isEggOpen()) {
            CoreEventBus.post(new EventToast.ToastMsg(
                    ServiceLocator2.getService(EggManager.class).getEggCopywritingMgr().getCopywriting().getName() + "已关闭"));
            return;
        }
        // The panel is marked as showing in the session before the show and refresh events are
        // posted, so handlers of those events that read the session see it as open.
        ServiceLocator2.getService(EggManager.class).getEggSession().getPanelStatus().setShowing(true);
        CoreEventBus.post(new EggEvents.ShowEggPanelEvent(true));
        CoreEventBus.post(new RoomEvents.RoomRefreshEvent());
    }

    /**
     * 显示彩蛋面板
     */
    @Override
    public void showEggDialog(Context context) {
        // Each call dismisses any previous dialog before making a new one, so hideEggDialog
        // always dismisses the one on screen.
        hideEggDialog();
        eggDialog = new EggDialog(context);
        eggDialog.show();
    }

    /**
     * 取消彩蛋面板
     */
    @Override
    public void hideEggDialog() {
        if (null != eggDialog) {
            eggDialog.dismiss();
            eggDialog = null;
        }
    }

    /**
     * 房间销毁后，关闭彩蛋面板
     *
     * @param onRoomActivityDestroy event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomDestroyed(RoomEvent.OnRoomActivityDestroy onRoomActivityDestroy) {
        hideEggDialog();
    }

    /**
     * 【彩蛋整点通知】
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eggFixedHourNotice(EggEvents.EggHourEvent event) {
        // Switch 1 is the same switch that isEggOpen reads. A null event or a negative hour is
        // logged and dropped.
        boolean eggStatus = ServiceLocator2.getService(IAppService.class).getAppSession().getOnOffStatus(1);
        if (event == null || event.getHour() < 0 || !eggStatus) {
            Logger.info(TAG, "eggFixedHourNotice()   event = %b, eggStatus = %b", event != null, eggStatus);
            return;
        }
        if (!isEggOpen()) {
            return;
        }
        Logger.info(TAG, "receive the EggHour Event");
        TalkMessage talkMsg = buildHourNoticeMessage(event);
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMsg);
    }

    /**
     * 接收砸蛋记录消息添加到公屏上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hitEggRecordEvent(EggEvents.HitEggRecordEvent event) {
        if (event == null || event.getRecord() == null) {
            Logger.info(TAG, "hitEggRecordEvent() event = %b, getEggRecord = false.", event != null);
            return;
        }
        // Records are added to chat only while the user is inside a room.
        if (!ServiceLocator2.getService(IRoomService.class).getRoomSession().isEnterRoom()) {
            return;
        }
        if (!isEggOpen()) {
            return;
        }
        long giftCount = event.getRecord().giftNum;
        long uid = event.getRecord().userId;
        TalkMessage talkMsg = buildHitRecordMessage(event);
        // A record with giftNum 0 is posted only when its user is the logged-in user. For example,
        // a record with uid 42 is posted only if the master profile id is 42. Records with gifts
        // are posted whoever made them.
        if (giftCount == 0) {
            if (uid == mUserService.getUserSession().getMasterProfile().getId()) {
                postDelayedLocalChat(talkMsg);
            }
        } else {
            postDelayedLocalChat(talkMsg);
        }
    }

    /**
     * 接收连发砸蛋记录消息添加到公屏上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHitTimesEggRecordEvent(EggEvents.HitTimesEggRecordEvent event) {
        if (event == null || event.getRecord() == null) {
            Logger.info(TAG, "onHitTimesEggRecordEvent() event = %b, getEggRecord = false.", event != null);
            return;
        }
        if (!ServiceLocator2.getService(IRoomService.class).getRoomSession().isEnterRoom()) {
            return;
        }
        if (!isEggOpen()) {
            return;
        }
        TalkMessage talkMsg = buildHitTimesMessage(event);
        postDelayedLocalChat(talkMsg);
    }

    /**
     * 延迟 800ms 将消息添加到公屏上
     *
     * @param talkMessage 消息
     */
    private void postDelayedLocalChat(final TalkMessage talkMessage) {
        // Runs on the app's main handler after 800 ms. The room's talk controller is looked up
        // when the runnable runs, not when it is posted.
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
            }
        }, 800L);
    }

    /**
     * 接收买赠锤子消息添加到公屏上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryBuyHammerEvent(EggEvents.BuyHammerEvent event) {
        // Only a successful purchase that carries hammer info reaches the chat. A null event,
        // missing info or failed purchase is logged and dropped.
        if (event == null || event.getBuyHammerInfo() == null || !event.isSuccess()) {
            Logger.info(TAG, "queryBuyHammerEvent() event = %b, buyHammerSpan = null.", event != null);
            return;
        }
        if (!isEggOpen()) {
            return;
        }
        TalkMessage talkMsg = buildBuyHammerMessage(event);
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMsg);
    }

    /**
     * 幸运彩蛋通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEggLuckNotice(EggEvents.LuckEggNoticeEvent event) {
        if (event == null || !isEggOpen()) {
            return;
        }
        Logger.info(TAG, "luckEggNotice()");
        TalkMessage talkMsg = getLuckEggNoticeMsg(event.getGiftId(), event.getGiftName());
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMsg);
    }

    /**
     * 幸运彩蛋奖项通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEggLuckPrizeNotice(EggEvents.LuckEggPrizeEvent event) {
        Logger.info(TAG, "LuckEggRewardNotice()");
        if (event == null || !isEggOpen()) {
            return;
        }
        if (event.getPrize() == null) {
            return;
        }
        TalkMessage talkMsg = getLuckEggPrizeMsg(event.getPrize());
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMsg);
    }

    /**
     * 消息-公屏展示"整点通知"
     */
    private TalkMessage buildHourNoticeMessage(EggEvents.EggHourEvent event) {
        Logger.info(TAG, "getHourNoticeMsg(),the hour is %d:" + event.getHour());
        TalkMessage talkMsg;
        TalkBean talkBean = new TalkBean();
        // Each builder here sets its own freeFlag: -100 for this hour notice, -300 for a luck
        // notice, -400 for a luck prize, -500 for a multi-hit record and 1 for a hammer purchase.
        // Single-hit records use gift ids instead. The hour is carried in value.
        talkBean.setFreeFlag(-100);
        talkBean.setValue(event.getHour());

        // The notice is attributed to the logged-in user, since the event carries no sender.
        talkMsg = new TalkMessage(ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId());
        talkMsg.setType(7);
        talkMsg.setContent("");
        talkMsg.setData(talkBean);
        return talkMsg;
    }

    /**
     * 消息 -公屏展示"礼物记录" - event事件
     */
    private TalkMessage buildHitRecordMessage(EggEvents.HitEggRecordEvent event) {
        Logger.info(TAG, "hitEggRecordEvent() event = " + event.getRecord().toString().replace("\n", " "));
        EggProto.HitEggRecord messageBody = event.getRecord();
        TalkBean talkBean = new TalkBean();
        TalkMessage talkMsg = new TalkMessage(messageBody.userId);
        talkMsg.setId2(messageBody.id2);
        // A costGiftId of 0 falls back to 33. For example, costGiftId 0 with giftId 0 gives
        // costFreeFlag 33 and freeFlag 33. costGiftId 12 with giftId 0 gives 12 and 12, and
        // costGiftId 12 with giftId 7 gives 12 and 7.
        int freeFlag = messageBody.costGiftId == 0 ? 33 : messageBody.costGiftId;
        talkBean.setCostFreeFlag(freeFlag);
        talkBean.setFreeFlag(messageBody.giftId == 0 ? freeFlag : messageBody.giftId);
        // The gift looked up for its name and icon is giftId when the record has content text, and
        // freeFlag otherwise. For example, empty content with costGiftId 12 looks up gift 12.
        int giftId = !TextUtils.isEmpty(messageBody.content) ? messageBody.giftId : freeFlag;
        GiftsBean localGift = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem(giftId);
        // If the gift is not in the local gift data or has an empty name, the cost name, gift name
        // and image all stay unset.
        if (localGift != null && !TextUtils.isEmpty(localGift.getName())) {
            talkBean.setCostFreeFlagName(localGift.getName());
            talkBean.setGiftName(localGift.getName());
            talkBean.setGiftImg(localGift.getGiftIcon());
        }
        talkBean.setName(messageBody.name);
        talkBean.setWealthLevel(messageBody.wealthLevel);
        talkBean.setCharmLevel(messageBody.charmLevel);
        talkBean.setIcon(messageBody.icon);
        talkBean.setGiftNum(messageBody.giftNum);
        talkMsg.setType(7);
        talkMsg.setContent(messageBody.content);
        talkMsg.setData(talkBean);
        return talkMsg;
    }

    /**
     * 消息 - 公屏展示连发彩蛋信息
     */
    private TalkMessage buildHitTimesMessage(EggEvents.HitTimesEggRecordEvent event) {
        EggProto.HitTimesEggRecord messageBody = event.getRecord();
        TalkBean talkBean = new TalkBean();
        TalkMessage talkMsg = new TalkMessage(messageBody.userId);
        talkMsg.setId2(messageBody.id2);
        talkBean.setFreeFlag(-500);
        talkBean.setName(messageBody.name);
        talkBean.setWealthLevel(messageBody.wealthLevel);
        talkBean.setCharmLevel(messageBody.charmLevel);
        talkBean.setIcon(messageBody.icon);
        // Both award arrays are merged into one list, with bigAwards first and otherBigAwards
        // after. The extra awards are passed as the fixed-size list view that Arrays.asList
        // returns over their array.
        List bigAwardsList = new ArrayList<>();
        bigAwardsList.addAll(Arrays.asList(messageBody.bigAwards));
        bigAwardsList.addAll(Arrays.asList(messageBody.otherBigAwards));
        talkBean.setBigAwards(bigAwardsList);
        talkBean.setExtraAwards(Arrays.asList(messageBody.extraAwards));
        talkMsg.setType(7);
        talkMsg.setContent(messageBody.content);
        talkMsg.setData(talkBean);
        return talkMsg;
    }

    /**
     * 消息 -公屏展示 买赠锤子信息
     */
    private TalkMessage buildBuyHammerMessage(EggEvents.BuyHammerEvent event) {
        Logger.info(TAG, "queryBuyHammerEvent() event = " + event.getBuyHammerInfo().toString().replace("\n", " "));
        // The egg_buy_hammer_tip resource is filled with count, the copywriting unit, the
        // copywriting tool and amount, in that order. Its format arguments must follow the same
        // order.
        String tipStr = BaseApp.getContext().getString(R.string.egg_buy_hammer_tip, event.getBuyHammerInfo().count,
                ServiceLocator2.getService(EggManager.class).getEggCopywritingMgr().getCopywriting().getUnit(),
                ServiceLocator2.getService(EggManager.class).getEggCopywritingMgr().getCopywriting().getTool(), event.getBuyHammerInfo().amount);

        TalkBean talkBean = new TalkBean();
        talkBean.setFreeFlag(1);

        TalkMessage talkMsg = new TalkMessage(ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId());
        // Unlike the other builders, this message has type 1 and carries its visible text in
        // content, attributed to the logged-in user.
        talkMsg.setType(1);
        talkMsg.setData(talkBean);
        talkMsg.setContent(tipStr);
        return talkMsg;
    }

    /**
     * 幸运彩蛋消息
     */
    public TalkMessage getLuckEggNoticeMsg(int giftId, String giftName) {
        Logger.info(TAG, "getLuckEggPoolNoticeMsg ");
        TalkMessage talkMsg;
        TalkBean talkBean = new TalkBean();
        talkBean.setFreeFlag(-300);
        // The gift id is stored in the bean's giftNum field.
        talkBean.setGiftNum(giftId);

        talkMsg = new TalkMessage(ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId());
        talkMsg.setType(7);
        talkMsg.setContent("");
        talkMsg.setData(talkBean);
        return talkMsg;
    }

    /**
     * 幸运彩蛋公屏奖项消息
     */
    public TalkMessage getLuckEggPrizeMsg(EggProto.LuckEggPrize prize) {
        TalkBean talkBean = new TalkBean();
        talkBean.setFreeFlag(-400);
        talkBean.setName(prize.name);
        talkBean.setValue(prize.value);
        talkBean.setGiftNum(prize.giftNum);
        talkBean.setValue(prize.value);
        talkBean.setMsg(prize.msg);
        // The gift name is set only when the prize's gift exists in the local gift data. The
        // message is attributed to the prize's user, not the logged-in user.
        GiftsBean localGift = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem(prize.giftId);
        if (localGift != null) {
            talkBean.setGiftName(localGift.getName());
        }

        TalkMessage talkMsg = new TalkMessage(prize.userId);
        talkMsg.setContent("");
        talkMsg.setType(7);
        talkMsg.setData(talkBean);
        return talkMsg;
    }

    /**
     * Switch 1 of the app session is read again on every call, so a change takes effect on the
     * next event without restarting the service.
     */
    private boolean isEggOpen() {
        return ServiceLocator2.getService(IAppService.class).getAppSession().getOnOffStatus(1);
    }
}
