package com.vellara.app.user.service.helper;

/**
 * Told by UserModuleSvr when the hall's mode data has loaded. No service reports that moment
 * (nothing calls onHallModeDataLoadComplete), so there is nothing yet for it to set up.
 */
public class HallModeHelper {
    public static void init() {
    }
}
