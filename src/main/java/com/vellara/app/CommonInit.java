/*
 * Module start-up hook for the common module. init subscribes this object to CoreEventBus and
 * starts the app startup task; delayInit asks the app service to query ads and starts
 * CommonModuleService; the register methods map the service class and the router action keys.
 * After registration, the @Subscribe methods react on the main thread to app-wide events: toasts,
 * a charge URL that opens the web view, a logout caused by another device, and requests to show
 * the permission dialog. The young-mode and privacy handlers only log or do nothing.
 */
package com.vellara.app;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.pay.EventPay;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.AuthDialogEvent;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventToast;
import com.garradex.miya.service.user.event.UserEvent;
import com.lansabex.utils.TextUtil;
import com.vellara.app.action.OpenFullPageAction;
import com.vellara.app.action.OpenHalfPageAction;
import com.vellara.app.action.PayViewAction;
import com.vellara.app.action.WebAction;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.dialog.AuthDialog;
import com.vellara.app.widgets.dialog.CancelListener;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.router.action.RouterActionRegistry;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;
import com.dalvenix.core.ui.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonInit implements IModuleInit {

    @Override
    public void init() {
        //注册
        CoreEventBus.register(this);
        new AppStartupTask().start();
    }

    private void queryAppAd() {
        ServiceLocator2.getService(IAppService.class).getAppBasicMgr().queryAppAd();
    }

    @Override
    public void delayInit() {
        queryAppAd();
        ServiceLocator2.startService(CommonModuleService.class);
    }

    @Override
    public void registerARouter() {

    }

    /**
     * 注册service
     */
    @Override
    public void registerServices() {
        // Registers CommonModuleService under its fully qualified class name; delayInit starts
        // this same class.
        ServiceRegistry.getInstance().registerService(CommonModuleService.class, "com.vellara.app.CommonModuleService");
    }

    /**
     * 注册 router
     */
    @Override
    public void registerRouterAction() {

        // Keys are router action names. 'shareweb', 'web' and 'charge' all resolve to WebAction,
        // so they share one handler.
        RouterActionRegistry.register("shareweb", WebAction.class);
        RouterActionRegistry.register("web", WebAction.class);
        RouterActionRegistry.register("open_half_page", OpenHalfPageAction.class);
        RouterActionRegistry.register("open_full_page", OpenFullPageAction.class);
        RouterActionRegistry.register("charge", WebAction.class);
        RouterActionRegistry.register("payview", PayViewAction.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toast(EventToast.ToastMsg toastMsg) {
        // isIslong picks the long toast; every other message goes through show3.
        if (toastMsg.isIslong()){
            ToastUtils.showLong(toastMsg.getMsg());
        }else{
            ToastUtils.show3(toastMsg.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserEvent.YoungModeDataEvent event) {
        Logger.info("hall_log", "YoungModeDataEvent,the control dialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserEvent.YoungModeDialogDismiss dismiss) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserEvent.UserPrivacyDialogDismiss dismiss) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterCharge(EventPay.setPayChargeUrl event) {
        Logger.info("CommonInit", "enterCharge");
        String chargeUrl = event.getChargeUrl();
        // Only a non-empty charge URL opens the web view activity, passed as the 'url' extra.
        if (!TextUtil.isEmpty(chargeUrl)){
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url",chargeUrl).navigation();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutWithOtherDeviceEvent(UserEvent.LoginOutWithOtherDeviceEvent event) {
        Logger.info("LoginSelectActivity", "收到event");
        // The tip attaches to whatever activity is on top; if there is none, the event is dropped
        // without logging out.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
            NormalTip normalTip = new NormalTip(activity);
            // The dialog cannot be dismissed by touching outside or pressing back, and only the
            // sure button is shown, so leaving it means logging out.
            normalTip.setCanceledOnTouchOutside(false);
            normalTip.setCancelable(false);
            normalTip.setContent("您的账号已在其他设备登录，如非本人操作，请尽快修改登录密码。");
            normalTip.setOnlySure(true);
            normalTip.setTextSure("确定");
            normalTip.setSureListener(new SureListener() {
                @Override
                public void onSure() {
                    // 退出登录
                    ServiceLocator2.getService(IUserService.class).getLoginManager().logout();
                }
            });
            normalTip.show();
        }
    }

    /**
     * 显示权限弹窗
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAuthDialog(final AuthDialogEvent result) {

        // Guards run in order: a dialog already up, no activity stack, no live top activity, or
        // user flag 38 set each suppress the dialog.
        if (AuthDialog.isDialogShown()) {
            return;
        }

        if (BaseApp.gStack == null) {
            return;
        }

        final Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        IUserService userService = ServiceLocator2.getService(IUserService.class);

        if (userService.getUserSession().getFlagInfo().getFlag(38L)) {
            return;
        }

        AuthDialog authDialog = new AuthDialog(activity);
        authDialog.setContent(result.getMsg());

        if (result.getType() != null) {
            // A type array with fewer than two entries shows only the sure button. A null type
            // leaves the dialog's default.
            authDialog.setOnlySure(result.getType().length < 2);
        }

        authDialog.setCancleListener(new CancelListener() {
            @Override
            public void onCancel() {
                // Cancelling from the room activity leaves the room only when the room session
                // reports that the room was not entered.
                if (isRoomExists(activity)){

                    if (!ServiceLocator2.getService(IRoomService.class).getRoomSession().isEnterRoom()){
                        ServiceLocator2.getService(RoomService.class).leaveRoom();
                    }
                }
            }
        });

        authDialog.show();
    }

    private boolean isRoomExists(Activity activity) {
        // Resolves the route's target class through LogisticsCenter.completion and compares it
        // with the given activity's class, so the room check works without referring to the room
        // activity's class directly.
        Postcard postcard = ARouter.getInstance().build("/room/RoomView/RoomActivity");
        Class<?> destination = null;
        if (postcard != null) {
            LogisticsCenter.completion(postcard);
            destination = postcard.getDestination();
            return destination.equals(activity.getClass());
        }
        return false;
    }

    @Subscribe
    public void onLongLoginSuccess(EventLogin.OnLongLoginSuccess event) {

    }


}
