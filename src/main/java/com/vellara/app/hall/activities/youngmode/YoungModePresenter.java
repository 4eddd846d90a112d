/*
 * Reacts on the main thread to three user events about young mode. Change and data events push the
 * mode model to the view. They then run handleYoungModeModel, which uses the top activity to keep
 * a locked teenager web page in front or to destroy it once unlocked. Both events also record the
 * open state in YoungModeHelper. The close event only tells the view to exit.
 */
package com.vellara.app.hall.activities.youngmode;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.app.activitys.webview.IXWebView;
import com.vellara.app.common.color.YoungModeHelper;
import com.vellara.skin.R;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.message.SearchResponses;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class YoungModePresenter
        extends BasePresenter<YoungModeContract> {


    /**
     * 青少年模式改变的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public final void youngModeChangeResult(UserEvent.YoungModeChangeEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        LogUtil.info("hall_log", "YoungModeChangeEvent");
        // A null model is ignored, leaving the view and the helper state unchanged.
        if (event.getModel() != null) {
            if (event.getModel().isOpen) {
                YoungModeContract view = this.getView();
                if (view != null) {
                    app.proto.YoungModeProto.YoungModeModel model = event.getModel();
                    Intrinsics.checkExpressionValueIsNotNull(model, "event.model");
                    view.updateYoungMode(model);
                }

                app.proto.YoungModeProto.YoungModeModel model = event.getModel();
                Intrinsics.checkExpressionValueIsNotNull(model, "event.model");
                this.handleYoungModeModel(model);
            } else {
                YoungModeContract view = this.getView();
                if (view != null) {
                    view.exitYoungMode();
                }
            }

            // The helper flag is written after the view work in both branches and follows the
            // model's isOpen.
            YoungModeHelper.setYoungModeOpen(event.getModel().isOpen);
        }
    }

    /**
     * 刷新青少年模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public final void youngModeDataEvent(UserEvent.YoungModeDataEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        LogUtil.info("hall_log", "YoungModeDataEvent,the control view");
        // Unlike the change event, a data event updates the view and runs lock handling whatever
        // isOpen is; the view itself shows or hides according to isOpen.
        if (event.getModel() != null) {
            YoungModeContract view = this.getView();
            if (view != null) {
                app.proto.YoungModeProto.YoungModeModel model = event.getModel();
                Intrinsics.checkExpressionValueIsNotNull(model, "event.model");
                view.updateYoungMode(model);
            }

            app.proto.YoungModeProto.YoungModeModel model = event.getModel();
            Intrinsics.checkExpressionValueIsNotNull(model, "event.model");
            this.handleYoungModeModel(model);

            YoungModeHelper.setYoungModeOpen(event.getModel().isOpen);
        }

    }

    private void handleYoungModeModel(app.proto.YoungModeProto.YoungModeModel models) {
        // Works on the top of the app's activity stack; a missing or finishing activity means
        // nothing happens.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            LogUtil.info("hall_log", "" + models);
            // A locked model forces the teenager page: an IXWebView already on top is refreshed,
            // whatever page it holds, and otherwise a web view activity opens with canLeave set to
            // false.
            if (models.isLocked) {
                if (activity instanceof IXWebView) {
                    ((IXWebView) activity).refresh();
                } else {
                    ARouter.getInstance().build("/common/webview/XWebViewActivity")
                            .withString("title", activity.getString(R.string.young_mode))
                            .withString("url", UrlConfig.getTeenagerUrl()).withBoolean("canLeave", false).navigation();
                }
            } else if (activity instanceof IXWebView && Intrinsics.areEqual((Object) ((IXWebView) activity).getInitUrl(),
                    (Object) UrlConfig.getTeenagerUrl())) {

                ((IXWebView) activity).destroy();
            }
        }

    }

    /**
     * 关闭青少年模式的直接通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public final void youngModeDataEvent(UserEvent.CloseYoungModeEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        LogUtil.info("hall_log", "CloseYoungModeEvent");
        // This event carries no model and does not update YoungModeHelper; only the view exits.
        YoungModeContract view = this.getView();
        if (view != null) {
            view.exitYoungMode();
        }

    }

}
