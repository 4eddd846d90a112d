/*
 * Loads a player's groups of one type page by page and hands them to a view. refreshData and
 * loadMoreData each send a request through the group controller. The answer arrives later as a
 * GetPlayerGroupListEvent on the main thread, and mIsRefresh, set by the request, decides whether
 * the answer replaces or extends the shown list. filterData remembers the ids already delivered so
 * each page passes on only new groups, and mNextIndex carries the paging cursor to the next load.
 */
package com.garradex.miya.community.ui.group.mygroups;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BaseGroupsPresener<view extends IBaseGroupsView> extends MvpPresenter<view> {

    /**
     * Paging cursor copied from the last successful response; -1 means no further page exists.
     */
    private int mNextIndex;
    /**
     * Set by the request sent last and read when its response arrives; the callback clears it
     * after handling.
     */
    private boolean mIsRefresh;
    private final int groupType;
    private long mPlayId;

    protected final int getMNextIndex() {
        return mNextIndex;
    }

    protected final void setMNextIndex(int i) {
        mNextIndex = i;
    }

    /**
     * True until the first list response has been reported, so at most one report is sent per
     * presenter.
     */
    private boolean mNeedUpLoadGroupsShowEvent;

    /**
     * Ids of every group passed to the view since the last refresh, used to drop repeats across
     * pages.
     */
    private final HashSet<Long> mCacheSet = new HashSet<>();

    protected final HashSet<Long> getMCacheSet() {
        return mCacheSet;
    }

    private ArrayList<CommunityMsgProto.PlayerGroup> mMyGroups = new ArrayList<>();

    protected final ArrayList<CommunityMsgProto.PlayerGroup> getMMyGroups() {
        return mMyGroups;
    }

    protected final void setMMyGroups(ArrayList<CommunityMsgProto.PlayerGroup> arrayList) {
        mMyGroups = arrayList;
    }

    protected final long getMPlayId() {
        return mPlayId;
    }

    protected final void setMPlayId(long j) {
        mPlayId = j;
    }

    /**
     * The listed player defaults to the signed-in profile's id; subclasses can change it through
     * setMPlayId.
     */
    public BaseGroupsPresener(int i) {
        groupType = i;
        IMasterProfile masterProfile = SC.get(IUserService.class).getUserSession().getMasterProfile();
        mPlayId = masterProfile.getId();
        mNeedUpLoadGroupsShowEvent = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshData();
    }

    public void refreshData() {
        mIsRefresh = true;
        SC.get(ICommunitySvr.class).getGroupCtrl().getPlayerGroupList(groupType, mPlayId, 0);
    }

    public void loadMoreData() {
        mIsRefresh = false;
        SC.get(ICommunitySvr.class).getGroupCtrl().getPlayerGroupList(groupType, mPlayId, mNextIndex);
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onCreateGroupSuccess(CommunityEvent.CreateGroupSuccessEvent createGroupSuccessEvent) {
        refreshData();
    }

    /**
     * Handles both kinds of request. The report is sent even with no view attached, and in that
     * case nothing is filtered or cached but mIsRefresh is still cleared.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void getMyGroupListCallback(com.garradex.miya.community.event.CommunityEvent.GetPlayerGroupListEvent getPlayerGroupListEvent) {
        upLoadGroupsShowEvent(String.valueOf(getPlayerGroupListEvent.getErrorCode()));
        IBaseGroupsView iBaseGroupsView = (IBaseGroupsView) getView();
        if (iBaseGroupsView != null) {
            if (getPlayerGroupListEvent.isSuccess()) {
                CommunityMsgProto.PlayerGroupList myGroupList = getPlayerGroupListEvent.getMyGroupList();
                if (myGroupList != null) {
                    CommunityMsgProto.PlayerGroup[] playerGroupArr = myGroupList.groups;
                    List<CommunityMsgProto.PlayerGroup> list = filterData(playerGroupArr);
                    // hasMore is false only when the server returns -1; for example nextIndex 20
                    // lets the next load start at 20, while -1 ends paging.
                    mNextIndex = myGroupList.nextIndex;
                    boolean isRefresh = mIsRefresh;
                    boolean hasMore = true;
                    if (isRefresh) {
                        IBaseGroupsView iBaseGroupsView2 = (IBaseGroupsView) iBaseGroupsView;
                        if (mNextIndex == -1) {
                            hasMore = false;
                        }
                        iBaseGroupsView2.showData(list, hasMore);
                    } else {
                        IBaseGroupsView iBaseGroupsView3 = iBaseGroupsView;
                        if (mNextIndex == -1) {
                            hasMore = false;
                        }
                        iBaseGroupsView3.showLoadMoreData(list, hasMore);
                    }
                }
            } else {
                // Passes mIsRefresh so the view can finish the matching refresh or load-more
                // gesture.
                iBaseGroupsView.showDataFail(getPlayerGroupListEvent.getErrorMsg(), mIsRefresh);
            }
            showGroupNum();
        }
        // Cleared only after filterData has read it, because filterData resets the cache on a
        // refresh.
        mIsRefresh = false;
    }

    private final void upLoadGroupsShowEvent(String errorCode) {
        // groupType 1 selects one report key and every other type the other; the response's error
        // code is sent as k1.
        if (mNeedUpLoadGroupsShowEvent) {
            ((IReportService) SC.get(IReportService.class)).reportEntry(new ReportEntry(groupType == 1 ? "miyaBar02" : "miyaBar03").put("k1", errorCode));
        }
        mNeedUpLoadGroupsShowEvent = false;
    }

    /**
     * Does nothing here. It is called after every response handled while a view is attached, and
     * subclasses may override it.
     */
    public void showGroupNum() {
    }

    // Returns only the groups not seen before; on refresh the cache is reset first.
    private final List<CommunityMsgProto.PlayerGroup> filterData(CommunityMsgProto.PlayerGroup[] playerGroupArr) {
        // Example: with cache {5}, a load-more page [5, 7, 7] returns [7] and adds 7 to mMyGroups;
        // on a refresh the same page returns [5, 7].
        if (mIsRefresh) {
            mCacheSet.clear();
            mMyGroups.clear();
        }
        List<CommunityMsgProto.PlayerGroup> list;
        if (playerGroupArr != null) {
            List<CommunityMsgProto.PlayerGroup> newGroups = new ArrayList<>();
            for (CommunityMsgProto.PlayerGroup playerGroup : playerGroupArr) {
                long groupId = playerGroup.group.id;
                boolean isNew = !mCacheSet.contains(groupId);
                if (isNew) {
                    mCacheSet.add(groupId);
                    mMyGroups.add(playerGroup);
                }
                if (isNew) {
                    newGroups.add(playerGroup);
                }
            }
            list = newGroups;
        } else {
            // A null array yields null rather than an empty list, even though a refresh has
            // already emptied the cache.
            list = null;
        }
        return list;
    }
}
