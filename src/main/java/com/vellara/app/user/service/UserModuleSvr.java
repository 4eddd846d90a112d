/*
 * Module service that reacts to app events for the user area. At start it registers a new
 * SuperManagerHelper on the event bus, and it sets up HallModeHelper once hall-mode data has
 * loaded. It holds the latest ban notice for getBanTip callers. Its greenrobot EventBus handlers
 * split by thread: background ones store state such as the ban notice and level data, while
 * main-thread ones open dialogs, the visiting card or a Flutter user page. Those handlers receive
 * events only while this instance is registered on the bus.
 */
package com.vellara.app.user.service;

import app.proto.GoodsProto;
import app.proto.PushProto;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.flutter.IFlutterService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.event.EventLogin;
import com.vellara.app.common.LevelData;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.user.api.UserModuleService;
import com.vellara.app.user.api.event.ClearBanTipEvent;
import com.vellara.app.user.api.event.GreetUserSelectEvent;
import com.vellara.app.user.api.event.IntimateAgreeEvent;
import com.vellara.app.user.api.event.NiceIdEvent;
import com.vellara.app.user.service.helper.HallModeHelper;
import com.vellara.app.user.ui.goodaccount.NiceIdDialog;
import com.vellara.app.user.ui.mewo.view.dialog.IntimateAgreementDialog;
import com.vellara.app.user.ui.setting.impayment.ImPaymentSettingDialog;
import com.vellara.app.user.ui.supermanager.SuperManagerHelper;
import com.vellara.app.user.ui.visitingcard.VisitBean;
import com.vellara.app.user.ui.visitingcard.VisitingCard;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.util.ClickFilter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserModuleSvr extends AbsXService implements UserModuleService {


    private static final String TAG = "UserModuleSvr";
    /**
     * Written by the background handlers and read through getBanTip. It holds a ban push only when
     * its type passes SuperManagerHelper.isSuperManager, and is null otherwise.
     */
    private PushProto.UserBanPush mBanTip;

    @Override
    public void onStart(ApiRequest... configs) {
        super.onStart(configs);
        Logger.info(TAG, "UserModuleSvr Start");
        // A new SuperManagerHelper is created and registered on every onStart call.
        CoreEventBus.register(new SuperManagerHelper());
    }

    @Override
    public void onHallModeDataLoadComplete() {
        super.onHallModeDataLoadComplete();
        HallModeHelper.init();
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    @Override
    public void onLogout() {
        Logger.info(TAG, "UserModuleSvr onLogout");
    }

    public PushProto.UserBanPush getBanTip() {
        return mBanTip;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onClearBanTip(ClearBanTipEvent event) {
        // After this event, getBanTip returns null until the next qualifying ban arrives.
        mBanTip = null;
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserBanRsp(EventLogin.UserBan rsp) {
        // A ban of any other type clears a previously stored tip rather than keeping it.
        if (SuperManagerHelper.isSuperManager(rsp.getMessage().type)) {
            mBanTip = rsp.getMessage();
        } else {
            mBanTip = null;
        }
    }


    /**
     * There is one filter per service instance, so openVisitCard throttles card requests across
     * all players, not per player.
     */
    private ClickFilter clickFilter = new ClickFilter();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIntimateAgreeMent(IntimateAgreeEvent event) {
        // The dialog attaches to whichever activity is on top of BaseApp's stack when the event
        // arrives. It uses the Visiting_Bottom_Theme style and receives the event itself.
        new IntimateAgreementDialog(BaseApp.gStack.getTopActivity(), R.style.Visiting_Bottom_Theme, event).show();
    }

    private void openVisitCard(VisitBean visitBean) {
        // When isFrequent(1000) on the shared filter reports this request as too quick, the card
        // is not shown.
        if (clickFilter.isFrequent(1000)) { // 点击过快
            return;
        }
        VisitingCard visitingCard = new VisitingCard();
        visitingCard.show(visitBean);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void downLevelBeanRsp(AppEvent.DownLoadLevelBean levelBean) {
        // Logs only whether a bean arrived. A null bean leaves LevelData unchanged rather than
        // clearing it.
        Logger.debug(UserConstant.TAG, " levelBean = null %b", levelBean.getLevelBean() == null);
        if (levelBean.getLevelBean() != null) {
            LevelData.setBean(levelBean.getLevelBean());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVisitCard(RoomEvents.UserCardEvent event) {
        // Copies the player id, in-room flag, gift origin and chair id from the room event into a
        // VisitBean before the throttled open.
        VisitBean bean = new VisitBean();
        bean.setPlayerId(event.playerId());
        bean.setInRoom(event.inRoom());
        bean.setFromGift(event.fromGift());
        bean.setChairId(event.chairId());
        openVisitCard(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVisitCard(GreetUserSelectEvent event) {
        // Does nothing when there is no current activity. Otherwise it opens the selected player's
        // home page through the Flutter service, passing the logged-in master profile's id with
        // the player id.
        if (BaseApp.gStack.getCurrentActivity() == null)
            return;
        long masterId = SC.get(IUserService.class).getUserSession().getMasterProfile().getId();
        SC.get(IFlutterService.class).toUserHomePage(masterId, event.playerId());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNiceId(NiceIdEvent event) {
        new NiceIdDialog().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSetImPayEvent(GoodsProto.ImPaySetting event) {
        // Shows the setting dialog through the Kotlin companion without reading the event's
        // contents.
        ImPaymentSettingDialog.Companion.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceed(EventLogin.OnShortLoginSucceed event) {
    }

}
