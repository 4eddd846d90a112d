package com.dalvenix.core.app;

/** Runs the app's start-up configuration through its steps: init, prepare, start, ready, finish. */
public final class AppParams {
    public static void init(IAppParam param) {
        param.onInit();
        param.onPrepare();
        param.onStart();
        param.onReady();
        param.onFinish();
    }
}
