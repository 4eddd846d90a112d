/*
 * Integer codes for when a new-user gift is given, either at the first charge or on day one, two
 * or three.
 */
package com.garradex.miya.service.gift.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewUserGiftTypes {
    @Retention(RetentionPolicy.SOURCE)
    public @interface GiftTypes {
    }

    public static final int FIRST_CHARGE = 0;
    public static final int DAY_ONE = 1;
    public static final int DAY_TWO = 2;
    public static final int DAT_THREE = 3;
}
