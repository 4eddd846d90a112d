/*
 * Shows one guild's member list with its header (icon, name, owner, member count) and lets the
 * user pull to refresh, page in more members, leave the guild or kick a member. The activity is
 * the view side of a presenter built from mGroupId: UI events call presenter methods, and the
 * presenter reports back through the IGroupMemberView callbacks below. The owner, clan-group and
 * member-count flags are read from the presenter each time the header or list is redrawn. The
 * SmartRefreshLayout's refresh and load-more spinners are ended only in those callbacks.
 */
package com.garradex.miya.community.ui.group.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.garradex.miya.community.view.dialog.GroupGetOutDialog;
import com.garradex.miya.community.view.popupwindow.GroupMenuPopupWindow;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.StatusBarUtil;
import com.lansabex.utils.TextUtil;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.CommonBaseActivity;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.List;

/**
 * @className: GroupMemberActivity
 * @description: 公会成员列表
 */
@Route(path = "/community/group/GroupMemberActivity")
public final class GroupMemberActivity extends CommonBaseActivity<IGroupMemberView, GroupMemberPresenter> implements IGroupMemberView {

    /**
     * Read when the presenter is built, on every pull-to-refresh and by the invite button; this
     * class never assigns it.
     */
    public long mGroupId; //行会id
    private final GroupMemberAdapter mAdapter = new GroupMemberAdapter();
    private GroupMenuPopupWindow mGroupMenuPop;
    /**
     * Built once on first use and reused; its confirm listener is fixed then, while the text and
     * member are replaced on each show.
     */
    private GroupGetOutDialog<CommunityMsgProto.GroupMemberInfo> mGetOutGroupDialog;

    /**
     * Stays empty until showGroupInfo finds a non-empty icon, so an invite sent before that
     * carries an empty photo URL.
     */
    private String mPhotoUrl = "";

    @Override
    protected int getContentViewId() {
        return R.layout.group_member_activity;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.iv_back));
        StatusBarUtil.setDarkMode(this);
        SmartRefreshLayout smartLayout = findViewById(R.id.sm_layout);
        smartLayout.setRefreshHeader(new RefreshHeaderView(this));
        // The footer starts in the no-more-data state; showData and removeData switch it per page.
        smartLayout.setRefreshFooter(new RefreshFooterView(this).setNoMoreData(true));
        smartLayout.setEnableAutoLoadMore(true);
        // The content follows only 0.3 of the finger's drag distance.
        smartLayout.setDragRate(0.3f);
        RecyclerView rvMembers = findViewById(R.id.rv_members);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMembers.setLayoutManager(layoutManager);
        rvMembers.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_more).setOnClickListener(v -> {
            // Only non-owners get the menu; for an owner the tap does nothing.
            if (!getPresenter().getMIsGroupOwner()) {
                String content = getString(com.vellara.skin.R.string.group_leave);
                // The current user's own id is passed, so the menu item leaves the guild rather
                // than removing someone else.
                showMenuPop(content, SC.get(IUserService.class).getUserSession().getMasterProfile().getId());
            }
        });

        //送行会邀请
        findViewById(R.id.gb_invite_friends).setOnClickListener(view -> {
            // The guild name is taken from the title view at click time, so it is whatever the
            // title shows before showGroupInfo has run.
            ARouter.getInstance()
                    .build("/community/CommubityShareFriendActivity")
                    .withInt("share_type", 7)
                    .withString("group_name", ((TextView) findViewById(R.id.tv_title)).getText().toString())
                    .withLong("group_id", mGroupId)
                    .withString("community_photo_url", mPhotoUrl)
                    .navigation();
        });


        SmartRefreshLayout mSmLayout = findViewById(R.id.sm_layout);
        mSmLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            /**
             * 刷新回调
             */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the whole guild from its id; the spinner is ended in
                // showData or showDataFail.
                super.onRefresh(refreshLayout);
                //下拉刷新
                getPresenter().getGroupInfo(mGroupId);
            }

            /**
             * 加载更多回调
             */
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The presenter keeps the paging state; its reply ends the spinner in
                // showLoadMoreData or showDataFail.
                getPresenter().loadMoreData();
            }

        });
        // Each kick button in the list first asks for confirmation before anything is sent.
        mAdapter.setOnGetOutClickListener(memberInfo -> {
            showGroupGetOutDialog(memberInfo);

        });

    }

    private void showGroupGetOutDialog(CommunityMsgProto.GroupMemberInfo memberInfo) {
        if (mGetOutGroupDialog == null) {
            mGetOutGroupDialog = new GroupGetOutDialog<>();
            mGetOutGroupDialog.setOnMakeSureListener(new GroupGetOutDialog.OnMakeSureListenre<CommunityMsgProto.GroupMemberInfo>() {
                @Override
                public void makeSure(CommunityMsgProto.GroupMemberInfo data) {
                    if (data != null) {
                        // Kicks by the member id stored with setData in showGroupGetOutDialog.
                        getPresenter().kickMember(data.id);
                    }
                }
            });

        }
        // The confirmation text is filled with the member's name and id.
        mGetOutGroupDialog.setData(String.format(getString(com.vellara.skin.R.string.group_make_sure_get_out), memberInfo.name, memberInfo.id), memberInfo);
        mGetOutGroupDialog.show(getSupportFragmentManager(), "GroupGetOutDialog");
    }

    private void showMenuPop(String content, final long masterId) {

        // The masterId captured here is the one from the first call; later calls reuse the same
        // listener and only change the text.
        if (mGroupMenuPop == null) {
            mGroupMenuPop = new GroupMenuPopupWindow(this);
            mGroupMenuPop.setOnMenuClickListener(new GroupMenuPopupWindow.OnMenuClickListenre() {
                @Override
                public void onClick() {
                    getPresenter().leaveGroup(masterId);
                }
            });

        }
        // Measuring with zero (unspecified) specs gives the button's height even if it has not
        // been laid out yet.
        findViewById(R.id.iv_more).measure(0, 0);
        int height = findViewById(R.id.iv_more).getMeasuredHeight();

        mGroupMenuPop.setContent(content);

        // The popup is offset 10dp to the left and placed the button's height plus 10dp down; with
        // a 40dp button that is 50dp below the anchor's reference point.
        mGroupMenuPop.showAtAnchorView(findViewById(R.id.iv_more), 3, 4,
                -DensityUtil.dip2px(this, 10.0f), height + DensityUtil.dip2px(this, 10.0f));

    }

    @Override
    protected GroupMemberPresenter createPresenter() {

        // The presenter holds whatever id is in mGroupId at this moment.
        return new GroupMemberPresenter(mGroupId);
    }


    @Override
    public void showGroupInfo(CommunityMsgProto.GroupInfo groupInfo) {
        // The group part may be null, so icon, title and clan checks are guarded; owner is used
        // without a check.
        CommunityMsgProto.CommunityGroup groupInfoGroup = groupInfo.group;
        if (groupInfoGroup != null) {
            String groupImg = groupInfoGroup.icon;
            if (groupImg != null && !TextUtil.isEmpty(groupImg)) {
                // One CDN URL feeds the rounded title image, the background and the invite extra.
                String result = PathData.getOssCdnUrl(groupImg);
                mPhotoUrl = result;
                ImageLoaderFactory.getInstance().loadRadius(findViewById(R.id.iv_title), 2, 0, mPhotoUrl);
                ImageLoader.loadImage(this, mPhotoUrl, (ImageView) findViewById(R.id.iv_bg));
            }
        }
        if (groupInfoGroup != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(groupInfoGroup.name);
        }

        ImageLoaderFactory.getInstance().loadImage(findViewById(R.id.iv_group_owner), PathData.getHeadImgUrl(groupInfo.owner.icon, 0),
                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        findViewById(R.id.iv_group_owner).setOnClickListener(v -> {
            // Tapping the owner's avatar posts an event to open that user's card.
            CoreEventBus.post(new RoomEvents.UserCardEvent(groupInfo.owner.id, true));
        });
        // Sex 1 shows the boy icon; any other value, including 0, shows the girl icon.
        if (groupInfo.owner.sex == 1) {
            ((ImageView) findViewById(R.id.iv_sex)).setImageResource(com.vellara.skin.R.drawable.skin_ic_boy);
        } else {
            ((ImageView) findViewById(R.id.iv_sex)).setImageResource(com.vellara.skin.R.drawable.skin_ic_girl);
        }
        ((TextView) findViewById(R.id.tv_name)).setText(groupInfo.owner.name);
        ((TextView) findViewById(R.id.tv_group_member_num)).setText(String.valueOf(getPresenter().getMMemberNum()));

        // A clanId above zero, e.g. 12, hides the max-member line and the menu button for
        // everyone; 0 or a null group takes the else branch.
        if (groupInfoGroup != null && groupInfoGroup.clanId > 0) {
            findViewById(R.id.tv_group_max_member_num).setVisibility(View.GONE);
            findViewById(R.id.iv_more).setVisibility(View.GONE);

        } else {
            findViewById(R.id.tv_group_max_member_num).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_group_max_member_num)).setText(String.format(getString(com.vellara.skin.R.string.group_max_member_num),
                    SC.get(ICommunitySvr.class).getCommunitySession().getCommunityGroupConfig().getMaxGroupMemberNum()));
            // Owners never see the menu, matching the click guard in setListener.
            findViewById(R.id.iv_more).setVisibility(getPresenter().getMIsGroupOwner() ? View.GONE : View.VISIBLE);
        }
        // Invite is shown only to the owner of a non-clan group; an owner of a clan group or any
        // non-owner gets GONE.
        findViewById(R.id.gb_invite_friends).setVisibility(!getPresenter().getMIsClanGroup() &&
                getPresenter().getMIsGroupOwner() ? View.VISIBLE : View.GONE);
        // The adapter decides per row from these two flags, e.g. whether a kick button appears.
        mAdapter.setRole(getPresenter().getMIsClanGroup(), getPresenter().getMIsGroupOwner());

    }


    @Override
    public void showDataFail(String msg, boolean isRefresh) {
        // isRefresh picks which spinner to stop; stopping the wrong one would leave the other
        // spinning.
        if (isRefresh) {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishLoadMore();
        }

        ToastUtils.show3(msg);
    }

    @Override
    public void showData(List<CommunityMsgProto.GroupMember> member, boolean isMore) {
        ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishRefresh();
        // An empty or null page turns load-more off; otherwise isMore false marks the footer as
        // finished, e.g. 20 members with isMore false shows no-more-data.
        if (member != null && !member.isEmpty()) {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(true);
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setNoMoreData(!isMore);

        } else {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(false);
        }
        // Replaces the whole list rather than appending.
        mAdapter.setData(member);

    }

    @Override
    public void showLoadMoreData(List<CommunityMsgProto.GroupMember> member, boolean isMore) {
        // With isMore false the footer is marked finished so further scrolling does not trigger
        // onLoadMore.
        if (isMore) {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishLoadMore();
        } else {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishLoadMoreWithNoMoreData();
        }
        // Appends to the rows already shown.
        mAdapter.addData(member);

    }

    @Override
    public void removeData(List<CommunityMsgProto.GroupMember> member, boolean isRemoveMyself) {
        ((TextView) findViewById(R.id.tv_group_member_num)).setText(String.valueOf(getPresenter().getMMemberNum()));
        if (member != null && !member.isEmpty()) {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(true);
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setNoMoreData(!isRemoveMyself);
        } else {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(false);
        }
        // Replaces the list with what the presenter passes after the removal.
        mAdapter.setData(member);
    }


    @Override
    public void finishActitivy() {
        // Called by the presenter, e.g. after the user leaves the guild.
        finish();
    }

    @Override
    public void hasChanged() {
        // Sets result code 4096, which reaches the opening screen when this activity finishes.
        setResult(4096);
    }
}
