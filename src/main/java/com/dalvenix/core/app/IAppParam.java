package com.dalvenix.core.app;

/** A part of the app's start-up configuration, taken through its steps in order by AppParams. */
public interface IAppParam {
    void onInit();

    void onPrepare();

    void onStart();

    void onReady();

    void onFinish();
}
