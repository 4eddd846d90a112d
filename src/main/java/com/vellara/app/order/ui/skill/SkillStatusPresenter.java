/*
 * Relays app on/off events to the attached view on the main thread, passing each event unchanged
 * to setModulesOff.
 */
package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.app.AppEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SkillStatusPresenter extends BasePresenter<ModulesOffListener> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void OnOffStatusAction(AppEvent.OnOffEvent event) {
        ModulesOffListener callback = this.getView();
        // Events arriving while no view is attached are dropped.
        if (callback != null) {
            callback.setModulesOff(event);
        }

    }
}
