/*
 * Closes the first create step when a create-or-update group event reports success, handled on the
 * main thread. Failed events, and events arriving after the view has detached, are ignored.
 */
package com.garradex.miya.community.ui.group.create;

import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupCreateStepOnePresenter extends MvpPresenter<IGroupCreateView> {

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void creatGroupCallback(CommunityEvent.CreatOrUpdataGroupEvent event) {
        IGroupCreateView view = this.getView();
        if (view != null && event.isSuccess()) {
            view.finishActivity();
        }
    }
}
