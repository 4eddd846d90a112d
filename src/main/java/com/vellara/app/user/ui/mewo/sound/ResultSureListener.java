/*
 * Stateless confirm handler for the record prompt on the result view: confirming first navigates
 * through ARouter to the SoundIdentificationActivity route, then posts a FinishResultActivityEvent
 * on the core event bus, and one shared instance serves every prompt.
 */
package com.vellara.app.user.ui.mewo.sound;

import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.CoreEventBus;

final class ResultSureListener implements SureListener {
    public static final ResultSureListener instance = new ResultSureListener();

    ResultSureListener() {
    }

    @Override
    public final void onSure() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationActivity").navigation();
        CoreEventBus.post(new UserEvent.FinishResultActivityEvent());
    }
}
