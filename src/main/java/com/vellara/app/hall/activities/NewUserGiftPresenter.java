/*
 * Drives the new-user gift dialog through event-bus messages. A sticky hall check event schedules
 * checkNewUserGift one second later. If the app-session switch is on, that method asks the bag
 * service which daily gifts were already claimed, and the reply event decides whether the view
 * shows the registration gift calendar. A later reward-result event shows the claimed type and
 * gift list, then records a per-user, per-day flag so the dialog is not shown again that day. The
 * forceShow field is set by checkNewUserGift and read by the reply handler, so it must be set
 * before that reply arrives.
 */
package com.vellara.app.hall.activities;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.bag.IBagEvent;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.INewUserGiftManager;
import com.garradex.miya.service.gift.data.NewUserGiftBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.data.SharedData;
import com.dalsarel.time.DateFormatConstants;
import com.vellara.app.activitys.award.NewUserGiftUtil;
import com.vellara.serviceapi.hall.event.HallEvent;
import com.dalvenix.core.EventCenter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NewUserGiftPresenter extends BasePresenter<NewUserGiftView> {

    /**
     * When true, the reply handler skips both the already-claimed check and the shown-today check;
     * it keeps the value from the most recent checkNewUserGift call.
     */
    private boolean forceShow;

    /**
     * 提供接收新手打开界面的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onEvent(HallEvent.NewUserGiftCheckEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Kept so that onDestroy can remove this sticky event from EventCenter when the presenter
        // goes away.
        pendingEvent = event;
        // The check runs on the main handler one second after delivery, always with force set to
        // false, so a sticky check never bypasses the daily limits.
        BaseApp.gMainHandle.postDelayed((Runnable) new Runnable() {
            @Override
            public final void run() {
                NewUserGiftPresenter.this.checkNewUserGift(false);
            }
        }, 1000L);
    }

    private HallEvent.NewUserGiftCheckEvent pendingEvent;

    public final void checkNewUserGift(boolean force) {
        // Stored here because the result arrives later, as a separate event, in
        // alreadyGetNewUserGiftResult.
        forceShow = force;
        LogUtil.info("hall_log", "checkNewUserGift");
        // Initializes the shared preferences when needed; both reply handlers read or write the
        // shown-today flag through this instance.
        if (SharedData.getInstance() == null) {
            SharedData.init(BaseApp.getContext(), SharedData.PREFERENCE_NAME, 0);
        }
        boolean isSwitchOn = isNewUserGiftSwitchOn();
        LogUtil.info("hall_log", "checkNewUserGiftSwitch = " + isSwitchOn);
        if (isSwitchOn) {
            // Nothing is shown here; the reply is handled by alreadyGetNewUserGiftResult, which
            // subscribes to NewUserGiftAlreadyGetEvent.
            ServiceLocator.get(IBagService.class).queryNewUserAlreadyGetGift();
        }
    }

    private final boolean isNewUserGiftSwitchOn() {
        Object appService = ServiceLocator.get(IAppService.class);
        Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");
        // Reads on/off switch 17 of the app session; when it is off, the bag query is never sent
        // and no dialog appears.
        boolean onOff = ((IAppService) appService).getAppSession().getOnOffStatus(17);
        LogUtil.info("hall_log", "newUserOffStatus  " + onOff);
        return onOff;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void alreadyGetNewUserGiftResult(IBagEvent.NewUserGiftAlreadyGetEvent event) {
        LogUtil.info("hall_log", "alreadyGetNewUserGiftResult");
        // A null event or a null claimed list is ignored, with no change to the view.
        if (event != null && event.getAlreadyGetGiftList() != null) {
            Object giftService = ServiceLocator.get(IGiftService.class);
            Intrinsics.checkExpressionValueIsNotNull(giftService, "SC.get(IGiftService::class.java)");
            INewUserGiftManager manager = ((IGiftService) giftService).getNewUserGiftManager();
            Intrinsics.checkExpressionValueIsNotNull(manager, "SC.get(IGiftService::cla\u2026.java).newUserGiftManager");
            // With no gift configuration loaded, the handler stops before touching the view.
            if (manager.isNullOfNewUserGift()) {
                LogUtil.info("hall_log", "new user gift config is null");
                return;
            }
            setGiftViewVisible(true);
            int daysFromRegistered = NewUserGiftUtil.countDays(event.getRegisteredTime());
            ArrayList<Integer> giftList = event.getAlreadyGetGiftList();
            // The claimed list holds day numbers, and the day checked is one more than countDays
            // of the registration time, so a result of 2 looks up day 3. If that day is already
            // claimed, the dialog is skipped unless forced.
            if (giftList.contains(Integer.valueOf(daysFromRegistered + 1)) && !forceShow) {
                return;
            }
            // A missing key reads as false, so a new day or a new user counts as not yet shown.
            boolean todayIsShown = SharedData.getInstance().getBoolean(getTodayShowKey(), false);
            LogUtil.info("hall_log", "Today is showed " + todayIsShown);
            if (!todayIsShown || forceShow) {
                NewUserGiftView view = getView();
                if (view != null) {
                    view.showRegisteredGifts(event.getRegisteredTime(), giftList);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showGetNewUserReward(IBagEvent.GetNewUserRewardResultEvent event) {
        LogUtil.info("hall_log", "showGetNewUserReward");
        if (event != null) {
            if (event.isSuccess()) {
                NewUserGiftView view = getView();
                if (view != null) {
                    view.showRewardType(event.getGiftType());
                }
                Object svc = ServiceLocator.get(IGiftService.class);
                Intrinsics.checkExpressionValueIsNotNull(svc, "SC.get(IGiftService::class.java)");
                List<NewUserGiftBean> giftBeans = ((IGiftService) svc).getNewUserGiftManager().getGiftListByType(event.getGiftType());
                // Only a non-empty gift list marks today as shown; a null or empty list leaves the
                // flag unset, so the dialog can still appear again today.
                if (giftBeans != null && giftBeans.size() > 0) {
                    NewUserGiftView view1 = getView();
                    if (view1 != null) {
                        view1.showNewUserGifts(giftBeans);
                    }
                    SharedData.getInstance().putBoolean(getTodayShowKey(), true);
                }
            } else {
                // On failure the event's message is toasted and the shown-today flag stays
                // unchanged.
                toast(event.getMsg());
            }
        }
    }

    /**
     * Passes the flag straight to setGiftLoading; alreadyGetNewUserGiftResult calls it with true
     * once the gift configuration exists.
     */
    private final void setGiftViewVisible(boolean loading) {
        NewUserGiftView view = getView();
        if (view != null) {
            view.setGiftLoading(loading);
        }
    }

    private final String getTodayShowKey() {
        Object svc = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(svc, "SC.get(IUserService::class.java)");
        IUserSession session = ((IUserService) svc).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = session.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        // The key joins a fixed prefix, the master profile id and today's date with no separator,
        // for example the prefix, then 42, then the date. Because the date part changes each day,
        // the previous day's flag is not found.
        return "new_dialog_show_today" + masterProfile.getId() + getTodayDate();
    }

    private final String getTodayDate() {
        // Taken from new Date() at call time, so the key changes whenever the formatted date
        // changes.
        String str = DateFormatConstants.formatDate(new Date(), "yyyy-MM-dd");
        Intrinsics.checkExpressionValueIsNotNull((Object) str, "DateUtil.date2Str(Date(), \"yyyy-MM-dd\")");
        return str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sticky event is removed only if one was received; otherwise there is nothing to
        // clear.
        HallEvent.NewUserGiftCheckEvent event = pendingEvent;
        if (event != null) {
            EventCenter.removeStickyEvent(event);
        }
    }
}
