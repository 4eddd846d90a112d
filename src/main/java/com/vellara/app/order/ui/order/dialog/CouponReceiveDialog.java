/*
 * Pops up a dialog announcing a received coupon and, from its order button, routes to the coupon's
 * skipRoute. show reports the display, asks the push popup manager to close the popup with the
 * same dialogId and notifies app init through dialogCallbackV2, all before the base show runs.
 * Cancelling reports the hide and closes that popup again. buildDialog binds the coupon to the
 * CouponReceiveDialogView made by onCreateDialogView and sets the button callback, which dismisses
 * the dialog in both of its branches.
 */
package com.vellara.app.order.ui.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.basicmgr.IAppBasicMgr;
import com.garradex.miya.service.report.Report;
import com.vellara.app.order.ui.order.coupon.CouponReceiveDialogView;
import com.vellara.app.push.service.PopupWindowManager;
import com.vellara.app.push.service.PushService2;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.router.Router;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.service.SC;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

public final class CouponReceiveDialog extends SimpleDialogHelper {
    private final CommentProtos.ReceivedCoupon coupon;
    /**
     * Identifier passed to the popup manager and to the app-init callback; show and onCancel both
     * use this same value.
     */
    private int dialogId;
    private final String tag;

    public CouponReceiveDialog(Activity activity, CommentProtos.ReceivedCoupon coupon, int dialogId) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "act");
        Intrinsics.checkParameterIsNotNull(coupon, "coupon");
        this.coupon = coupon;
        this.dialogId = dialogId;
        this.tag = "CouponReceiveDialog";
    }

    @Override
    public View onCreateDialogView() {
        Activity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        return new CouponReceiveDialogView((Context) activity);
    }

    @Override
    protected void buildDialog() {
        super.buildDialog();
        CouponReceiveDialogView couponReceiveDialogView = (CouponReceiveDialogView) getContentViewAs();
        if (couponReceiveDialogView != null) {
            couponReceiveDialogView.bindCoupon(this.coupon);
        }
        if (couponReceiveDialogView != null) {
            couponReceiveDialogView.setToOrderClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Report.INSTANCE.onCouponReceiveDialogOrderBtnClick();
                    // Navigation happens only for a non-empty skipRoute, and an empty one is only
                    // logged; the dialog is dismissed in both cases.
                    if (!TextUtils.isEmpty(coupon.skipRoute)) {
                        LogUtil.info(tag, "coupon.skipRoute:" + coupon.skipRoute);
                        Activity activity = getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                        }
                        // The route string is parsed as a Uri and handed to the router, with the
                        // activity as context.
                        Router.startUri(new UriRequest((Context) activity, Uri.parse(coupon.skipRoute), null));
                    } else {
                        LogUtil.info(tag, "coupon.skipRoute is empty!!");
                    }
                    dismiss();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public SimpleDialogHelper show() {
        Report.INSTANCE.onCouponReceiveDialogShow();
        // The popup close and the app-init notification both run before super.show.
        SC.get(PushService2.class).getPopupWindowManager().closePopupWindow(this.dialogId);
        IAppService iAppService = SC.get(IAppService.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) iAppService, "SC.get(IAppService::class.java)");
        IAppBasicMgr appBasicMgr = iAppService.getAppBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull((Object) appBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
        appBasicMgr.getAppInit().dialogCallbackV2(this.dialogId);
        return super.show();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Report.INSTANCE.onCouponReceiveDialogHide();
        // The hide is reported and the popup closed before the base cancel handling runs.
        SC.get(PushService2.class).getPopupWindowManager().closePopupWindow(this.dialogId);
        super.onCancel(dialogInterface);
    }
}
