/*
 * Shows a player's groups in a three-column grid with pull-to-refresh and paged loading, as the
 * view half of a presenter pair. User gestures (refresh, load more, leave, disband, create) go to
 * MyGroupsPresenter, which calls back into showData, removeData, showLoadMoreData, showDataFail
 * and showGroupNum to update the refresh layout and MyGroupsAdapter. isSelf, computed from
 * mPlayerId, decides the title, the count label, the create button and whether the adapter shows
 * leave buttons. setView reads mPlayerId, so the intent value must already be injected when it
 * runs.
 */
package com.garradex.miya.community.ui.group.mygroups;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.community.view.dialog.GroupGetOutDialog;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.CommonBaseActivity;
import com.vellara.app.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.Arrays;
import java.util.List;

@Route(path = "/community/group/MyGroupsActivity")
public final class MyGroupsActivity extends CommonBaseActivity<IMyGroupsView, MyGroupsPresenter> implements IMyGroupsView {
    /**
     * Created with the activity and handed to the RecyclerView in setView; the listener registered
     * in setListener reaches it either way.
     */
    private final MyGroupsAdapter mAdapter = new MyGroupsAdapter();

    // Filled from the "playerId" intent extra; 0 means the current user.
    public long mPlayerId;
    /**
     * Built lazily on the first disband tap and reused for every later one.
     */
    private GroupGetOutDialog<CommunityMsgProto.CommunityGroup> mGroupGetOutDialog;

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyGroupsActivity.this.finish();
            }
        });
        ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Paging is driven by the presenter, which answers through showLoadMoreData or
                // showDataFail with isRefresh false.
                MyGroupsActivity.this.getPresenter().loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The presenter answers through showData or showDataFail with isRefresh true; both
                // paths end the refresh animation.
                MyGroupsActivity.this.getPresenter().refreshData();
            }
        });
        // Leaving goes straight to the presenter, while disbanding first shows a confirmation
        // dialog.
        mAdapter.setOnHandleListener(new MyGroupsAdapter.OnHandleListener() {
            @Override
            public void onDissmiss(CommunityMsgProto.CommunityGroup communityGroup) {
                MyGroupsActivity.this.showGetOutDialog(communityGroup);
            }

            @Override
            public void onLeave(CommunityMsgProto.CommunityGroup communityGroup) {
                // The leave path passes 1 as the second argument; the confirmed-disband path
                // passes 3.
                MyGroupsActivity.this.getPresenter().leaveGroup(communityGroup.groupId, 1);
            }
        });
        ((GradientButton) findViewById(com.garradex.miya.community.R.id.gbCreateGroup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyGroupsActivity.this.getPresenter().checkGroupCreate();
            }
        });
    }

    /**
     * Because the confirm listener is attached only when the dialog is first built, later calls
     * reuse it and only swap in the new message and group through setData.
     */
    private final void showGetOutDialog(CommunityMsgProto.CommunityGroup communityGroup) {
        if (mGroupGetOutDialog == null) {
            mGroupGetOutDialog = new GroupGetOutDialog<>();
            GroupGetOutDialog<CommunityMsgProto.CommunityGroup> groupGetOutDialog = mGroupGetOutDialog;
            if (groupGetOutDialog != null) {
                // The group handed to makeSure is null-checked before leaveGroup so a confirm
                // without data does nothing.
                groupGetOutDialog.setOnMakeSureListener(new GroupGetOutDialog.OnMakeSureListenre<CommunityMsgProto.CommunityGroup>() {
                    @Override
                    public void makeSure(CommunityMsgProto.CommunityGroup group) {
                        if (group != null) {
                            MyGroupsActivity.this.getPresenter().leaveGroup(group.groupId, 3);
                        }
                    }
                });
            }
        }
        GroupGetOutDialog<CommunityMsgProto.CommunityGroup> groupGetOutDialog2 = mGroupGetOutDialog;
        if (groupGetOutDialog2 != null) {
            // group_disband is a format string that takes the group name as its only argument.
            String string = getString(com.vellara.skin.R.string.group_disband);
            Object[] args = {communityGroup.name};
            String message = String.format(string, Arrays.copyOf(args, args.length));
            groupGetOutDialog2.setData(message, communityGroup);
        }
        GroupGetOutDialog<CommunityMsgProto.CommunityGroup> groupGetOutDialog3 = mGroupGetOutDialog;
        if (groupGetOutDialog3 != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The fixed tag is used each time the same dialog instance is shown.
            groupGetOutDialog3.show(supportFragmentManager, "GroupGetOutDialog");
        }
    }

    @Override
    public void showGroupNum(String groupNum) {
        // The count is shown only on the viewer's own list, but the text is set either way.
        if (!isSelf()) {
            TextView textView = (TextView) findViewById(com.garradex.miya.community.R.id.tvGroupNum);
            textView.setVisibility(View.GONE);
        } else {
            TextView textView2 = (TextView) findViewById(com.garradex.miya.community.R.id.tvGroupNum);
            textView2.setVisibility(View.VISIBLE);
        }
        TextView textView3 = (TextView) findViewById(com.garradex.miya.community.R.id.tvGroupNum);
        textView3.setText(groupNum);
    }

    @Override
    protected MyGroupsPresenter createPresenter() {
        // The presenter is built with the constant 1; createPresenter returns a new instance on
        // every call.
        return new MyGroupsPresenter(1);
    }

    @Override
    protected int getContentViewId() {
        return com.garradex.miya.community.R.layout.my_groups_activity;
    }

    @Override
    public void setView() {
        // The status bar is styled before the views below are configured.
        ActivityStatusBar.setDrakStatusBar(this);
        // For another player's list, the group count and the create button are hidden and a
        // different title is used.
        if (!isSelf()) {
            TextView textView = (TextView) findViewById(com.garradex.miya.community.R.id.tvGroupNum);
            textView.setVisibility(View.GONE);
            GradientButton gradientButton = (GradientButton) findViewById(com.garradex.miya.community.R.id.gbCreateGroup);
            gradientButton.setVisibility(View.GONE);
            View findViewById = findViewById(R.id.txtTitle);
            ((TextView) findViewById).setText(getString(com.vellara.skin.R.string.group_order_group_title));
        } else {
            View findViewById2 = findViewById(R.id.txtTitle);
            ((TextView) findViewById2).setText(getString(com.vellara.skin.R.string.my_groups));
        }
        // This must run before the adapter binds any row, because onBindViewHolder reads the flag
        // to decide whether leave buttons are shown.
        mAdapter.setIsSelf(isSelf());
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
        Context context = this;
        smartRefreshLayout.setRefreshHeader((RefreshHeader) new RefreshHeaderView(context));
        // The footer is enabled here, but load-more stays switched off until showData or
        // removeData receives a non-empty list.
        smartRefreshLayout.setRefreshFooter((RefreshFooter) new RefreshFooterView(context).setFooterEnabled(true));
        smartRefreshLayout.setEnableAutoLoadMore(true);
        // A drag rate of 0.3 makes the content move less than the finger during a pull.
        smartRefreshLayout.setDragRate(0.3f);
        RecyclerView recyclerView = (RecyclerView) findViewById(com.garradex.miya.community.R.id.rv_my_groups);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The same 3 dp value is used for both spacing arguments of the decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dipToPx(context, 3.0f), DensityUtil.dipToPx(context, 3.0f), true));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void removeData(List<CommunityMsgProto.PlayerGroup> list, boolean hasMore) {
        boolean isEmpty = false;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        // Load-more is enabled only when rows exist, and "no more data" is set from hasMore. For
        // example, a full page with hasMore false leaves load-more on but marks the end.
        if (!isEmpty) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
            smartRefreshLayout.setEnableLoadMore(true);
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).setNoMoreData(!hasMore);
        } else {
            SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
            smartRefreshLayout2.setEnableLoadMore(false);
        }
        // A null or empty list clears the adapter, since setData always clears before copying.
        mAdapter.setData(list);
    }

    @Override
    public void showDataFail(String msg, boolean isRefresh) {
        if (isRefresh) {
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishLoadMore();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showData(List<CommunityMsgProto.PlayerGroup> list, boolean hasMore) {
        ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishRefresh();
        boolean isEmpty = false;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        if (!isEmpty) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
            smartRefreshLayout.setEnableLoadMore(true);
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).setNoMoreData(!hasMore);
        } else {
            SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout);
            smartRefreshLayout2.setEnableLoadMore(false);
        }
        mAdapter.setData(list);
    }

    @Override
    public void showLoadMoreData(List<CommunityMsgProto.PlayerGroup> list, boolean hasMore) {
        // Without more pages, the footer is switched to its no-more-data state instead of only
        // being stopped.
        if (hasMore) {
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishLoadMore();
        } else {
            ((SmartRefreshLayout) findViewById(com.garradex.miya.community.R.id.sm_layout)).finishLoadMoreWithNoMoreData();
        }
        // The adapter ignores a null or empty page, so only the footer state changes in that case.
        mAdapter.addData(list);
    }

    @Override
    public long getPlayerId() {
        return mPlayerId;
    }

    /**
     * Returns true when mPlayerId is 0 or equals the logged-in profile id. For example, 0 gives
     * true; 42 against a profile id of 7 gives false.
     */
    private final boolean isSelf() {
        long selfId;
        boolean result = true;
        // The user service is queried only for a non-zero id, so the 0 case needs no session.
        if (mPlayerId != 0) {
            Object userService = ServiceLocator2.get(IUserService.class);
            IUserSession userSession = ((IUserService) userService).getUserSession();
            IMasterProfile masterProfile = userSession.getMasterProfile();
            selfId = masterProfile.getId();
        } else {
            // With mPlayerId 0, selfId becomes 0 as well, so the comparison below always succeeds.
            selfId = this.mPlayerId;
        }
        if (selfId != mPlayerId) {
            result = false;
        }
        return result;
    }
}
