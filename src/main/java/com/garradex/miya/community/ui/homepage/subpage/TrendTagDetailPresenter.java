/*
 * Fetches a community tag by id and passes the results to the attached view. getTrendTagInfo
 * starts the request through the community service. The answer comes back as a
 * GetCommunityTagByIdEvent, delivered on the main thread, and its response goes to
 * initHallModBean. Accost events are forwarded to the view in the same way, and both handlers do
 * nothing when no view is attached.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.vellara.accost.event.AccostEvent2;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TrendTagDetailPresenter extends MvpPresenter<com.garradex.miya.community.ui.homepage.subpage.ITrendTagDetailView> {

    public final void getTrendTagInfo(final long tagId) {
        ServiceLocator.get(ICommunitySvr.class).getTrendCtrl().getCommunityTagById(tagId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getTagListEvent(CommunityEvent.GetCommunityTagByIdEvent event) {
        ITrendTagDetailView iTagView = getView();
        if (iTagView != null) {
            iTagView.initHallModBean( event.getResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDoAccostEvent(AccostEvent2 event) {
        ITrendTagDetailView iTagView = getView();
        if (iTagView != null) {
            iTagView.doAccost( event);
        }
    }
}
