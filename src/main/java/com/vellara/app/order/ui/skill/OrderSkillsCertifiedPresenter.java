/*
 * Relays each app on/off event, on the main thread, to the attached top card unchanged.
 */
package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.app.AppEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Hands the app's switch changes to the certified skills' top card. */
public final class OrderSkillsCertifiedPresenter extends BasePresenter<IOrderSkillsCertifiedTopView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnOffEvent(AppEvent.OnOffEvent event) {
        // An event that arrives while no view is attached is dropped, so the card sees only
        // switches made while it is attached.
        IOrderSkillsCertifiedTopView view = getView();
        if (view != null) {
            view.setModulesOff(event);
        }
    }
}
