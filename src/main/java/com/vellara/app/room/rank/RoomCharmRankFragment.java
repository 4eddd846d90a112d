/*
 * Shows the room's charm ranking through a RoomCharmRankView from its own layout, with no
 * presenter. Each time the tab becomes visible, it asks that view to reload its list.
 */
package com.vellara.app.room.rank;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.common.RoomBaseFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * 房间魅力榜
 */
public class RoomCharmRankFragment extends RoomBaseFragment {

    private RoomCharmRankView rankView;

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
        // Stays null until the layout has been inflated and this lookup has run.
        rankView = (RoomCharmRankView) findViewById(R.id.roomCharmRankView);
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.room_charm_fragment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before findView has run finds no view and skips the reload; a hint
        // of false never reloads.
        if (isVisibleToUser) {
            if (rankView != null) {
                rankView.refreshList();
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
