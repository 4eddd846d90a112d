/*
 * Welcome message presenter: loadWelcomeInfo and saveWelcomeInfo send requests through the room
 * service's setting control, and the results return as event-bus events on the main thread. A load
 * result is shown through the view's showWelcomeInfo, and a save result as a toast; a failure of
 * either shows the event's message as a toast. Both callbacks do nothing while no view is
 * attached.
 */
package com.vellara.app.room.setting.welcome;

import android.text.TextUtils;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.PresenterWelcomInfoBean;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 欢迎语presenter
 * @类名: WelcomeSettingPresenter
 */
public final class WelcomeSettingPresenter extends BasePresenter<WelcomeView> {
    public final void loadWelcomeInfo() {
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getSettingCtrl().getPresidentWelcomeInfo();
    }

    public final void saveWelcomeInfo(PresenterWelcomInfoBean presenterWelcomInfoBean) {
        Intrinsics.checkNotNullParameter(presenterWelcomInfoBean, "presenterWelcomInfoBean");
        // Male name, female name and welcome text must all be non-empty, or a toast is shown and
        // nothing is sent; the auto-welcome flag is not checked. For example, a blank female name
        // blocks the save even when the other two fields are filled.
        if (!TextUtils.isEmpty(presenterWelcomInfoBean.getMalePetName()) && !TextUtils.isEmpty(presenterWelcomInfoBean.getFemalePetName()) && !TextUtils.isEmpty(presenterWelcomInfoBean.getWelcomeText())) {
            ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getSettingCtrl().setPresidentWelcomeInfo(presenterWelcomInfoBean);
        } else {
            ToastUtil.show("有未填项，无法保存");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getPresenterWelcomeInfoCallback(RoomEvent.GetPresidentWelcomeInfoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        WelcomeView view = getView();
        if (view != null) {
            if (event.isSuccess()) {
                ChairMessages.PresenterWelcomeInfoRsp welcomeInfo = event.getWelcomeInfo();
                // A successful event must carry welcome info, or this check throws.
                Intrinsics.checkNotNullExpressionValue(welcomeInfo, "event.welcomeInfo");
                view.showWelcomeInfo(welcomeInfo);
            } else {
                ToastUtil.show(event.getMessage());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setPresidentWelcomeInfoCallback(RoomEvent.SetPresidentWelcomeInfoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        WelcomeView view = getView();
        if (view != null) {
            if (event.isSuccess()) {
                ToastUtil.show("保存成功");
            } else {
                ToastUtil.show(event.getMessage());
            }

        }
    }
}
