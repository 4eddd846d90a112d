/*
 * Presenter for the publish screen. When the view is created, it hides the group picker if the
 * publish limit does not allow group selection. It sends publish requests to the trend controller.
 * It passes tag-list, group-list and publish-result events, handled on the main thread, to the
 * view.
 */
package com.garradex.miya.community.ui.trend.publish;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.community.CommunityMsgProto;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TrendPublishPresenter extends MvpPresenter<ITrendPublishView> {
    @Override
    public void onCreateView() {
        super.onCreateView();
        if (isHideGroup()) {
            ITrendPublishView view = getView();
            if (view != null) {
                view.hideGroup();
            }
        }
    }

    private final boolean isHideGroup() {
        ICommunitySvr communitySvr = SC.get(ICommunitySvr.class);
        // Only a negative maximum hides the picker: with a maximum of 0 the picker stays visible.
        return communitySvr.getCommunitySession().getPublishLimitInfo().getMaxSelectGroupNum() < 0;
    }

    public final void publish(String content, List<String> imgList, List<CommunityMsgProto.TrendTag> chooseTags, List<CommunityMsgProto.CommunityGroup> chooseGroups) {
        // The publish type is 1 when no group is chosen and 2 when at least one is. chooseGroups
        // must not be null, because isEmpty is called on it.
        int publishType;
        if (chooseGroups.isEmpty()) {
            publishType = 1;
        } else {
            publishType = 2;
        }
        SC.get(ICommunitySvr.class).getTrendCtrl().trendPublish(content, imgList, chooseTags, publishType, chooseGroups);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getChooseTagList(CommunityEvent.ChooseTagListEvent event) {
        // Each event handler drops the event when no view is attached.
        ITrendPublishView view = getView();
        if (view != null) {
            view.showTag(event.getTagList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getChooseGroupList(CommunityEvent.ChooseGroupListEvent event) {
        ITrendPublishView view = getView();
        if (view != null) {
            view.showChooseGroup(event.getGroupList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPublishEvent(CommunityEvent.PublishTrendEvent event) {
        ITrendPublishView view = getView();
        if (view != null) {
            view.onPublishOver(event);
        }
    }
}
