/*
 * Stateless listener that passes each ticking Chronometer to TimeUtil2.formatChronometer; one
 * shared INSTANCE can serve every chronometer because it holds no fields.
 */
package com.vellara.app.order.ui.dispatch;

import com.dalvenix.core.common.time.TimeUtil2;

final class ChronometerTickListener implements android.widget.Chronometer.OnChronometerTickListener {
    public static final ChronometerTickListener INSTANCE = new ChronometerTickListener();
    
    @java.lang.Override()
    public final void onChronometerTick(android.widget.Chronometer it) {
        TimeUtil2.formatChronometer(it);
    }
    
    ChronometerTickListener() {
        super();
    }
}
