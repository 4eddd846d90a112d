/*
 * Wraps java.util.Timer so a TimerTask runs repeatedly with a fixed delay, first after one period
 * and then every period in milliseconds. stop cancels both the timer and the task. Java rejects
 * scheduling a cancelled timer or reusing a task, so calling start twice or after stop throws
 * IllegalStateException.
 */
package com.vellara.app.hall.hall.util;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatTimer {
    private Timer timer;
    private long period;
    private TimerTask task;

    public RepeatTimer(long millis, TimerTask taskValue) {
        task = taskValue;
        period = millis;
        if (timer == null) {
            timer = new Timer();
        }
    }

    public void start() {
        // With millis 1000, the task first runs after 1 s and then 1 s after each previous run.
        timer.schedule(task, period, period);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            if (task != null) {
                task.cancel();
            }
        }
    }
}
