/*
 * Defines the extra key that selects a charge-screen fragment, and its three int values: charge,
 * charge record and diamond record.
 */
package com.garradex.miya.service.charge;

public final class ChargeParamKeys {
    public static final ChargeParamKeys INSTANCE = new ChargeParamKeys();

    private ChargeParamKeys(){}

    public final static String KEY_FRAGMENT_TYPE = "KEY_FRAGMENT_TYPE";

    public final static int FRAGMENT_TYPE_CHARGE = 1;
    public final static int FRAGMENT_TYPE_CHARGE_RECORD = 2;
    public final static int FRAGMENT_TYPE_DIAMOND_RECORD = 3;
}
