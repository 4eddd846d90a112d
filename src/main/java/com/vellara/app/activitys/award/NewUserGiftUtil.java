package com.vellara.app.activitys.award;

/**
 * The new-user gift's days: the server gives how long the user has been registered.
 */
public final class NewUserGiftUtil {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private NewUserGiftUtil() {
    }

    /** Whole days in a registered duration (ms): 0 on the first day, 1 on the second... */
    public static int countDays(long registeredMillis) {
        return (int) (registeredMillis / DAY);
    }
}
