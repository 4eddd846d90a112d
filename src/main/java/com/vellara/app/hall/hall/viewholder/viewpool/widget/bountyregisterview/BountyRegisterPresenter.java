package com.vellara.app.hall.hall.viewholder.viewpool.widget.bountyregisterview;

import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.vellara.service.bounty.api.event.BountyInfoEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bounty register card's presenter: a bounty the server pushes as changed is changed on the card.
 */
public class BountyRegisterPresenter extends MvpPresenter<OrderMySkillsView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBountyInfoEvent(BountyInfoEvent event) {
        OrderMySkillsView view = getView();
        if (view != null) {
            view.updateBounty(event.getBountyInfo());
        }
    }
}
