package com.dalvenix.core.util;

import android.os.Handler;
import android.os.Looper;

/** The handler the services and their managers share to run work on one looper. */
public class CoreHandler extends Handler {
    public CoreHandler() {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public CoreHandler(Looper looper) {
        super(looper);
    }
}
