package com.vellara.app.order.event.coupon;

import app.proto.CouponProto;

import java.util.List;

/**
 * The user's coupons, as the order side last fetched them; the gift panel offers them.
 */
public class CouponGetEvent {
    public final List<CouponProto.CouponInfo2> coupons;

    public CouponGetEvent(List<CouponProto.CouponInfo2> coupons) {
        this.coupons = coupons;
    }
}
