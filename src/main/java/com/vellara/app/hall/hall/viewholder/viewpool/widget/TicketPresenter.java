package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.vellara.api.bounty.model.event.BountyTicketEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The my-bounty card's presenter: the tickets the server pushes (BountyService's ticket push) show
 * on the card.
 */
public class TicketPresenter extends MvpPresenter<TicketView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketEvent(BountyTicketEvent event) {
        TicketView view = getView();
        if (view != null) {
            view.setTicketCount(event.getTicket());
        }
    }
}
