package com.dalvenix.core.app;

/** A part of the app's start-up configuration, taken through its steps in order by AppParams; a step it has nothing to do in is left as it is. */
public interface IAppParam {
    default void onInit() {
    }

    default void onPrepare() {
    }

    default void onStart() {
    }

    default void onReady() {
    }

    default void onFinish() {
    }
}
