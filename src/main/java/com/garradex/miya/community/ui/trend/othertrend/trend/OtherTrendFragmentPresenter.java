/*
 * Presenter for a user's trend list that forwards load requests (community stats, a page from a
 * given index, the latest trend) to the community service's trend controller. Page results and
 * trend operations arrive as event-bus events handled on the main thread, and are passed to the
 * attached view. Paging continues by sending back the next index that each page event carries.
 * removeSameTrend lets the caller drop trends it has already shown, using an id set that the
 * caller keeps across pages.
 */
package com.garradex.miya.community.ui.trend.othertrend.trend;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OtherTrendFragmentPresenter extends MvpPresenter<IOtherTrendFragment> {

    public final void getCommunityState(long userId) {
        SC.get(ICommunitySvr.class).getTrendCtrl().getCommunityStat(userId);
    }

    /**
     * index is passed unchanged to the controller as the paging position.
     */
    public final void getTrendData(long userId, int index) {
        SC.get(ICommunitySvr.class).getTrendCtrl().getPlayerTrendData(userId, index);
    }

    public final void getLatestTrend(long userId) {
        SC.get(ICommunitySvr.class).getTrendCtrl().getLatestTrend(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityEvent.CommunityTrendDataEvent event) {
        if (event != null) {
            if (getView() != null) {
                // A page event without a next index is ignored, so the view never gets a list
                // without a paging cursor, and the index is unboxed only after this check.
                if (event.getNextIndex() != null) {
                    IOtherTrendFragment view2 = getView();
                    if (view2 != null) {
                        List<CommunityMsgProto.Trend> trendList = event.getTrendList();
                        Integer nextIndex = event.getNextIndex();
                        view2.setTrendData(trendList, nextIndex.intValue());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveTrend(CommunityEvent.TrendOperEvent event) {
        if (event != null) {
            // type 5 is a trend deletion
            if (event.getType() == 5) {
                if (getView() != null) {
                    IOtherTrendFragment view2 = getView();
                    if (view2 != null) {
                        view2.removeTrendData(event.getTrendId());
                    }
                }
            }
        }
    }

    /**
     * Keeps only trends whose id is not yet in idSet, and adds each kept id to idSet. Passing the
     * same set for every page therefore removes repeats across pages. Example: with idSet {1,2}
     * and trends with ids 2,3,3, only the first id-3 trend is returned and idSet becomes {1,2,3}.
     * A null set or null list gives an empty list.
     */
    public final List<CommunityMsgProto.Trend> removeSameTrend(HashSet<Long> idSet, List<CommunityMsgProto.Trend> trendList) {
        List<CommunityMsgProto.Trend> dst = new ArrayList<>();
        if (idSet != null) {
            if (trendList != null) {
                int size = trendList.size();
                for (int i = 0; i < size; i++) {
                    // HashSet.add returns false for an id already present, so one call both tests
                    // and records the id.
                    if (idSet.add(trendList.get(i).id)) {
                        dst.add(trendList.get(i));
                    }
                }
            }
        }
        return dst;
    }

    /**
     * True when userId equals the id of the logged-in account's profile in the user session.
     */
    public final boolean isSelf(long userId) {
        IUserService iUserService = SC.get(IUserService.class);
        IUserSession userSession = iUserService.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        return userId == masterProfile.getId();
    }
}
