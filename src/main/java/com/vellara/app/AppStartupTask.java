package com.vellara.app;

import com.dalvenix.core.log.Logger;

/** The common module's start step, run once CommonInit's subscribers are registered. */
final class AppStartupTask {
    void start() {
        Logger.info("CommonInit", "app startup: common module ready");
    }
}
