/*
 * Starts a request for all community tags when the presenter is created. The result comes back as
 * a TagListEvent on the event bus, which is handled on the main thread and passed to the view if
 * one is attached.
 */
package com.garradex.miya.community.ui.trend.tag;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AddTagPresenter extends MvpPresenter<IAddTagView> {
    @Override
    public void onCreate() {
        super.onCreate();
        ICommunitySvr communitySvr = ServiceLocator2.getService(ICommunitySvr.class);
        communitySvr.getTrendCtrl().getCommunityAllTag();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void getTagListEvent(CommunityEvent.TagListEvent event) {
        IAddTagView view = this.getView();
        // With no view attached, the event is dropped and the tag list is not kept.
        if (view != null) {
            view.showAllTags(event.getTagList());
        }
    }
}
