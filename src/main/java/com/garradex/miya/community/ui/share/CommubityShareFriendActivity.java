/*
 * Shows a paged list of friends and lets the user share content with each one, or invite them into
 * a group, depending on the share type in the launching intent. onCreate copies the intent extras
 * into fields and builds the adapter. The adapter's row buttons call back into share, which hands
 * the friend and row position to the presenter built from those same fields. refreshView,
 * onFriendData and onMoreFriendData update the rows. setView configures the title and list,
 * setListener ties scrolling to loading the next page, and findView hooks up the back button.
 */
package com.garradex.miya.community.ui.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.community.R;
import com.garradex.miya.service.im.bean.FriendItem;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.data.ShareInviteBean;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/community/CommubityShareFriendActivity")
public final class CommubityShareFriendActivity extends SplitSupportMVPActivity<ICommunityShareFriendView, CommunityShareFriendPresenter> implements CommunityShareFriendAdapter.ICommunityShare, ICommunityShareFriendView {

    /**
     * Read from the "share_type" extra and defaults to 0. Type 7 means group invitation, and the
     * type also picks the title in setView and the button labels in the adapter.
     */
    private int mShareType;
    private long mGroupId;
    private long mTrendId;
    /**
     * Each string extra is reset to the empty string when it is missing, so the presenter never
     * receives null for content, group name or photo URL.
     */
    private String mShareContent = "";
    private String mGroupName = "";
    private String mPhotoUrl = "";


    /**
     * Created in onCreate from the share type. It holds one ShareInviteBean per friend, recording
     * whether that friend has already been shared with or invited.
     */
    private CommunityShareFriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mShareContent = getIntent().getStringExtra("share_content");
        if (mShareContent == null) {
            mShareContent = "";
        }
        mShareType = getIntent().getIntExtra("share_type", 0);

        mGroupName = getIntent().getStringExtra("group_name");
        if (mGroupName == null) {
            mGroupName = "";
        }
        // The group and trend ids default to 0 when absent. Here the group id is sent only with
        // type 7 invitations, though the presenter also receives it.
        mGroupId = getIntent().getLongExtra("group_id", 0);

        mTrendId = getIntent().getLongExtra("trendId", 0);

        mPhotoUrl = getIntent().getStringExtra("community_photo_url");

        if (mPhotoUrl == null) {
            mPhotoUrl = "";
        }

        // The fields and the adapter are set before super.onCreate because createPresenter and
        // setView read them.
        adapter = new CommunityShareFriendAdapter(mShareType);
        if (adapter != null){
            adapter.setCommunityShareListener(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void share(FriendItem friend, int position) {
        // share type 7 invites the friend into the group, other types share content
        if (mShareType != 7) {
            getPresenter().shareCommunity(friend, position);
        } else {
            // The position travels with the request so that refreshView can later mark the same
            // row.
            getPresenter().inviteJoinGroup(friend, position, mGroupId);
        }
    }

    @Override
    public void refreshView(int position) {
        if (adapter == null){
            return;
        }
        // Positions past the end are ignored; for example, position 5 with 3 items loaded does
        // nothing. Marking the bean invited and rebinding switches that row's button to its "has
        // shared" or "has invited" label, and later clicks on it are dropped.
        if (position < adapter.getItemCount()) {
            ShareInviteBean bean = adapter.getItem(position);
            if (bean != null) {
                bean.setInvited(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFriendData(List<? extends FriendItem> friendList) {
        // A non-empty first page replaces every row, each wrapped as not yet invited. An empty
        // page swaps the list for the empty view.
        if (!friendList.isEmpty()) {
            ViewUtils.hide(findViewById(R.id.empty_view));
            ViewUtils.show(findViewById(R.id.refresh_layout));
            List<ShareInviteBean> list = new ArrayList<>();
            for (FriendItem item : friendList) {
                list.add(new ShareInviteBean(item, false));
            }
            if (adapter != null){
                adapter.setItems(list);
            }
        } else {
            ViewUtils.show(findViewById(R.id.empty_view));
            ViewUtils.hide(findViewById(R.id.refresh_layout));
        }
    }

    @Override
    public void onMoreFriendData(List<? extends FriendItem> friendList) {
        // The load-more footer is finished before the page is processed, so it stops even when the
        // page is empty.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        List<ShareInviteBean> list = new ArrayList<>();
        for (FriendItem item : friendList) {
            list.add(new ShareInviteBean(item, false));
        }
        if (adapter != null){
            adapter.appendItems(list);
        }
    }

    @Override
    public void setListener() {
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                // Reaching the end of the list asks the presenter for the next page. The guard
                // skips the request while no presenter exists.
                if (mPresenter != null) {
                    mPresenter.queryMoreSocialList();
                }
            }
        });
    }

    @Override
    protected CommunityShareFriendPresenter createPresenter() {
        return new CommunityShareFriendPresenter(mShareType, mGroupId, mGroupName, mTrendId, mPhotoUrl, mShareContent);
    }

    protected int getContentViewId() {
        return R.layout.community_share_friend;
    }

    @Override
    public void setView() {
        // The title is the group-invite string for type 7, the share-friends string for types 8
        // and 10, and empty for any other type. Pull-to-refresh is disabled so the list only pages
        // forward, and dragging is damped to 0.3.
        ActivityStatusBar.setDrakStatusBar(this);
        ((TextView) this.findViewById(com.vellara.app.R.id.txtTitle)).setText(mShareType != 7 ? mShareType != 8 && mShareType != 10 ? "" : getString(com.vellara.skin.R.string.community_share_friends) : getString(com.vellara.skin.R.string.group_invite_friends));
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setRefreshFooter((RefreshFooter) (new RefreshFooterView(this)));
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setDragRate(0.3F);
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setEnableRefresh(false);
        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
    }

    @Override
    public void findView() {
        ((ImageView) this.findViewById(com.vellara.app.R.id.btnBack)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The back button just closes the screen.
                finish();
            }
        }));
    }


}
