/*
 * App-level service that reacts to system maintenance and to common notice events. onStart asks
 * the maintain controller to check for maintenance. When the app returns to the foreground with
 * maintenance content stored, or a real-maintenance event arrives, handleSystemMaintain routes by
 * the top activity's simple class name. Notice events are shown as a dialog after a short delay,
 * and a flag drops further requests while one is pending or a notice is showing.
 */
package com.vellara.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.proto.SystemProto;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.vellara.app.widgets.dialog.CommonNoticeDialog;
import com.vellara.serviceapi.hall.event.MaintainEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.AppStatus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonModuleService extends AbsXService {
    private static final String TAG = "CommonModuleService";
    private Handler mainHandler;
    private boolean noticePending;

    @Override
    public void onStart(ApiRequest... requires) {
        super.onStart(requires);
        ServiceLocator2.getService(IAppService.class).getMaintainCtr().sysMaintain();
    }

    @Override
    public void onForeground() {
        super.onForeground();
        // A stored non-empty maintenance message is replayed on return to the foreground with
        // first set to false, so the handler then acts only if AppStatus reports that the app is
        // not in the background.
        String content = ServiceLocator2.getService(IAppService.class).getAppSession().getMaintainInfo().getContent();
        Logger.debug(TAG, " systemMaitain app--前台    background: " + AppStatus.isBackground());
        if (!TextUtil.isEmpty(content)) {
            handleSystemMaintain(false);
        }
    }

    @Override
    public void onBackground() {
        super.onBackground();
        Logger.debug(TAG, "systemMaitain app--后台");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMaintainEvent(AppEvent.OnRealSystemMaintain event) {
        handleSystemMaintain(event.isFirst());
    }

    private void handleSystemMaintain(boolean first) {
        boolean background = AppStatus.isBackground();
        Logger.info(TAG, "系统维护：sysMaintainThenGoLogin " + first + background);
        Activity currentActivity = BaseApp.gStack.getTopActivity();
        if (currentActivity != null) {
            // Every branch requires first or foreground. Matching is by simple class name, so
            // renaming these activities changes the routing. MainActivity only logs, HallActivity
            // and LoginControllerNew get their page maintain events, and any other top activity
            // logs the user out. Example: first false while in the background does nothing at all.
            if ((first || !background) && currentActivity.getClass().getSimpleName().equals("MainActivity")) {
                Logger.info(TAG, "ShowMaintainUtil show sysMaintainThenGoLogin MainActivity:");
            } else if ((first || !background) && currentActivity.getClass().getSimpleName().equals("HallActivity")) {
                Logger.info(TAG, "ShowMaintainUtil show sysMaintainThenGoLogin HallActivity:");
                //返回到首页服务维护弹窗
                CoreEventBus.post(new MaintainEvent.HallPageMaintain());
            } else if ((first || !background) && currentActivity.getClass().getSimpleName().equals("LoginControllerNew")) {
                Logger.info(TAG, "ShowMaintainUtil show sysMaintainThenGoLogin LoginControllerNew:");
                CoreEventBus.post(new MaintainEvent.LoginPageMaintain());
            } else if ((first || !background) && !currentActivity.getClass().getSimpleName().equals("LoginControllerNew")) {
                //退出登录
                Logger.info(TAG, "ShowMaintainUtil show sysMaintainThenGoLogin LoginControllerNew_no: " + currentActivity.getClass().getSimpleName());
                ServiceLocator2.getService(IUserService.class).getLoginManager().logout();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommonNoticeDialog(final AppEvent.CommonNoticeDialogEvent event) {
        Logger.info("CommonInit", "showCommonNoticeDialog");
        if (event == null || event.getNotice() == null) {
            return;
        }
        // noticePending blocks further events during the 300 ms delay, so two events arriving
        // together schedule only one dialog. The later events are dropped, not queued.
        if (CommonNoticeDialog.isNoticeShowing() || noticePending) {
            return;
        }
        if (BaseApp.gStack == null) {
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        noticePending = true;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared before the checks so that a missing or finishing top activity does not
                // leave later notices blocked.
                noticePending = false;
                // The top activity is read when the delay ends, not when the event arrived, so the
                // dialog attaches to whatever page is current at that moment.
                final Activity activity = BaseApp.gStack.getTopActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                SystemProto.Notice notice = event.getNotice();
                CommonNoticeDialog noticeDialog = new CommonNoticeDialog(activity, notice);
                noticeDialog.show();
            }
        }, 300);
    }


}
