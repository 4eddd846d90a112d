/*
 * Presents a bottom-sheet dialog that lists coupons and returns the user's choice through
 * onOkClick. The constructor stores the player, panel state, current selection, price and index.
 * buildDialog then fetches the coupon list from the order service's manager and wires back and OK
 * callbacks on the CouponListView made by onCreateDialogView. It then shows either the coupons,
 * with that stored context, or an empty state. buildDialog casts the content view to
 * CouponListView, so it depends on onCreateDialogView returning that type. Showing and cancelling
 * are each reported.
 */
package com.vellara.app.order.ui.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.garradex.miya.service.report.Report;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.OrderManager;
import com.vellara.app.order.bean.OrderDispatchState;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.ui.order.coupon.CouponListView;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;
import com.dalvenix.core.service.SC;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

import java.util.List;

public final class CouponListDialog extends SimpleDialogHelper {

    private final proto.api.order.Player player;
    private final OrderPanelState skillConfig;
    private final CommentProtos.OrderInfo selectedCoupon;
    private final OrderDispatchState selectedPrice;
    private int selectedIndex;
    private Function1<? super CommentProtos.OrderInfo, Unit> onOkClick;

    /**
     * realSelectedCoupon is not null-checked, unlike the other object arguments, so a null current
     * selection is accepted.
     */
    public CouponListDialog(Activity activity, proto.api.order.Player player, OrderPanelState orderPanelState,
            CommentProtos.OrderInfo realSelectedCoupon, OrderDispatchState selectedPrice, int selectedIndex,
            Function1<? super CommentProtos.OrderInfo, Unit> onOkClick) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "act");
        Intrinsics.checkParameterIsNotNull(player, "mPlayer");
        Intrinsics.checkParameterIsNotNull(orderPanelState, "skillConfigBean");
        Intrinsics.checkParameterIsNotNull(selectedPrice, "selectedPrice");
        Intrinsics.checkParameterIsNotNull(onOkClick, "onOkClick");
        this.player = player;
        this.skillConfig = orderPanelState;
        this.selectedCoupon = realSelectedCoupon;
        this.selectedPrice = selectedPrice;
        this.selectedIndex = selectedIndex;
        this.onOkClick = onOkClick;
    }

    @Override
    public View onCreateDialogView() {
        // When getActivity returns null, throwNpe raises a NullPointerException before any view is
        // built.
        Activity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        return new CouponListView((Context) activity);
    }

    @Override
    protected void buildDialog() {
        super.buildDialog();
        Object service = SC.get(IOrderSvr.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IOrderSvr::class.java)");
        OrderManager orderMgr = ((IOrderSvr) service).getOrderMgr();
        Intrinsics.checkExpressionValueIsNotNull(orderMgr, "SC.get(IOrderSvr::class.java).orderMgr");
        // The list comes from the order manager's getCurrentOrders when the dialog is built.
        final List currentOrders = orderMgr.getCurrentOrders();
        Intrinsics.checkExpressionValueIsNotNull(currentOrders, "SC.get(IOrderSvr::class.\u2026.orderMgr.cacheCouponList");
        CouponListView couponListView = (CouponListView) getContentViewAs();
        if (couponListView != null) {
            couponListView.setOnBackBtnClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    dismiss();
                    return Unit.INSTANCE;
                }
            });
        }
        // The OK callback is wired only when there are coupons; with an empty list, only the back
        // button is wired and the empty state is shown.
        if (!currentOrders.isEmpty()) {
            if (couponListView != null) {
                couponListView.setOnOkClick(new Function1<CommentProtos.OrderInfo, Unit>() {
                    @Override
                    public Unit invoke(CommentProtos.OrderInfo obj) {
                        // The chosen coupon is delivered to the caller before the dialog closes.
                        onOkClick.invoke(obj);
                        dismiss();
                        return Unit.INSTANCE;
                    }
                });
            }
            if (couponListView != null) {
                couponListView.showCoupons(currentOrders, player, skillConfig, selectedCoupon, selectedPrice, selectedIndex);
            }
        } else if (couponListView != null) {
            couponListView.showEmptyState();
        }
        // The show event is reported from buildDialog, for both the list and the empty state.
        Report.INSTANCE.onCouponListDialogShow();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        Report.INSTANCE.onCouponListDialogHide();
    }

    @Override
    public SlideType getSlideType() {
        return SlideType.BOTTOM_SLID;
    }

    @Override
    public int getWidth() {
        return DisplayUtil.getScreenWidth();
    }

    @Override
    public int getGravity() {
        // 80 is Gravity.BOTTOM, which places the full-width dialog at the bottom of the screen to
        // match BOTTOM_SLID.
        return 80;
    }
}
