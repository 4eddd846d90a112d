/*
 * Holds the route path strings of three hall screens; the private constructor leaves only the
 * constants to use.
 */
package com.vellara.serviceapi.hall;

/**
 * Route paths of the hall pages.
 */
public final class HallDyServiceApi {
    public static final String HALL_HOME_FRAGMENT = "/hall/home/HallHomePageFragment";
    public static final String HALL_BOUNTY_FRAGMENT = "/hall/bounty/HallBountyFragment";
    public static final String HALL_RANK_ACTIVITY = "/hall/RankActivity";

    private HallDyServiceApi() {
    }
}
