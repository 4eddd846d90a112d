/*
 * Holds the charge activity's route path; the private constructor makes INSTANCE the only
 * instance.
 */
package com.garradex.miya.service.charge;

public final  class ChargePageConstants {
    public static final ChargePageConstants INSTANCE = new ChargePageConstants();

    private ChargePageConstants(){}

    public static final String ACTIVITY_CHARGE = "/charge/charge_activity";

}
