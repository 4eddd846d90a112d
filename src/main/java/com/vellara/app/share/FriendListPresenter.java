/*
 * Relays friend-list update events, delivered on the main thread, to the attached callback as a
 * page number plus its friend list. Events that arrive while no view is attached are dropped.
 */
package com.vellara.app.share;

import com.garradex.miya.service.im.event.ImEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FriendListPresenter extends BasePresenter<FriendListCallback> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFriendListUpdate(ImEvent.UpdateFriendListEvent event) {
        FriendListCallback view = this.getView();
        if (view != null) {
            view.onFriendsLoaded(event.getPage(), event.getFriendList());
        }
    }
}
