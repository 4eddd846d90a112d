package com.vellara.serviceapi.hall;

public final class HallPrefKeys {
    /** SharedData key of the flag of the last make-friend broadcast list. */
    public static final String BROADCAST_LIST_FLAG = "broadcast_list_flag";

    private HallPrefKeys() {
    }
}
