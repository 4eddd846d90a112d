/*
 * Keeps a top broadcast banner fed with items while app switch 243 is on, and hides it otherwise.
 * A request clears the held items and asks the hall manager for a list; main-thread list events
 * then append items other than view type 2. Only the first event after a request decides whether
 * the view is shown or hidden, and later events just add items. The view pulls items one at a time
 * through nextBroadcast, which cycles through the shared list with a position kept across
 * requests.
 */
package com.vellara.app.hall.hall.yule.widget.halltopbroadcastview;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.vellara.serviceapi.hall.event.BroadcastEvents;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BroadcastTopPresenter extends BasePresenter<BroadcastTopView> {

    /**
     * Items are cleared on each request and appended here. Each list event adds its items after those already held,
     * and nextBroadcast reads from it.
     */
    private final CopyOnWriteArrayList<BroadcastmakeFriendBean> broadcastList = new CopyOnWriteArrayList();
    /**
     * False after each request; the first list event sets it, so show/hide is decided once per
     * request.
     */
    private boolean hasRequested;
    /**
     * Position of the last item handed out; requestBroadcastList does not reset it.
     */
    private int index;

    @Override
    public void onCreate() {
        super.onCreate();
        // Either starts a request or hides the banner, depending on switch 243.
        refresh();
    }

    public final void refresh() {
        if (isBroadcastOpen()) {
            requestBroadcastList();
            return;
        }
        BroadcastTopView BroadcastTopView = getView();
        if (BroadcastTopView != null) {
            BroadcastTopView.hideBroadcast();
        }
    }

    public final void requestBroadcastList() {
        // Both resets must come before the request so its response is treated as the first event.
        this.hasRequested = false;
        this.broadcastList.clear();
        Object service = ServiceCenter.get(HallService.class);
        ((HallService) service).getHallManager().requestBroadcastList(3);
    }

    // 243 is the on/off switch id of the top broadcast
    public final boolean isBroadcastOpen() {
        Object service = ServiceCenter.get(IAppService.class);
        return ((IAppService) service).getAppSession().getOnOffStatus(243);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(BroadcastEvents.BroadcastListEvent broadcastListEvent) {
        // With the switch off the event is dropped and the list is left unchanged.
        if (isBroadcastOpen()) {
            Iterable<BroadcastmakeFriendBean> broadcastMakeFriend = broadcastListEvent.list.getBroadcastMakeFriend();
            for (BroadcastmakeFriendBean broadcastmakeFriendBean : broadcastMakeFriend) {
                if (broadcastmakeFriendBean.getViewType() != 2) {
                    this.broadcastList.add(broadcastmakeFriendBean);
                }
            }
            // Events after the first one for a request fall through here without touching the
            // view.
            if (!this.hasRequested) {
                this.hasRequested = true;
                if (this.broadcastList.isEmpty()) {
                    BroadcastTopView BroadcastTopView = getView();
                    if (BroadcastTopView != null) {
                        BroadcastTopView.hideBroadcast();
                        return;
                    }
                    return;
                }
                BroadcastTopView BroadcastTopView2 = getView();
                if (BroadcastTopView2 != null) {
                    BroadcastTopView2.showBroadcast();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOnOffEvent(AppEvent.OnOffEvent onOffEvent) {
        // Type 0 rechecks switch 243 through refresh; types other than 0 and 243 are ignored.
        if (onOffEvent.getType() == 0) {
            refresh();
        } else if (onOffEvent.getType() != 243) {
            return;
        } else {
            if (onOffEvent.isOpen()) {
                requestBroadcastList();
                return;
            }
            // Closing the switch hides the banner but keeps the held items.
            BroadcastTopView BroadcastTopView = getView();
            if (BroadcastTopView != null) {
                BroadcastTopView.hideBroadcast();
            }
        }
    }

    // Returns the next broadcast in rotation, wrapping around at the end
    public final BroadcastmakeFriendBean nextBroadcast() {
        if (this.broadcastList.isEmpty()) {
            BroadcastTopView BroadcastTopView = getView();
            if (BroadcastTopView != null) {
                BroadcastTopView.hideBroadcast();
            }
            return null;
        }
        // Advance first, then wrap: with 3 items and index 2, index becomes 3 and wraps to 0. The
        // first call after creation returns the item at 1 when there are two or more items. The >=
        // check also catches a list that shrank, e.g. index 5 with 2 items becomes 6 and wraps to
        // 0.
        this.index++;
        if (this.index >= this.broadcastList.size()) {
            this.index = 0;
        }
        return this.broadcastList.get(this.index);
    }
}
