/*
 * Stateless cancel handler for the record prompt on the result view: cancelling posts a
 * FinishResultActivityEvent on the core event bus, and one shared instance serves every prompt.
 */
package com.vellara.app.user.ui.mewo.sound;

import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.app.widgets.dialog.CancelListener;
import com.dalvenix.core.CoreEventBus;

final class ResultCancelListener implements CancelListener {
    public static final ResultCancelListener instance = new ResultCancelListener();

    ResultCancelListener() {
    }

    @Override
    public final void onCancel() {
        CoreEventBus.post(new UserEvent.FinishResultActivityEvent());
    }
}
