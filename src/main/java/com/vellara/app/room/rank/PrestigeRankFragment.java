/*
 * Shows the room's prestige ranking through a RoomPrestigeRankView from its own layout, with no
 * presenter. Each time the tab becomes visible, it switches that view to the day ranking.
 */
package com.vellara.app.room.rank;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.common.RoomBaseFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * 房间威望榜
 */
public class PrestigeRankFragment extends RoomBaseFragment {

    private RoomPrestigeRankView rankView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void findView() {
        // The view can only be found after the layout is inflated; until then the field stays
        // null.
        rankView = (RoomPrestigeRankView) findViewById(R.id.roomPrestigeRankView);
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.room_prestige_fragment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before findView has run, hence the null check; in that case
        // the day ranking is simply not selected.
        if (isVisibleToUser) {
            if (rankView != null) {
                rankView.selectDayRank();
            }
        }
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }
}
