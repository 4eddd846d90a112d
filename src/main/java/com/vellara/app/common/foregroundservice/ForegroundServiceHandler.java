package com.vellara.app.common.foregroundservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvenix.core.app.BaseApp;

/**
 * Runs ForegroundServiceHelper's messages on the main looper: 1 starts (or updates) the foreground
 * service with the text in obj, 2 stops it.
 */
final class ForegroundServiceHandler extends Handler {
    ForegroundServiceHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = BaseApp.getContext();
        Intent intent = new Intent(context, ForegroundService.class);
        if (msg.what == 1) {
            intent.putExtra("content", (String) msg.obj);
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else if (msg.what == 2) {
            context.stopService(intent);
        }
    }
}
