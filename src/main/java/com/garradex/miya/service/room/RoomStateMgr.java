/*
 * Keeps one integer room state that falls back to 0 by itself 2000 ms after being set to any
 * non-zero value. Each setState cancels the pending reset before possibly scheduling a new one, so
 * only the timer from the latest non-zero call runs.
 */
package com.garradex.miya.service.room;

import android.os.Looper;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.CoreHandler;

public final class RoomStateMgr implements IRoomStateMgr {
    public static final Companion Companion = new Companion();
    public static final long ROOM_STATE_CLEAR_DURATION = 2000L;
    private CoreHandler mHandler;
    private int curState;
    private final Runnable clearStateRunnable = new Runnable() {
        @Override
        public final void run() {
            Logger.info("RoomStateMgr", "clearStateRunnable run ");
            RoomStateMgr.this.setState(0);
        }
    };

    @Override
    public synchronized void setState(int state) {
        Logger.debug("RoomStateMgr", "setState : %d", new Object[]{Integer.valueOf(state)});
        this.curState = state;
        if(this.mHandler != null) {
            this.mHandler.removeCallbacks(this.clearStateRunnable);
        }

        // Example: setState(3) at 0 ms and then setState(5) at 1500 ms cancels the first timer, so
        // the state returns to 0 at 3500 ms. A call to setState(0) only cancels the pending timer.
        if(state != 0) {
            if(mHandler == null) {
                Logger.info("RoomStateMgr", "mHandler is null ,new Handler");
                mHandler = new CoreHandler(Looper.myLooper());
            }
            if (mHandler != null) {
                mHandler.postDelayed(this.clearStateRunnable, ROOM_STATE_CLEAR_DURATION);
            }
        }

    }

    @Override
    public int getState() {
        return this.curState;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
