/*
 * Runs timed frames on the app's main looper: one shared ticker keeps a list of FrameCallback
 * listeners and, while it is running, posts a delayed message that calls tick every 40 ms.
 * Registering a listener when the ticker is stopped starts the chain. Each tick runs every
 * callback and then posts the next message, so the real period is 40 ms plus the time the
 * callbacks take. Removing the last listener clears the running flag and drops pending messages.
 */
package com.vellara.app.room;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvenix.core.app.BaseApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FrameTicker {

    private static class InstanceHolder {
        public static FrameTicker INSTANCE = new FrameTicker();
    }

    /**
     * Holds the ticker weakly and sends both message codes, matched by their literal values, to
     * tick.
     */
    private static class TickHandler extends Handler {
        private WeakReference<FrameTicker> owner;

        TickHandler(Looper looper, FrameTicker ticker) {
            super(looper);
            owner = new WeakReference<>(ticker);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FrameTicker ticker = owner.get();
            if (ticker != null) {
                switch (msg.what) {
                    case 0x1000:
                        ticker.tick();
                        break;
                    case 0x1001:
                        ticker.tick();
                        break;
                }
            }
        }
    }

    private static final int MSG_START = 0x1000, MSG_TICK = 0x1001;


    public static FrameTicker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TickHandler handler;
    private List<FrameCallback> callbacks = new ArrayList<>();
    private boolean running;

    private FrameTicker() {
        handler = new TickHandler(BaseApp.gMainHandle.getLooper(), this);
    }

    /**
     * Duplicate callbacks are ignored. A register call while already running posts nothing, so
     * only one delayed start is queued per start.
     */
    public void register(FrameCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (!running) {
            running = true;
            handler.sendEmptyMessageDelayed(MSG_START, 40);
        }
    }

    public void unregister(FrameCallback callback) {
        callbacks.remove(callback);
        // When the last callback leaves, the chain stops. Pending MSG_START and MSG_TICK messages
        // are dropped, and the next tick does not reschedule.
        if (callbacks.size() == 0) {
            running = false;
            handler.removeMessages(MSG_START);
            handler.removeMessages(MSG_TICK);
        }
    }


    public void tick() {
        // Iterating a copy lets a callback register or unregister during onFrame without a
        // ConcurrentModificationException.
        for (FrameCallback callback : new ArrayList<>(callbacks)) {
            callback.onFrame();
        }
        if (running) {
            handler.sendEmptyMessageDelayed(MSG_TICK, 40);
        }
    }
}
