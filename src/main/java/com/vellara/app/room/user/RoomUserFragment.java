/*
 * Backs the room's user list screen: it inflates the room_user_fragment_view layout and, when
 * views are looked up, keeps the RoomUserView found there in userListView. The other
 * RoomBaseFragment hooks are left empty or return fixed values, and no presenter is created.
 */
package com.vellara.app.room.user;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.common.RoomBaseFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

public class RoomUserFragment extends RoomBaseFragment {
    public RoomUserView userListView;

    public int getContentViewId() {
        return R.layout.room_user_fragment_view;
    }

    public boolean isCanBackDrawView() {
        return false;
    }

    public void initBefore() {
    }

    protected MvpPresenter createPresenter() {
        return null;
    }

    public void setView() {
    }

    public void setListener() {
    }

    public void findView() {
        // The cast throws a ClassCastException if the view with id ruv_room_user_view is not a
        // RoomUserView.
        this.userListView = (RoomUserView) findViewById(R.id.ruv_room_user_view);
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
