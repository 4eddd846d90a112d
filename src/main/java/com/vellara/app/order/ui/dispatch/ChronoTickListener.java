/*
 * Shared, stateless tick listener that passes each ticking chronometer to
 * TimeUtil2.updateChronometer, so one instance can serve every chronometer.
 */
package com.vellara.app.order.ui.dispatch;

import android.widget.Chronometer;

import com.dalvenix.core.common.time.TimeUtil2;

/**
 * 计时器，界面不停刷新计时， 相关于runnable
 */
final class ChronoTickListener implements Chronometer.OnChronometerTickListener {
    public static final ChronoTickListener instance = new ChronoTickListener();

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        TimeUtil2.updateChronometer(chronometer);
    }
}
