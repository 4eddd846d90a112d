/*
 * Drives a player's zone page. Request methods ask the trend and group controllers of
 * ICommunitySvr for stats, the latest trend, paged trends and joined groups. Main-thread event
 * handlers push the results into IZoneTrendView. Refresh events reach the view only when their
 * player id matches the view's, and a type-5 trend operation event removes that trend from the
 * view. removeSameTrend and removeSameGroup filter each list against a set of ids owned by the
 * caller, so ids already recorded in that set are dropped.
 */
package com.garradex.miya.community.ui.trend.zone;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ZoneTrendPresenter extends MvpPresenter<IZoneTrendView> {

    /**
     * Pages without a next index are dropped entirely, even if they carry trends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityEvent.CommunityTrendDataEvent event) {
        if (event == null || getView() == null) {
            return;
        }
        if (event.getNextIndex() == null) {
            return;
        }

        IZoneTrendView view = getView();
        if (view != null) {
            List list = event.getTrendList();
            // The Integer next index is unboxed into setTrendData's int parameter; the null check
            // above keeps that from throwing.
            Integer integer = event.getNextIndex();
            view.setTrendData(list, integer);
        }

    }

    /**
     * Overloads onGetTrendData by event type; EventBus dispatches on the parameter class, so this
     * method receives group-list events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityEvent.GetPlayerGroupListEvent event) {

        // Needs a successful event that carries a group list; otherwise nothing reaches the view.
        if ((event != null ? event.getMyGroupList() : null) != null && event.isSuccess()) {
            ArrayList data = new ArrayList();
            CommunityMsgProto.GroupList groupList;
            if ((groupList = event.getMyGroupList()) != null) {
                // The whole groups array is copied in order into a fresh list, which goes to the
                // view together with the total from the server.
                Collections.addAll((Collection) data, Arrays.copyOf(groupList.groups, groupList.groups.length));
                IZoneTrendView view = getView();
                if (view != null) {
                    view.setGroupData((List) data, groupList.total);
                }
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveTrend(CommunityEvent.TrendOperEvent event) {
        if (event == null) {
            return;
        }

        long trendId;
        // Only type 5 removes a trend here; types 1 and 2 drive likeTrend and dislikeTrend in
        // TrendLikePresenter.
        if (event.getType() == 5) {
            IZoneTrendView voiceTrendView = getView();
            if (voiceTrendView != null) {
                trendId = event.getTrendId();
                voiceTrendView.removeTrendData(trendId);
            }
        }

    }

    /**
     * True when playerId equals the id of the master profile in the IUserService session. The
     * session and profile are dereferenced without checks.
     */
    public final boolean isSelf(long playerId) {
        Object serviceObj = SC.get(IUserService.class);
        IUserSession userSession = ((IUserService) serviceObj).getUserSession();
        IMasterProfile mMasterProfile = userSession.getMasterProfile();
        return playerId == mMasterProfile.getId();
    }

    /**
     * Makes the same stats request as ZoneTrendActivityPresenter.getCommunityCount.
     */
    public final void getCommunityState(long playerId) {
        ICommunitySvr trendSvr = SC.get(ICommunitySvr.class);
        trendSvr.getTrendCtrl().getCommunityStat(playerId);
    }

    public final void getLatestTrend(long playerId) {
        ICommunitySvr trendSvr = SC.get(ICommunitySvr.class);
        trendSvr.getTrendCtrl().getLatestTrend(playerId);
    }

    /**
     * The three arguments are forwarded unchanged, in this order, to getPlayerGroupList.
     */
    public final void getGroupData(int groupCount, long playerId, int groupListCount) {
        ICommunitySvr groupSvr = SC.get(ICommunitySvr.class);
        groupSvr.getGroupCtrl().getPlayerGroupList(groupCount, playerId, groupListCount);

    }

    /**
     * index is passed straight to getPlayerTrendData together with the player id.
     */
    public final void getTrendData(long playerId, int index) {
        ICommunitySvr trendSvr = SC.get(ICommunitySvr.class);
        trendSvr.getTrendCtrl().getPlayerTrendData(playerId, index);
    }

    /**
     * Refresh events that name another player are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onWillRefreshData(CommunityEvent.ZoneTrendRefreshDataEvent event) {
        IZoneTrendView view = getView();
        if (view != null && view.getPlayerId() == event.getPlayerId()) {
            view.refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onWillRefreshGroupData(CommunityEvent.ZoneGroupRefreshDataEvent event) {
        IZoneTrendView view = getView();
        if (view != null && view.getPlayerId() == event.getPlayerId()) {
            view.refreshGroupData();
        }

    }

    // Keeps only trends whose id was not yet in the set; the set collects the new ids
    public final List<CommunityMsgProto.Trend> removeSameTrend(HashSet<Long> set1, List<CommunityMsgProto.Trend> trendSet) {
        // A null set or null list yields an empty list and leaves the set untouched.
        ArrayList result = new ArrayList();
        if (set1 == null || trendSet == null) {
            return result;
        }

        int i = 0;
        for (int size = trendSet.size(); i < size; ++i) {
            // HashSet.add returns false for an id already present, which also drops duplicates
            // within the same list. For example, ids [1, 2, 1] with the set {2} return only the
            // first 1 and leave the set as {1, 2}.
            if (set1.add(trendSet.get(i).id)) {
                result.add(trendSet.get(i));
            }
        }

        return result;
    }

    // Keeps only groups with info whose id was not yet in the set
    public final List<CommunityMsgProto.Group> removeSameGroup(HashSet<Long> set1, List<CommunityMsgProto.Group> groupList) {

        ArrayList result = new ArrayList();
        if (set1 == null || groupList == null) {
            return result;
        }

        int i = 0;

        for (int size = groupList.size(); i < size; ++i) {
            // Groups with null info are skipped and add nothing to the set. For example, ids [7,
            // null info, 7] with an empty set return only the first group 7.
            if (groupList.get(i).info != null && set1.add(groupList.get(i).info.id)) {
                result.add(groupList.get(i));
            }
        }

        return result;
    }

}
