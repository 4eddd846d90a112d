package com.vellara.app.user.service.helper;

/**
 * Told by UserModuleSvr when the hall's mode data has loaded (HallSvr reports it through
 * ServiceRegistry.reset). No file names anything of the user module's to set up then.
 */
public class HallModeHelper {
    public static void init() {
    }
}
