/*
 * Integer codes for gift categories; GiftsBean.getType returns one of these values, and COUPON is
 * the value it reports for a bean that holds only a coupon.
 */
package com.garradex.miya.service.gift.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GiftCategory {

    /**
     * Source-retained marker, so it leaves no trace at runtime and checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface GiftCategoryType {
    }

    public static final int GIFT_CATEGORY = 0;
    public static final int BIJOU_CATEGORY = 1;
    public static final int GIFT_BIJOU = 2;
    public static final int BLIND_GIFT = 19;
    public static final int NOTICE_CATEGORY = 11;
    public static final int PIECE_CATEGORY = 12;
    public static final int ANCHOR_ROOM_GIFT_CATEGORY = 14;
    public static final int COUPON = 123456;
}
