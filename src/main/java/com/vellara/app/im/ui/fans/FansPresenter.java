/*
 * Drives a paged fans list: requests go out through the friendship controller taken from the
 * service locator, and results come back as event-bus events handled on the main thread. Those
 * handlers forward data and load state to the attached FansView when there is one. The page
 * counter is shared by the request methods and the result handler, and each successful result
 * advances it. So a refresh followed by load-more asks for page 1, then page 2, and so on.
 */
package com.vellara.app.im.ui.fans;

import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;


import proto.friend.FriendRelationProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FansPresenter extends BasePresenter<FansView> {

    /**
     * Next page to request; it starts at 1 and refreshFans resets it to 1.
     */
    private long page = 1L;

    @Override
    public void onCreateView() {
        super.onCreateView();
        refreshFans();
    }

    public final void refreshFans() {
        page = 1L;
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().requestFansList(1L);
    }

    public final void loadMoreFans() {
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().requestFansList(page);
    }

    public final void changeFriendShip(long masterId, int friendType) {
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(masterId, friendType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFansResultEvent(ImEvent.ImFansAndFriendListEvent event) {
        FansView view = getView();

        if (view != null) {
            FriendRelationProtos.FriendItem2[] list = event.getRes().list;
            // Passes the page value from before the increment below, so the first result after a
            // refresh arrives with page 1.
            view.showFans(kotlin.collections.ArraysKt.toList(list), page);
        }

        // Only a zero total together with an empty list signals the end; any other result reports
        // that more can be loaded.
        if (event.getRes().total == 0L) {
            FriendRelationProtos.FriendItem2[] list = event.getRes().list;
            if (list.length == 0) {
                view = getView();
                if (view != null) {
                    view.onLoadFinished(true);
                }

                ++page;
                return;
            }
        }

        view = getView();
        if (view != null) {
            view.onLoadFinished(false);
        }

        // The counter advances even when no view is attached.
        ++page;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRequestFansFailed(ImEvent.ImFansFailedEvent event) {
        FansView view = getView();
        if (view != null) {
            view.onRequestFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFriendsChangeEvent(ImEvent.BeFriendEvent event) {
        FansView view = getView();
        if (view != null) {
            view.onFriendChanged(event.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFriendsChangeEvent(ImEvent.SocialFollowStatusChangeEvent event) {
        FansView view = getView();
        if (view != null) {
            view.onFriendChanged(event.getFriend().id);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(ImEvent.SocialOnlineStatusChangeEvent event) {
        FansView view = getView();
        if (view != null) {
            FriendRelationProtos.FriendItem2 friend = event.getFriend();
            view.onFriendUpdated(friend);
        }

    }
}
