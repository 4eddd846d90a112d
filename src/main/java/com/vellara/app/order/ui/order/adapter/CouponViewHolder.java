/*
 * Wraps a CouponItemView as a RecyclerView row holder and exposes it through getCouponView, so an
 * adapter binds coupon data to the same view the holder was built with.
 */
package com.vellara.app.order.ui.order.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.order.ui.order.coupon.CouponItemView;

import kotlin.jvm.internal.Intrinsics;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    private final CouponItemView couponView;

    public CouponViewHolder(CouponItemView couponItemView) {
        super(couponItemView);
        Intrinsics.checkParameterIsNotNull(couponItemView, "view");
        this.couponView = couponItemView;
    }

    public final CouponItemView getCouponView() {
        return this.couponView;
    }
}
